/*
 * Declares the views and the bindable NewPasswordViewModel for a sign-in screen with email and
 * password boxes, a submit button, a message line, an icon and a container. A subclass passes the
 * inflated views to the constructor. That subclass also implements setViewModel, which stores the
 * model, marks it dirty and requests a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.NewPasswordViewModel;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityGoogleOrFacebookBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout passwordLayout;

  @NonNull
  public final AutoCompleteTextView emailInput;

  @NonNull
  public final AutoCompleteTextView passwordInput;

  /**
   * Read by the subclass on every rebind and on submit clicks. Until setViewModel runs it is null,
   * and the subclass's text listeners and click handler then do nothing.
   */
  @Bindable
  protected NewPasswordViewModel mViewModel;

  /**
   * The email and password views have matching types, so swapping them in a call still compiles
   * but binds each field to the other's view.
   */
  protected ActivityGoogleOrFacebookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, ImageView icon, LinearLayout container, TextView messageText,
      TextInputLayout emailLayout, TextInputLayout passwordLayout, AutoCompleteTextView emailInput,
      AutoCompleteTextView passwordInput) {
    // _localFieldCount sizes the table of observables that the subclass fills through
    // updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.icon = icon;
    this.container = container;
    this.messageText = messageText;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
  }

  /**
   * Implementations accept null, which clears the model-driven text and detaches the password
   * text-changed callback.
   */
  public abstract void setViewModel(@Nullable NewPasswordViewModel viewModel);
}
