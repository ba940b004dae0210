/*
 * Abstract base for the scratch-card screen's binding: it keeps final references to the layout's
 * views and the bindable model, and leaves setModel to the subclass, which stores the model and
 * schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ScratchCardPaymentViewModel;

public abstract class ActivityScratchCardBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView messageText;

  /**
   * The subclass's setModel writes this and marks its dirty bit so the next pass re-reads the
   * model's fields.
   */
  @Bindable
  protected ScratchCardPaymentViewModel model;

  /**
   * _localFieldCount is the number of observable slots the subclass registers (3 in
   * ActivityScratchCardBindingImpl); each view reference is assigned once here and stays final.
   */
  protected ActivityScratchCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, EditText inputField, LinearLayout contentContainer,
      LinearLayout footerContainer, Toolbar toolbar, TextView titleText, TextView subtitleText,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.contentContainer = contentContainer;
    this.footerContainer = footerContainer;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
  }

  public abstract void setModel(@Nullable ScratchCardPaymentViewModel model);
}
