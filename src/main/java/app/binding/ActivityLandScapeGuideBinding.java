/*
 * Holds a toolbar, a content row and a fragment container taken from the inflated layout, along
 * with a bindable toolbar model. A subclass fills the views through the constructor and implements
 * the setter.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.LandScapeGuideViewModel;

/**
 * Base for a toolbar layout around a fragment container, holding a LandScapeGuideViewModel.
 */
public abstract class ActivityLandScapeGuideBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass only stores this value. No view reads it, so setting it changes nothing on
   * screen.
   */
  @Bindable
  protected LandScapeGuideViewModel toolbarModel;

  protected ActivityLandScapeGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, LinearLayout content, Toolbar toolbar) {
    // _localFieldCount sizes the subclass's table of observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.content = content;
    this.toolbar = toolbar;
  }

  /**
   * Implementations accept null and assign it directly, without requesting a rebind.
   */
  public abstract void setToolbarModel(@Nullable LandScapeGuideViewModel toolbarModel);
}
