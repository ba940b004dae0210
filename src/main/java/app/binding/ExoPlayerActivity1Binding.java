/*
 * Declares the abstract data-binding holder for a video playback screen. It keeps final references
 * to the player view, its ExoPlayer control bar, the double-tap overlay and the surrounding
 * buttons, icons, labels, progress, loading and error views, and the constructor sets every one of
 * them once. A concrete subclass supplies those views and implements setModel, which attaches the
 * PlaybackPresenter that the layout's expressions read. Every view field is final and marked
 * non-null, so the subclass must pass a real view for each parameter, and nothing here reassigns
 * them later.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.playback2.PlaybackPresenter;

import com.github.vkay94.dtpv.DoubleTapPlayerView;
import com.github.vkay94.dtpv.youtube.YouTubeOverlay;
import com.google.android.exoplayer2.ui.PlayerControlView;

import pl.droidsonroids.gif.GifImageView;

public abstract class ExoPlayerActivity1Binding extends ViewDataBinding {
  @Bindable
  protected PlaybackPresenter model;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final TextView speedView;

  @NonNull
  public final ImageView fullscreenIcon;

  @NonNull
  public final LinearLayout leftOverlay;

  @NonNull
  public final LinearLayout rightOverlay;

  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final PlayerControlView playerControls;

  @NonNull
  public final DoubleTapPlayerView playerView;

  @NonNull
  public final ImageView qualityIcon;

  @NonNull
  public final TextView qualityView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView counterView;

  @NonNull
  public final AppCompatImageView rewindButton;

  @NonNull
  public final AppCompatImageView forwardButton;

  /**
   * Overlay type from the same dtpv library as playerView; this class only stores the reference
   * and makes no link between the two.
   */
  @NonNull
  public final YouTubeOverlay youTubeOverlay;

  /**
   * Receives every view already resolved from the inflated layout. The first three arguments go
   * unchanged to ViewDataBinding, where _localFieldCount sizes the table of observable
   * registrations the subclass may use. The view arguments are matched only by position, so a
   * subclass that swaps two of the same type (titleView and durationView are both TextView) still
   * compiles but binds the wrong views.
   */
  protected ExoPlayerActivity1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, TextView titleView, TextView durationView, AppCompatImageView playButton,
      ProgressBar progressBar, LinearLayout controlsLayout, TextView speedView,
      ImageView fullscreenIcon, LinearLayout leftOverlay, LinearLayout rightOverlay,
      GifImageView loadingGif, ImageView nextIcon, TextView timeView, LinearLayout bottomBar,
      PlayerControlView playerControls, DoubleTapPlayerView playerView, ImageView qualityIcon,
      TextView qualityView, FrameLayout frameContainer, LinearLayout settingsLayout,
      ImageView shareIcon, TextView errorView, TextView counterView, AppCompatImageView rewindButton,
      AppCompatImageView forwardButton, YouTubeOverlay youTubeOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the argument in the field of the same name, fixed for the lifetime of
    // this binding.
    this.thumbnail = thumbnail;
    this.titleView = titleView;
    this.durationView = durationView;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.controlsLayout = controlsLayout;
    this.speedView = speedView;
    this.fullscreenIcon = fullscreenIcon;
    this.leftOverlay = leftOverlay;
    this.rightOverlay = rightOverlay;
    this.loadingGif = loadingGif;
    this.nextIcon = nextIcon;
    this.timeView = timeView;
    this.bottomBar = bottomBar;
    this.playerControls = playerControls;
    this.playerView = playerView;
    this.qualityIcon = qualityIcon;
    this.qualityView = qualityView;
    this.frameContainer = frameContainer;
    this.settingsLayout = settingsLayout;
    this.shareIcon = shareIcon;
    this.errorView = errorView;
    this.counterView = counterView;
    this.rewindButton = rewindButton;
    this.forwardButton = forwardButton;
    this.youTubeOverlay = youTubeOverlay;
  }

  public abstract void setModel(@Nullable PlaybackPresenter model);
}
