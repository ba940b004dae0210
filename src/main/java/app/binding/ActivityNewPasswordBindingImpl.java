/*
 * Binds the new password form to an AccountSetupViewModel and its formState. Seven observable form
 * fields each own one bit, 0x1 to 0x40; a new view model sets 0x80 and invalidateAll sets 0x100.
 * executeBindings takes these bits under the lock, re-reads only the fields whose masks hit, and
 * pushes the values into text, checkbox, background and adapter calls. Edits flow back through
 * three inverse listeners that write the checkbox and the two text inputs into formState. Five
 * click handlers route through _internalCallbackOnClick to view model methods.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norretra.ios.R;

import app.handlers.ClickHandler;
import app.callback.ActionListener;
import app.onboarding.NewPasswordFormViewModel;
import app.viewmodel.AccountSetupViewModel;

/**
 * Acts as ClickHandler.Listener so the five handlers created in the constructor can report clicks
 * back to this binding.
 */
public class ActivityNewPasswordBindingImpl extends ActivityNewPasswordBinding implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 11 to 15 of the 16-slot bindings array are found by resource id. The constructor
        // casts them into formLayout, bodyText, footerLayout, buttonRow and nameLayout, so a slot
        // number changed here must change there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 11);
        sViewsWithIds.put(R.id.textViewTitle, 12);
        sViewsWithIds.put(R.id.tvMainTitle, 13);
        sViewsWithIds.put(R.id.linearLayout3, 14);
        sViewsWithIds.put(R.id.tilPassword, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 0 and 7 have no field in the base class, so they are held here. Slot 7 is shown or
     * hidden from viewModel.isRegister.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Each callback is a ClickHandler whose number matches a case of _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Cached OnTextChanged wrapper pointed at the current view model. It is created on the first
     * bind that has a non-null model and reused after that.
     */
    private ActivityNewPasswordBindingImpl.TextChangeListener mViewModelOnTextChangedAndroidWidgetTextViewBeforeTextChangedAndroidWidgetTextViewIntIntIntAndroi;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener rememberCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox's checked state changes and copies isChecked into
        // formState.rememberMe. It stops quietly if the view model, formState or field is null.
        // The write fires slot 5, and the rebind that follows sets the same checked value back.
        @Override
        public void onChange() {
            // Inverse of viewModel.formState.rememberMe.get()
            //         is viewModel.formState.rememberMe.set((boolean) callbackArg_0)
            boolean callbackArg_0 = rememberCheckBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AccountSetupViewModel viewModel = ActivityNewPasswordBindingImpl.this.viewModel;
            // viewModel.formState
            NewPasswordFormViewModel viewModelFormState = null;
            // viewModel.formState.rememberMe
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelFormStateRememberMe = null;
            // viewModel.formState.rememberMe != null
            boolean viewModelFormStateRememberMeJavaLangObjectNull = false;
            // viewModel.formState != null
            boolean viewModelFormStateJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFormState = viewModel.formState;

                viewModelFormStateJavaLangObjectNull = (viewModelFormState) != (null);
                if (viewModelFormStateJavaLangObjectNull) {


                    viewModelFormStateRememberMe = viewModelFormState.rememberMe;

                    viewModelFormStateRememberMeJavaLangObjectNull = (viewModelFormStateRememberMe) != (null);
                    if (viewModelFormStateRememberMeJavaLangObjectNull) {




                        viewModelFormStateRememberMe.set((((callbackArg_0) ? (true) : (false))));
                    }
                }
            }
        }
    };
    /**
     * Attached to nameInput in executeBindings. Each text change on that input is stored into
     * formState.confirmPassword, the same field executeBindings writes back into nameInput, which
     * makes the two a two-way pair.
     */
    private androidx.databinding.InverseBindingListener nameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formState.confirmPassword.get()
            //         is viewModel.formState.confirmPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formState.confirmPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelFormStateConfirmPassword = null;
            // viewModel.formState.confirmPassword != null
            boolean viewModelFormStateConfirmPasswordJavaLangObjectNull = false;
            // viewModel
            AccountSetupViewModel viewModel = ActivityNewPasswordBindingImpl.this.viewModel;
            // viewModel.formState
            NewPasswordFormViewModel viewModelFormState = null;
            // viewModel.formState != null
            boolean viewModelFormStateJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFormState = viewModel.formState;

                viewModelFormStateJavaLangObjectNull = (viewModelFormState) != (null);
                if (viewModelFormStateJavaLangObjectNull) {


                    viewModelFormStateConfirmPassword = viewModelFormState.confirmPassword;

                    viewModelFormStateConfirmPasswordJavaLangObjectNull = (viewModelFormStateConfirmPassword) != (null);
                    if (viewModelFormStateConfirmPasswordJavaLangObjectNull) {




                        // Storing the text fires slot 4, whose rebind calls setText with the same
                        // string. setText leaves the view alone when the text is unchanged, which
                        // keeps this write from looping.
                        viewModelFormStateConfirmPassword.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * The same two-way write for emailInput, whose text is stored into formState.password. It is
     * attached in the 0x180 block of executeBindings, next to the view model's own OnTextChanged.
     */
    private androidx.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formState.password.get()
            //         is viewModel.formState.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // viewModel.formState.password
            androidx.databinding.ObservableField<java.lang.String> viewModelFormStatePassword = null;
            // viewModel.formState.password != null
            boolean viewModelFormStatePasswordJavaLangObjectNull = false;
            // viewModel
            AccountSetupViewModel viewModel = ActivityNewPasswordBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formState
            NewPasswordFormViewModel viewModelFormState = null;
            // viewModel.formState != null
            boolean viewModelFormStateJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFormState = viewModel.formState;

                viewModelFormStateJavaLangObjectNull = (viewModelFormState) != (null);
                if (viewModelFormStateJavaLangObjectNull) {


                    viewModelFormStatePassword = viewModelFormState.password;

                    viewModelFormStatePasswordJavaLangObjectNull = (viewModelFormStatePassword) != (null);
                    if (viewModelFormStatePasswordJavaLangObjectNull) {




                        viewModelFormStatePassword.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * All bits are set at construction; invalidateAll then replaces them with 0x100.
     */
    private long mDirtyFlags = -0x1L;

    public ActivityNewPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 16 slots: slots 11 to 15 come from sViewsWithIds and the rest from the
        // layout's bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityNewPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, one for each formState field registered in
        // executeBindings.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (com.norretra.ios.view.custom.ReadMoreThreeDotsTextView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags of the bound views now that each one is held in a field.
        this.footerText.setTag(null);
        this.rememberCheckBox.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.clearNameButton.setTag(null);
        this.clearEmailButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.saveButton.setTag(null);
        this.emailLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 4);
        // Handler numbers follow the views they are attached to: 1 clearNameButton, 2
        // clearEmailButton, 3 rememberCheckBox, 4 saveButton, 5 footerText.
        mCallback1 = new ClickHandler(this, 1);
        mCallback5 = new ClickHandler(this, 5);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        // Triggers the first bind, which attaches every listener and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask that executeBindings tests contains 0x100, so this single bit redoes
                // the whole form. It is also the only bit that re-attaches the click handlers and
                // the nameInput and checkbox watchers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 is taken; any other id returns false.
        if (26 == variableId) {
            setViewModel((AccountSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountSetupViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every mask except the listener block. A new model therefore re-reads all
            // fields and re-points the retry action and emailInput's text listener, while the
            // click handlers stay as they are because they read this.viewModel at click time.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used by updateRegistration. Each handler below reacts only to
        // fieldId 0, the whole-value change an ObservableField reports: it sets its field's bit
        // and returns true so a rebind follows. Any other slot or id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormStateFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFormStateTermsAccepted((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelFormStateAttempts((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelFormStatePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFormStateConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelFormStateRememberMe((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelFormStateNameError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFormStateFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFormStateFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormStateTermsAccepted(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFormStateTermsAccepted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormStateAttempts(androidx.databinding.ObservableField<java.lang.Integer> ViewModelFormStateAttempts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormStatePassword(androidx.databinding.ObservableField<java.lang.String> ViewModelFormStatePassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormStateConfirmPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelFormStateConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormStateRememberMe(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFormStateRememberMe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormStateNameError(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFormStateNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change during this pass sets a new bit and
            // schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionListener viewModelRetryAction = null;
        AccountSetupViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFormStateFlag = null;
        boolean viewModelIsRegisterJavaLangBooleanFalseViewModelFormStateFlagGet = false;
        java.lang.Boolean viewModelFormStateNameErrorGet = null;
        boolean viewModelFormStateTermsAcceptedGet = false;
        android.graphics.drawable.Drawable absentTextViewBindingAdapterSetBackgroundViewModelFormStateFlagGetCharSequenceAbsentCharSequenceViewModelFormStatePasswordGetViewModelFormStatePasswordGetViewModelFormStatePasswordGetJavaLangObjectNullNullTextViewBindingAdapterAfterTextChangedNullTextViewBindingAdapterOnTextChangedViewModelMTextChangeListenerTextViewBindingAdapterBeforeTextChangedViewModelMTextChangeListener = null;
        int viewModelFormStateAttemptsGet = 0;
        java.lang.String viewModelFormStatePasswordGet = null;
        java.lang.String viewModelFormStateConfirmPasswordGet = null;
        java.lang.Boolean viewModelFormStateFlagGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFormStateNameError = null;
        boolean viewModelFormStateRememberMeGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelFormStateAttempts = null;
        NewPasswordFormViewModel viewModelFormState = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFormStateTermsAccepted = null;
        boolean viewModelIsRegister = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormStateConfirmPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormStatePassword = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFormStateRememberMe = null;
        ActivityNewPasswordBindingImpl.TextChangeListener viewModelMTextChangeListener = null;

        // 0x1ff covers every bit in use. With none set, all locals keep their null, 0 or false
        // defaults.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // The retry action, text listener and isRegister are plain reads, not observables.
            // They refresh only when the model is replaced (0x80) or everything is invalidated
            // (0x100). With a null model isRegister stays false, so slot 7 later receives true and
            // titleText receives false.
            if ((dirtyFlags & 0x180L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.retryAction
                        viewModelRetryAction = viewModel.retryAction;
                        // text change listener, created once and pointed at the current view model
                        if (mViewModelOnTextChangedAndroidWidgetTextViewBeforeTextChangedAndroidWidgetTextViewIntIntIntAndroi == null) {
                            mViewModelOnTextChangedAndroidWidgetTextViewBeforeTextChangedAndroidWidgetTextViewIntIntIntAndroi = new ActivityNewPasswordBindingImpl.TextChangeListener();
                        }
                        // setValue returns null only for a null model; here the model is non-null,
                        // so the shared listener instance itself is passed on.
                        viewModelMTextChangeListener = mViewModelOnTextChangedAndroidWidgetTextViewBeforeTextChangedAndroidWidgetTextViewIntIntIntAndroi.setValue(viewModel);
                        // read viewModel.isRegister
                        viewModelIsRegister = viewModel.isRegister;
                    }

                // read viewModel.isRegister ? false : true
                viewModelIsRegisterJavaLangBooleanFalseViewModelFormStateFlagGet = ((viewModelIsRegister) ? (false) : (true));
            }

            // formState is read on any dirty pass because every field block below needs it. A null
            // model or formState makes each field below read as null.
            if (viewModel != null) {
                // read viewModel.formState
                viewModelFormState = viewModel.formState;
            }

            // Masks pair one field bit with 0x80 and 0x100. For example, a flag change sets 0x1:
            // 0x1 & 0x181 is nonzero but 0x1 & 0x182 is zero. So only this block and the flag
            // adapter at the end run.
            if ((dirtyFlags & 0x181L) != 0) {

                    // read viewModel.formState.flag
                    viewModelFormStateFlag = viewModelFormState != null ? viewModelFormState.flag : null;
                    // Moves observer slot 0 onto the current flag field, so a replaced form's
                    // field no longer drives this binding.
                    updateRegistration(0, viewModelFormStateFlag);


                    if (viewModelFormStateFlag != null) {
                        // read viewModel.formState.flag.get()
                        viewModelFormStateFlagGet = viewModelFormStateFlag.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    // read viewModel.formState.termsAccepted
                    viewModelFormStateTermsAccepted = viewModelFormState != null ? viewModelFormState.termsAccepted : null;
                    updateRegistration(1, viewModelFormStateTermsAccepted);


                    // read viewModel.formState.termsAccepted.get()
                    viewModelFormStateTermsAcceptedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFormStateTermsAccepted != null ? viewModelFormStateTermsAccepted.get() : null);

                    if((dirtyFlags & 0x182L) != 0) {
                        if(viewModelFormStateTermsAcceptedGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                    // read viewModel.formState.termsAccepted.get() ? @drawable/red_field : @drawable/edit_text_selctor
                    absentTextViewBindingAdapterSetBackgroundViewModelFormStateFlagGetCharSequenceAbsentCharSequenceViewModelFormStatePasswordGetViewModelFormStatePasswordGetViewModelFormStatePasswordGetJavaLangObjectNullNullTextViewBindingAdapterAfterTextChangedNullTextViewBindingAdapterOnTextChangedViewModelMTextChangeListenerTextViewBindingAdapterBeforeTextChangedViewModelMTextChangeListener = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.emailInput.getContext(), ((viewModelFormStateTermsAcceptedGet) ? (R.drawable.red_field) : (R.drawable.edit_text_selctor)));
            }
            // A missing attempts field or value unboxes to 0, and that 0 is what setAttempts
            // receives.
            if ((dirtyFlags & 0x184L) != 0) {

                    // read viewModel.formState.attempts
                    viewModelFormStateAttempts = viewModelFormState != null ? viewModelFormState.attempts : null;
                    updateRegistration(2, viewModelFormStateAttempts);


                    // read viewModel.formState.attempts.get()
                    viewModelFormStateAttemptsGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFormStateAttempts != null ? viewModelFormStateAttempts.get() : null);
            }
            // The password field feeds emailInput's text, and the confirmPassword block below
            // feeds nameInput's.
            if ((dirtyFlags & 0x188L) != 0) {

                    // read viewModel.formState.password
                    viewModelFormStatePassword = viewModelFormState != null ? viewModelFormState.password : null;
                    updateRegistration(3, viewModelFormStatePassword);


                    if (viewModelFormStatePassword != null) {
                        // read viewModel.formState.password.get()
                        viewModelFormStatePasswordGet = viewModelFormStatePassword.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    // read viewModel.formState.confirmPassword
                    viewModelFormStateConfirmPassword = viewModelFormState != null ? viewModelFormState.confirmPassword : null;
                    updateRegistration(4, viewModelFormStateConfirmPassword);


                    if (viewModelFormStateConfirmPassword != null) {
                        // read viewModel.formState.confirmPassword.get()
                        viewModelFormStateConfirmPasswordGet = viewModelFormStateConfirmPassword.get();
                    }
            }
            // A missing rememberMe reads as false, so the checkbox is unchecked when no form is
            // bound.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read viewModel.formState.rememberMe
                    viewModelFormStateRememberMe = viewModelFormState != null ? viewModelFormState.rememberMe : null;
                    updateRegistration(5, viewModelFormStateRememberMe);


                    // read viewModel.formState.rememberMe.get()
                    viewModelFormStateRememberMeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFormStateRememberMe != null ? viewModelFormStateRememberMe.get() : null);
            }
            // nameError is registered for changes, but the adapter later receives the field object
            // itself rather than its value.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read viewModel.formState.nameError
                    viewModelFormStateNameError = viewModelFormState != null ? viewModelFormState.nameError : null;
                    updateRegistration(6, viewModelFormStateNameError);


                    if (viewModelFormStateNameError != null) {
                        // read viewModel.formState.nameError.get()
                        viewModelFormStateNameErrorGet = viewModelFormStateNameError.get();
                    }
            }
        }
        // Runs only when 0x100 is set. It attaches the click handlers and the two-way watchers for
        // the checkbox and nameInput. These look up this.viewModel when they fire, so they keep
        // working after a model change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.footerText.setOnClickListener(mCallback5);
            BindingAdapters.setClickListener(this.rememberCheckBox, mCallback3);
            // Passing null as the OnCheckedChangeListener leaves only the inverse listener, which
            // writes rememberMe.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rememberCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, rememberCheckBoxandroidCheckedAttrChanged);
            // Only the inverse listener is set on nameInput; no view model text callback is
            // attached, unlike emailInput.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputandroidTextAttrChanged);
            this.clearNameButton.setOnClickListener(mCallback1);
            this.clearEmailButton.setOnClickListener(mCallback2);
            this.saveButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The attempts count goes to footerText, which also carries the click handler for case
            // 5.
            BindingAdapters.setAttempts(this.footerText, viewModelFormStateAttemptsGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, viewModelFormStateRememberMeGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // emailInput's watcher is rebuilt whenever the model changes, pairing the model's
            // OnTextChanged with the write-back to password. With a null model, the OnTextChanged
            // part is null.
            BindingAdapters.setRetryAction(this.nameInput, viewModelRetryAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelMTextChangeListener, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
            // The slot 7 row gets the negation of isRegister and titleText gets isRegister itself,
            // so exactly one of the two receives true.
            BindingAdapters.setVisible(this.mboundView7, viewModelIsRegisterJavaLangBooleanFalseViewModelFormStateFlagGet);
            BindingAdapters.setVisible(this.titleText, viewModelIsRegister);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            BindingAdapters.setNameError(this.nameInput, viewModelFormStateNameError);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelFormStateConfirmPasswordGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The drawable was resolved with emailInput's context: red_field when termsAccepted is
            // true, edit_text_selctor otherwise.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.emailInput, absentTextViewBindingAdapterSetBackgroundViewModelFormStateFlagGetCharSequenceAbsentCharSequenceViewModelFormStatePasswordGetViewModelFormStatePasswordGetViewModelFormStatePasswordGetJavaLangObjectNullNullTextViewBindingAdapterAfterTextChangedNullTextViewBindingAdapterOnTextChangedViewModelMTextChangeListenerTextViewBindingAdapterBeforeTextChangedViewModelMTextChangeListener);
            // Like setNameError, this adapter receives the observable field itself, which is null
            // when no form is bound.
            BindingAdapters.setTermsAccepted(this.emailLayout, viewModelFormStateTermsAccepted);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelFormStatePasswordGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The flag is passed as a Boolean without unboxing, so it is null when the field or
            // its value is missing.
            BindingAdapters.setFlag(this.emailLayout, viewModelFormStateFlagGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        AccountSetupViewModel viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case fetches viewModel at click time and ignores the click while it is null. The
        // case numbers are the ones given to the ClickHandler instances in the constructor.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached from clearNameButton.
                    viewModel.onImageViewClick();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached from clearEmailButton.
                    viewModel.onImageView8Click();
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached from the checkbox click. Its checked state reaches rememberMe
                    // separately, through the inverse listener.
                    viewModel.onRememberMeClick();
                }
                break;
            }
            case 4: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached from saveButton.
                    viewModel.onLoginClick();
                }
                break;
            }
            case 5: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached from footerText.
                    viewModel.onForgotPasswordClick();
                }
                break;
            }
        }
    }
    // listener callback impls
    public static class TextChangeListener implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        /**
         * The model that onTextChanged forwards to. It is replaced on each bind that has a
         * non-null model.
         */
        private AccountSetupViewModel value;
        /**
         * Returns null for a null model, so the caller installs no callback. Otherwise it returns
         * this same instance, so one listener object is reused across models.
         */
        public ActivityNewPasswordBindingImpl.TextChangeListener setValue(AccountSetupViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards the text and the start, before and count values of each change to the view
            // model unchanged.
            this.value.onTextChanged(arg0, arg1, arg2, arg3);
        }
    }
}
