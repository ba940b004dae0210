/*
 * Declares the artist row binding: eleven views exposed as final fields and eight bindable values,
 * each with an abstract setter. The view fields are fixed at construction. In the concrete
 * binding, the bindable values start null and are written only by those setters. Every setter but
 * setShowLoading also marks a dirty bit and schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;

import pl.droidsonroids.gif.GifImageView;

public abstract class ViewHolderArtistBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout railsRoot;
    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final GifImageView gifImage;
    @NonNull
    public final AppCompatImageView checkIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView descriptionText;
    /**
     * Also read by the two inverse listeners in the concrete binding, which write edited text back
     * into it.
     */
    @Bindable
    protected ListRailsModel rails;
    @Bindable
    protected Boolean showLoading;
    @Bindable
    protected Integer count;
    /**
     * The concrete binding unboxes a null Boolean here as false.
     */
    @Bindable
    protected Boolean selected;
    @Bindable
    protected Boolean enabled;
    @Bindable
    protected Boolean visible;
    /**
     * Compared with count to decide whether the header accepts clicks and focus.
     */
    @Bindable
    protected Integer position;
    @Bindable
    protected Boolean focused;

    /**
     * The subclass passes the views in the declared field order, resolved from the array that
     * mapBindings fills.
     */
    protected ViewHolderArtistBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout railsRoot, LinearLayout headerContainer, LinearLayout footerContainer, TextView titleText, AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree, GifImageView gifImage, AppCompatImageView checkIcon, TextView subtitleText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.railsRoot = railsRoot;
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.titleText = titleText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.gifImage = gifImage;
        this.checkIcon = checkIcon;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setRails(@Nullable ListRailsModel rails);

    public abstract void setShowLoading(@Nullable Boolean showLoading);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setFocused(@Nullable Boolean focused);
}
