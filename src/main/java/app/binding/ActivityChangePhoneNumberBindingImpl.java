/*
 * Connects the change-phone-number layout to a ChangePhoneViewModel in both directions. Each
 * observable read from the model or its form is registered under a local id from 0 to 10, and a
 * change to one sets a matching bit in mDirtyFlags. executeBindings later takes and clears those
 * bits, recomputes only the affected values and pushes them into the views. Text typed into the
 * two edit texts flows back into form fields through the inverse listeners, and text-change
 * callbacks reach the model through two cached watcher objects. Clicks on the back, clear and
 * continue buttons are routed by a numeric id to model methods looked up at click time.
 */
package app.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.norretra.ios.R;

import app.callback.ActionListener;
import app.handlers.ClickHandler;
import app.onboarding.PhoneSignInModel;
import app.viewmodel.ChangePhoneViewModel;

/**
 * The unchecked casts in onFieldChange are sound only while each local id is registered with the
 * observable type that executeBindings reads for it.
 */
@SuppressWarnings("unchecked")
public class ActivityChangePhoneNumberBindingImpl extends ActivityChangePhoneNumberBinding implements ClickHandler.Listener {

    /**
     * This layout binds no included layouts, so the static block leaves this null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have a resource id but no binding expression, mapped to their slot in the
     * bindings array. Filled once in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first rebind that has a model, then reused; later rebinds only swap the model
     * it points at.
     */
    private PrimaryTextWatcher primaryWatcher;
    private SecondaryTextWatcher secondaryWatcher;
    /**
     * Fires when phoneEditText's text changes. The null checks on model, form and field mean
     * typing while no model is attached writes nothing.
     */
    private InverseBindingListener numberInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.password: writes the phoneEditText text back into the form
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEditText);
            // localize variables for thread safety
            ChangePhoneViewModel viewModel = formModel;
            if (viewModel != null) {
                PhoneSignInModel form = viewModel.form;
                if (form != null) {
                    ObservableField<String> formPassword = form.password;
                    if (formPassword != null) {
                        formPassword.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Uses the same null-guarded chain as numberInverseListener, but reads codeEditText and writes
     * form.phoneNumber. executeBindings reads form.phoneNumber back into codeEditText under bit
     * 0x400.
     */
    private InverseBindingListener codeInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.phoneNumber: writes the codeEditText text back into the form
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codeEditText);
            // localize variables for thread safety
            ChangePhoneViewModel viewModel = formModel;
            if (viewModel != null) {
                PhoneSignInModel form = viewModel.form;
                if (form != null) {
                    ObservableField<String> formCode = form.phoneNumber;
                    if (formCode != null) {
                        formCode.set(callbackArg_0);
                    }
                }
            }
        }
    };
    // one bit per observed field, plus 0x800 for the view model and 0x1000 for a full rebind
    private long mDirtyFlags = -1L;
    /**
     * Root view of the layout, slot 0 of the bindings array; the base class does not expose it.
     */
    @NonNull
    private final ConstraintLayout rootLayout2;
    @NonNull
    private final ImageButton backButton;
    /**
     * Click listeners for continueButton, clearButton and backButton. Each ClickHandler gets this
     * binding as its listener plus the id that _internalCallbackOnClick switches on: 3, 1 and 2
     * respectively.
     */
    private final View.OnClickListener clickListenerThree;
    private final View.OnClickListener clickListenerOne;
    private final View.OnClickListener clickListenerTwo;

    static {
        sIncludes = null;
        // Slots 11 and 12 are found through these resource ids. The other slots are the views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.linearLayout3, 12);
    }

    /**
     * Locates 13 views, slots 0 to 12, under the inflated root and hands the array to the private
     * constructor.
     */
    public ActivityChangePhoneNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityChangePhoneNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the count of local observable ids, 0 to 10, used by updateRegistration and
        // onFieldChange. Each cast must match the view type at that slot in the layout.
        super(bindingComponent, root, 11
                , (Button) bindings[10]
                , (CountryCodePicker) bindings[7]
                , (EditText) bindings[9]
                , (ImageButton) bindings[2]
                , (LinearLayout) bindings[12]
                , (TextInputLayout) bindings[8]
                , (TextInputLayout) bindings[5]
                , (ConstraintLayout) bindings[11]
                , (TextView) bindings[3]
                , (EditText) bindings[6]
                , (TextView) bindings[4]
        );
        // Clears the tags used to find views during mapping; slots 11 and 12 were found by id, so
        // they are not cleared.
        this.continueButton.setTag(null);
        this.countryCodePicker.setTag(null);
        this.phoneEditText.setTag(null);
        this.clearButton.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.phoneInputLayout.setTag(null);
        this.nameInputLayout.setTag(null);
        this.titleText.setTag(null);
        this.codeEditText.setTag(null);
        this.subtitleText.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        clickListenerThree = new ClickHandler(this, 3);
        clickListenerOne = new ClickHandler(this, 1);
        clickListenerTwo = new ClickHandler(this, 2);
        // Schedules the first full bind. Until that bind runs, mDirtyFlags stays at 0x1000, so
        // hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x1000. Every mask in executeBindings includes that bit, so
     * the next pass recomputes and reapplies every view, including the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until the first bind runs, and again whenever an observed
     * field or the model changes before the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 26 is accepted, and it is routed to setFormModel. Any other id returns
     * false, telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setFormModel((ChangePhoneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x800, which every model-dependent mask contains, so the next pass re-reads and
     * re-registers every observable from the new model. With null, each value becomes null or 0,
     * and null is passed as the action listener and as both text callbacks.
     */
    @Override
    public void setFormModel(@Nullable ChangePhoneViewModel FormModel) {
        this.formModel = FormModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding; 26 is the same id accepted by setVariable.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Converts a notification from the observable under localFieldId into its dirty bit. Returning
     * true makes the base class schedule a rebind; an unknown id returns false and nothing is
     * scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFormCode((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeFormCodeValid((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeFormModelPaddingIndex((ObservableInt) object, fieldId);
            case 3:
                return onChangeFormInvalid((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeFormErrorText((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeFormErrorVisible((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeFormNumberText((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeFormFieldEnabled((ObservableField<Boolean>) object, fieldId);
            case 8:
                return onChangeFormModelAddMode((ObservableField<Boolean>) object, fieldId);
            case 9:
                return onChangeFormHighlight((ObservableField<Boolean>) object, fieldId);
            case 10:
                return onChangeFormName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Local id 9, registered for form.passwordError. Bit 0x200 reapplies phoneEditText's
     * background and the shake on phoneInputLayout. Only fieldId 0, meaning the whole value
     * changed, sets the bit.
     */
    private boolean onChangeFormHighlight(ObservableField<Boolean> FormHighlight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 10, registered for form.phoneNumber. Bit 0x400 rewrites codeEditText's text.
     */
    private boolean onChangeFormName(ObservableField<String> FormName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3, registered for form.phoneError. Bit 0x8 reapplies codeEditText's background and
     * the shake on nameInputLayout.
     */
    private boolean onChangeFormInvalid(ObservableField<Boolean> FormInvalid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 7, registered for form.submitValid. Bit 0x80 re-runs setVisibleOrGone on
     * countryCodePicker.
     */
    private boolean onChangeFormFieldEnabled(ObservableField<Boolean> FormFieldEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2, registered for the model's paddingIndex. Bit 0x4 reapplies codeEditText's left
     * padding.
     */
    private boolean onChangeFormModelPaddingIndex(ObservableInt FormModelPaddingIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 8, registered for the model's addMode. Bit 0x100 re-selects the title and subtitle
     * strings.
     */
    private boolean onChangeFormModelAddMode(ObservableField<Boolean> FormModelAddMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 5, registered for form.countryError. Bit 0x20 re-runs setNumberValid on the picker.
     */
    private boolean onChangeFormErrorVisible(ObservableField<Boolean> FormErrorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 6, registered for form.confirmPassword. Bit 0x40 re-runs setCountryForCode on the
     * picker.
     */
    private boolean onChangeFormNumberText(ObservableField<String> FormNumberText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1, registered for form.passwordVisible. Bit 0x2 re-runs setPasswordIcon on
     * phoneInputLayout.
     */
    private boolean onChangeFormCodeValid(ObservableField<Boolean> FormCodeValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 4, registered for form.countryCode. Bit 0x10 re-runs bindCountryValue on the
     * picker.
     */
    private boolean onChangeFormErrorText(ObservableField<String> FormErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 0, registered for form.password. Bit 0x1 rewrites phoneEditText's text.
     */
    private boolean onChangeFormCode(ObservableField<String> FormCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared under the lock. A change that arrives while views are
        // being updated therefore sets a fresh bit and triggers another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChangePhoneViewModel currentViewModel = formModel;
        Drawable typeValue1;
        String subTitleValue;
        String formPhoneNumber;
        Boolean formSubmitValid;
        String formPasswordValue;
        ActionListener currentActionListener;
        String formConfirmPassword;
        String titleValue;
        ObservableField<Boolean> formPasswordError;
        int formModelPaddingIndex;
        Boolean formPasswordVisible;
        ObservableField<Boolean> formCountryError;
        SecondaryTextWatcher currentSecondaryTextWatcher;
        PrimaryTextWatcher currentTextWatcher;
        ObservableField<String> formCountryCode;
        Drawable typeValue;
        ObservableField<Boolean> formPhoneError;

        // Values are all computed first and applied to views afterwards. Each apply block below
        // uses the same mask as the branch that computed its value, so a placeholder null set in
        // an else branch is never written to a view.
        if ((dirtyFlags & 0x1fffL) != 0L) {
            if ((dirtyFlags & 0x1804L) != 0L) {
                // read currentViewModel.paddingIndex
                ObservableInt paddingIndex = currentViewModel != null ? currentViewModel.paddingIndex : null;
                // updateRegistration moves the listener for local id 2 onto this observable, or
                // drops it when the observable is null, so a replaced model stops triggering this
                // binding.
                updateRegistration(2, paddingIndex);
                formModelPaddingIndex = paddingIndex != null ? paddingIndex.get() : 0;
            } else {
                formModelPaddingIndex = 0;
            }
            // The action listener and watchers are recomputed only on a full rebind or a model
            // change. When only a field changed they stay null here, but the 0x1800 apply block is
            // skipped too.
            if ((dirtyFlags & 0x1800L) != 0L && currentViewModel != null) {
                currentActionListener = currentViewModel.actionListener;
                // The watcher objects are reused across passes; withViewModel re-points each one
                // at the current model.
                PrimaryTextWatcher cachedPrimaryWatcher = this.primaryWatcher;
                if (cachedPrimaryWatcher == null) {
                    cachedPrimaryWatcher = new PrimaryTextWatcher();
                    this.primaryWatcher = cachedPrimaryWatcher;
                }
                currentTextWatcher = cachedPrimaryWatcher.withViewModel(currentViewModel);
                SecondaryTextWatcher cachedSecondaryWatcher = this.secondaryWatcher;
                if (cachedSecondaryWatcher == null) {
                    cachedSecondaryWatcher = new SecondaryTextWatcher();
                    this.secondaryWatcher = cachedSecondaryWatcher;
                }
                currentSecondaryTextWatcher = cachedSecondaryWatcher.withViewModel(currentViewModel);
            } else {
                currentActionListener = null;
                currentTextWatcher = null;
                currentSecondaryTextWatcher = null;
            }
            // Runs when any form-owned field or the model changed. For example, a phoneError
            // change sets only 0x8, so only the 0x1808 branch runs here, and below only
            // codeEditText's background and nameInputLayout's shake are reapplied.
            if ((dirtyFlags & 0x1efbL) != 0L) {
                PhoneSignInModel currentFormUi = currentViewModel != null ? currentViewModel.form : null;
                if ((dirtyFlags & 0x1801L) != 0L) {
                    // read form.password
                    ObservableField<String> formPassword = currentFormUi != null ? currentFormUi.password : null;
                    updateRegistration(0, formPassword);
                    formPasswordValue = formPassword != null ? formPassword.get() : null;
                } else {
                    formPasswordValue = null;
                }
                if ((dirtyFlags & 0x1802L) != 0L) {
                    // read form.passwordVisible
                    ObservableField<Boolean> passwordVisible = currentFormUi != null ? currentFormUi.passwordVisible : null;
                    updateRegistration(1, passwordVisible);
                    formPasswordVisible = passwordVisible != null ? passwordVisible.get() : null;
                } else {
                    formPasswordVisible = null;
                }
                if ((dirtyFlags & 0x1808L) != 0L) {
                    // read form.phoneError
                    formPhoneError = currentFormUi != null ? currentFormUi.phoneError : null;
                    updateRegistration(3, formPhoneError);
                    // safeUnbox turns a null Boolean into false, so a missing phoneError field
                    // shows the edit_text_selctor background rather than red_field.
                    boolean formPhoneNumberError = ViewDataBinding.safeUnbox(formPhoneError != null ? formPhoneError.get() : null);
                    if ((dirtyFlags & 0x1808L) != 0L) {
                        if (formPhoneNumberError) {
                            dirtyFlags |= 0x40000L;
                        } else {
                            dirtyFlags |= 0x20000L;
                        }
                    }
                    if (formPhoneNumberError) {
                        typeValue = AppCompatResources.getDrawable(codeEditText.getContext(), R.drawable.red_field);
                    } else {
                        typeValue = AppCompatResources.getDrawable(codeEditText.getContext(), R.drawable.edit_text_selctor);
                    }
                } else {
                    formPhoneError = null;
                    typeValue = null;
                }
                if ((dirtyFlags & 0x1810L) != 0L) {
                    // read form.countryCode
                    formCountryCode = currentFormUi != null ? currentFormUi.countryCode : null;
                    updateRegistration(4, formCountryCode);
                    // The value read here is discarded: registering the field is what matters,
                    // because bindCountryValue receives the ObservableField itself.
                    if (formCountryCode != null) {
                        formCountryCode.get();
                    }
                } else {
                    formCountryCode = null;
                }
                if ((dirtyFlags & 0x1820L) != 0L) {
                    // read form.countryError
                    formCountryError = currentFormUi != null ? currentFormUi.countryError : null;
                    updateRegistration(5, formCountryError);
                    // Same as countryCode: setNumberValid receives the field, and this read only
                    // supports the registration.
                    if (formCountryError != null) {
                        formCountryError.get();
                    }
                } else {
                    formCountryError = null;
                }
                if ((dirtyFlags & 0x1840L) != 0L) {
                    // read form.confirmPassword
                    ObservableField<String> confirmPassword = currentFormUi != null ? currentFormUi.confirmPassword : null;
                    updateRegistration(6, confirmPassword);
                    formConfirmPassword = confirmPassword != null ? confirmPassword.get() : null;
                } else {
                    formConfirmPassword = null;
                }
                if ((dirtyFlags & 0x1880L) != 0L) {
                    // read form.submitValid
                    ObservableField<Boolean> submitValid = currentFormUi != null ? currentFormUi.submitValid : null;
                    updateRegistration(7, submitValid);
                    formSubmitValid = submitValid != null ? submitValid.get() : null;
                } else {
                    formSubmitValid = null;
                }
                if ((dirtyFlags & 0x1a00L) != 0L) {
                    // read form.passwordError
                    formPasswordError = currentFormUi != null ? currentFormUi.passwordError : null;
                    updateRegistration(9, formPasswordError);
                    // A null passwordError unboxes to false and selects edit_text_selctor for
                    // phoneEditText; true selects red_field.
                    boolean passwordErrorValue = ViewDataBinding.safeUnbox(formPasswordError != null ? formPasswordError.get() : null);
                    if ((dirtyFlags & 0x1a00L) != 0L) {
                        if (passwordErrorValue) {
                            dirtyFlags |= 0x100000L;
                        } else {
                            dirtyFlags |= 0x80000L;
                        }
                    }
                    Context context;
                    int backgroundId;
                    if (passwordErrorValue) {
                        context = phoneEditText.getContext();
                        backgroundId = R.drawable.red_field;
                    } else {
                        context = phoneEditText.getContext();
                        backgroundId = R.drawable.edit_text_selctor;
                    }
                    typeValue1 = AppCompatResources.getDrawable(context, backgroundId);
                } else {
                    formPasswordError = null;
                    typeValue1 = null;
                }
                if ((dirtyFlags & 0x1c00L) != 0L) {
                    // read form.phoneNumber
                    ObservableField<String> currentFormUiPhoneNumber = currentFormUi != null ? currentFormUi.phoneNumber : null;
                    updateRegistration(10, currentFormUiPhoneNumber);
                    // form.phoneNumber feeds codeEditText, the field whose edits
                    // codeInverseListener writes back to form.phoneNumber.
                    formPhoneNumber = currentFormUiPhoneNumber != null ? currentFormUiPhoneNumber.get() : null;
                } else {
                    formPhoneNumber = null;
                }
            } else {
                formPhoneError = null;
                formPasswordError = null;
                typeValue1 = null;
                formPasswordValue = null;
                formPhoneNumber = null;
                formPasswordVisible = null;
                formCountryCode = null;
                formCountryError = null;
                formConfirmPassword = null;
                formSubmitValid = null;
                typeValue = null;
            }
            if ((dirtyFlags & 0x1900L) != 0L) {
                // read currentViewModel.addMode
                ObservableField<Boolean> addMode = currentViewModel != null ? currentViewModel.addMode : null;
                updateRegistration(8, addMode);
                // A null addMode counts as false, so the title and subtitle fall back to the
                // change_phone_number and enter_your_phone strings.
                boolean addModeValue = ViewDataBinding.safeUnbox(addMode != null ? addMode.get() : null);
                if ((dirtyFlags & 0x1900L) != 0L) {
                    if (addModeValue) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    }
                }
                if (addModeValue) {
                    titleValue = titleText.getResources().getString(R.string.add_phone_number_txt);
                } else {
                    titleValue = titleText.getResources().getString(R.string.change_phone_number);
                }
                Resources resources;
                int subtitleId;
                if (addModeValue) {
                    resources = subtitleText.getResources();
                    subtitleId = R.string.enter_your_phone_add;
                } else {
                    resources = subtitleText.getResources();
                    subtitleId = R.string.enter_your_phone;
                }
                subTitleValue = resources.getString(subtitleId);
            } else {
                subTitleValue = null;
                titleValue = null;
            }
        } else {
            // Taken when no tracked bit is set. Every apply mask below lies inside 0x1fff, so no
            // view is touched in that case.
            formModelPaddingIndex = 0;
            formSubmitValid = null;
            typeValue = null;
            formPhoneError = null;
            formPasswordError = null;
            typeValue1 = null;
            formConfirmPassword = null;
            currentActionListener = null;
            formPasswordValue = null;
            formCountryError = null;
            formPasswordVisible = null;
            formCountryCode = null;
            currentTextWatcher = null;
            currentSecondaryTextWatcher = null;
            formPhoneNumber = null;
            subTitleValue = null;
            titleValue = null;
        }
        // Click listeners are attached only on a full rebind. They read formModel when clicked, so
        // swapping the model needs no reattachment.
        if ((dirtyFlags & 0x1000L) != 0L) {
            this.continueButton.setOnClickListener(clickListenerThree);
            this.clearButton.setOnClickListener(clickListenerTwo);
            this.backButton.setOnClickListener(clickListenerOne);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            BindingAdapters.bindCountryValue(this.countryCodePicker, formCountryCode);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
            BindingAdapters.setNumberValid(this.countryCodePicker, formCountryError);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            BindingAdapters.setCountryForCode(this.countryCodePicker, formConfirmPassword);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.countryCodePicker, formSubmitValid);
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            // passwordError drives both phoneEditText's background and the shake on
            // phoneInputLayout.
            ViewBindingAdapter.setBackground(this.phoneEditText, typeValue1);
            BindingAdapters.shakeViewIfSet(this.phoneInputLayout, formPasswordError);
        }
        // phoneEditText gets the SecondaryTextWatcher, forwarding to onCodeTextChanged, and
        // codeEditText gets the PrimaryTextWatcher, forwarding to onPhoneTextChanged. The inverse
        // listeners are passed on every call, even when the forward callbacks are null.
        if ((dirtyFlags & 0x1800L) != 0L) {
            BindingAdapters.bindActionListener(this.phoneEditText, currentActionListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, null, currentSecondaryTextWatcher, null, numberInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.codeEditText, null, currentTextWatcher, null, codeInverseListener);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            // The text adapter skips the update when the text is unchanged, so the value that
            // numberInverseListener just wrote back does not reset the field mid-edit.
            TextViewBindingAdapter.setText(this.phoneEditText, formPasswordValue);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            BindingAdapters.setPasswordIcon(this.phoneInputLayout, formPasswordVisible);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            // phoneError drives both the shake on nameInputLayout and codeEditText's background.
            BindingAdapters.shakeViewIfSet(this.nameInputLayout, formPhoneError);
            ViewBindingAdapter.setBackground(this.codeEditText, typeValue);
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
            TextViewBindingAdapter.setText(this.subtitleText, subTitleValue);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            // paddingIndex becomes codeEditText's left padding. It is 0 when the model or the
            // field is null.
            ViewBindingAdapter.setPaddingLeft(this.codeEditText, formModelPaddingIndex);
        }
        if ((dirtyFlags & 0x1c00L) != 0L) {
            TextViewBindingAdapter.setText(this.codeEditText, formPhoneNumber);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 3: {
                // localize variables for thread safety
                ChangePhoneViewModel formModel1 = formModel;
                boolean formModelNull3 = formModel1 != null;
                if (formModelNull3) {
                    formModel1.onContinueClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                ChangePhoneViewModel formModel2 = formModel;
                boolean formModelNull3 = formModel2 != null;
                if (formModelNull3) {
                    formModel2.onClose();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ChangePhoneViewModel formModel3 = formModel;
                boolean formModelNull3 = formModel3 != null;
                if (formModelNull3) {
                    formModel3.openContactSupport();
                }
                break;
            }
        }
    }

    /**
     * Cached callback that executeBindings attaches to codeEditText; it forwards each text change
     * to the model's onPhoneTextChanged.
     */
    public static class PrimaryTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private ChangePhoneViewModel value;

        /**
         * Returns null for a null model, so no forward callback is passed for that pass; otherwise
         * it returns itself, now pointing at the given model.
         */
        public PrimaryTextWatcher withViewModel(ChangePhoneViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
            value.onPhoneTextChanged(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }

    /**
     * Cached callback that executeBindings attaches to phoneEditText; it forwards each text change
     * to the model's onCodeTextChanged.
     */
    public static class SecondaryTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private ChangePhoneViewModel value;

        /**
         * Same contract as PrimaryTextWatcher.withViewModel: null in gives null out, otherwise
         * this instance re-pointed at the model.
         */
        public SecondaryTextWatcher withViewModel(ChangePhoneViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
            value.onCodeTextChanged(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
}
