/*
 * Declares the binding contract for the live stream detail screen: eighteen final view references
 * plus a nullable view model. A concrete subclass maps the inflated layout into an array, casts
 * its entries into this constructor, and implements setViewModel to store the model and schedule a
 * rebind. Its executeBindings then pushes the model's observable values into these views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel3.ProgramViewModel;

import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the player screen views, bound to a ProgramViewModel: the cast button, cover and logo,
 * info panels, three progress bars, two lists, and the description and lyrics texts.
 */
public abstract class FragmentLiveStreamDetailBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel. Click and text callbacks read it when the event
     * fires, so a model swapped later is picked up without re-attaching listeners.
     */
    @Bindable
    protected ProgramViewModel viewModel;

    @NonNull
    public final MediaRouteButton castButton;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageButton moreButton;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final ConstraintLayout infoPanel;

    /**
     * The subclass hands this bar to the image loader for coverImage, and it hands refreshBar to
     * the loader for logoImage the same way.
     */
    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final ProgressBar refreshBar;

    @NonNull
    public final ConstraintLayout secondaryPanel;

    /**
     * Its max comes from state.pageIndex and its progress from state.position, with max applied
     * first. Its visibility follows state.enabled.
     */
    @NonNull
    public final ProgressBar sideBar;

    @NonNull
    public final RecyclerView queueList;

    @NonNull
    public final RecyclerView relatedList;

    /**
     * Shown when state.showFullText is true, while scrollContainer is shown only when it is false.
     */
    @NonNull
    public final GifImageView animatedGif;

    @NonNull
    public final ReadMoreThreeDotsTextView descriptionText;

    @NonNull
    public final ReadMoreThreeDotsTextView lyricsText;

    /**
     * Filled from state.shortText, and only when that field or the whole model changes.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Two-way binding: the subclass fills it from state.title and writes typed text back to
     * state.title. If the model, its state or the title field is null, the typed text is dropped.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * The eighteen views are stored in the order they are passed. The three ProgressBars, like the
     * two RecyclerViews and the two ReadMoreThreeDotsTextViews, share a type, so swapping them
     * would not fail to compile. None may be null.
     */
    protected FragmentLiveStreamDetailBinding(Object bindingComponent, View root, int localFieldCount,
            MediaRouteButton castButton,
            NestedScrollView scrollContainer,
            ImageView coverImage,
            ImageView logoImage,
            ImageButton moreButton,
            ImageView shareImage,
            ConstraintLayout infoPanel,
            ProgressBar loadingBar,
            ProgressBar refreshBar,
            ConstraintLayout secondaryPanel,
            ProgressBar sideBar,
            RecyclerView queueList,
            RecyclerView relatedList,
            GifImageView animatedGif,
            ReadMoreThreeDotsTextView descriptionText,
            ReadMoreThreeDotsTextView lyricsText,
            TextView titleText,
            TextView subtitleText) {
        // Must run first. localFieldCount sizes the observable slots, and the subclass passes 16,
        // so registration ids 0 to 15 are valid.
        super(bindingComponent, root, localFieldCount);
        this.castButton = castButton;
        this.scrollContainer = scrollContainer;
        this.coverImage = coverImage;
        this.logoImage = logoImage;
        this.moreButton = moreButton;
        this.shareImage = shareImage;
        this.infoPanel = infoPanel;
        this.loadingBar = loadingBar;
        this.refreshBar = refreshBar;
        this.secondaryPanel = secondaryPanel;
        this.sideBar = sideBar;
        this.queueList = queueList;
        this.relatedList = relatedList;
        this.animatedGif = animatedGif;
        this.descriptionText = descriptionText;
        this.lyricsText = lyricsText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Null is allowed here, per the annotation.
     */
    public abstract void setViewModel(@Nullable ProgramViewModel item);
}
