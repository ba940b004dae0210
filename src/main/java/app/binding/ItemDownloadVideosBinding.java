/*
 * Declares typed, non-null references to the views of one download list row, plus the view model
 * bound to it, and leaves the binding logic to a subclass. The constructor passes the binding
 * component, root view and number of observed field slots up to ViewDataBinding, then stores each
 * view it receives. The subclass implements setViewModel and reads mViewModel whenever it rebinds
 * or handles a click.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.view.custom.DownloadButtonProgress;
import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

import app.viewmodel2.VideoDownloadItemViewModel;

public abstract class ItemDownloadVideosBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView totalSizeText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ReadMoreThreeDotsTextView totalSizeLabel;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout middleContainer;

  @NonNull
  public final LinearLayout rightRow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final DownloadButtonProgress downloadButton;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView episodeText;

  @NonNull
  public final ImageView labelImage;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final View divider;

  @Bindable
  protected VideoDownloadItemViewModel mViewModel;

  /**
   * Parameters come in a different order from the field declarations, and five ImageView and five
   * TextView parameters share a type, so a caller that swaps two of them still compiles but binds
   * the wrong view; the subclass passes its array slots in exactly this order.
   */
  protected ItemDownloadVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, TextView descriptionText, DownloadButtonProgress downloadButton,
      TextView subtitleText, ImageView thumbnail, ImageView labelImage, ImageView errorIcon,
      LinearLayout buttonRow, ConstraintLayout itemRoot, ImageView detailIcon,
      ImageView deleteButton, LinearLayout progressLayout, ConstraintLayout middleContainer,
      LinearLayout rightRow, TextView statusText, ProgressBar progressBar, TextView totalSizeText,
      ReadMoreThreeDotsTextView totalSizeLabel, TextView episodeText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.descriptionText = descriptionText;
    this.downloadButton = downloadButton;
    this.subtitleText = subtitleText;
    this.thumbnail = thumbnail;
    this.labelImage = labelImage;
    this.errorIcon = errorIcon;
    this.buttonRow = buttonRow;
    this.itemRoot = itemRoot;
    this.detailIcon = detailIcon;
    this.deleteButton = deleteButton;
    this.progressLayout = progressLayout;
    this.middleContainer = middleContainer;
    this.rightRow = rightRow;
    this.statusText = statusText;
    this.progressBar = progressBar;
    this.totalSizeText = totalSizeText;
    this.totalSizeLabel = totalSizeLabel;
    this.episodeText = episodeText;
    this.divider = divider;
  }

  /**
   * Null is accepted: the subclass then reads null or default values for every field, and clicks
   * do nothing.
   */
  public abstract void setViewModel(@Nullable VideoDownloadItemViewModel mViewModel);
}
