/*
 * Holds references to the views of one list row with a download button, progress bar, check box
 * and text fields, along with a bindable download view model. A concrete subclass passes the
 * inflated views into the constructor, which hands the root to ViewDataBinding and stores each
 * view in a final field. The model is supplied afterwards through setModel.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.EpisodeDownloadViewModel;

import com.norretra.ios.view.custom.DownloadButtonProgress;

public abstract class SongRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final DownloadButtonProgress downloadButtonProgress;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Marked bindable so that data binding can give this property an id and layout expressions can
   * refer to it; it stays null until setModel assigns it.
   */
  @Bindable
  protected EpisodeDownloadViewModel model;

  /**
   * The parameter order differs from the field declaration order, so callers must pass views in
   * this parameter order. Each view is then assigned to its field by name.
   */
  protected SongRowBinding(Object obj, View root, int i, LinearLayout actionsLayout,
      AppCompatCheckBox checkBox, TextView artistText, DownloadButtonProgress downloadButtonProgress,
      TextView badgeText, CardView cardView, ImageView coverImage, ImageView moreIcon,
      ImageView playIcon, LinearLayout container, TextView countText, ProgressBar progressBar,
      TextView durationText, LinearLayout extraLayout, View divider, TextView subtitleText,
      LinearLayout menuLayout, TextView titleText) {
    // obj, root and i go to ViewDataBinding unchanged before any field is set.
    super(obj, root, i);
    this.actionsLayout = actionsLayout;
    this.artistText = artistText;
    this.badgeText = badgeText;
    this.checkBox = checkBox;
    this.cardView = cardView;
    this.coverImage = coverImage;
    this.countText = countText;
    this.container = container;
    this.durationText = durationText;
    this.extraLayout = extraLayout;
    this.divider = divider;
    this.downloadButtonProgress = downloadButtonProgress;
    this.moreIcon = moreIcon;
    this.menuLayout = menuLayout;
    this.playIcon = playIcon;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }


  /**
   * Null is permitted here, so a row can be bound with no model.
   */
  public abstract void setModel(@Nullable EpisodeDownloadViewModel model);
}
