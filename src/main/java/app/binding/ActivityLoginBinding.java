/*
 * Declares the login screen's binding contract: a fixed set of view references assigned once at
 * construction, plus a bindable LoginViewModel slot. A concrete subclass passes in the views,
 * already cast from the inflated layout, through the protected constructor. It also implements
 * setViewModel to store the model and schedule a rebind. Callers reach widgets through the public
 * final fields and change the bound data through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Each view field is public and final, so it is assigned exactly once in the constructor and
     * then read directly by callers.
     */
    @NonNull
    public final Button submitButton;
    @NonNull
    public final CheckBox rememberCheckBox;
    @NonNull
    public final com.hbb20.CountryCodePicker countryCodePicker;
    @NonNull
    public final EditText phoneEditText;
    @NonNull
    public final ImageButton clearButton;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView flagImage;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout phoneContainer;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout phoneInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout codeInputLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final EditText passwordEditText;
    @NonNull
    public final View dividerView;
    @Bindable
    protected LoginViewModel mViewModel;

    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , CheckBox rememberCheckBox
        , com.hbb20.CountryCodePicker countryCodePicker
        , EditText phoneEditText
        , ImageButton clearButton
        , ImageButton backButton
        , ImageView logoImage
        , ImageView flagImage
        , ImageView arrowImage
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , LinearLayout phoneContainer
        , LinearLayout footerContainer
        , com.google.android.material.textfield.TextInputLayout phoneInputLayout
        , com.google.android.material.textfield.TextInputLayout codeInputLayout
        , TextView titleText
        , TextView subtitleText
        , TextView errorText
        , EditText passwordEditText
        , View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.rememberCheckBox = rememberCheckBox;
        this.countryCodePicker = countryCodePicker;
        this.phoneEditText = phoneEditText;
        this.clearButton = clearButton;
        this.backButton = backButton;
        this.logoImage = logoImage;
        this.flagImage = flagImage;
        this.arrowImage = arrowImage;
        this.rootLayout = rootLayout;
        this.phoneContainer = phoneContainer;
        this.footerContainer = footerContainer;
        this.phoneInputLayout = phoneInputLayout;
        this.codeInputLayout = codeInputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
        this.passwordEditText = passwordEditText;
        this.dividerView = dividerView;
    }
    /**
     * Accepts null, which detaches the model from the views.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
