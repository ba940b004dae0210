/*
 * Connects the sign-up and login screen to a NewLoginViewModel in both directions. A change in a
 * view-model observable arrives through onFieldChange, which sets that observable's bit in
 * mDirtyFlags; a true return lets the base class schedule a pass. setViewModel and invalidateAll
 * set the wider bits and call requestRebind themselves. executeBindings then snapshots the flags,
 * reads and re-registers only the observables whose bits are set, and writes only the views those
 * bits guard. User input flows back three ways: the InverseBindingListener fields write into the
 * forms' ObservableFields, the text watcher classes call view-model callbacks, and ClickHandler
 * source ids are routed into onClick.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.norretra.ios.R;

import app.onboarding.PhoneRegistrationViewModel;
import app.onboarding.RegistrationFormViewModel;
import app.viewmodel.NewLoginViewModel;
import app.handlers.ClickHandler;

/**
 * Binds the sign-up layout to NewLoginViewModel. The signUpForm and loginForm fields share one
 * screen, and all of their inputs are tracked in the single 64-bit mDirtyFlags mask. Clicks arrive
 * through ClickHandler.Listener.onClick.
 */
public class ActivityNewLoginBindingImpl extends ActivityNewLoginBinding implements ClickHandler.Listener {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings creates no child
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that carry no binding tag. It is built once in the
     * static block below and shared by every instance.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Created lazily in executeBindings on the first pass that has a non-null view model, then
     * kept for the life of this binding. It routes etExtraTwo edits to the view model.
     */
    private EmailTextWatcher emailWatcher;

    /**
     * Same lifecycle as emailWatcher. It serves etFirstField.
     */
    private PasswordTextWatcher passwordWatcher;

    /**
     * Same lifecycle. It serves etExtraThree.
     */
    private ConfirmTextWatcher confirmWatcher;

    /**
     * Same lifecycle. It serves etExtraOne.
     */
    private PhoneTextWatcher phoneWatcher;

    /**
     * Same lifecycle. It serves etSecondField.
     */
    private NameTextWatcher nameWatcher;

    /**
     * Installed on cbAgreeOne only in a full-invalidation pass. It stays in place across view
     * model swaps because it looks up the current view model each time it fires.
     */
    private InverseBindingListener checkedListenerD = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the box state back into signUpForm.termsAccepted. If the view model, form or
            // field is null, the change is dropped and only the view holds it.
            boolean checked = cbAgreeOne.isChecked();
            // Reads the outer field rather than a captured copy, so a later setViewModel redirects
            // the write without reinstalling the listener.
            NewLoginViewModel viewModel2 = ActivityNewLoginBindingImpl.this.viewModel;
            if (viewModel2 != null) {
                PhoneRegistrationViewModel signUpForm = viewModel2.signUpForm;
                if (signUpForm != null) {
                    ObservableField<Boolean> termsAccepted = signUpForm.termsAccepted;

                    if (termsAccepted != null) {
                        // The change to observable id 9 sets bit 0x200, so the next pass re-reads
                        // termsAccepted into termsAcceptedBool.
                        termsAccepted.set(checked);
                    }
                }
            }
        }
    };

    /**
     * Installed on cbAgreeTwo in the same full-invalidation pass as checkedListenerD.
     */
    private InverseBindingListener checkedListenerE = new InverseBindingListener() {
        @Override
        public void onChange() {
            // cbAgreeTwo writes into loginForm.isPhoneInput, which executeBindings also reads to
            // set the box, so the two stay in step in both directions.
            boolean checked = cbAgreeTwo.isChecked();
            NewLoginViewModel viewModel2 = ActivityNewLoginBindingImpl.this.viewModel;
            if (viewModel2 != null) {
                RegistrationFormViewModel loginForm = viewModel2.loginForm;
                if (loginForm != null) {
                    ObservableField<Boolean> isPhoneInputField = loginForm.isPhoneInput;

                    if (isPhoneInputField != null) {
                        // Feeds observable id 14 (bit 0x4000), the only input to cbAgreeTwo's
                        // checked state.
                        isPhoneInputField.set(checked);
                    }
                }
            }
        }
    };

    /**
     * Attached to etFirstField through setTextWatcher, together with PasswordTextWatcher, in every
     * pass that has bit 26 or 27 set.
     */
    private InverseBindingListener textListenerF = new InverseBindingListener() {
        @Override
        public void onChange() {
            // etFirstField text goes to signUpForm.password. A null link anywhere in the chain
            // drops the edit.
            String text = TextViewBindingAdapter.getTextString(etFirstField);
            NewLoginViewModel viewModel2 = ActivityNewLoginBindingImpl.this.viewModel;
            if (viewModel2 != null) {
                PhoneRegistrationViewModel signUpForm = viewModel2.signUpForm;
                if (signUpForm != null) {
                    ObservableField<String> password = signUpForm.password;

                    if (password != null) {
                        // Sets id 2 (bit 0x4), so the following pass re-reads signUpForm.password
                        // into signUpPwdStr.
                        password.set(text);
                    }
                }
            }
        }
    };

    /**
     * Paired with NameTextWatcher on etSecondField. Its write sets id 25 (bit 0x2000000).
     */
    private InverseBindingListener textListenerG = new InverseBindingListener() {
        @Override
        public void onChange() {
            // etSecondField text goes to loginForm.password.
            String text = TextViewBindingAdapter.getTextString(etSecondField);
            NewLoginViewModel viewModel2 = ActivityNewLoginBindingImpl.this.viewModel;
            if (viewModel2 != null) {
                RegistrationFormViewModel loginForm = viewModel2.loginForm;
                if (loginForm != null) {
                    ObservableField<String> password = loginForm.password;
                    if (password != null) {
                        password.set(text);
                    }
                }
            }
        }
    };

    /**
     * Paired with PhoneTextWatcher on etExtraOne. signUpForm.displayName is observable id 7 (bit
     * 0x80).
     */
    private InverseBindingListener textListenerH = new InverseBindingListener() {
        @Override
        public void onChange() {
            // etExtraOne text goes to signUpForm.displayName.
            String text = TextViewBindingAdapter.getTextString(etExtraOne);
            NewLoginViewModel viewModel2 = ActivityNewLoginBindingImpl.this.viewModel;
            if (viewModel2 != null) {
                PhoneRegistrationViewModel signUpForm = viewModel2.signUpForm;
                if (signUpForm != null) {
                    ObservableField<String> displayName = signUpForm.displayName;
                    if (displayName != null) {
                        displayName.set(text);
                    }
                }
            }
        }
    };

    /**
     * Paired with EmailTextWatcher on etExtraTwo. signUpForm.contact is id 23 (bit 0x800000),
     * which also feeds setText for this same field.
     */
    private InverseBindingListener textListenerI = new InverseBindingListener() {
        @Override
        public void onChange() {
            // etExtraTwo text goes to signUpForm.contact.
            String text = TextViewBindingAdapter.getTextString(etExtraTwo);
            NewLoginViewModel viewModel2 = ActivityNewLoginBindingImpl.this.viewModel;
            if (viewModel2 != null) {
                PhoneRegistrationViewModel signUpForm = viewModel2.signUpForm;
                if (signUpForm != null) {
                    ObservableField<String> contact = signUpForm.contact;
                    if (contact != null) {
                        contact.set(text);
                    }
                }
            }
        }
    };

    /**
     * Paired with ConfirmTextWatcher on etExtraThree. loginForm.contact is id 19 (bit 0x80000).
     */
    private InverseBindingListener textListenerJ = new InverseBindingListener() {
        @Override
        public void onChange() {
            // etExtraThree text goes to loginForm.contact.
            String text = TextViewBindingAdapter.getTextString(etExtraThree);
            NewLoginViewModel viewModel2 = ActivityNewLoginBindingImpl.this.viewModel;
            if (viewModel2 != null) {
                RegistrationFormViewModel loginForm = viewModel2.loginForm;
                if (loginForm != null) {
                    ObservableField<String> contact = loginForm.contact;
                    if (contact != null) {
                        contact.set(text);
                    }
                }
            }
        }
    };

    /**
     * One bit per input. Bits 0 to 25 match the local observable ids passed to updateRegistration,
     * so id n sets 1 << n (id 12 sets 0x1000). Bit 26 (0x4000000) is the view model and bit 27
     * (0x8000000) is a full invalidation. The starting value of -1L is replaced by invalidateAll
     * in the constructor before any pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Slot 2, a tagged view that the base class does not expose. Its visibility follows isShown,
     * the inverse of the view model's isHidden.
     */
    @NonNull
    private final ImageView firstImage;

    /**
     * Slot 3. Its visibility follows isHidden directly, the opposite of firstImage.
     */
    @NonNull
    private final ImageView secondImage;

    /**
     * Slot 7. It shows signUpForm.isNameError through bindErrorState, alongside etExtraOne's
     * background.
     */
    @NonNull
    private final TextInputLayout inputLayout;

    /**
     * Each ClickHandler is built once with this binding and a fixed source id and reports back to
     * onClick. This one carries id 2 and is set on tvLabelThree.
     */
    @Nullable
    private final View.OnClickListener clickListener2;

    /**
     * Id 3, set on tvLabelFour.
     */
    @Nullable
    private final View.OnClickListener clickListener3;

    /**
     * Id 7, set on btnSubmit.
     */
    @Nullable
    private final View.OnClickListener clickListener7;

    /**
     * Id 1, set on btnClearSecond.
     */
    @Nullable
    private final View.OnClickListener clickListener1;

    /**
     * Id 6, set on btnCancel.
     */
    @Nullable
    private final View.OnClickListener clickListener6;

    /**
     * Id 4, passed to setCheckBoxClickListener for cbAgreeOne.
     */
    @Nullable
    private final View.OnClickListener clickListener4;

    /**
     * Id 5, set on tvHeading.
     */
    @Nullable
    private final View.OnClickListener clickListener5;

    static {
        sIncludes = null;
        // These views are only looked up by id and have no bound expressions. Their slot numbers,
        // 28 to 38, continue after the tagged views.
        sViewsWithIds = new SparseIntArray();
        // Each slot number must be unique and below 39, the array size passed to mapBindings, so
        // that each view lands in its own array cell.
        sViewsWithIds.put(R.id.layoutToolbar, 28);
        sViewsWithIds.put(R.id.imgBack, 29);
        sViewsWithIds.put(R.id.categoriesLayout, 30);
        sViewsWithIds.put(R.id.llContainer, 31);
        sViewsWithIds.put(R.id.linearLayout23, 32);
        sViewsWithIds.put(R.id.tvLoginWith, 33);
        sViewsWithIds.put(R.id.ivFacebook, 34);
        sViewsWithIds.put(R.id.llContainerLogin, 35);
        sViewsWithIds.put(R.id.tvForgotPass, 36);
        sViewsWithIds.put(R.id.ivFacebookLogin, 37);
        sViewsWithIds.put(R.id.ivMtvLogin, 38);
    }

    /**
     * mapBindings walks the root's view tree once. It places tagged views at their tag's index and
     * the id-table views at the indexes above, then hands the array to the private constructor.
     */
    public ActivityNewLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 slots: indices 0 to 27 come from tagged views and 28 to 38 from the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the slot array. After super stores the base-class views, this constructor picks up
     * the three views only this subclass keeps, clears tags, creates the click listeners and
     * requests the first full pass.
     */
    private ActivityNewLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 26 is the number of local observable slots, matching registration ids 0 to 25. Each
        // array index must match the slot that view was mapped to, or the cast fails.
        super(bindingComponent, root, 26, (Button) bindings[16], (Button) bindings[26], (LinearLayout) bindings[30]
                , (AppCompatCheckBox) bindings[14], (AppCompatCheckBox) bindings[25], (CountryCodePicker) bindings[11]
                , (CountryCodePicker) bindings[22], (EditText) bindings[13], (EditText) bindings[24]
                , (ImageButton) bindings[29], (ImageButton) bindings[1], (LinearLayout) bindings[34]
                , (LinearLayout) bindings[37], (LinearLayout) bindings[17], (LinearLayout) bindings[27]
                , (LinearLayout) bindings[18], (LinearLayout) bindings[38], (ConstraintLayout) bindings[28]
                , (LinearLayout) bindings[32], (LinearLayout) bindings[31], (LinearLayout) bindings[35]
                , (LinearLayout) bindings[0], (NestedScrollView) bindings[6], (NestedScrollView) bindings[19]
                , (TextView) bindings[15], (TextInputLayout) bindings[12], (TextInputLayout) bindings[23]
                , (TextInputLayout) bindings[9], (TextInputLayout) bindings[20], (TextView) bindings[36]
                , (TextView) bindings[33], (TextView) bindings[4], (TextView) bindings[5], (EditText) bindings[8]
                , (EditText) bindings[10], (EditText) bindings[21]);

        // Clears the tags mapBindings used to find these views. setRootTag below then ties the
        // root view to this binding.
        btnCancel.setTag(null);
        btnSubmit.setTag(null);
        cbAgreeOne.setTag(null);
        cbAgreeTwo.setTag(null);
        ccpPrimary.setTag(null);
        ccpSecondary.setTag(null);
        etFirstField.setTag(null);
        etSecondField.setTag(null);
        btnClearSecond.setTag(null);
        llRowThree.setTag(null);
        llRowFour.setTag(null);
        llRowFive.setTag(null);
        llRowTen.setTag(null);
        // Slots 2, 3 and 7 go only into this class's own fields, because the base constructor has
        // no parameter for them.
        firstImage = (ImageView) bindings[2];
        firstImage.setTag(null);
        secondImage = (ImageView) bindings[3];
        secondImage.setTag(null);

        inputLayout = (TextInputLayout) bindings[7];
        inputLayout.setTag(null);
        scrollMain.setTag(null);
        scrollSecondary.setTag(null);
        tvHeading.setTag(null);
        tilFirst.setTag(null);
        tilSecond.setTag(null);
        tilThird.setTag(null);
        tilFourth.setTag(null);
        tvLabelThree.setTag(null);
        tvLabelFour.setTag(null);

        etExtraOne.setTag(null);
        etExtraTwo.setTag(null);
        etExtraThree.setTag(null);

        // Stores this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        clickListener2 = new ClickHandler(this, 2);
        clickListener3 = new ClickHandler(this, 3);
        clickListener7 = new ClickHandler(this, 7);
        clickListener1 = new ClickHandler(this, 1);
        clickListener6 = new ClickHandler(this, 6);
        clickListener4 = new ClickHandler(this, 4);
        clickListener5 = new ClickHandler(this, 5);
        // Sets bit 27 and schedules the first executeBindings, which reads every value and
        // installs every listener.
        invalidateAll();
    }

    /**
     * Every onFieldNChanged reacts only to fieldId 0 (the whole observable changing) and sets bit
     * n. Any other fieldId returns false and requests no rebind.
     */
    private boolean onField2Changed(ObservableField<String> ObservableField, int fieldId) {
        // Id 2 is signUpForm.password. Bit 0x4 refreshes etFirstField's text.
        if (fieldId == 0) {
            // This lock pairs with the snapshot in executeBindings, so a bit set during a pass is
            // either in that pass's copy or left for the next one.
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 21 is signUpForm.passwordError. Bit 0x200000 refreshes etFirstField's background and
     * tilFirst's error state.
     */
    private boolean onField21Changed(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 22 is signUpForm.contactError. Bit 0x400000 refreshes tilThird and etExtraTwo's
     * background.
     */
    private boolean onField22Changed(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 12 is the view model's countryCodePadding. Bit 0x1000 is in both padding masks, 0xc003002
     * and 0xd003000, so it re-runs both contact padding decisions.
     */
    private boolean onField12Changed(ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 13 is the view model's emailIconPadding. Bit 0x2000 re-runs the same two padding
     * decisions as 0x1000.
     */
    private boolean onField13Changed(ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 20 is the view model's isProgressVisible. Bit 0x100000 redraws both scroll views and both
     * tab labels.
     */
    private boolean onField20Changed(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 5 is loginForm.countryCode, shown in ccpSecondary.
     */
    private boolean onField5Changed(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 16 is loginForm.displayName, passed to setPhoneNumber on ccpSecondary.
     */
    private boolean onField16Changed(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 19 is loginForm.contact, the text of etExtraThree.
     */
    private boolean onField19Changed(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 18 is loginForm.isTouched, passed to setErrorShown on tilSecond.
     */
    private boolean onField18Changed(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 24 is loginForm.isEmail. Bit 0x1000000 re-runs ccpSecondary's visibility and
     * etExtraThree's drawable, length cap and padding.
     */
    private boolean onField24Changed(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 3 is loginForm.isEmailMode, bound to ccpSecondary's picker state.
     */
    private boolean onField3Changed(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 25 is loginForm.password, the text of etSecondField.
     */
    private boolean onField25Changed(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 17 is loginForm.showPasswordError. Bit 0x20000 refreshes etSecondField's background and
     * tilSecond's error state.
     */
    private boolean onField17Changed(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 0 is loginForm.hasContactError. Bit 0x1 refreshes tilFourth and etExtraThree's
     * background.
     */
    private boolean onField0Changed(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 14 is loginForm.isPhoneInput, the checked state of cbAgreeTwo.
     */
    private boolean onField14Changed(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 9 is signUpForm.termsAccepted, the checked state of cbAgreeOne.
     */
    private boolean onField9Changed(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 15 is signUpForm.countryCode, shown in ccpPrimary.
     */
    private boolean onField15Changed(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 4 is signUpForm.phoneNumber, passed to setPhoneNumber on ccpPrimary.
     */
    private boolean onField4Changed(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 11 is signUpForm.firstName, passed to bindPickerText on ccpPrimary.
     */
    private boolean onField11Changed(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 23 is signUpForm.contact, the text of etExtraTwo.
     */
    private boolean onField23Changed(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 6 is signUpForm.isCountryMode, passed to setErrorShown on tilFirst.
     */
    private boolean onField6Changed(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 1 is signUpForm.isPhoneContact. Bit 0x2 re-runs ccpPrimary's visibility and etExtraTwo's
     * drawable, length cap and padding.
     */
    private boolean onField1Changed(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 10 is signUpForm.termsError, bound to ccpPrimary's picker state.
     */
    private boolean onField10Changed(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 7 is signUpForm.displayName, the text of etExtraOne.
     */
    private boolean onField7Changed(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 8 is signUpForm.isNameError. It drives inputLayout's error state and etExtraOne's
     * background.
     */
    private boolean onField8Changed(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Sources: 6 is btnCancel, 7 btnSubmit, 4 cbAgreeOne, 1 btnClearSecond, 5 tvHeading, 2
        // tvLabelThree and 3 tvLabelFour. Each case reads this.viewModel at click time, so with no
        // view model the click does nothing.
        switch (sourceId) {
            case 6: {
                // Copying the field into a local means the null check and the call both use the
                // same reference, even if setViewModel replaces it in between.
                NewLoginViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onSignUpClick();
                }
                break;
            }
            case 1: {
                NewLoginViewModel viewModel2 = viewModel;
                boolean viewModel2NotNull = viewModel2 != null;
                if (viewModel2NotNull) {
                    viewModel2.openContactSupport();
                }
                break;
            }
            case 2: {
                NewLoginViewModel viewModel3 = viewModel;
                boolean viewModel3NotNull = viewModel3 != null;
                if (viewModel3NotNull) {
                    // Source 2 comes from tvLabelThree, the tab shown active while progress is
                    // hidden.
                    viewModel3.hideProgress();
                }
                break;
            }
            case 5: {
                NewLoginViewModel viewModel4 = viewModel;
                boolean viewModel4NotNull = viewModel4 != null;
                if (viewModel4NotNull) {
                    viewModel4.openTerms();
                }
                break;
            }
            case 7: {
                NewLoginViewModel viewModel5 = viewModel;
                boolean viewModel5NotNull = viewModel5 != null;
                if (viewModel5NotNull) {
                    viewModel5.onLoginClick();
                }
                break;
            }
            case 3: {
                NewLoginViewModel viewModel6 = viewModel;
                boolean viewModel6NotNull = viewModel6 != null;
                if (viewModel6NotNull) {
                    // Source 3 comes from tvLabelFour, the tab shown active while
                    // isProgressVisible is true.
                    viewModel6.onPasswordFocus();
                }
                break;
            }
            case 4: {
                NewLoginViewModel viewModel7 = viewModel;
                boolean viewModel7NotNull = viewModel7 != null;
                if (viewModel7NotNull) {
                    // Source 4 is cbAgreeOne's click. Its checked state reaches termsAccepted
                    // separately, through checkedListenerD.
                    viewModel7.updateSignUpState();
                }
                break;
            }
            // The constructor creates handlers only for ids 1 to 7, so none of them lands here.
            default:
                break;
        }
    }

    @Override
    public void setViewModel(@Nullable NewLoginViewModel viewModel) {
        // Bit 26 re-runs every value block, since each mask includes 0xc000000.
        // notifyPropertyChanged(26) uses the same id that setVariable accepts.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(26);
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // in a row collapse into a single pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear the flags under the lock. A change that lands while this pass runs sets
        // bits in mDirtyFlags again and schedules another pass, so it is not lost. The branch bits
        // set further down go into this local copy only and never back into mDirtyFlags.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Length caps for etExtraTwo and etExtraThree. Which cap applies is decided by
        // isPhoneContact and isEmail further down.
        final int MAX_LENGTH_SMALL = 16;
        final int MAX_LENGTH_LARGE = 256;

        // Read once, so every block in this pass works from the same view model. A setViewModel
        // call made meanwhile sets bit 26 again and gets its own pass.
        NewLoginViewModel loginViewModel = this.viewModel;

        boolean shouldShowHeader = false;
        boolean isHidden = false;
        boolean isShown = false;
        EmailTextWatcher emailWatcherBindingObject = null;
        PasswordTextWatcher passwordWatcherBindingObject = null;
        ConfirmTextWatcher confirmWatcherBindingObject = null;
        PhoneTextWatcher phoneWatcherBindingObject = null;
        NameTextWatcher nameWatcherBindingObject = null;

        // Each local keeps its default unless its block runs. Every view write further down is
        // guarded by a mask that the mask of its read covers, so a default reaches a view only in
        // a pass where the read ran and found a null form, field or value.
        Boolean isPhoneContactValue = null;
        boolean isPhoneContactBool = false;
        int signUpContactMaxLength = 0;
        Drawable signUpContactDrawable = null;
        String signUpPwdStr = null;
        String signUpPhoneStr = null;
        Boolean isCountryModeValue = null;
        String signUpNameStr = null;
        ObservableField<Boolean> isNameError = null;
        Drawable nameBackground = null;
        boolean termsAcceptedBool = false;
        ObservableField<Boolean> termsError = null;
        ObservableField<String> firstName = null;
        ObservableField<String> primaryPhoneCountryCode = null;
        ObservableField<Boolean> passwordError = null;
        Drawable passwordBackground = null;
        ObservableField<Boolean> contactError = null;
        Drawable contactBackground = null;
        String signUpContactStr = null;

        Boolean isProgressVisibleValue = null;
        boolean progressVisibleBool = false;
        boolean progressHidden = false;
        boolean progressHiddenBool = false;
        Drawable labelThreeBackground = null;
        Drawable labelFourBackground = null;

        ObservableField<Boolean> hasContactError = null;
        Drawable loginContactBackground = null;
        ObservableField<Boolean> isEmailMode = null;
        ObservableField<String> loginCountryCode = null;
        boolean isPhoneInputBool = false;
        String loginDisplayNameStr = null;
        ObservableField<Boolean> showPasswordError = null;
        Drawable loginPasswordBackground = null;
        Boolean isTouchedValue = null;
        String loginContactStr = null;
        Boolean isEmailValue = null;
        boolean isEmailBool = false;
        Drawable loginContactDrawable = null;
        int loginContactMaxLength = 0;
        String loginPasswordStr = null;

        // Bits above 0x8000000 only record which branch was taken; they select the padding read below.
        if ((dirtyFlags & 0xfffffffL) != 0) {
            // 0xc000000 is the view model bit plus the full invalidation bit. Every value mask
            // below includes it, so either event recomputes every value.
            if ((dirtyFlags & 0xc000000L) != 0) {
                // With no view model, all watcher objects stay null, so setTextWatcher below
                // installs none. shouldShowHeader and isHidden stay false, which leaves isShown
                // true.
                if (loginViewModel != null) {
                    // shouldShowHeader and isHidden are plain fields, not observables. They are
                    // picked up only when the view model is set or everything is invalidated.
                    shouldShowHeader = loginViewModel.shouldShowHeader;

                    // Each watcher is created once and then repointed at the current view model on
                    // later passes.
                    if (emailWatcher == null) {
                        emailWatcher = new EmailTextWatcher();
                    }

                    // bindViewModel returns the watcher itself here, because loginViewModel is
                    // non-null in this branch.
                    emailWatcherBindingObject = emailWatcher.bindViewModel(loginViewModel);

                    isHidden = loginViewModel.isHidden;

                    if (passwordWatcher == null) {
                        passwordWatcher = new PasswordTextWatcher();
                    }

                    passwordWatcherBindingObject = passwordWatcher.bindViewModel(loginViewModel);

                    if (confirmWatcher == null) {
                        confirmWatcher = new ConfirmTextWatcher();
                    }

                    confirmWatcherBindingObject = confirmWatcher.bindViewModel(loginViewModel);

                    if (phoneWatcher == null) {
                        phoneWatcher = new PhoneTextWatcher();
                    }

                    phoneWatcherBindingObject = phoneWatcher.bindViewModel(loginViewModel);

                    if (nameWatcher == null) {
                        nameWatcher = new NameTextWatcher();
                    }

                    nameWatcherBindingObject = nameWatcher.bindViewModel(loginViewModel);
                }
                // Because this runs outside the null check, a missing view model makes llRowFive
                // and firstImage visible and hides secondImage.
                isShown = !isHidden;
            }

            // Covers the sign-up form's observables (ids 1, 2, 4, 6 to 13, 15 and 21 to 23) plus
            // 0xc000000.
            if ((dirtyFlags & 0xce0bfd6L) != 0) {
                // Resolved once per pass and shared by every sign-up read below. A null view model
                // or form gives null here; each read then registers null and keeps its default.
                PhoneRegistrationViewModel signUpForm;
                if (loginViewModel != null) {
                    signUpForm = loginViewModel.signUpForm;
                } else {
                    signUpForm = null;
                }

                // Bits 12 and 13 (0x3000) are in this mask, so a change in either padding
                // observable re-reads isPhoneContact to pick which padding to apply. Example: if
                // only countryCodePadding changes, dirty is 0x1000. This block runs, but the
                // 0xc000002 checks below do not, so only the left padding of etExtraTwo is
                // re-applied, not its drawable or max length.
                if ((dirtyFlags & 0xc003002L) != 0) {
                    ObservableField<Boolean> isPhoneContact;
                    if (signUpForm != null) {
                        isPhoneContact = signUpForm.isPhoneContact;
                    } else {
                        isPhoneContact = null;
                    }

                    // Registering on every pass moves the listener to the current form's field
                    // when the view model or form is replaced. A null form leaves id 1 with
                    // nothing to observe.
                    updateRegistration(1, isPhoneContact);

                    if (isPhoneContact != null) {
                        isPhoneContactValue = isPhoneContact.get();
                    } else {
                        isPhoneContactValue = null;
                    }
                    // safeUnbox turns a missing form or an unset value into false, so the contact
                    // falls back to the non-phone layout.
                    isPhoneContactBool = ViewDataBinding.safeUnbox(isPhoneContactValue);

                    if ((dirtyFlags & 0xc000002L) != 0) {
                        if (isPhoneContactBool) {
                            dirtyFlags |= 0x80000000L | 0x2000000000000L;
                        } else {
                            dirtyFlags |= 0x40000000L | 0x1000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0xc003002L) != 0) {
                        // Example: isPhoneContact true sets bit 53 (0x20000000000000), which makes
                        // the read further down fetch and register countryCodePadding for
                        // etExtraTwo. False sets bit 52 instead, which selects emailIconPadding.
                        dirtyFlags |= isPhoneContactBool ? 0x20000000000000L : 0x10000000000000L;
                    }
                    if ((dirtyFlags & 0xc000002L) != 0) {
                        // A phone contact caps etExtraTwo at 16 characters with no start drawable.
                        // Any other value, including a null form, gives 256 characters and the
                        // email_et drawable.
                        signUpContactMaxLength = isPhoneContactBool ? MAX_LENGTH_SMALL : MAX_LENGTH_LARGE;
                        signUpContactDrawable = isPhoneContactBool ? null : AppCompatResources.getDrawable(etExtraTwo.getContext(), R.drawable.email_et);
                    }
                }

                // Example: typing in etFirstField makes textListenerF set password, and id 2 sets
                // 0x4. In the next pass 0x4 & 0xc000004 is nonzero, while every other sign-up
                // check sees zero, so only this read and the setText run.
                if ((dirtyFlags & 0xc000004L) != 0) {
                    ObservableField<String> password;
                    if (signUpForm != null) {
                        password = signUpForm.password;
                    } else {
                        password = null;
                    }

                    // Id 2 now listens to this form's password field. With a null form, the old
                    // registration is dropped.
                    updateRegistration(2, password);

                    if (password != null) {
                        signUpPwdStr = password.get();
                    }
                }

                if ((dirtyFlags & 0xc000010L) != 0) {
                    ObservableField<String> phoneNumber;
                    if (signUpForm != null) {
                        phoneNumber = signUpForm.phoneNumber;
                    } else {
                        phoneNumber = null;
                    }

                    // A phone number change re-runs only this read and the setPhoneNumber call on
                    // ccpPrimary.
                    updateRegistration(4, phoneNumber);

                    if (phoneNumber != null) {
                        signUpPhoneStr = phoneNumber.get();
                    }
                }

                if ((dirtyFlags & 0xc000040L) != 0) {
                    ObservableField<Boolean> isCountryMode;
                    if (signUpForm != null) {
                        isCountryMode = signUpForm.isCountryMode;
                    } else {
                        isCountryMode = null;
                    }

                    // isCountryMode is kept boxed, so setErrorShown receives null when the form or
                    // the value is missing.
                    updateRegistration(6, isCountryMode);

                    if (isCountryMode != null) {
                        isCountryModeValue = isCountryMode.get();
                    }
                }

                if ((dirtyFlags & 0xc000080L) != 0) {
                    ObservableField<String> displayName;
                    if (signUpForm != null) {
                        displayName = signUpForm.displayName;
                    } else {
                        displayName = null;
                    }

                    // signUpNameStr stays null when the form is missing, and in that case null is
                    // still what this pass writes to etExtraOne.
                    updateRegistration(7, displayName);

                    if (displayName != null) {
                        signUpNameStr = displayName.get();
                    }
                }

                if ((dirtyFlags & 0xc000100L) != 0) {
                    if (signUpForm != null) {
                        // The observable itself is kept, because bindErrorState on inputLayout
                        // takes the field rather than its value.
                        isNameError = signUpForm.isNameError;
                    } else {
                        isNameError = null;
                    }

                    updateRegistration(8, isNameError);

                    // A missing form or field counts as no error and gets the normal selector
                    // background. Only a true value gives red_field.
                    boolean isNameErrorBool = ViewDataBinding.safeUnbox(isNameError != null ? isNameError.get() : null);
                    dirtyFlags |= isNameErrorBool ? 0x200000000L : 0x100000000L;
                    nameBackground = AppCompatResources.getDrawable(etExtraOne.getContext(),
                            isNameErrorBool ? R.drawable.red_field : R.drawable.edit_text_selctor);
                }

                // Example: a dirty value of 0x200 alone passes the outer 0xce0bfd6 test and this
                // one. It reaches only setChecked on cbAgreeOne; signUpPaddingFlags stays zero.
                if ((dirtyFlags & 0xc000200L) != 0) {
                    ObservableField<Boolean> termsAccepted;
                    if (signUpForm != null) {
                        termsAccepted = signUpForm.termsAccepted;
                    } else {
                        termsAccepted = null;
                    }

                    updateRegistration(9, termsAccepted);

                    termsAcceptedBool = ViewDataBinding.safeUnbox(termsAccepted != null ? termsAccepted.get() : null);
                }

                if ((dirtyFlags & 0xc000400L) != 0) {
                    if (signUpForm != null) {
                        // Kept as the observable, because bindPickerState on ccpPrimary receives
                        // the field itself.
                        termsError = signUpForm.termsError;
                    } else {
                        termsError = null;
                    }

                    updateRegistration(10, termsError);

                    if (termsError != null) {
                        termsError.get();
                    }
                }

                if ((dirtyFlags & 0xc000800L) != 0) {
                    if (signUpForm != null) {
                        // Kept as the observable for bindPickerText on ccpPrimary.
                        firstName = signUpForm.firstName;
                    } else {
                        firstName = null;
                    }

                    updateRegistration(11, firstName);

                    if (firstName != null) {
                        firstName.get();
                    }
                }

                if ((dirtyFlags & 0xc008000L) != 0) {
                    if (signUpForm != null) {
                        // Kept as the observable for bindCountryCode on ccpPrimary.
                        primaryPhoneCountryCode = signUpForm.countryCode;
                    } else {
                        primaryPhoneCountryCode = null;
                    }

                    updateRegistration(15, primaryPhoneCountryCode);

                    if (primaryPhoneCountryCode != null) {
                        primaryPhoneCountryCode.get();
                    }
                }

                if ((dirtyFlags & 0xc200000L) != 0) {
                    if (signUpForm != null) {
                        // Kept for bindErrorState on tilFirst. The unboxed copy below only picks
                        // the background.
                        passwordError = signUpForm.passwordError;
                    } else {
                        passwordError = null;
                    }

                    updateRegistration(21, passwordError);

                    // Same rule as the name field: only a true passwordError gives etFirstField
                    // the red_field background.
                    boolean passwordErrorBool = ViewDataBinding.safeUnbox(passwordError != null ? passwordError.get() : null);
                    dirtyFlags |= passwordErrorBool ? 0x8000000000000L : 0x4000000000000L;
                    passwordBackground = AppCompatResources.getDrawable(etFirstField.getContext(),
                            passwordErrorBool ? R.drawable.red_field : R.drawable.edit_text_selctor);
                }

                if ((dirtyFlags & 0xc400000L) != 0) {
                    if (signUpForm != null) {
                        // Kept for bindErrorState on tilThird. The unboxed copy picks etExtraTwo's
                        // background.
                        contactError = signUpForm.contactError;
                    } else {
                        contactError = null;
                    }

                    updateRegistration(22, contactError);

                    boolean isContactErrorBool = ViewDataBinding.safeUnbox(contactError != null ? contactError.get() : null);
                    dirtyFlags |= isContactErrorBool ? 0x200000000000L : 0x100000000000L;
                    contactBackground = AppCompatResources.getDrawable(etExtraTwo.getContext(),
                            isContactErrorBool ? R.drawable.red_field : R.drawable.edit_text_selctor);
                }

                if ((dirtyFlags & 0xc800000L) != 0) {
                    ObservableField<String> contact;
                    if (signUpForm != null) {
                        contact = signUpForm.contact;
                    } else {
                        contact = null;
                    }

                    updateRegistration(23, contact);

                    if (contact != null) {
                        signUpContactStr = contact.get();
                    }
                }
            }

            // Progress visibility sits outside both form blocks because it lives on the view model
            // itself, not on a form.
            if ((dirtyFlags & 0xc100000L) != 0) {
                ObservableField<Boolean> isProgressVisible;
                if (loginViewModel != null) {
                    isProgressVisible = loginViewModel.isProgressVisible;
                } else {
                    isProgressVisible = null;
                }

                updateRegistration(20, isProgressVisible);

                if (isProgressVisible != null) {
                    isProgressVisibleValue = isProgressVisible.get();
                }
                progressVisibleBool = ViewDataBinding.safeUnbox(isProgressVisibleValue);
                dirtyFlags |= progressVisibleBool ? 0x800000000000L : 0x400000000000L;
                progressHidden = !progressVisibleBool;
                labelFourBackground = AppCompatResources.getDrawable(tvLabelFour.getContext(),
                        progressVisibleBool ? R.drawable.active_signup : R.drawable.inactive_signup);
                // Goes round through Boolean, so progressHiddenBool always equals progressHidden.
                // It is the value that picks tvLabelThree's background and bold state.
                progressHiddenBool = ViewDataBinding.safeUnbox(Boolean.valueOf(progressHidden));
                dirtyFlags |= progressHiddenBool ? 0x2000000000L : 0x1000000000L;
                labelThreeBackground = AppCompatResources.getDrawable(tvLabelThree.getContext(),
                        progressHiddenBool ? R.drawable.active_signup : R.drawable.inactive_signup);
            }

            // Covers the login form's observables (ids 0, 3, 5, 12 to 14, 16 to 19, 24 and 25)
            // plus 0xc000000.
            if ((dirtyFlags & 0xf0f7029L) != 0) {
                // Mirrors signUpForm above: one lookup per pass, null when the view model or the
                // form is missing.
                RegistrationFormViewModel loginForm;
                if (loginViewModel != null) {
                    loginForm = loginViewModel.loginForm;
                } else {
                    loginForm = null;
                }

                if ((dirtyFlags & 0xc000001L) != 0) {
                    if (loginForm != null) {
                        // Kept as the observable for bindErrorState on tilFourth.
                        hasContactError = loginForm.hasContactError;
                    } else {
                        hasContactError = null;
                    }

                    updateRegistration(0, hasContactError);

                    boolean hasContactErrorBool = ViewDataBinding.safeUnbox(hasContactError != null ? hasContactError.get() : null);
                    dirtyFlags |= hasContactErrorBool ? 0x800000000L : 0x400000000L;
                    loginContactBackground = AppCompatResources.getDrawable(etExtraThree.getContext(),
                            hasContactErrorBool ? R.drawable.red_field : R.drawable.edit_text_selctor);
                }

                if ((dirtyFlags & 0xc000008L) != 0) {
                    if (loginForm != null) {
                        // Kept as the observable for bindPickerState on ccpSecondary.
                        isEmailMode = loginForm.isEmailMode;
                    } else {
                        isEmailMode = null;
                    }

                    updateRegistration(3, isEmailMode);

                    if (isEmailMode != null) {
                        isEmailMode.get();
                    }
                }

                if ((dirtyFlags & 0xc000020L) != 0) {
                    if (loginForm != null) {
                        // Kept as the observable for bindCountryCode on ccpSecondary.
                        loginCountryCode = loginForm.countryCode;
                    } else {
                        loginCountryCode = null;
                    }

                    updateRegistration(5, loginCountryCode);

                    if (loginCountryCode != null) {
                        loginCountryCode.get();
                    }
                }

                if ((dirtyFlags & 0xc004000L) != 0) {
                    ObservableField<Boolean> isPhoneInput;
                    if (loginForm != null) {
                        isPhoneInput = loginForm.isPhoneInput;
                    } else {
                        isPhoneInput = null;
                    }

                    updateRegistration(14, isPhoneInput);

                    // An unset value or a missing form counts as unchecked for cbAgreeTwo.
                    isPhoneInputBool = ViewDataBinding.safeUnbox(isPhoneInput != null ? isPhoneInput.get() : null);
                }

                if ((dirtyFlags & 0xc010000L) != 0) {
                    ObservableField<String> loginDisplayName;
                    if (loginForm != null) {
                        loginDisplayName = loginForm.displayName;
                    } else {
                        loginDisplayName = null;
                    }

                    updateRegistration(16, loginDisplayName);

                    if (loginDisplayName != null) {
                        loginDisplayNameStr = loginDisplayName.get();
                    }
                }

                if ((dirtyFlags & 0xc020000L) != 0) {
                    if (loginForm != null) {
                        // Kept for bindErrorState on tilSecond. The unboxed copy below only picks
                        // etSecondField's background.
                        showPasswordError = loginForm.showPasswordError;
                    } else {
                        showPasswordError = null;
                    }

                    updateRegistration(17, showPasswordError);

                    // Only a true showPasswordError gives etSecondField the red_field background.
                    boolean showPasswordErrorBool = ViewDataBinding.safeUnbox(showPasswordError != null ? showPasswordError.get() : null);
                    dirtyFlags |= showPasswordErrorBool ? 0x8000000000L : 0x4000000000L;
                    loginPasswordBackground = AppCompatResources.getDrawable(etSecondField.getContext(),
                            showPasswordErrorBool ? R.drawable.red_field : R.drawable.edit_text_selctor);
                }

                if ((dirtyFlags & 0xc040000L) != 0) {
                    ObservableField<Boolean> isTouched;
                    if (loginForm != null) {
                        isTouched = loginForm.isTouched;
                    } else {
                        isTouched = null;
                    }

                    updateRegistration(18, isTouched);

                    if (isTouched != null) {
                        // Kept boxed, so setErrorShown on tilSecond receives null rather than
                        // false when nothing is set.
                        isTouchedValue = isTouched.get();
                    }
                }

                if ((dirtyFlags & 0xc080000L) != 0) {
                    ObservableField<String> loginContact;
                    if (loginForm != null) {
                        loginContact = loginForm.contact;
                    } else {
                        loginContact = null;
                    }

                    updateRegistration(19, loginContact);

                    if (loginContact != null) {
                        loginContactStr = loginContact.get();
                    }
                }

                // Bits 12 and 13 are included here too, so a padding change re-reads isEmail.
                // 0xd000000 is isEmail's own bit 24 plus the view model and full invalidation
                // bits.
                if ((dirtyFlags & 0xd003000L) != 0) {
                    ObservableField<Boolean> isEmail;
                    if (loginForm != null) {
                        isEmail = loginForm.isEmail;
                    } else {
                        isEmail = null;
                    }

                    updateRegistration(24, isEmail);

                    if (isEmail != null) {
                        isEmailValue = isEmail.get();
                    }
                    isEmailBool = ViewDataBinding.safeUnbox(isEmailValue);

                    // Only bits 24, 26 and 27 change the drawable and length cap. A padding-only
                    // change (0x1000 or 0x2000) skips this and re-applies padding alone.
                    if ((dirtyFlags & 0xd000000L) != 0) {
                        if (isEmailBool) {
                            dirtyFlags |= 0x20000000L | 0x20000000000L;
                        } else {
                            dirtyFlags |= 0x10000000L | 0x10000000000L;
                        }
                    }
                    if ((dirtyFlags & 0xd003000L) != 0) {
                        // Example: isEmail false sets bit 42 (0x40000000000), so emailIconPadding
                        // is read below and applied as etExtraThree's left padding.
                        dirtyFlags |= isEmailBool ? 0x80000000000L : 0x40000000000L;
                    }
                    // isEmail true gives etExtraThree no start drawable and a 16-character cap.
                    // False or null gives email_et and 256.
                    if ((dirtyFlags & 0xd000000L) != 0) {
                        loginContactDrawable = isEmailBool ? null : AppCompatResources.getDrawable(etExtraThree.getContext(), R.drawable.email_et);
                        loginContactMaxLength = isEmailBool ? MAX_LENGTH_SMALL : MAX_LENGTH_LARGE;
                    }
                }

                if ((dirtyFlags & 0xe000000L) != 0) {
                    ObservableField<String> loginPassword;
                    if (loginForm != null) {
                        loginPassword = loginForm.password;
                    } else {
                        loginPassword = null;
                    }

                    // The mask 0xe000000 is bit 25 plus bits 26 and 27. The same mask guards
                    // setText on etSecondField, so loginPasswordStr is always fresh when written.
                    updateRegistration(25, loginPassword);

                    if (loginPassword != null) {
                        loginPasswordStr = loginPassword.get();
                    }
                }
            }
        }

        // Stays 0 when no branch bit selected countryCodePadding in this pass, or when the view
        // model is null.
        int countryCodePaddingValue = 0;
        // A padding observable is read and registered only when a branch bit set above needs it.
        // 0x20000000000000 (isPhoneContact true) or 0x80000000000 (isEmail true) select
        // countryCodePadding, so while neither contact uses it, nothing listens to it.
        if ((dirtyFlags & 0x20080000000000L) != 0) {
            ObservableInt countryCodePadding;
            if (loginViewModel != null) {
                countryCodePadding = loginViewModel.countryCodePadding;
            } else {
                countryCodePadding = null;
            }

            // Once registered, a later countryCodePadding change sets bit 0x1000, and that bit
            // re-runs both contact padding decisions.
            updateRegistration(12, countryCodePadding);

            if (countryCodePadding != null) {
                countryCodePaddingValue = countryCodePadding.get();
            }
        }

        int emailIconPaddingValue = 0;
        // Counterpart of the read above. 0x10000000000000 (isPhoneContact false) or 0x40000000000
        // (isEmail false) select emailIconPadding.
        if ((dirtyFlags & 0x10040000000000L) != 0) {
            ObservableInt emailIconPadding;
            if (loginViewModel != null) {
                emailIconPadding = loginViewModel.emailIconPadding;
            } else {
                emailIconPadding = null;
            }

            // Registering id 13 here lets an emailIconPadding change set 0x2000 and re-apply
            // padding to whichever contact field uses it.
            updateRegistration(13, emailIconPadding);

            if (emailIconPadding != null) {
                emailIconPaddingValue = emailIconPadding.get();
            }
        }

        // This uses the same mask as the isEmail read. The padding is therefore applied only when
        // isEmailBool was refreshed in this pass; otherwise isEmailBool still holds its default
        // false and would pick the wrong padding.
        boolean loginPaddingChanged = (dirtyFlags & 0xd003000L) != 0;
        int loginContactPadding = 0;
        if (loginPaddingChanged) {
            // Example: isEmailBool true with countryCodePadding 40 gives loginContactPadding 40;
            // false with emailIconPadding 24 gives 24.
            loginContactPadding = isEmailBool ? countryCodePaddingValue : emailIconPaddingValue;
        }

        // Same rule for the sign-up contact: padding is applied only in a pass that re-read
        // isPhoneContactBool. For example, with isPhoneContact true, etExtraTwo gets
        // countryCodePadding; with false, it gets emailIconPadding.
        long signUpPaddingFlags = dirtyFlags & 0xc003002L;
        int signUpContactPadding = 0;
        if (signUpPaddingFlags != 0) {
            signUpContactPadding = isPhoneContactBool ? countryCodePaddingValue : emailIconPaddingValue;
        }

        // Click and checkbox listeners are set only on full invalidation. The ClickHandler
        // instances and inverse listeners read this.viewModel when they fire, so swapping the view
        // model needs no rebinding here.
        if ((0x8000000L & dirtyFlags) != 0) {
            // setOnClickListener replaces any earlier listener, so a repeated full pass installs
            // the same objects again without stacking them.
            btnCancel.setOnClickListener(clickListener6);
            btnSubmit.setOnClickListener(clickListener7);

            BindingAdapters.setCheckBoxClickListener(cbAgreeOne, clickListener4);
            // A null first argument means only the inverse listener runs when the checked state
            // changes, writing that state back into the form.
            CompoundButtonBindingAdapter.setListeners(cbAgreeOne, null, checkedListenerD);
            CompoundButtonBindingAdapter.setListeners(cbAgreeTwo, null, checkedListenerE);

            btnClearSecond.setOnClickListener(clickListener1);

            tvHeading.setOnClickListener(clickListener5);

            tvLabelThree.setOnClickListener(clickListener2);
            tvLabelFour.setOnClickListener(clickListener3);
        }

        if ((dirtyFlags & 0xc000200L) != 0) {
            // setChecked skips the call when the box already has this state, which keeps
            // checkedListenerD from echoing the value straight back into the form.
            CompoundButtonBindingAdapter.setChecked(cbAgreeOne, termsAcceptedBool);
        }

        if ((dirtyFlags & 0xc004000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(cbAgreeTwo, isPhoneInputBool);
        }

        if ((dirtyFlags & 0xc000800L) != 0) {
            // Each ccpPrimary call has its own bit, so a change in one sign-up field re-runs only
            // its own adapter call.
            BindingAdapters.bindPickerText(ccpPrimary, firstName);
        }

        if ((dirtyFlags & 0xc008000L) != 0) {
            BindingAdapters.bindCountryCode(ccpPrimary, primaryPhoneCountryCode);
        }

        if ((dirtyFlags & 0xc000400L) != 0) {
            BindingAdapters.bindPickerState(ccpPrimary, termsError);
        }

        if ((dirtyFlags & 0xc000010L) != 0) {
            BindingAdapters.setPhoneNumber(ccpPrimary, signUpPhoneStr);
        }

        if ((dirtyFlags & 0xc000002L) != 0) {
            // ccpPrimary's visibility and etExtraTwo's drawable and length cap all change together
            // on bit 0x2. The phone picker and the field's phone layout therefore switch as one.
            BindingAdapters.setVisibleOrGone(ccpPrimary, isPhoneContactValue);
            TextViewBindingAdapter.setDrawableStart(etExtraTwo, signUpContactDrawable);
            TextViewBindingAdapter.setMaxLength(etExtraTwo, signUpContactMaxLength);
        }

        if ((dirtyFlags & 0xc000020L) != 0) {
            BindingAdapters.bindCountryCode(ccpSecondary, loginCountryCode);
        }

        if ((dirtyFlags & 0xc000008L) != 0) {
            BindingAdapters.bindPickerState(ccpSecondary, isEmailMode);
        }

        if ((dirtyFlags & 0xc010000L) != 0) {
            // ccpSecondary's phone number comes from loginForm.displayName, observed through id
            // 16.
            BindingAdapters.setPhoneNumber(ccpSecondary, loginDisplayNameStr);
        }

        if ((dirtyFlags & 0xd000000L) != 0) {
            // ccpSecondary is shown or gone by the boxed isEmail value. In the same pass,
            // etExtraThree gains or drops its email_et drawable.
            BindingAdapters.setVisibleOrGone(ccpSecondary, isEmailValue);
            TextViewBindingAdapter.setDrawableStart(etExtraThree, loginContactDrawable);
            TextViewBindingAdapter.setMaxLength(etExtraThree, loginContactMaxLength);
        }

        // The background and error state of the sign-up password share bit 0x200000, so both
        // reflect the same value after every pass.
        if ((dirtyFlags & 0xc200000L) != 0) {
            ViewBindingAdapter.setBackground(etFirstField, passwordBackground);
            BindingAdapters.bindErrorState(tilFirst, passwordError);
        }

        if ((dirtyFlags & 0xc000004L) != 0) {
            // setText skips unchanged text, so a value that came from this field's own inverse
            // listener is not written back and the cursor stays put.
            TextViewBindingAdapter.setText(etFirstField, signUpPwdStr);
        }

        // Runs when the view model changes or everything is invalidated. Edits reach the view
        // model as follows: etFirstField through PasswordTextWatcher to onSignUpNameChanged;
        // etSecondField through NameTextWatcher to onLoginInputChanged; etExtraOne through
        // PhoneTextWatcher to onSignUpPasswordChanged; etExtraTwo through EmailTextWatcher to
        // onSignUpInputChanged; etExtraThree through ConfirmTextWatcher to onLoginPhoneChanged.
        // Each field also writes its text back through textListenerF to textListenerJ.
        if ((dirtyFlags & 0xc000000L) != 0) {
            // setTextWatcher replaces the watcher installed by the previous pass, so swapping view
            // models does not stack watchers on etFirstField.
            TextViewBindingAdapter.setTextWatcher(etFirstField, (TextViewBindingAdapter.BeforeTextChanged) null, passwordWatcherBindingObject, (TextViewBindingAdapter.AfterTextChanged) null, textListenerF);
            TextViewBindingAdapter.setTextWatcher(etSecondField, (TextViewBindingAdapter.BeforeTextChanged) null, nameWatcherBindingObject, (TextViewBindingAdapter.AfterTextChanged) null, textListenerG);

            // Both header rows are shown or hidden together by shouldShowHeader.
            BindingAdapters.setVisibleOrGone(llRowThree, shouldShowHeader);
            BindingAdapters.setVisibleOrGone(llRowFour, shouldShowHeader);
            // llRowFive and firstImage follow isShown, while secondImage takes isHidden, its
            // opposite.
            BindingAdapters.setVisibilityBinding(llRowFive, isShown);
            BindingAdapters.setVisibilityBinding(firstImage, isShown);
            BindingAdapters.setVisibilityBinding(secondImage, isHidden);

            TextViewBindingAdapter.setTextWatcher(etExtraOne, (TextViewBindingAdapter.BeforeTextChanged) null, phoneWatcherBindingObject, (TextViewBindingAdapter.AfterTextChanged) null, textListenerH);
            TextViewBindingAdapter.setTextWatcher(etExtraTwo, (TextViewBindingAdapter.BeforeTextChanged) null, emailWatcherBindingObject, (TextViewBindingAdapter.AfterTextChanged) null, textListenerI);
            TextViewBindingAdapter.setTextWatcher(etExtraThree, (TextViewBindingAdapter.BeforeTextChanged) null, confirmWatcherBindingObject, (TextViewBindingAdapter.AfterTextChanged) null, textListenerJ);
        }

        // The login password's background and tilSecond's error state share bit 0x20000, like the
        // sign-up pair above.
        if ((dirtyFlags & 0xc020000L) != 0) {
            ViewBindingAdapter.setBackground(etSecondField, loginPasswordBackground);
            BindingAdapters.bindErrorState(tilSecond, showPasswordError);
        }

        if ((0xe000000L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(etSecondField, loginPasswordStr);
        }

        if ((dirtyFlags & 0xc000100L) != 0) {
            BindingAdapters.bindErrorState(inputLayout, isNameError);
            ViewBindingAdapter.setBackground(etExtraOne, nameBackground);
        }

        // Progress state drives two tabs. Visible progress shows scrollSecondary and makes
        // tvLabelFour active and bold. Hidden progress shows scrollMain and makes tvLabelThree
        // active and bold. A null isProgressVisible counts as hidden everywhere except
        // scrollSecondary, which receives the raw Boolean.
        if ((dirtyFlags & 0xc100000L) != 0) {
            BindingAdapters.setVisibilityBinding(scrollMain, progressHidden);
            BindingAdapters.setVisibilityBinding(scrollSecondary, isProgressVisibleValue);
            ViewBindingAdapter.setBackground(tvLabelThree, labelThreeBackground);
            BindingAdapters.setBoldText(tvLabelThree, progressHiddenBool);
            ViewBindingAdapter.setBackground(tvLabelFour, labelFourBackground);
            BindingAdapters.setBoldText(tvLabelFour, progressVisibleBool);
        }

        if ((dirtyFlags & 0xc000040L) != 0) {
            // tilFirst combines two inputs: passwordError through bindErrorState and isCountryMode
            // through setErrorShown, each on its own bit.
            BindingAdapters.setErrorShown(tilFirst, isCountryModeValue);
        }

        if ((0xc040000L & dirtyFlags) != 0) {
            // tilSecond likewise combines showPasswordError and isTouched, on bits 0x20000 and
            // 0x40000.
            BindingAdapters.setErrorShown(tilSecond, isTouchedValue);
        }

        if ((0xc400000L & dirtyFlags) != 0) {
            BindingAdapters.bindErrorState(tilThird, contactError);
            ViewBindingAdapter.setBackground(etExtraTwo, contactBackground);
        }

        if ((dirtyFlags & 0xc000001L) != 0) {
            // tilFourth and etExtraThree's background both come from loginForm.hasContactError on
            // bit 0x1.
            BindingAdapters.bindErrorState(tilFourth, hasContactError);
            ViewBindingAdapter.setBackground(etExtraThree, loginContactBackground);
        }

        if ((dirtyFlags & 0xc000080L) != 0) {
            TextViewBindingAdapter.setText(etExtraOne, signUpNameStr);
        }

        if (signUpPaddingFlags != 0) {
            ViewBindingAdapter.setPaddingLeft(etExtraTwo, signUpContactPadding);
        }

        if ((dirtyFlags & 0xc800000L) != 0) {
            TextViewBindingAdapter.setText(etExtraTwo, signUpContactStr);
        }

        if (loginPaddingChanged) {
            ViewBindingAdapter.setPaddingLeft(etExtraThree, loginContactPadding);
        }

        if ((dirtyFlags & 0xc080000L) != 0) {
            TextViewBindingAdapter.setText(etExtraThree, loginContactStr);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are consulted, since the layout declares no included
            // bindings (sIncludes is null).
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. The full invalidation bit is in every value mask, so
            // pending field bits would add nothing. The padding reads are reached through branch
            // bits set during the same pass.
            mDirtyFlags = 0x8000000L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. The cast must match the type
        // registered under that id: 12 and 13 are ObservableInt, and the rest are ObservableField.
        switch (localFieldId) {
            case 0:
                // Each case forwards to the handler for its id, and that handler decides from
                // fieldId whether a rebind is needed.
                return onField0Changed((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onField1Changed((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onField2Changed((ObservableField<String>) object, fieldId);
            case 3:
                return onField3Changed((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onField4Changed((ObservableField<String>) object, fieldId);
            case 5:
                return onField5Changed((ObservableField<String>) object, fieldId);
            case 6:
                return onField6Changed((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onField7Changed((ObservableField<String>) object, fieldId);
            case 8:
                return onField8Changed((ObservableField<Boolean>) object, fieldId);
            case 9:
                return onField9Changed((ObservableField<Boolean>) object, fieldId);
            case 10:
                return onField10Changed((ObservableField<Boolean>) object, fieldId);
            case 11:
                return onField11Changed((ObservableField<String>) object, fieldId);
            case 12:
                return onField12Changed((ObservableInt) object, fieldId);
            case 13:
                return onField13Changed((ObservableInt) object, fieldId);
            case 14:
                return onField14Changed((ObservableField<Boolean>) object, fieldId);
            case 15:
                return onField15Changed((ObservableField<String>) object, fieldId);
            case 16:
                return onField16Changed((ObservableField<String>) object, fieldId);
            case 17:
                return onField17Changed((ObservableField<Boolean>) object, fieldId);
            case 18:
                return onField18Changed((ObservableField<Boolean>) object, fieldId);
            case 19:
                return onField19Changed((ObservableField<String>) object, fieldId);
            case 20:
                return onField20Changed((ObservableField<Boolean>) object, fieldId);
            case 21:
                return onField21Changed((ObservableField<Boolean>) object, fieldId);
            case 22:
                return onField22Changed((ObservableField<Boolean>) object, fieldId);
            case 23:
                return onField23Changed((ObservableField<String>) object, fieldId);
            case 24:
                return onField24Changed((ObservableField<Boolean>) object, fieldId);
            case 25:
                return onField25Changed((ObservableField<String>) object, fieldId);
        }
        // An id outside 0 to 25 is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the only variable id this layout accepts. Any other id returns false so the caller
        // can tell the variable was not set. A value that is not a NewLoginViewModel throws
        // ClassCastException.
        if (26 == variableId) {
            setViewModel((NewLoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // listeners
    public static class EmailTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        /**
         * Set by bindViewModel in every pass that has bit 26 or 27 set. onTextChanged calls into
         * whatever view model it holds at that moment.
         */
        private NewLoginViewModel viewModel;

        /**
         * executeBindings passes the result of this method straight to setTextWatcher for
         * etExtraTwo.
         */
        public EmailTextWatcher bindViewModel(NewLoginViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null view model, so setTextWatcher receives no watcher. The same
            // instance is reused and repointed on every pass.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // No null check here: this watcher is only handed to setTextWatcher while it is bound
            // to a non-null view model.
            this.viewModel.onSignUpInputChanged(s, start, before, count);
        }
    }

    /**
     * Same pattern as EmailTextWatcher. It is installed on etFirstField only while bound to a
     * non-null view model.
     */
    public static class PasswordTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private NewLoginViewModel viewModel;

        /**
         * Repointed on each view-model or full pass. The watcher object itself is created only
         * once.
         */
        public PasswordTextWatcher bindViewModel(NewLoginViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Forwards every edit of etFirstField unchanged.
            this.viewModel.onSignUpNameChanged(s, start, before, count);
        }
    }

    /**
     * Same pattern, installed on etExtraThree together with textListenerJ.
     */
    public static class ConfirmTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private NewLoginViewModel viewModel;

        public ConfirmTextWatcher bindViewModel(NewLoginViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Forwards every edit of etExtraThree unchanged.
            this.viewModel.onLoginPhoneChanged(s, start, before, count);
        }
    }

    /**
     * Same pattern, installed on etExtraOne together with textListenerH.
     */
    public static class PhoneTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private NewLoginViewModel viewModel;

        public PhoneTextWatcher bindViewModel(NewLoginViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Forwards every edit of etExtraOne unchanged.
            this.viewModel.onSignUpPasswordChanged(s, start, before, count);
        }
    }

    /**
     * Same pattern, installed on etSecondField together with textListenerG.
     */
    public static class NameTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private NewLoginViewModel viewModel;

        public NameTextWatcher bindViewModel(NewLoginViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Forwards every edit of etSecondField unchanged.
            this.viewModel.onLoginInputChanged(s, start, before, count);
        }
    }
}
