/*
 * Declares the binding type for the skip-video settings screen. It holds the five laid-out views
 * as final fields and the bindable view model, and leaves setSettings and the view updates to a
 * subclass.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SkipVideoViewModel;

public abstract class ActivitySkipVideoSettingsBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setSettings assigns it; the subclass reads it on every rebind.
   */
  @Bindable
  protected SkipVideoViewModel mSettings;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final Switch toggleSwitch;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  /**
   * Hands the component, root and observable-slot count to ViewDataBinding, then stores each view
   * it is given.
   */
  protected ActivitySkipVideoSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, Switch toggleSwitch, RelativeLayout rootLayout, Toolbar toolbar,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.toggleSwitch = toggleSwitch;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  public abstract void setSettings(@Nullable SkipVideoViewModel settings);
}
