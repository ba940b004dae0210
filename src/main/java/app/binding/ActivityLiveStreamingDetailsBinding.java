/*
 * Declares the view references and the view model slot for one data-bound screen, and leaves the
 * binding work to a concrete subclass. The constructor receives every view already resolved and
 * stores each one in a final field. setViewModel is abstract, so the subclass decides how a new
 * model leads to a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.LiveStreamViewModel;

import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Callers hold a reference of this type. The public fields give direct access to the views, and
 * the model is supplied through setViewModel.
 */
public abstract class ActivityLiveStreamingDetailsBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final DiscreteScrollView carousel;
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ProgressBar pageProgress;
    @NonNull
    public final ProgressBar footerProgress;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final GifImageView loaderGif;
    @NonNull
    public final ReadMoreThreeDotsTextView bodyText;
    @NonNull
    public final ReadMoreThreeDotsTextView summaryText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView captionText;
    /**
     * ActivityLiveStreamingDetailsBindingImpl writes this field in setViewModel. It reads it when
     * binding values, in the inverse text listener and when a click arrives.
     */
    @Bindable
    protected LiveStreamViewModel mViewModel;

    /**
     * The first three arguments go straight to ViewDataBinding. _localFieldCount is the number of
     * observable slots the subclass registers, which is 16 in
     * ActivityLiveStreamingDetailsBindingImpl. The views are assigned purely by position, so the
     * subclass must pass them in exactly this parameter order.
     */
    protected ActivityLiveStreamingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NestedScrollView scrollView, ImageView backImage, ImageView closeImage,
        DiscreteScrollView carousel, ImageButton playButton, ImageButton nextButton,
        ImageView thumbnail, ConstraintLayout rootLayout, ProgressBar loadingBar,
        ProgressBar pageProgress, ProgressBar footerProgress, RecyclerView firstList,
        RecyclerView secondList, GifImageView loaderGif, ReadMoreThreeDotsTextView bodyText,
        ReadMoreThreeDotsTextView summaryText, TextView subtitleText, TextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.carousel = carousel;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.thumbnail = thumbnail;
        this.rootLayout = rootLayout;
        this.loadingBar = loadingBar;
        this.pageProgress = pageProgress;
        this.footerProgress = footerProgress;
        this.firstList = firstList;
        this.secondList = secondList;
        this.loaderGif = loaderGif;
        this.bodyText = bodyText;
        this.summaryText = summaryText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }

    /**
     * A null model is accepted. In ActivityLiveStreamingDetailsBindingImpl, a null model makes
     * every field read yield null, false or 0, and removes the existing observable registrations.
     */
    public abstract void setViewModel(@Nullable LiveStreamViewModel ViewModel);
}
