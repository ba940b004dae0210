/*
 * Abstract data binding for a music search row. It holds final references to ten views, which a
 * subclass constructor supplies, and four nullable bindable variables. Subclasses store each
 * variable through its abstract setter and decide which setters trigger a rebind. The views stay
 * fixed once the binding is constructed.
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

public abstract class ItemMusicSearchBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AppCompatImageView thumbImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final GifImageView loadingGif;
    /**
     * The model supplies the row's texts and thumbnail. It may be null, and every setter here
     * accepts null.
     */
    @Bindable
    protected ListRailsModel railsModel;
    @Bindable
    protected Boolean loading;
    /**
     * The implementation compares this value with index and treats null as equal to null. The row
     * is clickable and focusable only while the two values differ.
     */
    @Bindable
    protected Integer progress;
    @Bindable
    protected Integer index;

    /**
     * Parameters follow a different order from the field declarations, and subclasses must pass
     * views in this parameter order. Several parameters share a type: three TextViews, three
     * AppCompatImageViews and two LinearLayouts. Swapping two of them would still compile.
     */
    protected ItemMusicSearchBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout rootLayout, LinearLayout infoLayout, LinearLayout controlsLayout, TextView titleText, AppCompatImageView iconImage, AppCompatImageView thumbImage, GifImageView loadingGif, AppCompatImageView badgeImage, TextView subtitleText, TextView durationText) {
        // The superclass call must come first. localFieldCount sizes the slots for observed
        // fields, and a subclass that passes 0 registers none.
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.infoLayout = infoLayout;
        this.controlsLayout = controlsLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.thumbImage = thumbImage;
        this.loadingGif = loadingGif;
        this.badgeImage = badgeImage;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
    }

    public abstract void setProgress(@Nullable Integer progress);

    public abstract void setRailsModel(@Nullable ListRailsModel railsModel);

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setIndex(@Nullable Integer pos);
}
