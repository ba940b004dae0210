/*
 * Declares the views of the new password screen as public final fields, together with the bound
 * AccountSetupViewModel. How values flow into these views is left to a subclass, which finds the
 * views, hands them to the constructor once and implements setViewModel.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

import app.viewmodel.AccountSetupViewModel;

public abstract class ActivityNewPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button saveButton;

  @NonNull
  public final AppCompatCheckBox rememberCheckBox;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final ImageButton clearNameButton;

  @NonNull
  public final ImageButton clearEmailButton;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ReadMoreThreeDotsTextView bodyText;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @Bindable
  protected AccountSetupViewModel viewModel;

  /**
   * _localFieldCount tells the base binding how many observable slots the subclass will register.
   * The views arrive already cast and are stored as given; none of them may change afterwards.
   */
  protected ActivityNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, AppCompatCheckBox rememberCheckBox, EditText nameInput,
      EditText emailInput, ImageButton clearNameButton, ImageButton clearEmailButton,
      ConstraintLayout formLayout, LinearLayout buttonRow, TextView titleText,
      ReadMoreThreeDotsTextView bodyText, TextInputLayout nameLayout, TextInputLayout emailLayout,
      LinearLayout footerLayout, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.rememberCheckBox = rememberCheckBox;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.clearNameButton = clearNameButton;
    this.clearEmailButton = clearEmailButton;
    this.formLayout = formLayout;
    this.buttonRow = buttonRow;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }

  /**
   * Takes a nullable model. Implementations store it and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable AccountSetupViewModel viewModel);

}
