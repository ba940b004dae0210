/*
 * Holds final references to six views of an image grid layout, plus a bindable RailRowViewModel
 * that a concrete subclass assigns through setModel. The subclass passes the views to the
 * constructor once. It binds the model to them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.RailRowViewModel;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentImageGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final GifImageView gifImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View overlay;

  @Bindable
  protected RailRowViewModel model;

  /**
   * The first three arguments go straight to ViewDataBinding, with _localFieldCount sizing its
   * table of observable registrations; the view fields are final, so they are assigned here and
   * never again.
   */
  protected FragmentImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView primaryImage, ImageView secondaryImage, ProgressBar progressBar,
      GifImageView gifImage, FrameLayout contentFrame, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.progressBar = progressBar;
    this.gifImage = gifImage;
    this.contentFrame = contentFrame;
    this.overlay = overlay;
  }

  public abstract void setModel(@Nullable RailRowViewModel model);
}
