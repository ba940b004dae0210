/*
 * Declares the card's seven views as final fields, filled once by the subclass constructor, and
 * the bindable view model that the subclass reads when it binds and when a click arrives.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.MyListItemViewModel;

/**
 * Views of a My-TenTime image card (fragment_image_mytt) and its bindable MyListItemViewModel.
 * FragmentImageMyttBindingImpl binds them; MyttImageAdapter shows them.
 */
public abstract class FragmentImageMyttBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView posterImage;
    /**
     * Shown or gone by hasIndicator and loaded from indicatorThumbnail; the loaded flag does not
     * control it.
     */
    @NonNull
    public final ImageView indicatorImage;
    /**
     * Tapping it calls onBottomAction on the current view model, and its picture is the iconRes
     * resource id.
     */
    @NonNull
    public final ImageView iconImage;
    /**
     * Serves as the poster load's progress view, while its visibility follows selected.
     */
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final TextView railNameView;
    @NonNull
    public final TextView episodeCountView;
    @NonNull
    public final View overlayView;
    // variables
    @Bindable
    protected MyListItemViewModel mViewModel;

    /**
     * Three arguments are ImageView, so only their position tells poster, indicator and icon
     * apart; the subclass passes array slots 1, 9 and 2.
     */
    protected FragmentImageMyttBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView posterImage
        , ImageView indicatorImage
        , ImageView iconImage
        , ProgressBar loadingProgress
        , TextView railNameView
        , TextView episodeCountView
        , View overlayView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.posterImage = posterImage;
        this.indicatorImage = indicatorImage;
        this.iconImage = iconImage;
        this.loadingProgress = loadingProgress;
        this.railNameView = railNameView;
        this.episodeCountView = episodeCountView;
        this.overlayView = overlayView;
    }

    public abstract void setViewModel(@Nullable MyListItemViewModel viewModel);
}
