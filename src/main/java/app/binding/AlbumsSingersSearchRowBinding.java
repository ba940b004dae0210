/*
 * Declares the base binding for a list row: it holds six non-null view references that a subclass
 * passes to its constructor, plus a bindable loadingModel that only the subclass's setLoadingModel
 * stores. Callers reach the views directly through the public final fields and supply the model
 * only through the abstract setter.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.RailCardViewModel;

import pl.droidsonroids.gif.GifImageView;

/**
 * View references for the loading screen; loadingModel is stored by the subclass's setter and may
 * be null.
 */
public abstract class AlbumsSingersSearchRowBinding extends ViewDataBinding {
  /**
   * Kept protected so the subclass can read it when binding and when handling clicks.
   */
  @Bindable
  protected RailCardViewModel loadingModel;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final View overlayView;

  /**
   * Views are assigned by position; the order here must match the subclass's super call.
   */
  protected AlbumsSingersSearchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView messageView, AppCompatImageView iconView,
      ProgressBar progressBar, GifImageView gifView, View overlayView) {
    // Java requires the super call first. The final view fields are then each assigned exactly
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.messageView = messageView;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.gifView = gifView;
    this.overlayView = overlayView;
  }

  /**
   * The Impl subclass stores the model, marks it dirty and requests a rebind. Null is accepted and
   * leaves the model-driven views without model values.
   */
  public abstract void setLoadingModel(@Nullable RailCardViewModel loadingModel);
}
