/*
 * Holds final references to every view of a media player control layout: artwork, transport
 * buttons, two time bars with position and duration text, and controls for volume, quality,
 * captions, casting, lock and fullscreen. The one protected constructor hands the binding
 * component, root view and local field count to ViewDataBinding, then stores each remaining
 * argument in its same-named field. No value is derived or checked along the way. Callers reach
 * the views by reading the public fields directly.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.norretra.ios.utils.TextViewWithEnglishDigits;

/**
 * Being abstract, this class is only ever used through a subclass, which must call the protected
 * constructor with every view already resolved. The class inflates nothing and registers no
 * listeners.
 */
public abstract class CustomePlayerControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView artworkImage;

  @NonNull
  public final FrameLayout artworkContainer;

  @NonNull
  public final Button subscribeButton;

  /**
   * castButton is a MediaRouteButton, while castImage further down is a separate ImageView.
   * Changing one does not affect the other.
   */
  @NonNull
  public final MediaRouteButton castButton;

  @NonNull
  public final ImageView previousImage;

  @NonNull
  public final TextView elapsedText;

  /**
   * bufferingView, overlayView, dividerView and touchOverlay are typed as plain View. Only
   * View-level operations apply to them without a cast.
   */
  @NonNull
  public final View bufferingView;

  @NonNull
  public final TextViewWithEnglishDigits positionText;

  @NonNull
  public final ImageView rewindImage;

  @NonNull
  public final ImageView forwardImage;

  @NonNull
  public final TextViewWithEnglishDigits durationText;

  /**
   * seekBar and scrubBar are two separate DefaultTimeBar instances. Setting position or duration
   * on one does not update the other.
   */
  @NonNull
  public final DefaultTimeBar seekBar;

  /**
   * playImage and pauseImage are separate views. Switching playback state means setting the
   * visibility of both.
   */
  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView pauseImage;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final ImageView repeatImage;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final LinearLayout bottomControls;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView shuffleImage;

  @NonNull
  public final LinearLayout volumeLayout;

  @NonNull
  public final ImageView volumeImage;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ConstraintLayout playerRoot;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView closedCaptionImage;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final View touchOverlay;

  @NonNull
  public final ImageView fullscreenImage;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final LinearLayout qualityLayout;

  @NonNull
  public final DefaultTimeBar scrubBar;

  @NonNull
  public final ImageView settingsImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final LinearLayout extraControls;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final TextView chapterText;

  @NonNull
  public final FrameLayout subtitleContainer;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView castImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Forty-three positional arguments, eighteen of them ImageView. The compiler cannot catch two
   * swapped ImageViews, so keep the order identical to the field declarations.
   */
  protected CustomePlayerControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView artworkImage, FrameLayout artworkContainer, Button subscribeButton,
      MediaRouteButton castButton, ImageView previousImage, TextView elapsedText,
      View bufferingView, TextViewWithEnglishDigits positionText, ImageView rewindImage,
      ImageView forwardImage, TextViewWithEnglishDigits durationText, DefaultTimeBar seekBar,
      ImageView playImage, ImageView pauseImage, View overlayView, ImageView nextImage,
      ImageView repeatImage, TextView captionText, LinearLayout bottomControls, View dividerView,
      ImageView shuffleImage, LinearLayout volumeLayout, ImageView volumeImage,
      RelativeLayout topBar, ConstraintLayout playerRoot, LinearLayout infoLayout,
      ImageView closedCaptionImage, TextView liveLabel, View touchOverlay,
      ImageView fullscreenImage, TextView speedText, LinearLayout qualityLayout,
      DefaultTimeBar scrubBar, ImageView settingsImage, ImageView moreImage,
      LinearLayout extraControls, ImageView lockImage, TextView chapterText,
      FrameLayout subtitleContainer, ImageView thumbnailImage, ImageView castImage,
      ImageView badgeImage, LinearLayout footerLayout) {
    // The base class still requires _localFieldCount even though this binding declares no bindable
    // model.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final, so Java requires each one to be assigned exactly once here. Deleting
    // any of these lines is a compile error rather than a null at runtime. Each line stores the
    // reference it is given unchanged.
    this.artworkImage = artworkImage;
    this.artworkContainer = artworkContainer;
    this.subscribeButton = subscribeButton;
    this.castButton = castButton;
    this.previousImage = previousImage;
    this.elapsedText = elapsedText;
    this.bufferingView = bufferingView;
    // positionText is the 8th view argument and durationText the 11th. They share a type, so
    // swapping them at a call site still compiles and would put each value in the other's field.
    this.positionText = positionText;
    this.rewindImage = rewindImage;
    this.forwardImage = forwardImage;
    this.durationText = durationText;
    // seekBar fills the 12th view slot and scrubBar the 33rd; both are DefaultTimeBar, so passing
    // them the other way round compiles silently.
    this.seekBar = seekBar;
    // playImage and pauseImage are adjacent slots (13th and 14th) of the same type. A swap there
    // would reverse which field holds which view.
    this.playImage = playImage;
    this.pauseImage = pauseImage;
    this.overlayView = overlayView;
    this.nextImage = nextImage;
    this.repeatImage = repeatImage;
    this.captionText = captionText;
    this.bottomControls = bottomControls;
    this.dividerView = dividerView;
    this.shuffleImage = shuffleImage;
    this.volumeLayout = volumeLayout;
    this.volumeImage = volumeImage;
    this.topBar = topBar;
    this.playerRoot = playerRoot;
    this.infoLayout = infoLayout;
    this.closedCaptionImage = closedCaptionImage;
    this.liveLabel = liveLabel;
    // touchOverlay (29th) is typed View, as are bufferingView (7th), overlayView (15th) and
    // dividerView (20th). Any of these slots accepts any widget at all.
    this.touchOverlay = touchOverlay;
    this.fullscreenImage = fullscreenImage;
    this.speedText = speedText;
    this.qualityLayout = qualityLayout;
    this.scrubBar = scrubBar;
    this.settingsImage = settingsImage;
    this.moreImage = moreImage;
    this.extraControls = extraControls;
    this.lockImage = lockImage;
    this.chapterText = chapterText;
    this.subtitleContainer = subtitleContainer;
    this.thumbnailImage = thumbnailImage;
    this.castImage = castImage;
    this.badgeImage = badgeImage;
    // footerLayout is both the last field and the last parameter. Adding a view means adding a
    // final field, a parameter and an assignment together, since a final field left unassigned
    // stops the class from compiling.
    this.footerLayout = footerLayout;
  }
}
