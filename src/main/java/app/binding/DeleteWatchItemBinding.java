/*
 * Declares the public view fields and the bindable checkItem for the watch-delete row; a subclass
 * passes the views in through the constructor and implements setCheckItem.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

import app.viewmodel2.WatchDeleteItemViewModel;

public abstract class DeleteWatchItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final GifImageView gifView;

  /**
   * Holds the row's item; subclasses set it through setCheckItem and read it when binding.
   */
  @Bindable
  protected WatchDeleteItemViewModel checkItem;

  /**
   * Parameter order differs from field order: progress and gifView come before frame and divider,
   * so callers must pass the views in this order.
   */
  protected DeleteWatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, ImageView icon, LinearLayout row, ImageView arrow,
      ProgressBar progress, GifImageView gifView, FrameLayout frame, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.icon = icon;
    this.row = row;
    this.arrow = arrow;
    this.progress = progress;
    this.gifView = gifView;
    this.frame = frame;
    this.divider = divider;
  }

  /**
   * Implemented by the concrete binding, which stores the item and refreshes the row's views from
   * it.
   */
  public abstract void setCheckItem(@Nullable WatchDeleteItemViewModel checkItem);
}
