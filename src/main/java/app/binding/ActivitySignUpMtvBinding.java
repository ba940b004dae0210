/*
 * Declares the typed view references and the bindable view model slot for a sign-up form layout,
 * leaving the wiring to a concrete subclass. The subclass locates each view, hands it to the
 * protected constructor to fill the final fields, and implements setFormModel to store the model
 * and schedule a rebind. Callers reach the form's views through these fields, and the model
 * through setFormModel.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.viewmodel.MtvSignUpViewModel;

/**
 * The view fields are final and marked non-null, so every view must be resolved before the
 * constructor runs and can't be swapped later.
 */
public abstract class ActivitySignUpMtvBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final AppCompatCheckBox firstCheckBox;
    @NonNull
    public final AppCompatCheckBox secondCheckBox;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final ImageButton clearButton;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final TextInputLayout firstInputLayout;
    @NonNull
    public final ImageButton showButton;
    @NonNull
    public final EditText notesInput;
    @NonNull
    public final TextInputLayout secondInputLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView helpText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final LinearLayout thirdRow;
    /**
     * Bindable, so a new MtvSignUpViewModel can be reported to observers.
     */
    @Bindable
    protected MtvSignUpViewModel formModel;

    /**
     * Parameter order differs from the field declaration order, so a subclass must match arguments
     * by name; the base call passes the binding component, the root view and the number of
     * observable slots the subclass tracks.
     */
    protected ActivitySignUpMtvBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, AppCompatCheckBox firstCheckBox, AppCompatCheckBox secondCheckBox, EditText inputField, ImageButton clearButton, ImageButton showButton, ConstraintLayout container, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, NestedScrollView scrollView, TextView titleText, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout, TextView helpText, EditText notesInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.inputField = inputField;
        this.clearButton = clearButton;
        this.showButton = showButton;
        this.container = container;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.helpText = helpText;
        this.notesInput = notesInput;
    }

    /**
     * Accepts null, which the subclass treats as having no model to read from or write to.
     */
    public abstract void setFormModel(@Nullable MtvSignUpViewModel formModel);

}
