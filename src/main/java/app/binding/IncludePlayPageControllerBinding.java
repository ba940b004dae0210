/*
 * Keeps final references to twenty player views and a bindable MusicDetailViewModel slot. One
 * protected constructor passes the binding component, root and observed-field count up to
 * ViewDataBinding, then copies each view argument into its matching field. Nothing here reads or
 * writes the model; the only route in is the abstract setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.MusicDetailViewModel;

/**
 * View references for the player layout, assigned once; a subclass does the binding from
 * MusicDetailViewModel.
 */
public abstract class IncludePlayPageControllerBinding extends ViewDataBinding {
  /**
   * backButton and forwardButton are the only nullable views here; check both before use.
   */
  @Nullable
  public final AppCompatImageButton backButton;

  @Nullable
  public final AppCompatImageButton forwardButton;

  @NonNull
  public final Button playButton;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final FrameLayout controlsLayout;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageView artworkImage;

  @NonNull
  public final ImageButton rewindButton;

  @NonNull
  public final ImageButton skipButton;

  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final ImageView repeatIcon;

  @NonNull
  public final AppCompatImageButton shuffleButton;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView durationText;

  /**
   * Nothing in this class assigns this field, so it keeps Java's default of null until a subclass
   * stores a value.
   */
  @Bindable
  protected MusicDetailViewModel viewModel;

  /**
   * Arguments are positional, and many neighbours share a type. Examples are coverImage and
   * thumbImage, rewindButton and skipButton, volumeIcon and repeatIcon, and titleText, artistText
   * and durationText. A wrong order still compiles.
   */
  protected IncludePlayPageControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, AppCompatImageButton forwardButton, Button playButton,
      AppCompatTextView timeText, ImageView coverImage, ImageView thumbImage,
      FrameLayout controlsLayout, ImageButton nextButton, ImageView artworkImage,
      ImageButton rewindButton, ImageButton skipButton, ImageView volumeIcon, ImageView repeatIcon,
      AppCompatImageButton shuffleButton, ProgressBar loadingBar, SeekBar seekBar,
      FrameLayout overlayLayout, TextView titleText, TextView artistText, TextView durationText) {
    // Java requires this call to come first. _localFieldCount is passed through unchanged, so the
    // subclass alone decides how many observed fields exist.
    super(_bindingComponent, _root, _localFieldCount);
    // Stored without a null check; these two may hold null.
    this.backButton = backButton;
    this.forwardButton = forwardButton;
    // From here on, each field is marked @NonNull, yet nothing checks the argument. A null from
    // the subclass would only show up later, when code touches that view.
    this.playButton = playButton;
    this.timeText = timeText;
    this.coverImage = coverImage;
    this.thumbImage = thumbImage;
    this.controlsLayout = controlsLayout;
    this.nextButton = nextButton;
    this.artworkImage = artworkImage;
    this.rewindButton = rewindButton;
    this.skipButton = skipButton;
    this.volumeIcon = volumeIcon;
    this.repeatIcon = repeatIcon;
    this.shuffleButton = shuffleButton;
    this.loadingBar = loadingBar;
    // The progress bar and the seek bar are separate widgets with separate fields; set the one the
    // code means.
    this.seekBar = seekBar;
    this.overlayLayout = overlayLayout;
    this.titleText = titleText;
    this.artistText = artistText;
    this.durationText = durationText;
  }

  public abstract void setViewModel(@Nullable MusicDetailViewModel viewModel);

}
