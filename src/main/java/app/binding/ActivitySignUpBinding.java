/*
 * Declares the registration screen's binding: twenty-four view references and a bindable
 * SignUpViewModel. A subclass maps the layout into a slot array, passes the views to the
 * constructor in its parameter order, and implements setViewModel. The base constructor receives
 * the binding component, the root view and the count of observable fields the subclass watches.
 * The views are public final fields that any caller can read after inflation. In the shown
 * subclass the view model field is assigned only by setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SignUpViewModel;

/**
 * Holds the registration views, each final and assigned once in the constructor. A SignUpViewModel
 * is bound through setViewModel, which a subclass implements.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    /**
     * In the subclass, a click runs updateSubmitEnabled, and the checked state is two-way bound to
     * form.termsAccepted.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox termsCheckBox;
    /**
     * The subclass feeds this picker through four adapters and shows or hides it by
     * form.isPhoneContact.
     */
    @NonNull
    public final com.hbb20.CountryCodePicker countryCodePicker;
    /**
     * A click runs markDateSelected, and typing forwards to onPhoneTextChanged; no text is bound
     * into it.
     */
    @NonNull
    public final EditText firstEditText;
    /**
     * Two-way bound to form.password: the subclass sets its text from the field and writes edits
     * back.
     */
    @NonNull
    public final EditText secondEditText;
    @NonNull
    public final ImageButton backButton;
    /**
     * A click runs openContactSupport in the subclass.
     */
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView bannerImage;
    /**
     * Filled by the subclass from slot 16, the view with id layoutToolbar.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout firstContainer;
    @NonNull
    public final LinearLayout secondContainer;
    /**
     * Filled from slot 0 of the mapped array.
     */
    @NonNull
    public final LinearLayout thirdContainer;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout confirmInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout phoneInputLayout;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView hintText;
    /**
     * Its text comes from form.displayName, and edits are written back to that field.
     */
    @NonNull
    public final android.widget.AutoCompleteTextView cityDropdown;
    /**
     * Its text comes from form.contact, and edits are written back to it. Its length cap and start
     * padding follow form.isPhoneContact.
     */
    @NonNull
    public final EditText nameEditText;
    /**
     * mViewModel is bindable and is read by the subclass when binding expressions are evaluated.
     */
    @Bindable
    protected SignUpViewModel viewModel;

    /**
     * Subclasses pass views in this exact parameter order. Several parameters share a type, such
     * as EditText, LinearLayout and TextInputLayout, so a swapped argument still compiles but
     * binds the wrong view.
     */
    protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , androidx.appcompat.widget.AppCompatCheckBox termsCheckBox
        , com.hbb20.CountryCodePicker countryCodePicker
        , EditText firstEditText
        , EditText secondEditText
        , ImageButton backButton
        , ImageButton closeButton
        , ImageView logoImage
        , ImageView avatarImage
        , ImageView bannerImage
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , LinearLayout firstContainer
        , LinearLayout secondContainer
        , LinearLayout thirdContainer
        , androidx.core.widget.NestedScrollView scrollView
        , TextView titleText
        , com.google.android.material.textfield.TextInputLayout emailInputLayout
        , com.google.android.material.textfield.TextInputLayout passwordInputLayout
        , com.google.android.material.textfield.TextInputLayout confirmInputLayout
        , com.google.android.material.textfield.TextInputLayout phoneInputLayout
        , TextView descriptionText
        , TextView hintText
        , android.widget.AutoCompleteTextView cityDropdown
        , EditText nameEditText
    ) {
        // _localFieldCount is the number of observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and assigned only here, so the references stay fixed for the life of
        // the binding.
        this.submitButton = submitButton;
        this.termsCheckBox = termsCheckBox;
        this.countryCodePicker = countryCodePicker;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.logoImage = logoImage;
        this.avatarImage = avatarImage;
        this.bannerImage = bannerImage;
        this.rootLayout = rootLayout;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.emailInputLayout = emailInputLayout;
        this.passwordInputLayout = passwordInputLayout;
        this.confirmInputLayout = confirmInputLayout;
        this.phoneInputLayout = phoneInputLayout;
        this.descriptionText = descriptionText;
        this.hintText = hintText;
        this.cityDropdown = cityDropdown;
        this.nameEditText = nameEditText;
    }
    /**
     * Null is accepted as a view model.
     */
    public abstract void setViewModel(@Nullable SignUpViewModel viewModel);
}
