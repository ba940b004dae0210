/*
 * Holds final references to the views of the change-phone-number layout, plus one bindable slot
 * for a ChangePhoneViewModel. A subclass passes the already-located views into the constructor. It
 * implements setFormModel so that assigning a model pushes the model's data into those views.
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

import app.viewmodel.ChangePhoneViewModel;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public abstract class ActivityChangePhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Current view model, null until setFormModel assigns one. Subclasses read this field afresh at
   * each rebind, inverse-listener callback and click, rather than keeping their own copy.
   */
  @Bindable
  protected ChangePhoneViewModel formModel;

  /**
   * _localFieldCount is the number of observables the subclass may register for change tracking.
   * Each view reference is assigned once here and can never be replaced, since the fields are
   * final.
   */
  protected ActivityChangePhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueButton, CountryCodePicker countryCodePicker, EditText phoneEditText,
      ImageButton clearButton, LinearLayout formLayout, TextInputLayout phoneInputLayout,
      TextInputLayout nameInputLayout, ConstraintLayout rootLayout, TextView titleText,
      EditText codeEditText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.countryCodePicker = countryCodePicker;
    this.phoneEditText = phoneEditText;
    this.clearButton = clearButton;
    this.formLayout = formLayout;
    this.phoneInputLayout = phoneInputLayout;
    this.nameInputLayout = nameInputLayout;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.codeEditText = codeEditText;
    this.subtitleText = subtitleText;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. Passing null makes the
   * next rebind write null or zero values into the bound views.
   */
  public abstract void setFormModel(@Nullable ChangePhoneViewModel formModel);
}
