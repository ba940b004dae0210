/*
 * Holds typed, non-null references to a screen's title and message text, a text input inside a
 * TextInputLayout, and positive, negative and close buttons, together with a bindable
 * PhoneSubscriptionViewModel. A subclass finds the views, hands them to the constructor and
 * implements setViewModel to store the model and trigger a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.viewmodel.PhoneSubscriptionViewModel;

public abstract class ActivityAsiaHawalaBinding extends ViewDataBinding {
  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @Bindable
  protected PhoneSubscriptionViewModel viewModel;

  /**
   * Each view argument is assigned to the field of the same name, and _localFieldCount tells the
   * base class how many observable slots the subclass will register.
   */
  protected ActivityAsiaHawalaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button positiveButton, Button negativeButton, ImageButton closeButton,
      LinearLayout buttonLayout, TextInputLayout inputLayout, ConstraintLayout rootLayout,
      EditText inputText, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.closeButton = closeButton;
    this.buttonLayout = buttonLayout;
    this.inputLayout = inputLayout;
    this.rootLayout = rootLayout;
    this.inputText = inputText;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setViewModel(@Nullable PhoneSubscriptionViewModel viewModel);

}
