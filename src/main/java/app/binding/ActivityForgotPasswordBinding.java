/*
 * Declares the typed view references and the single bound view model for the forgot-password
 * screen, and leaves the variable setter abstract. A subclass passes the inflated views to the
 * protected constructor, which keeps each one in a public final field so callers reach the views
 * directly. The subclass also implements setPhone to store the model in phone and schedule a
 * rebind. phone is protected and @Bindable, so only subclasses write it.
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
import com.hbb20.CountryCodePicker;
import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

import app.viewmodel.ForgotPasswordViewModel;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {

  @NonNull
  public final EditText editText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final ReadMoreThreeDotsTextView helperText;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout buttonRow;

  @Bindable
  protected ForgotPasswordViewModel phone;

  /**
   * Views arrive by position, in an order that differs from the field order. The ImageButton pair
   * and the TextView pair share types, so a swapped argument still compiles and binds the wrong
   * view to the field.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, CountryCodePicker countryPicker, ImageButton clearButton,
      ImageButton backButton, ConstraintLayout inputContainer, LinearLayout buttonRow,
      ReadMoreThreeDotsTextView helperText, TextInputLayout inputLayout, TextView label,
      EditText editText, TextView errorLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.countryPicker = countryPicker;
    this.clearButton = clearButton;
    this.backButton = backButton;
    this.inputContainer = inputContainer;
    this.buttonRow = buttonRow;
    this.helperText = helperText;
    this.inputLayout = inputLayout;
    this.label = label;
    this.editText = editText;
    this.errorLabel = errorLabel;
  }

  public abstract void setPhone(@Nullable ForgotPasswordViewModel phone);
}
