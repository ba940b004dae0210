/*
 * Binds the login screen's views to a LoginViewModel and its loginForm, in both directions. A new
 * model, or a change in any of twelve observable form fields, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those bits, then pushes only the
 * affected values into the views through binding adapters. Text watchers, a click callback and
 * three inverse listeners carry user input back: typing and ticking the checkbox write the
 * matching ObservableFields, and the submit click calls onSubmitClicked. mDirtyFlags is shared by
 * all these paths and guarded by synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norretra.ios.R;

import app.callback.ActionListener;
import app.onboarding.RegistrationFormViewModel;
import app.viewmodel.LoginViewModel;
import app.handlers.ClickHandler;

/**
 * Implements ClickHandler.Listener so that the ClickHandler built in the constructor can route the
 * submit button's clicks back to handleClick.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements ClickHandler.Listener {

    /**
     * No included layouts are bound, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that carry no binding expressions to slots 9 through 20 of the
     * bindings array; slots 0 through 8 are filled with the views that have bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 9);
        sViewsWithIds.put(R.id.imgBack, 10);
        sViewsWithIds.put(R.id.imgSupport, 11);
        sViewsWithIds.put(R.id.linearLayout2, 12);
        sViewsWithIds.put(R.id.tvMainTitle, 13);
        sViewsWithIds.put(R.id.tilPhone, 14);
        sViewsWithIds.put(R.id.tvForgotPass, 15);
        sViewsWithIds.put(R.id.view, 16);
        sViewsWithIds.put(R.id.tvLoginWith, 17);
        sViewsWithIds.put(R.id.socialMedia_container, 18);
        sViewsWithIds.put(R.id.ivFacebook, 19);
        sViewsWithIds.put(R.id.ivMtv, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * mRootLayout (slot 0) and this view (slot 1) are not among the base class's fields, so this
     * subclass holds them itself.
     */
    @NonNull
    private final android.widget.ImageView mLogoView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;
    /**
     * Created lazily in executeBindings and reused across rebinds; each pass re-points it at the
     * current model instead of allocating a new watcher.
     */
    private PhoneTextWatcher mPhoneWatcher;
    private EmailTextWatcher mEmailWatcher;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the number of view slots, indices 0 through 20, that mapBindings fills from the
        // inflated layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 12 as the local field count, one slot per observable handled in onFieldChange
        // (ids 0 to 11). Each base-class field gets the view at the slot given here, and that slot
        // alone ties the field to the layout, whatever the field is called.
        super(bindingComponent, root, 12
            , (android.widget.Button) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (com.hbb20.CountryCodePicker) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[16]
            );
        // Clears the tags that marked these bound views in the layout, now that they have been
        // located.
        this.submitButton.setTag(null);
        this.rememberCheckBox.setTag(null);
        this.countryCodePicker.setTag(null);
        this.phoneEditText.setTag(null);
        this.flagImage.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLogoView = (android.widget.ImageView) bindings[1];
        this.mLogoView.setTag(null);
        this.phoneInputLayout.setTag(null);
        this.passwordEditText.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mClickCallback = new app.handlers.ClickHandler(this, 1);
        // Sets the initial-bind bit so that the first executeBindings installs listeners and reads
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x2000 alone is enough because every section mask in
        // executeBindings includes it, so the next bind runs every view update.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change recorded since the last executeBindings has not yet
            // reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the variable id this binding answers to for the view model. Any other id returns
        // false, so the caller knows the variable was not taken.
        if (26 == variableId) {
            setViewModel((app.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.LoginViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new model. Null is stored as is, and executeBindings then treats every model value as
        // absent.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1000 is the view-model bit. Every section mask in executeBindings includes it, so
            // a new model refreshes all views and re-registers all observables.
            mDirtyFlags |= 0x1000L;
        }
        // Announces property 26 to observers of this binding before scheduling the rebind.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Each slot maps
        // to one dirty bit, 1 shifted left by the slot number; for example, slot 4 sets 0x10 and
        // slot 11 sets 0x800.
        switch (localFieldId) {
            case 0 :
                return onChangeContact((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEmailMode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMaxInputLength((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeShowPasswordError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeCountryValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeNumberValid((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeCountryCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangePhoneMode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeFilled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangePhoneInput((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeContactError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeContact(androidx.databinding.ObservableField<java.lang.String> Registration, int fieldId) {
        // ObservableField and ObservableInt report a change of their value with field id 0; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }
    private boolean onChangeEmailMode(androidx.databinding.ObservableField<java.lang.Boolean> Registration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 is part of the phone-mode mask 0x3084. A change here therefore reruns the phone-mode
     * block and, in phone mode, rereads maxInputLength through bit 0x20000.
     */
    private boolean onChangeMaxInputLength(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPasswordError(androidx.databinding.ObservableField<java.lang.Boolean> Registration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountryValue(androidx.databinding.ObservableField<java.lang.String> Registration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNumberValid(androidx.databinding.ObservableField<java.lang.Boolean> Registration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountryCode(androidx.databinding.ObservableField<java.lang.String> Registration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x80 is in both the 0x3084 and 0x3080 masks, so it updates the country picker's visibility,
     * the password max length and the password padding.
     */
    private boolean onChangePhoneMode(androidx.databinding.ObservableField<java.lang.Boolean> Registration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilled(androidx.databinding.ObservableField<java.lang.Boolean> Registration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneInput(androidx.databinding.ObservableField<java.lang.Boolean> Registration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(androidx.databinding.ObservableField<java.lang.String> Registration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactError(androidx.databinding.ObservableField<java.lang.Boolean> Registration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The shared bits are copied and cleared under the lock. Changes arriving during this pass
        // therefore set fresh bits and schedule another bind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every section of this pass sees the same instance even if
        // setViewModel runs meanwhile.
        LoginViewModel viewModel = this.mViewModel;
        boolean viewModelFlagVisible = false;
        boolean viewModelLogoVisible = false;
        ActionListener viewModelRetryAction = null;
        PhoneTextWatcher viewModelPhoneTextWatcher = null;
        EmailTextWatcher viewModelEmailTextWatcher = null;
        java.lang.String viewModelLoginFormContactValue = null;
        java.lang.Boolean viewModelLoginFormIsEmailModeValue = null;
        ObservableField<java.lang.Boolean> viewModelLoginFormShowPasswordError = null;
        ObservableField<java.lang.String> viewModelLoginFormCountryValue = null;
        ObservableField<java.lang.Boolean> viewModelLoginFormIsNumberValid = null;
        java.lang.String viewModelLoginFormCountryCodeValue = null;
        java.lang.Boolean viewModelLoginFormIsPhoneModeValue = null;
        boolean isPhoneMode = false;
        int passwordMaxLength = 0;
        java.lang.Boolean viewModelLoginFormIsFilledValue = null;
        boolean isPhoneInputChecked = false;
        java.lang.String viewModelLoginFormPasswordValue = null;
        ObservableField<java.lang.Boolean> viewModelLoginFormHasContactError = null;

        // 0x3fff covers the twelve field bits plus the view-model bit (0x1000) and the
        // initial-bind bit (0x2000). The derived bits 0x4000 to 0x20000 are added inside this
        // block.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Model-level values are read only on a new model or the first bind, and only when a
            // model is present. With a null model they keep their defaults, so the views get null
            // callbacks and false visibility.
            if ((dirtyFlags & 0x3000L) != 0 && viewModel != null) {
                // read viewModel.retryAction
                viewModelRetryAction = viewModel.retryAction;
                // The watcher is created once; setValue then re-points the existing instance at
                // the current model.
                if (mPhoneWatcher == null) {
                    mPhoneWatcher = new PhoneTextWatcher();
                }
                // Inside this block the model is non-null, so setValue returns the watcher itself.
                // With no model, the local stays null and no text-changed callback is passed on.
                viewModelPhoneTextWatcher = mPhoneWatcher.setValue(viewModel);
                // read viewModel.flagVisible
                viewModelFlagVisible = viewModel.flagVisible;
                if (mEmailWatcher == null) {
                    mEmailWatcher = new EmailTextWatcher();
                }
                viewModelEmailTextWatcher = mEmailWatcher.setValue(viewModel);
                // read viewModel.logoVisible
                viewModelLogoVisible = viewModel.logoVisible;
            }
            // loginForm is read whenever any bit is dirty, because every field section below needs
            // it; each section still checks it for null.
            RegistrationFormViewModel viewModelLoginForm = null;
            if (viewModel != null) {
                // read viewModel.loginForm
                viewModelLoginForm = viewModel.loginForm;
            }
            if ((dirtyFlags & 0x3001L) != 0) {
                ObservableField<java.lang.String> viewModelLoginFormContact = null;
                if (viewModelLoginForm != null) {
                    viewModelLoginFormContact = viewModelLoginForm.contact;
                }
                // Moves slot 0's listener onto the current contact field and drops the one on any
                // previous field; passing null only unregisters.
                updateRegistration(0, viewModelLoginFormContact);
                if (viewModelLoginFormContact != null) {
                    viewModelLoginFormContactValue = viewModelLoginFormContact.get();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableField<java.lang.Boolean> viewModelLoginFormIsEmailMode = null;
                if (viewModelLoginForm != null) {
                    viewModelLoginFormIsEmailMode = viewModelLoginForm.isEmailMode;
                }
                updateRegistration(1, viewModelLoginFormIsEmailMode);
                if (viewModelLoginFormIsEmailMode != null) {
                    viewModelLoginFormIsEmailModeValue = viewModelLoginFormIsEmailMode.get();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                if (viewModelLoginForm != null) {
                    viewModelLoginFormShowPasswordError = viewModelLoginForm.showPasswordError;
                }
                updateRegistration(3, viewModelLoginFormShowPasswordError);
                if (viewModelLoginFormShowPasswordError != null) {
                    // The value read here is unused, because the adapter below receives the
                    // ObservableField itself. This section's job is keeping slot 3 registered to
                    // the current field.
                    viewModelLoginFormShowPasswordError.get();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                if (viewModelLoginForm != null) {
                    viewModelLoginFormCountryValue = viewModelLoginForm.countryValue;
                }
                updateRegistration(4, viewModelLoginFormCountryValue);
                if (viewModelLoginFormCountryValue != null) {
                    viewModelLoginFormCountryValue.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                if (viewModelLoginForm != null) {
                    viewModelLoginFormIsNumberValid = viewModelLoginForm.isNumberValid;
                }
                updateRegistration(5, viewModelLoginFormIsNumberValid);
                if (viewModelLoginFormIsNumberValid != null) {
                    viewModelLoginFormIsNumberValid.get();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableField<java.lang.String> viewModelLoginFormCountryCode = null;
                if (viewModelLoginForm != null) {
                    viewModelLoginFormCountryCode = viewModelLoginForm.countryCode;
                }
                updateRegistration(6, viewModelLoginFormCountryCode);
                if (viewModelLoginFormCountryCode != null) {
                    viewModelLoginFormCountryCodeValue = viewModelLoginFormCountryCode.get();
                }
            }
            // Also runs on 0x4 (maxInputLength), so the padding choice below is redone when only
            // that value changes.
            if ((dirtyFlags & 0x3084L) != 0) {
                ObservableField<java.lang.Boolean> viewModelLoginFormIsPhoneMode = null;
                if (viewModelLoginForm != null) {
                    viewModelLoginFormIsPhoneMode = viewModelLoginForm.isPhoneMode;
                }
                updateRegistration(7, viewModelLoginFormIsPhoneMode);
                if (viewModelLoginFormIsPhoneMode != null) {
                    viewModelLoginFormIsPhoneModeValue = viewModelLoginFormIsPhoneMode.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing form or an unset field
                // counts as not being in phone mode.
                isPhoneMode = ViewDataBinding.safeUnbox(viewModelLoginFormIsPhoneModeValue);
                if ((dirtyFlags & 0x3080L) != 0) {
                    // Marks in the local snapshot which branch of isPhoneMode was taken.
                    dirtyFlags |= isPhoneMode ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x3084L) != 0) {
                    // the view model's padding is only read in phone mode
                    if (isPhoneMode) {
                        // 0x20000 makes the section after this block read
                        // viewModel.maxInputLength, and only in phone mode; otherwise 0x10000 is
                        // set and the fixed padding is used.
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x3080L) != 0) {
                    // For example, isPhoneMode true caps the password field at 16 characters, and
                    // false caps it at 256.
                    passwordMaxLength = isPhoneMode ? 16 : 256;
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableField<java.lang.Boolean> viewModelLoginFormIsFilled = null;
                if (viewModelLoginForm != null) {
                    viewModelLoginFormIsFilled = viewModelLoginForm.isFilled;
                }
                updateRegistration(8, viewModelLoginFormIsFilled);
                if (viewModelLoginFormIsFilled != null) {
                    viewModelLoginFormIsFilledValue = viewModelLoginFormIsFilled.get();
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                ObservableField<java.lang.Boolean> viewModelLoginFormIsPhoneInput = null;
                if (viewModelLoginForm != null) {
                    viewModelLoginFormIsPhoneInput = viewModelLoginForm.isPhoneInput;
                }
                updateRegistration(9, viewModelLoginFormIsPhoneInput);
                isPhoneInputChecked = ViewDataBinding.safeUnbox(viewModelLoginFormIsPhoneInput != null ? viewModelLoginFormIsPhoneInput.get() : null);
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                ObservableField<java.lang.String> viewModelLoginFormPassword = null;
                if (viewModelLoginForm != null) {
                    viewModelLoginFormPassword = viewModelLoginForm.password;
                }
                updateRegistration(10, viewModelLoginFormPassword);
                if (viewModelLoginFormPassword != null) {
                    viewModelLoginFormPasswordValue = viewModelLoginFormPassword.get();
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                if (viewModelLoginForm != null) {
                    viewModelLoginFormHasContactError = viewModelLoginForm.hasContactError;
                }
                updateRegistration(11, viewModelLoginFormHasContactError);
                if (viewModelLoginFormHasContactError != null) {
                    viewModelLoginFormHasContactError.get();
                }
            }
        }
        // Starts at 0 and is overwritten only by one of the branches below.
        int passwordPaddingStart = 0;
        if ((dirtyFlags & 0x20000L) != 0) {
            ObservableInt viewModelMaxInputLength = null;
            if (viewModel != null) {
                // read viewModel.maxInputLength
                viewModelMaxInputLength = viewModel.maxInputLength;
            }
            updateRegistration(2, viewModelMaxInputLength);
            if (viewModelMaxInputLength != null) {
                // In phone mode the padding is the model's maxInputLength value; for example, 40
                // gives a start padding of 40. A null field leaves it at 0.
                passwordPaddingStart = viewModelMaxInputLength.get();
            }
        }
        // True when the phone-mode block ran; the padding is applied only then.
        boolean phoneModeChanged = (dirtyFlags & 0x3084L) != 0;
        if (phoneModeChanged) {
            // Outside phone mode the padding is the fixed 25, regardless of maxInputLength.
            if (!isPhoneMode) {
                passwordPaddingStart = 25;
            }
        }
        else {
            // When the phone-mode block did not run, this value is not applied below.
            passwordPaddingStart = 0;
        }

        // Each update below runs only when its mask matches, so views whose inputs did not change
        // are left untouched.
        if ((dirtyFlags & 0x3100L) != 0) {
            BindingAdapters.setButtonEnabled(this.submitButton, viewModelLoginFormIsFilledValue);
        }
        // These listeners are installed only on the initial-bind bit and are not reinstalled by
        // setViewModel. They read mViewModel when an event arrives, so they follow whichever model
        // is current.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.submitButton.setOnClickListener(mClickCallback);
            // Only an inverse listener is passed, so checkbox changes are written back to
            // loginForm.isPhoneInput without a separate checked-change callback.
            CompoundButtonBindingAdapter.setListeners(this.rememberCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, mRememberListener);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // Pushes isPhoneInput into the checkbox; a null value or a missing form unboxes to
            // unchecked.
            CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, isPhoneInputChecked);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // The ObservableField itself, not its value, is handed to this adapter and the next
            // one, and it may be null when the form or field is absent.
            BindingAdapters.bindCountryValue(this.countryCodePicker, viewModelLoginFormCountryValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            BindingAdapters.setNumberValid(this.countryCodePicker, viewModelLoginFormIsNumberValid);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            BindingAdapters.setCountryForCode(this.countryCodePicker, viewModelLoginFormCountryCodeValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // Visibility follows the raw Boolean, which may be null, while the max length uses the
            // unboxed choice of 16 or 256.
            BindingAdapters.setVisibleOrGone(this.countryCodePicker, viewModelLoginFormIsPhoneModeValue);
            TextViewBindingAdapter.setMaxLength(this.passwordEditText, passwordMaxLength);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // Runs on a new model or the first bind. The phone field gets the model's retryAction
            // for editor actions and, with its watcher, mPhoneInverseListener, which copies its
            // text into loginForm.contact.
            BindingAdapters.setEditorActionListener(this.phoneEditText, viewModelRetryAction);
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (TextViewBindingAdapter.BeforeTextChanged)null, viewModelPhoneTextWatcher, (TextViewBindingAdapter.AfterTextChanged)null, mPhoneInverseListener);
            BindingAdapters.setVisibleOrGone(this.flagImage, viewModelFlagVisible);
            BindingAdapters.setVisibilityBinding(this.mLogoView, viewModelLogoVisible);
            // The password field's watcher forwards to onPasswordChanged, and its inverse listener
            // writes loginForm.password.
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (TextViewBindingAdapter.BeforeTextChanged)null, viewModelEmailTextWatcher, (TextViewBindingAdapter.AfterTextChanged)null, mEmailInverseListener);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            // Receives hasContactError as an ObservableField rather than as its value.
            BindingAdapters.shakeView(this.phoneEditText, viewModelLoginFormHasContactError);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text already matches.
            // Pushing contact back after the inverse listener has stored it therefore does not
            // reset the view.
            TextViewBindingAdapter.setText(this.phoneEditText, viewModelLoginFormContactValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            BindingAdapters.setToggleIcon(this.phoneInputLayout, viewModelLoginFormIsEmailModeValue);
        }
        if (phoneModeChanged) {
            // Applied on every pass where the phone-mode block ran, using either 25 or the model's
            // maxInputLength as computed above.
            ViewBindingAdapter.setPaddingStart(this.passwordEditText, passwordPaddingStart);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            BindingAdapters.shakeView(this.passwordEditText, viewModelLoginFormShowPasswordError);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEditText, viewModelLoginFormPasswordValue);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg) {
        LoginViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onSubmitClicked();
        }
    }

    // Listener Stub Implementations
    public static class PhoneTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private app.viewmodel.LoginViewModel mViewModel;
        /**
         * Returns null for a null model so the caller passes no callback; otherwise returns this,
         * now holding the latest model.
         */
        public PhoneTextWatcher setValue(app.viewmodel.LoginViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards each change of the phone field (text, start, before, count) to the model
            // unchanged.
            this.mViewModel.onPhoneChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Follows the same pattern as PhoneTextWatcher but is installed on the password field and
     * forwards to onPasswordChanged.
     */
    public static class EmailTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private app.viewmodel.LoginViewModel mViewModel;
        public EmailTextWatcher setValue(app.viewmodel.LoginViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.mViewModel.onPasswordChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Inverse binding for the checkbox: a new checked state is written to loginForm.isPhoneInput.
     * Through slot 9, that write marks bit 0x200 and rebinds the checkbox to the same value.
     */
    private InverseBindingListener mRememberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginForm.isPhoneInput.get()
            //         is viewModel.loginForm.isPhoneInput.set(returnValue)
            boolean returnValue = rememberCheckBox.isChecked();
            // viewModel
            app.viewmodel.LoginViewModel viewModel = mViewModel;

            // Each link (model, form, field) is null-checked; if any is missing, the user's change
            // is dropped and stored nowhere.
            if (viewModel != null) {
                RegistrationFormViewModel viewModelLoginForm = viewModel.loginForm;
                if (viewModelLoginForm != null) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoginFormIsPhoneInput = viewModelLoginForm.isPhoneInput;
                    if (viewModelLoginFormIsPhoneInput != null) {
                        viewModelLoginFormIsPhoneInput.set(returnValue);
                    }
                }
            }
        }
    };
    /**
     * Installed on the password field, it copies the field's current text into loginForm.password,
     * which executeBindings pushes back into the same view under bit 0x400.
     */
    private InverseBindingListener mEmailInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginForm.password.get()
            //         is viewModel.loginForm.password.set((java.lang.String) callbackArg0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            // viewModel
            app.viewmodel.LoginViewModel viewModel = mViewModel;

            if (viewModel != null) {
                RegistrationFormViewModel viewModelLoginForm = viewModel.loginForm;
                if (viewModelLoginForm != null) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelLoginFormPassword = viewModelLoginForm.password;
                    if (viewModelLoginFormPassword != null) {
                        viewModelLoginFormPassword.set(callbackArg0);
                    }
                }
            }
        }
    };
    /**
     * Installed on the phone field, it copies the field's current text into loginForm.contact,
     * whose change sets bit 0x1 and leads back to setText on the same view.
     */
    private InverseBindingListener mPhoneInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginForm.contact.get()
            //         is viewModel.loginForm.contact.set((java.lang.String) callbackArg0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEditText);
            // viewModel
            app.viewmodel.LoginViewModel viewModel = mViewModel;

            if (viewModel != null) {
                RegistrationFormViewModel viewModelLoginForm = viewModel.loginForm;
                if (viewModelLoginForm != null) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelLoginFormContact = viewModelLoginForm.contact;
                    if (viewModelLoginFormContact != null) {
                        viewModelLoginFormContact.set(callbackArg0);
                    }
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
