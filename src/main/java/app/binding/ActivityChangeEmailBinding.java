/*
 * Declares the view references and the bindable view model for the email-change form, and leaves
 * the binding work to a subclass. The subclass maps the inflated layout into an array of views and
 * passes them here once through the constructor. It then supplies the model through setLoginModel.
 * Every view field is final, so these references do not change after construction.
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

import app.viewmodel.ChangeEmailViewModel;

/**
 * Base binding for the forgot-password form. The model is ChangeEmailViewModel.
 */
public abstract class ActivityChangeEmailBinding extends ViewDataBinding {

    /**
     * Public and final, so callers can reach the views directly. The subclass wires this button's
     * click to source id 3.
     */
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final ImageButton togglePasswordButton;
    @NonNull
    public final LinearLayout buttonRow;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Written by setLoginModel in the subclass, which also marks the binding dirty and requests a
     * rebind. A plain assignment would skip both steps.
     */
    @Bindable
    protected ChangeEmailViewModel loginModel;

    /**
     * The parameter order matches the field order. The two EditTexts, the two TextInputLayouts and
     * the two TextViews share types, so a swap would compile unnoticed.
     */
    protected ActivityChangeEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, EditText emailInput, EditText passwordInput, ImageButton togglePasswordButton, LinearLayout buttonRow, TextInputLayout emailLayout, TextInputLayout passwordLayout, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText) {
        // The local field count sizes the table of observable registrations. The subclass passes
        // 6, one for each slot it registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.togglePasswordButton = togglePasswordButton;
        this.buttonRow = buttonRow;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Null is allowed. Subclasses store loginModel and rebind.
     */
    public abstract void setLoginModel(@Nullable ChangeEmailViewModel loginModel);

}
