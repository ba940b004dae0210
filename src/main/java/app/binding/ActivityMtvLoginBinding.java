/*
 * Declares the view references and the bound MtvLoginViewModel for a login form layout, as an
 * abstract data-binding base class. A subclass passes the data-binding arguments followed by
 * eleven views in a fixed order, and the constructor copies each one into its public final field.
 * The subclass also supplies setModel.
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

import app.viewmodel.MtvLoginViewModel;

/**
 * Holds the login form views for an MtvLoginViewModel. Every view reference is final and set once, so
 * removing a view from the form also changes this constructor's signature.
 */
public abstract class ActivityMtvLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
/**
 * The two EditTexts share a type, and so do the two ImageButtons and the two TextInputLayouts. The
 * compiler therefore can't catch a swapped constructor argument within any of these pairs.
 */
@NonNull
    public final EditText emailInput;
@NonNull
    public final ImageButton clearButton;
@NonNull
    public final ImageButton togglePasswordButton;
@NonNull
    public final ConstraintLayout rootLayout;
@NonNull
    public final LinearLayout formLayout;
@NonNull
    public final TextInputLayout emailLayout;
@NonNull
    public final TextInputLayout passwordLayout;
@NonNull
    public final EditText passwordInput;
@NonNull
    public final TextView errorText;
/**
 * Typed as plain View, so a view of any class fits this slot.
 */
@NonNull
    public final View divider;
    @Bindable
    protected MtvLoginViewModel model;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
     * The eleven views follow in the same order as the field declarations.
     */
    protected ActivityMtvLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,Button submitButton, EditText emailInput, ImageButton clearButton,
            ImageButton togglePasswordButton, ConstraintLayout rootLayout, LinearLayout formLayout,
            TextInputLayout emailLayout, TextInputLayout passwordLayout, EditText passwordInput,
            TextView errorText, View divider) {
        // Java requires this call to run before any field assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.clearButton = clearButton;
        this.togglePasswordButton = togglePasswordButton;
        this.rootLayout = rootLayout;
        this.formLayout = formLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.errorText = errorText;
        this.divider = divider;
    }

    /**
     * Accepts null, so an implementation must keep working with no model bound.
     */
    public abstract void setModel(@Nullable MtvLoginViewModel model);

}
