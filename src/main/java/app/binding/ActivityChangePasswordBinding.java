/*
 * Declares the typed view references and the bindable ChangePasswordViewModel slot for the
 * change-password screen. ActivityChangePasswordBindingImpl fills the views from the inflated
 * layout and implements setModel, which starts every rebind. Callers read the public views
 * directly and give the screen its model through setModel.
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

import app.viewmodel.ChangePasswordViewModel;

/**
 * Email and password form bound to ChangePasswordViewModel. Compared with ActivityMtvLoginBinding, it
 * has no togglePasswordButton or divider and adds titleText.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
@NonNull
    public final EditText emailInput;
@NonNull
    public final EditText passwordInput;
@NonNull
    public final ImageButton clearButton;
@NonNull
    public final LinearLayout formLayout;
@NonNull
    public final TextInputLayout emailLayout;
@NonNull
    public final TextInputLayout passwordLayout;
@NonNull
    public final ConstraintLayout rootLayout;
@NonNull
    public final TextView titleText;
@NonNull
    public final TextView errorText;
    /**
     * Written only through setModel in the subclass and may be null; every use in the subclass
     * checks it before reading form.
     */
    @Bindable
    protected ChangePasswordViewModel model;

    /**
     * The three leading arguments go straight to ViewDataBinding. The rest are stored once and
     * never reassigned, so each field keeps whatever view the subclass took from its bindings
     * array for that position.
     */
    protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,Button submitButton, EditText emailInput, EditText passwordInput,
            ImageButton clearButton, LinearLayout formLayout, TextInputLayout emailLayout,
            TextInputLayout passwordLayout, ConstraintLayout rootLayout, TextView titleText,
            TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.clearButton = clearButton;
        this.formLayout = formLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.errorText = errorText;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind so the views pick up the
     * new form.
     */
    public abstract void setModel(@Nullable ChangePasswordViewModel model);

}
