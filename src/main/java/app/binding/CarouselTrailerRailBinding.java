/*
 * Declares the fourteen view fields of a trailer rail card and a bindable CategoryCardViewModel,
 * leaving the binding of model to views to a subclass that implements setModel. The views arrive
 * from that subclass already cast, and because every field is final they stay fixed for the life
 * of the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

import app.viewmodel2.CategoryCardViewModel;

public abstract class CarouselTrailerRailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Typed as the custom ReadMoreThreeDotsTextView, so code that uses this field gets that class's
   * methods without a cast.
   */
  @NonNull
  public final ReadMoreThreeDotsTextView descriptionText;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Holds the card model that setModel writes in the subclass.
   */
  @Bindable
  protected CategoryCardViewModel model;

  /**
   * The argument order must match the order in which the subclass passes its cast views. Swapping
   * two views of the same type, such as the ImageViews, would still compile but would bind the
   * wrong view.
   */
  protected CarouselTrailerRailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, RelativeLayout headerLayout, ImageView avatarImage,
      ReadMoreThreeDotsTextView descriptionText, ImageView playButton, ImageView shareButton,
      ImageView favoriteButton, ProgressBar loadingBar, ImageView thumbnailImage,
      TextView titleText, LinearLayout actionsLayout, ImageView badgeImage,
      LinearLayout detailsLayout, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.descriptionText = descriptionText;
    this.playButton = playButton;
    this.shareButton = shareButton;
    this.favoriteButton = favoriteButton;
    this.loadingBar = loadingBar;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.actionsLayout = actionsLayout;
    this.badgeImage = badgeImage;
    this.detailsLayout = detailsLayout;
    this.footerLayout = footerLayout;
  }

  /**
   * Accepts null as well as a model, as the annotation declares.
   */
  public abstract void setModel(@Nullable CategoryCardViewModel model);
}
