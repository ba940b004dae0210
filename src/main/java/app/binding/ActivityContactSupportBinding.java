/*
 * Declares the typed view handles and the bindable view model slot for a support-contact screen
 * layout. The constructor hands the root view and an observable slot count to ViewDataBinding,
 * then stores each passed view in a final field, so these fields never change after construction.
 * ActivityContactSupportBindingImpl supplies the views from mapBindings and implements
 * setViewModel. It also reads mViewModel when it rebinds the views or handles a click.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ContactSupportViewModel;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public abstract class ActivityContactSupportBinding extends ViewDataBinding {
  /**
   * Its click runs the view model's submitSupport in ActivityContactSupportBindingImpl, whatever
   * the field name says.
   */
  @NonNull
  public final Button backButton;

  /**
   * ActivityContactSupportBindingImpl attaches no listener or binding to this button.
   */
  @NonNull
  public final Button nextButton;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final CountryCodePicker secondCountryPicker;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Visibility follows formState.isLoading, passed as a Boolean that may be null.
   */
  @NonNull
  public final LinearLayout phoneContainer;

  /**
   * Two-way bound to formState.username; its background turns red while formState.isError is true.
   */
  @NonNull
  public final EditText phoneInput;

  /**
   * Two-way bound to formState.title; its background turns red while formState.isVisible is true.
   */
  @NonNull
  public final EditText codeInput;

  /**
   * Two-way bound to formState.message; its background turns red while formState.isSuccess is
   * true.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final LinearLayout fifthRow;

  @NonNull
  public final LinearLayout sixthRow;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final LinearLayout seventhRow;

  /**
   * Shaken through shakeViewIfSet with the formState.isSuccess field object.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final LinearLayout eighthRow;

  @NonNull
  public final TextView fifthLabel;

  /**
   * While this is null, the subclass shows null text and default backgrounds and ignores clicks.
   */
  @Bindable
  protected ContactSupportViewModel mViewModel;

  /**
   * Parameters are positional and many share a type: two CountryCodePickers, three EditTexts, nine
   * LinearLayouts and five TextViews. A reordered call still compiles but binds fields to the
   * wrong views.
   */
  protected ActivityContactSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, Button nextButton, CountryCodePicker countryPicker,
      CountryCodePicker secondCountryPicker, ConstraintLayout rootLayout, LinearLayout phoneContainer,
      EditText phoneInput, EditText codeInput, EditText nameInput, TextView firstLabel,
      LinearLayout firstRow, LinearLayout secondRow, TextView secondLabel, LinearLayout thirdRow,
      LinearLayout fourthRow, LinearLayout fifthRow, LinearLayout sixthRow, TextView thirdLabel,
      LinearLayout seventhRow, TextInputLayout inputLayout, Toolbar toolbar, TextView fourthLabel,
      LinearLayout eighthRow, TextView fifthLabel) {
    // _localFieldCount is the number of observable slots the concrete binding registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.countryPicker = countryPicker;
    this.secondCountryPicker = secondCountryPicker;
    this.rootLayout = rootLayout;
    this.phoneContainer = phoneContainer;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.nameInput = nameInput;
    this.firstLabel = firstLabel;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.secondLabel = secondLabel;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.thirdLabel = thirdLabel;
    this.seventhRow = seventhRow;
    this.inputLayout = inputLayout;
    this.toolbar = toolbar;
    this.fourthLabel = fourthLabel;
    this.eighthRow = eighthRow;
    this.fifthLabel = fifthLabel;
  }

  /**
   * Accepts null; the subclass stores it, raises dirty bit 0x80, notifies property id 26 and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ContactSupportViewModel viewModel);
}
