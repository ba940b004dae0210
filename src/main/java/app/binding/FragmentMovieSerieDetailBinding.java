/*
 * Declares the abstract binding for a movie or series detail page: forty-five final view
 * references plus a bindable ContentDetailViewModel kept in mViewModel. The protected constructor
 * passes the root and localFieldCount to ViewDataBinding, then copies each view argument into the
 * field of the same name. A subclass maps the layout and must supply the views in the declared
 * parameter order. Setting the model is left to the abstract setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vkay94.dtpv.DoubleTapPlayerView;
import com.github.vkay94.dtpv.youtube.YouTubeOverlay;
import com.norretra.ios.view.custom.DownloadButtonProgress;
import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

import app.viewmodel.ContentDetailViewModel;

import pl.droidsonroids.gif.GifImageView;

/**
 * Views of the movie/series detail page (fragment_movie_serie_detail) and its bindable
 * ContentDetailViewModel. FragmentMovieSerieDetailBindingImpl binds them; MovieSerieDetailFragment plays the
 * trailer in them.
 */
public abstract class FragmentMovieSerieDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView listIcon;
    /**
     * Several nearby fields share the ImageView type. Only the constructor's argument order keeps
     * each image reference pointing at its intended view.
     */
    @NonNull
    public final ImageView titleImage;
    @NonNull
    public final MediaRouteButton castButton;
    @NonNull
    public final NestedScrollView detailsScroll;
    @NonNull
    public final DownloadButtonProgress downloadButton;
    @NonNull
    public final FrameLayout replayLayout;
    @NonNull
    public final ImageView backdropImage;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final ImageView addToListIcon;
    @NonNull
    public final ImageView optionsIcon;
    @NonNull
    public final ImageView watchedButton;
    @NonNull
    public final ImageView castIcon;
    @NonNull
    public final ConstraintLayout layoutToolbar;
    @NonNull
    public final GifImageView trailerLoadingLayout;
    /**
     * loading and trailerProgress are both ProgressBar. Swapping them in the constructor call
     * compiles but drives the wrong indicator.
     */
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final ProgressBar trailerProgress;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final LinearLayout trailerContainer;
    @NonNull
    public final FrameLayout fullScreenLayout;
    @NonNull
    public final DoubleTapPlayerView fullScreenPlayer;
    @NonNull
    public final ImageView releaseIcon;
    /**
     * episodesRecycler, seasonsRecycler and similarRecycler share one type, so their positions in
     * the constructor call alone decide which list each reference points at.
     */
    @NonNull
    public final RecyclerView episodesRecycler;
    @NonNull
    public final RecyclerView seasonsRecycler;
    @NonNull
    public final RecyclerView similarRecycler;
    @NonNull
    public final GifImageView detailsPlaceholder;
    @NonNull
    public final ReadMoreThreeDotsTextView ratingText;
    /**
     * titleLabel through tagInput are twelve TextView fields in a row. A shifted argument in that
     * run would compile and silently put text into the wrong view.
     */
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView infoLabel;
    @NonNull
    public final TextView enabledLabel;
    @NonNull
    public final TextView imageUrlText;
    @NonNull
    public final TextView tvCategoryTitle;
    @NonNull
    public final TextView headlineInput;
    @NonNull
    public final TextView shareLabel;
    @NonNull
    public final TextView buttonTextInput;
    @NonNull
    public final TextView nameInput;
    @NonNull
    public final TextView tvSeason;
    @NonNull
    public final TextView urlInput;
    @NonNull
    public final TextView tagInput;
    @NonNull
    public final FrameLayout detailsLayout;
    /**
     * countBar is typed only as View, so code using it gets no widget-specific methods without
     * casting.
     */
    @NonNull
    public final View countBar;
    @NonNull
    public final AppCompatImageView muteButton;
    @NonNull
    public final FrameLayout collapsedView;
    @NonNull
    public final YouTubeOverlay youtubeOverlay;
    // variables
    @Bindable
    protected ContentDetailViewModel mViewModel;

    /**
     * The subclass must pass views in exactly this parameter order. Because many adjacent
     * parameters share a type, a misordered argument list still compiles and only shows up as the
     * wrong views being updated at runtime.
     */
    protected FragmentMovieSerieDetailBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView listIcon
        , ImageView titleImage
        , MediaRouteButton castButton
        , NestedScrollView detailsScroll
        , DownloadButtonProgress downloadButton
        , FrameLayout replayLayout
        , ImageView backdropImage
        , ImageButton closeButton
        , ImageView badgeIcon
        , ImageView addToListIcon
        , ImageView optionsIcon
        , ImageView watchedButton
        , ImageView castIcon
        , ConstraintLayout layoutToolbar
        , GifImageView trailerLoadingLayout
        , ProgressBar loading
        , ProgressBar trailerProgress
        , ConstraintLayout rootLayout
        , ImageView thumbnailImage
        , LinearLayout trailerContainer
        , FrameLayout fullScreenLayout
        , DoubleTapPlayerView fullScreenPlayer
        , ImageView releaseIcon
        , RecyclerView episodesRecycler
        , RecyclerView seasonsRecycler
        , RecyclerView similarRecycler
        , GifImageView detailsPlaceholder
        , ReadMoreThreeDotsTextView ratingText
        , TextView titleLabel
        , TextView infoLabel
        , TextView enabledLabel
        , TextView imageUrlText
        , TextView tvCategoryTitle
        , TextView headlineInput
        , TextView shareLabel
        , TextView buttonTextInput
        , TextView nameInput
        , TextView tvSeason
        , TextView urlInput
        , TextView tagInput
        , FrameLayout detailsLayout
        , View countBar
        , AppCompatImageView muteButton
        , FrameLayout collapsedView
        , YouTubeOverlay youtubeOverlay
    ) {
        // The super call must come first. localFieldCount sizes ViewDataBinding's table of
        // observable slots that a subclass later fills through updateRegistration, so it must
        // cover every local field id the subclass uses.
        super(bindingComponent, root, localFieldCount);
        // No null check is made here, and @NonNull is only an annotation. A caller passing null
        // would leave the final field null for the binding's whole lifetime.
        this.listIcon = listIcon;
        this.titleImage = titleImage;
        this.castButton = castButton;
        this.detailsScroll = detailsScroll;
        this.downloadButton = downloadButton;
        this.replayLayout = replayLayout;
        this.backdropImage = backdropImage;
        this.closeButton = closeButton;
        this.badgeIcon = badgeIcon;
        this.addToListIcon = addToListIcon;
        this.optionsIcon = optionsIcon;
        this.watchedButton = watchedButton;
        this.castIcon = castIcon;
        this.layoutToolbar = layoutToolbar;
        this.trailerLoadingLayout = trailerLoadingLayout;
        this.loading = loading;
        this.trailerProgress = trailerProgress;
        this.rootLayout = rootLayout;
        this.thumbnailImage = thumbnailImage;
        this.trailerContainer = trailerContainer;
        this.fullScreenLayout = fullScreenLayout;
        this.fullScreenPlayer = fullScreenPlayer;
        this.releaseIcon = releaseIcon;
        this.episodesRecycler = episodesRecycler;
        this.seasonsRecycler = seasonsRecycler;
        this.similarRecycler = similarRecycler;
        this.detailsPlaceholder = detailsPlaceholder;
        this.ratingText = ratingText;
        this.titleLabel = titleLabel;
        this.infoLabel = infoLabel;
        this.enabledLabel = enabledLabel;
        this.imageUrlText = imageUrlText;
        this.tvCategoryTitle = tvCategoryTitle;
        this.headlineInput = headlineInput;
        this.shareLabel = shareLabel;
        this.buttonTextInput = buttonTextInput;
        this.nameInput = nameInput;
        this.tvSeason = tvSeason;
        this.urlInput = urlInput;
        this.tagInput = tagInput;
        this.detailsLayout = detailsLayout;
        this.countBar = countBar;
        this.muteButton = muteButton;
        this.collapsedView = collapsedView;
        this.youtubeOverlay = youtubeOverlay;
    }

    /**
     * Abstract, so the base class does no storing or rebinding itself. Within this class
     * mViewModel is declared but never assigned, so an implementation must write it for binding
     * expressions to see the model.
     */
    public abstract void setViewModel(@Nullable ContentDetailViewModel viewModel);
}
