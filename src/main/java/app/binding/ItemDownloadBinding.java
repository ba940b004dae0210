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

import app.viewmodel2.DownloadItemViewModel2;

/**
 * Holds every view of one download row as a final field, so each view reference is fixed once in
 * the constructor and never replaced. Only the item model changes after construction.
 */
public abstract class ItemDownloadBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView title;

  @NonNull
  public final ReadMoreThreeDotsTextView readMoreText;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout middleContainer;

  @NonNull
  public final LinearLayout rightRow;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final LinearLayout leftRow;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final DownloadButtonProgress downloadProgress;

  @NonNull
  public final ImageView thumbnailOne;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView thumbnailTwo;

  @NonNull
  public final ImageView thumbnailThree;

  @NonNull
  public final View divider;

  @Bindable
  protected DownloadItemViewModel2 item;

  /**
   * Parameters come in a different order from the field declarations and are matched by name.
   * Adding a view means adding both a parameter and its assignment.
   */
  protected ItemDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, TextView title, DownloadButtonProgress downloadProgress,
      TextView subtitle, ImageView thumbnailOne, ImageView thumbnailTwo, ImageView thumbnailThree,
      LinearLayout buttonRow, ConstraintLayout container, ImageView favoriteIcon,
      ImageView shareIcon, LinearLayout leftRow, ConstraintLayout middleContainer,
      LinearLayout rightRow, TextView label, ProgressBar loadingBar, TextView caption,
      ReadMoreThreeDotsTextView readMoreText, TextView footer, View divider) {
    // The superclass must be set up before the view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.title = title;
    this.downloadProgress = downloadProgress;
    this.subtitle = subtitle;
    this.thumbnailOne = thumbnailOne;
    this.thumbnailTwo = thumbnailTwo;
    this.thumbnailThree = thumbnailThree;
    this.buttonRow = buttonRow;
    this.container = container;
    this.favoriteIcon = favoriteIcon;
    this.shareIcon = shareIcon;
    this.leftRow = leftRow;
    this.middleContainer = middleContainer;
    this.rightRow = rightRow;
    this.label = label;
    this.loadingBar = loadingBar;
    this.caption = caption;
    this.readMoreText = readMoreText;
    this.footer = footer;
    this.divider = divider;
  }

  /**
   * The annotation allows null, so implementations must cope with a row that has no model.
   */
  public abstract void setItem(@Nullable DownloadItemViewModel2 item);
}
