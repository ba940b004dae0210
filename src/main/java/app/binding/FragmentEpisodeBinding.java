/*
 * Holds final references to the nineteen views of an episode row, plus the bindable view model,
 * for a concrete binding to fill and drive. The constructor receives views already located in the
 * inflated layout, hands the binding component, root and observable-slot count to ViewDataBinding,
 * then stores each view. Views never change after construction. Only the model varies, through the
 * abstract setViewModel, which FragmentEpisodeBindingImpl implements by storing it and scheduling
 * a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.SeasonEpisodeViewModel;

import com.norretra.ios.view.custom.DownloadButtonProgress;
import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

/**
 * Views of an episode row (fragment_episode) and its bindable SeasonEpisodeViewModel. FragmentEpisodeBindingImpl
 * binds them; SeasonEpisodesAdapter shows one per episode.
 */
public abstract class FragmentEpisodeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final DownloadButtonProgress downloadButton;

    @NonNull
    public final ImageView ivThumbnail;

    @NonNull
    public final ImageView ivError;

    @NonNull
    public final ImageView ivIndicator;

    @NonNull
    public final ImageView ivDownloadAction;

    @NonNull
    public final ImageView ivSecondaryImage;

    @NonNull
    public final LinearLayout layoutProgress;

    @NonNull
    public final ConstraintLayout layoutDetails;

    @NonNull
    public final LinearLayout layoutExtra;

    @NonNull
    public final ProgressBar pbImageLoading;

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final ProgressBar pbDownload;

    @NonNull
    public final TextView tvCaption;

    @NonNull
    public final TextView tvCaptionAlt;

    @NonNull
    public final ReadMoreThreeDotsTextView tvReadMore;

    @NonNull
    public final View vProgress;

    @NonNull
    public final FrameLayout frameOverlay;

    @NonNull
    public final View viewBackground;

    @Bindable
    protected SeasonEpisodeViewModel viewModel;

    /**
     * Argument order must match the subclass's casts from its bindings array. Six of these
     * parameters are ImageView, so swapping two of them still compiles and binds the wrong view.
     */
    protected FragmentEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraintLayout3, DownloadButtonProgress downloadButton,
            ImageView ivThumbnail, ImageView ivError, ImageView ivIndicator,
            ImageView ivDownloadAction, ImageView ivSecondaryImage, LinearLayout layoutProgress,
            ConstraintLayout layoutDetails, LinearLayout layoutExtra, ProgressBar pbImageLoading,
            LinearLayout layoutRoot, ProgressBar pbDownload, TextView tvCaption,
            TextView tvCaptionAlt, ReadMoreThreeDotsTextView tvReadMore, View vProgress,
            FrameLayout frameOverlay, View viewBackground) {
        // This runs before any field assignment. _localFieldCount sizes the listener slots;
        // FragmentEpisodeBindingImpl passes 14, for local ids 0 to 13.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout3 = constraintLayout3;
        this.downloadButton = downloadButton;
        this.ivThumbnail = ivThumbnail;
        this.ivError = ivError;
        this.ivIndicator = ivIndicator;
        this.ivDownloadAction = ivDownloadAction;
        this.ivSecondaryImage = ivSecondaryImage;
        this.layoutProgress = layoutProgress;
        this.layoutDetails = layoutDetails;
        this.layoutExtra = layoutExtra;
        this.pbImageLoading = pbImageLoading;
        this.layoutRoot = layoutRoot;
        this.pbDownload = pbDownload;
        this.tvCaption = tvCaption;
        this.tvCaptionAlt = tvCaptionAlt;
        this.tvReadMore = tvReadMore;
        this.vProgress = vProgress;
        this.frameOverlay = frameOverlay;
        this.viewBackground = viewBackground;
    }

    /**
     * Null is accepted. FragmentEpisodeBindingImpl then unboxes every field to false or 0, and its
     * click callbacks do nothing.
     */
    public abstract void setViewModel(@Nullable SeasonEpisodeViewModel viewModel);
}
