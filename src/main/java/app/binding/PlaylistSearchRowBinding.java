/*
 * Exposes the views of a search result row as final fields: three containers, a GIF image view, a
 * check icon and two text views. It also holds the bindable PlaylistSearchItemViewModel they
 * display. A generated subclass finds the views, passes them to the protected constructor and must
 * implement setItem.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.PlaylistSearchItemViewModel;

import pl.droidsonroids.gif.GifImageView;

public abstract class PlaylistSearchRowBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final LinearLayout centerContainer;
    @NonNull
    public final LinearLayout rightContainer;
    @NonNull
    public final GifImageView gifImage;
    @NonNull
    public final AppCompatImageView checkIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    protected PlaylistSearchItemViewModel item;

    /**
     * _localFieldCount tells ViewDataBinding how many observables the subclass may register. The
     * views are stored exactly as passed.
     */
    protected PlaylistSearchRowBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout leftContainer, LinearLayout centerContainer, LinearLayout rightContainer, GifImageView gifImage, AppCompatImageView checkIcon, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftContainer = leftContainer;
        this.centerContainer = centerContainer;
        this.rightContainer = rightContainer;
        this.gifImage = gifImage;
        this.checkIcon = checkIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(@Nullable PlaylistSearchItemViewModel item);
}
