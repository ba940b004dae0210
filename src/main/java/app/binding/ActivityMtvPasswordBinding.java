/*
 * Declares the views and the single bindable view model for the password-entry screen. The
 * constructor receives the eight views already looked up and keeps them in public final fields. A
 * concrete subclass stores the model, tracks what changed and pushes values into those views.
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

import app.viewmodel.AuthViewModel;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityMtvPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton clearInputButton;

  @NonNull
  public final ConstraintLayout inputRoot;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView errorText;

  /**
   * Assigned only through the subclass's setInputModel; subclasses read it when binding values and
   * when forwarding clicks and text edits.
   */
  @Bindable
  protected AuthViewModel inputModel;

  /**
   * Subclasses must pass the views in this parameter order, which differs from the field order; a
   * swapped argument of the same type would compile and bind the wrong widget.
   */
  protected ActivityMtvPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, EditText inputField, ImageButton backButton,
      ImageButton clearInputButton, ConstraintLayout inputRoot, LinearLayout actionsLayout,
      TextInputLayout inputLayout, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.backButton = backButton;
    this.clearInputButton = clearInputButton;
    this.inputRoot = inputRoot;
    this.actionsLayout = actionsLayout;
    this.inputLayout = inputLayout;
    this.errorText = errorText;
  }

  /**
   * Implementations may receive null, which leaves the views with no model to read from or forward
   * to.
   */
  public abstract void setInputModel(@Nullable AuthViewModel inputModel);
}
