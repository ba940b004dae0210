/*
 * Declares the renew status dialog's views and its bindable detailState model.
 * RenewSubDialogBindingImpl finds the views with mapBindings, passes them to this constructor
 * once, and implements setDetailState.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui2.PlanRenewViewModel;

public abstract class RenewSubDialogBinding extends ViewDataBinding {
  // views
  @NonNull
  public final Button actionButton;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final TextView labelView;
  @NonNull
  public final TextView valueView;
  /**
   * Receives the view registered as R.id.toolbar at index 8.
   */
  @NonNull
  public final LinearLayout footer;
  // variables
  @Bindable
  protected PlanRenewViewModel detailState;

  /**
   * The Impl passes 6 observed fields and bindings[7], [1], [4], [2], [3], [8] in this order.
   * label and value share a type, so swapping them would still compile and bind the wrong
   * TextView.
   */
  protected RenewSubDialogBinding(Object bindingComponent, View root, int localFieldCount,
                                 Button actionButton, ImageView icon, LinearLayout container,
                                 TextView label, TextView value, LinearLayout footer) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.icon = icon;
    this.container = container;
    this.labelView = label;
    this.valueView = value;
    this.footer = footer;
  }

  public abstract void setDetailState(@Nullable PlanRenewViewModel item);
}
