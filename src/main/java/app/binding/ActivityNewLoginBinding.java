/*
 * Declares the view references and the bindable view model for a screen with a sign-up form and a
 * login form. A generated subclass fills these references and drives them. The subclass
 * constructor looks the views up, passes them here in one fixed order, and this constructor stores
 * them once; the references never change after that. Expression evaluation, listener wiring and
 * setViewModel all live in the subclass. The subclass reads viewModel on each binding pass, on
 * each click, and whenever an edit is written back to a form.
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
import com.hbb20.CountryCodePicker;

import app.viewmodel.NewLoginViewModel;

/**
 * Holds the registration form views and the bindable NewLoginViewModel. Every view field is final,
 * non-null and set once in the constructor.
 */
public abstract class ActivityNewLoginBinding extends ViewDataBinding {

    /**
     * The subclass sets click source 6 on this button, which calls the view model's onSignUpClick.
     */
    @NonNull
    public final Button btnCancel;
    /**
     * Click source 7 in the subclass, which calls onLoginClick.
     */
    @NonNull
    public final Button btnSubmit;
    /**
     * The subclass fills this from slot 30, one of the views it finds only by id, so no bound
     * expression writes to it.
     */
    @NonNull
    public final LinearLayout llFormTop;
    /**
     * Two-way bound in the subclass to signUpForm.termsAccepted. Its click also reaches
     * updateSignUpState through click source 4.
     */
    @NonNull
    public final AppCompatCheckBox cbAgreeOne;
    /**
     * Two-way bound to loginForm.isPhoneInput.
     */
    @NonNull
    public final AppCompatCheckBox cbAgreeTwo;
    /**
     * Shows the sign-up phone data: country code, phone number, picker text and picker state. It
     * is shown or gone with signUpForm.isPhoneContact.
     */
    @NonNull
    public final CountryCodePicker ccpPrimary;
    /**
     * Login counterpart of ccpPrimary, shown or gone with loginForm.isEmail.
     */
    @NonNull
    public final CountryCodePicker ccpSecondary;
    /**
     * Text is two-way bound to signUpForm.password.
     */
    @NonNull
    public final EditText etFirstField;
    /**
     * Text is two-way bound to loginForm.password.
     */
    @NonNull
    public final EditText etSecondField;
    /**
     * Slot 29, found only by id and never bound.
     */
    @NonNull
    public final ImageButton btnClearFirst;
    @NonNull
    public final ImageButton btnClearSecond;
    @NonNull
    public final LinearLayout llRowOne;
    @NonNull
    public final LinearLayout llRowTwo;
    /**
     * Shown or gone together with llRowFour, following the view model's shouldShowHeader.
     */
    @NonNull
    public final LinearLayout llRowThree;
    @NonNull
    public final LinearLayout llRowFour;
    /**
     * Its visibility follows the inverse of the view model's isHidden.
     */
    @NonNull
    public final LinearLayout llRowFive;
    @NonNull
    public final LinearLayout llRowSix;
    /**
     * Slot 28, found only by id.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout llRowSeven;
    @NonNull
    public final LinearLayout llRowEight;
    @NonNull
    public final LinearLayout llRowNine;
    @NonNull
    public final LinearLayout llRowTen;
    /**
     * Shown while progress is not visible. scrollSecondary follows the same state, inverted.
     */
    @NonNull
    public final NestedScrollView scrollMain;
    @NonNull
    public final NestedScrollView scrollSecondary;
    /**
     * Click source 5, which calls openTerms.
     */
    @NonNull
    public final TextView tvHeading;
    /**
     * Error state comes from signUpForm.passwordError, and setErrorShown is driven by
     * isCountryMode.
     */
    @NonNull
    public final TextInputLayout tilFirst;
    @NonNull
    public final TextInputLayout tilSecond;
    @NonNull
    public final TextInputLayout tilThird;
    @NonNull
    public final TextInputLayout tilFourth;
    @NonNull
    public final TextView tvLabelOne;
    @NonNull
    public final TextView tvLabelTwo;
    /**
     * Tab label whose background and bold text mark it active while progress is hidden. Its click
     * calls hideProgress.
     */
    @NonNull
    public final TextView tvLabelThree;
    @NonNull
    public final TextView tvLabelFour;
    @NonNull
    public final EditText etExtraOne;
    @NonNull
    public final EditText etExtraTwo;
    @NonNull
    public final EditText etExtraThree;
    /**
     * Protected so the subclass can store it in setViewModel and read it while binding.
     */
    @Bindable
    protected NewLoginViewModel viewModel;

    /**
     * Takes 36 views in a fixed order. A subclass fills them from its bindings array in this exact
     * order. Many neighbouring parameters share a type (EditText, LinearLayout, TextView,
     * TextInputLayout), so a swapped argument still compiles but wires the wrong view to the
     * field. Keep this signature, the field list and every caller in step.
     */
    protected ActivityNewLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      Button btnCancel, Button btnSubmit, LinearLayout llFormTop, AppCompatCheckBox cbAgreeOne,
                                      AppCompatCheckBox cbAgreeTwo, CountryCodePicker ccpPrimary, CountryCodePicker ccpSecondary,
                                      EditText etFirstField, EditText etSecondField, ImageButton btnClearFirst, ImageButton btnClearSecond,
                                      LinearLayout llRowOne, LinearLayout llRowTwo, LinearLayout llRowThree, LinearLayout llRowFour,
                                      LinearLayout llRowFive, LinearLayout llRowSix, ConstraintLayout rootLayout,
                                      LinearLayout llRowSeven, LinearLayout llRowEight, LinearLayout llRowNine, LinearLayout llRowTen,
                                      NestedScrollView scrollMain, NestedScrollView scrollSecondary,
                                      TextView tvHeading, TextInputLayout tilFirst,
                                      TextInputLayout tilSecond, TextInputLayout tilThird, TextInputLayout tilFourth,
                                      TextView tvLabelOne, TextView tvLabelTwo, TextView tvLabelThree, TextView tvLabelFour,
                                      EditText etExtraOne, EditText etExtraTwo, EditText etExtraThree) {
        // _localFieldCount is the number of observable slots the subclass registers with
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        // These are plain stores with no null checks. The @NonNull promise rests on the subclass
        // passing a real view for every parameter.
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.llFormTop = llFormTop;
        this.cbAgreeOne = cbAgreeOne;
        this.cbAgreeTwo = cbAgreeTwo;
        this.ccpPrimary = ccpPrimary;
        this.ccpSecondary = ccpSecondary;
        this.etFirstField = etFirstField;
        this.etSecondField = etSecondField;
        this.btnClearFirst = btnClearFirst;
        this.btnClearSecond = btnClearSecond;
        this.llRowOne = llRowOne;
        this.llRowTwo = llRowTwo;
        this.llRowThree = llRowThree;
        this.llRowFour = llRowFour;
        this.llRowFive = llRowFive;
        this.llRowSix = llRowSix;
        this.rootLayout = rootLayout;
        this.llRowSeven = llRowSeven;
        this.llRowEight = llRowEight;
        this.llRowNine = llRowNine;
        this.llRowTen = llRowTen;
        this.scrollMain = scrollMain;
        this.scrollSecondary = scrollSecondary;
        this.tvHeading = tvHeading;
        this.tilFirst = tilFirst;
        this.tilSecond = tilSecond;
        this.tilThird = tilThird;
        this.tilFourth = tilFourth;
        this.tvLabelOne = tvLabelOne;
        this.tvLabelTwo = tvLabelTwo;
        this.tvLabelThree = tvLabelThree;
        this.tvLabelFour = tvLabelFour;
        this.etExtraOne = etExtraOne;
        this.etExtraTwo = etExtraTwo;
        this.etExtraThree = etExtraThree;
    }

    /**
     * The subclass stores the value, marks its dirty flag and requests a rebind.
     */
    public abstract void setViewModel(@Nullable NewLoginViewModel viewModel);

}
