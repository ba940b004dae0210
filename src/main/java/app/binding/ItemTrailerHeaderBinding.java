/*
 * Holds the five views of a trailer header card and its bound view model; a concrete subclass maps
 * the views, passes them to this constructor and implements setViewModel to schedule rebinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.SeasonEpisodeViewModel;

/**
 * Views of the trailer header row (item_trailer_header) and its bindable SeasonEpisodeViewModel.
 * ItemTrailerHeaderBindingImpl binds them; SeasonEpisodesAdapter shows the row above the episodes.
 */
public abstract class ItemTrailerHeaderBinding extends ViewDataBinding {
    /**
     * In the shown subclass this view receives the click listener, a placeholder resource and a
     * loaded image.
     */
    @NonNull
    public final ImageView thumbnail;

    /**
     * Shown only when hasLabel and showTrailerBadge are both true.
     */
    @NonNull
    public final ImageView labelThumbnail;

    @NonNull
    public final ImageView trailerBadge;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView labelText;

    @Bindable
    protected SeasonEpisodeViewModel viewModel;

    /**
     * _localFieldCount sizes the observable slots; the shown subclass passes 7.
     */
    protected ItemTrailerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView thumbnail, ImageView labelThumbnail, ImageView trailerBadge,
            TextView titleText, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.labelThumbnail = labelThumbnail;
        this.trailerBadge = trailerBadge;
        this.titleText = titleText;
        this.labelText = labelText;
    }

    /**
     * The shown implementation only marks the binding dirty, so views update on the next pass.
     */
    public abstract void setViewModel(@Nullable SeasonEpisodeViewModel viewModel);
}
