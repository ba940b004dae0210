/*
 * Abstract binding for a similar-movie item. It keeps two image views, a content row and a
 * progress bar as final fields, and holds the bindable model that a subclass stores and binds
 * through setModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.SimilarMovieItemViewModel;

public abstract class FragmentMovieSimilarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The subclass's setModel writes this field, and its executeBindings reads the model's
   * observable fields from it on each pass.
   */
  @Bindable
  protected SimilarMovieItemViewModel model;

  protected FragmentMovieSimilarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFirst, ImageView ivSecond, LinearLayout layoutContent, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.layoutContent = layoutContent;
    this.progressBar = progressBar;
  }

  public abstract void setModel(@Nullable SimilarMovieItemViewModel model);

}
