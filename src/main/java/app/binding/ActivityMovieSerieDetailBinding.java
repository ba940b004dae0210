/*
 * Holds typed, final references to the views of a media detail screen, plus the
 * ContentDetailViewModel bound to it, as an abstract data-binding base class. A subclass
 * constructor passes every view in one fixed positional order, and each one is copied into its
 * field. The subclass must then implement setMediaItem, which supplies the model. Callers reach
 * the views through the public fields rather than looking them up by id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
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
import androidx.recyclerview.widget.RecyclerView;

import com.github.vkay94.dtpv.DoubleTapPlayerView;
import com.github.vkay94.dtpv.youtube.YouTubeOverlay;
import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import pl.droidsonroids.gif.GifImageView;

import app.viewmodel.ContentDetailViewModel;

/**
 * Abstract because ViewDataBinding leaves executeBindings, setVariable and the other binding hooks
 * to a subclass. This layer only fixes which views exist and which model type is bound.
 */
public abstract class ActivityMovieSerieDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView background;

    @NonNull
    public final Button playButton;
    @NonNull
    public final Button pauseButton;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final ImageView forwardIcon;
    @NonNull
    public final ImageView rewindIcon;
    /**
     * Typed as DiscreteScrollView rather than View, so that library's scrolling methods can be
     * called without a cast.
     */
    @NonNull
    public final DiscreteScrollView carousel;

    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final ImageButton previousButton;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final GifImageView loadingGif;

    @NonNull
    public final ProgressBar bufferProgress;
    @NonNull
    public final ProgressBar seekProgress;
    @NonNull
    public final ProgressBar volumeProgress;
    @NonNull
    public final RecyclerView episodeList;

    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final FrameLayout playerFrame;
    /**
     * Typed as the dtpv library's DoubleTapPlayerView. The tapOverlay field further down holds the
     * same library's YouTubeOverlay, and the subclass passes each of them separately.
     */
    @NonNull
    public final DoubleTapPlayerView videoPlayer;

    @NonNull
    public final ImageView favoriteIcon;
    @NonNull
    public final RecyclerView relatedList;
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final RecyclerView chapterList;
    @NonNull
    public final GifImageView posterGif;

    /**
     * Only a ReadMoreThreeDotsTextView fits this slot, although the text fields after it are plain
     * TextViews.
     */
    @NonNull
    public final ReadMoreThreeDotsTextView descriptionText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView elapsedText;
    @NonNull
    public final TextView remainingText;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView viewCountText;

    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final TextView tagText;

    @NonNull
    public final AppCompatImageView overlayIcon;
    @NonNull
    public final YouTubeOverlay tapOverlay;

    @Bindable
    protected ContentDetailViewModel viewModel;

    /**
     * The arguments are positional. Many of them share a type (ImageView, RecyclerView, TextView),
     * so swapping two of them still compiles but puts the wrong view into a field. component and
     * owner go straight to ViewDataBinding, and integers is the count of locally observed fields
     * it must track.
     */
    protected ActivityMovieSerieDetailBinding(final Object component, final View owner,
            final int integers, final ImageView image1, final ImageView image2,
            final Button button1, final Button button2, final NestedScrollView scroll, final ImageView image3,
            final ImageView image4, final DiscreteScrollView view1, final ImageButton button3, final ImageButton button4, final ImageView image5,
            final ConstraintLayout constraint, final GifImageView gif1, final ProgressBar progress1, final ProgressBar progress2, final ProgressBar progress3, final RecyclerView list1, final ImageView image6,
            final LinearLayout layout1, final FrameLayout frame1, final DoubleTapPlayerView view2, final ImageView image7, final RecyclerView list2,
            final RecyclerView list3, final RecyclerView list4, final GifImageView gif2, final ReadMoreThreeDotsTextView text1, final TextView text2, final TextView text3,
            final TextView text4, final TextView text5, final TextView text6, final TextView text7, final TextView text8, final TextView text9, final TextView text10, final TextView text11, final TextView text12,
            final AppCompatImageView image8, final YouTubeOverlay overlay) {
        // Java requires this super call to come first. ViewDataBinding uses the third value to
        // size the table of observable fields that a subclass can register.
        super(component, owner, integers);
        // Each assignment maps one parameter to one field in declaration order, so image1 becomes
        // thumbnail and image2 becomes background. The parameter names carry no meaning, so this
        // order is the only record of which view goes where.
        this.thumbnail = image1;
        this.background = image2;
        this.playButton = button1;
        this.pauseButton = button2;
        this.scrollContainer = scroll;
        this.forwardIcon = image3;
        this.rewindIcon = image4;
        this.carousel = view1;
        this.nextButton = button3;
        this.previousButton = button4;
        this.shareIcon = image5;
        this.contentLayout = constraint;
        this.loadingGif = gif1;
        this.bufferProgress = progress1;
        this.seekProgress = progress2;
        this.volumeProgress = progress3;
        this.episodeList = list1;
        this.closeIcon = image6;
        this.controlsLayout = layout1;
        this.playerFrame = frame1;
        this.videoPlayer = view2;
        this.favoriteIcon = image7;
        this.relatedList = list2;
        this.commentList = list3;
        this.chapterList = list4;
        this.posterGif = gif2;
        // text1 is the ReadMoreThreeDotsTextView. text2 through text12 fill the plain TextView
        // fields in order, from titleText to tagText.
        this.descriptionText = text1;
        this.titleText = text2;
        this.subtitleText = text3;
        this.durationText = text4;
        this.elapsedText = text5;
        this.remainingText = text6;
        this.authorText = text7;
        this.viewCountText = text8;
        this.likeCountText = text9;
        this.dateText = text10;
        this.categoryText = text11;
        this.tagText = text12;
        this.overlayIcon = image8;
        this.tapOverlay = overlay;
    }

    public abstract void setMediaItem(@Nullable ContentDetailViewModel viewModel);
}
