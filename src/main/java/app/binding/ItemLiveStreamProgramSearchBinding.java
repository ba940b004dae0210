/*
 * Keeps five views as public final fields, each set once in the constructor, plus a protected
 * ScheduleItemViewModel. ViewDataBinding receives the component, root and observable count before
 * the fields are filled.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.ScheduleItemViewModel;

/**
 * Base for a progress item layout holding its views and a ScheduleItemViewModel. A subclass does
 * the actual binding.
 */
public abstract class ItemLiveStreamProgramSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView label;

  @Bindable
  protected ScheduleItemViewModel progressModel;

  protected ItemLiveStreamProgramSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView startIcon, ImageView endIcon, ProgressBar progressBar,
      TextView label) {
    // _localFieldCount sizes the table of observables the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.progressBar = progressBar;
    this.label = label;
  }

  /**
   * Null is allowed. The implementation then binds empty text, a zero resource id and no image,
   * and clicks do nothing.
   */
  public abstract void setProgressModel(@Nullable ScheduleItemViewModel progressModel);
}
