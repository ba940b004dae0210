/*
 * Binds a sign-up form's views to an MtvSignUpViewModel and its form fields in both directions.
 * Model changes arrive through onFieldChange, which sets a bit in dirtyFlags; executeBindings then
 * refreshes only the views whose bits are set. User edits flow back through the
 * InverseBindingListeners into the form's ObservableFields. Clicks arrive through ClickHandler
 * instances into onClick, and keystrokes through the two watcher classes into the model.
 * setFormModel and invalidateAll start a rebind, and every read or write of dirtyFlags happens
 * under the instance lock.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norretra.ios.R;

import app.handlers.ClickHandler;
import app.onboarding.RegistrationViewModel;
import app.viewmodel.MtvSignUpViewModel;

public class ActivitySignUpMtvBindingImpl extends ActivitySignUpMtvBinding implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots 10–15 of the array that mapBindings fills. Views found by id rather
     * than by binding tag therefore land at these indices, and the private constructor casts them
     * from there.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdsByIndex = new android.util.SparseIntArray();

    static {
        viewIdsByIndex.put(R.id.layoutToolbar, 10);
        viewIdsByIndex.put(R.id.imgBack, 11);
        viewIdsByIndex.put(R.id.scrollView2, 12);
        viewIdsByIndex.put(R.id.llContainer, 13);
        viewIdsByIndex.put(R.id.tvMainTitle, 14);
        viewIdsByIndex.put(R.id.linearLayout23, 15);
    }
    /**
     * Created lazily in executeBindings and rebound to each new model, so one instance of each is
     * reused across model changes.
     */
    private SecondaryTextWatcher secondaryWatcher;
    private PrimaryTextWatcher primaryWatcher;
    /**
     * Two-way half for firstCheckBox: copies its checked state into formModel.form.termsAccepted.
     * If the model, its form or the field is null, the new state is dropped without error. The
     * write triggers slot 5's change callback, which marks 0x20 and leads to setChecked on the
     * same box in the next pass.
     */
    private InverseBindingListener firstCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formModel.form.termsAccepted
            boolean firstToggle = firstCheckBox.isChecked();
            // formModel != null
            boolean formModelJavaLangObjectNull = false;
            // formModel.form
            RegistrationViewModel formModelForm = null;
            // formModel.form.termsAccepted
            ObservableField<Boolean> formModelFormTermsAccepted = null;
            // formModel
            MtvSignUpViewModel formModel = ActivitySignUpMtvBindingImpl.this.formModel;
            // formModel != null
            formModelJavaLangObjectNull = (formModel) != (null);
            if (formModelJavaLangObjectNull) {


                // formModel.form
                formModelForm = formModel.form;
                // formModel.form != null
                boolean formModelFormJavaLangObjectNull = (formModelForm) != (null);
                if (formModelFormJavaLangObjectNull) {


                    // formModel.form.termsAccepted
                    formModelFormTermsAccepted = formModelForm.termsAccepted;
                    // formModel.form.termsAccepted != null
                    boolean formModelFormTermsAcceptedJavaLangObjectNull = (formModelFormTermsAccepted) != (null);
                    if (formModelFormTermsAcceptedJavaLangObjectNull) {



                        formModelFormTermsAccepted.set(firstToggle);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for secondCheckBox, writing into formModel.form.secondConsentAccepted. That
     * field is registered in slot 4, so the write marks 0x10 and re-runs the secondCheckBox
     * setChecked block.
     */
    private InverseBindingListener secondCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formModel.form.secondConsentAccepted
            boolean secondToggle = secondCheckBox.isChecked();
            // formModel != null
            boolean formModelJavaLangObjectNull = false;
            // formModel.form
            RegistrationViewModel formModelForm = null;
            // formModel.form.secondConsentAccepted
            ObservableField<Boolean> formModelFormSecondConsentAccepted = null;
            // formModel
            MtvSignUpViewModel formModel = ActivitySignUpMtvBindingImpl.this.formModel;
            // formModel != null
            formModelJavaLangObjectNull = (formModel) != (null);
            if (formModelJavaLangObjectNull) {


                // formModel.form
                formModelForm = formModel.form;
                // formModel.form != null
                boolean formModelFormJavaLangObjectNull = (formModelForm) != (null);
                if (formModelFormJavaLangObjectNull) {


                    // formModel.form.secondConsentAccepted
                    formModelFormSecondConsentAccepted = formModelForm.secondConsentAccepted;
                    // formModel.form.secondConsentAccepted != null
                    boolean formModelFormSecondConsentAcceptedJavaLangObjectNull = (formModelFormSecondConsentAccepted) != (null);
                    if (formModelFormSecondConsentAcceptedJavaLangObjectNull) {



                        formModelFormSecondConsentAccepted.set(secondToggle);
                    }
                }
            }
        }
    };
    /**
     * Copies inputField's current text into formModel.form.password whenever the text changes.
     * This listener is attached to inputField in executeBindings as the inverse half of
     * setTextWatcher, and any null link in the chain skips the write.
     */
    private InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formModel.form.password
            java.lang.String textD = TextViewBindingAdapter.getTextString(inputField);
            // formModel != null
            boolean formModelJavaLangObjectNull = false;
            // formModel.form
            RegistrationViewModel formModelForm = null;
            // formModel
            MtvSignUpViewModel formModel = ActivitySignUpMtvBindingImpl.this.formModel;
            // formModel.form.password
            ObservableField<String> formModelFormPassword = null;
            // formModel.form != null
            boolean formModelFormJavaLangObjectNull = false;
            // formModel.form.password != null
            boolean formModelFormPasswordJavaLangObjectNull = false;

            // formModel != null
            formModelJavaLangObjectNull = (formModel) != (null);
            if (formModelJavaLangObjectNull) {


                // formModel.form
                formModelForm = formModel.form;
                // formModel.form != null
                formModelFormJavaLangObjectNull = (formModelForm) != (null);
                if (formModelFormJavaLangObjectNull) {


                    // formModel.form.password
                    formModelFormPassword = formModelForm.password;
                    // formModel.form.password != null
                    formModelFormPasswordJavaLangObjectNull = (formModelFormPassword) != (null);
                    if (formModelFormPasswordJavaLangObjectNull) {



                        formModelFormPassword.set(textD);
                    }
                }
            }
        }
    };
    /**
     * Copies notesInput's current text into formModel.form.email. It is attached to notesInput
     * through setTextWatcher, and the email field it writes is the one registered in slot 3.
     */
    private InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formModel.form.email
            java.lang.String textP = TextViewBindingAdapter.getTextString(notesInput);
            // formModel != null
            boolean formModelJavaLangObjectNull = false;
            // formModel.form
            RegistrationViewModel formModelForm = null;
            // formModel
            MtvSignUpViewModel formModel = ActivitySignUpMtvBindingImpl.this.formModel;
            // formModel.form.email != null
            boolean formModelFormEmailJavaLangObjectNull = false;
            // formModel.form.email
            ObservableField<String> formModelFormEmail = null;
            // formModel.form != null
            boolean formModelFormJavaLangObjectNull = false;

            // formModel != null
            formModelJavaLangObjectNull = (formModel) != (null);
            if (formModelJavaLangObjectNull) {


                // formModel.form
                formModelForm = formModel.form;
                // formModel.form != null
                formModelFormJavaLangObjectNull = (formModelForm) != (null);
                if (formModelFormJavaLangObjectNull) {


                    // formModel.form.email
                    formModelFormEmail = formModelForm.email;
                    // formModel.form.email != null
                    formModelFormEmailJavaLangObjectNull = (formModelFormEmail) != (null);
                    if (formModelFormEmailJavaLangObjectNull) {



                        formModelFormEmail.set(textP);
                    }
                }
            }
        }
    };
    /**
     * The five click listeners are built once in the constructor. The number given to each
     * ClickHandler is the sourceId that onClick switches on, so a new click target needs a new id
     * here and a new case there.
     */
    @Nullable
    private final android.view.View.OnClickListener clickHandler2;
    @Nullable
    private final android.view.View.OnClickListener clickHandler1;
    @Nullable
    private final android.view.View.OnClickListener clickHandler3;
    @Nullable
    private final android.view.View.OnClickListener clickHandler4;
    @Nullable
    private final android.view.View.OnClickListener clickHandler5;

    /**
     * mapBindings walks the root view and gathers 16 views into an array indexed 0–15, using
     * binding tags or the viewIdsByIndex table. The private constructor then casts each slot to
     * its field.
     */
    public ActivitySignUpMtvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdsByIndex));
    }

    private ActivitySignUpMtvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots (0–6) that onFieldChange handles. Each cast index
        // must match the layout: for example, bindings[0] is the root and becomes thirdRow, and
        // the view with id layoutToolbar (slot 10) becomes container.
        super(bindingComponent, root, 7
                , (android.widget.Button) bindings[9]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
                , (android.widget.EditText) bindings[5]
                , (android.widget.ImageButton) bindings[11]
                , (android.widget.ImageButton) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (android.widget.TextView) bindings[14]
                , (android.widget.EditText) bindings[3]
        );
        // Clears the tags that were used to find these views during mapBindings. The views that
        // came from viewIdsByIndex ids (clearButton, container, firstRow, secondRow, scrollView,
        // helpText) are not touched here.
        this.submitButton.setTag(null);
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        this.inputField.setTag(null);
        this.showButton.setTag(null);
        this.thirdRow.setTag(null);
        this.titleText.setTag(null);
        this.firstInputLayout.setTag(null);
        this.secondInputLayout.setTag(null);
        this.notesInput.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        clickHandler2 = new ClickHandler(this, 2);
        // Id 1 goes to showButton, 2 to firstCheckBox, 3 to titleText, 4 to secondCheckBox and 5
        // to submitButton, as wired in the 0x100 block of executeBindings.
        clickHandler1 = new ClickHandler(this, 1);
        clickHandler3 = new ClickHandler(this, 3);
        clickHandler4 = new ClickHandler(this, 4);
        clickHandler5 = new ClickHandler(this, 5);
        // Setting 0x100 makes the first pass attach every listener and read every model field.
        invalidateAll();
    }

    /**
     * Replaces the flags with exactly 0x100 rather than OR-ing it in. Every mask tested in
     * executeBindings includes 0x100 (0x1ff, 0x181 … 0x1c0, 0x100), so this one bit alone
     * refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one added while a pass is running, counts as pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextDChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onFirstToggleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onErrorPChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onTextPChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onCheckCChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onCheckBChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onFieldNChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the whole-value change an ObservableField reports on set, marks bit 0x1; any
     * other id returns false so no rebind is scheduled. The six handlers below follow the same
     * rule, each with its own bit.
     */
    private boolean onTextDChanged(androidx.databinding.ObservableField<java.lang.String> TextD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x2, which later re-runs only the setPasswordIcon block for firstInputLayout.
     */
    private boolean onFirstToggleChanged(androidx.databinding.ObservableField<java.lang.Boolean> FirstToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x4, which later reselects notesInput's background and re-runs the shake check on
     * secondInputLayout.
     */
    private boolean onErrorPChanged(androidx.databinding.ObservableField<java.lang.Boolean> ErrorP, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x8, which later pushes the new email text into notesInput.
     */
    private boolean onTextPChanged(androidx.databinding.ObservableField<java.lang.String> TextP, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x10, which later re-applies secondCheckBox's checked state.
     */
    private boolean onCheckCChanged(androidx.databinding.ObservableField<java.lang.Boolean> CheckC, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x20, which later re-applies firstCheckBox's checked state.
     */
    private boolean onCheckBChanged(androidx.databinding.ObservableField<java.lang.Boolean> CheckB, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x40, which later reselects inputField's background and re-runs the shake check on
     * firstInputLayout.
     */
    private boolean onFieldNChanged(androidx.databinding.ObservableField<java.lang.Boolean> FieldN, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a field change that lands during this pass sets fresh
        // bits for the next pass instead of being wiped when the pass ends.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field formModel
        MtvSignUpViewModel formModel = ActivitySignUpMtvBindingImpl.this.formModel;
        // read formModel.form.password.get()
        java.lang.String formModelFormPassword = null;
        // read formModel.form.isRefreshing.get()
        Boolean formModelFormIsRefreshing = null;
        // read formModel.form
        RegistrationViewModel formModelForm = null;
        // read formModel.form.emailError.get()
        boolean formModelFormEmailErrorGet = false;
        // read formModel.form.email.get()
        java.lang.String formModelFormEmail = null;
        // read formModel.form.secondConsentAccepted
        ObservableField<Boolean> formModelFormSecondConsentAccepted = null;
        // read formModel.form.termsAccepted
        ObservableField<Boolean> formModelFormTermsAccepted = null;
        // read formModel.form.passwordError.get()
        boolean formModelFormPasswordErrorGet = false;
        // background of notesInput, chosen by formModel.form.emailError
        Drawable emailErrorBackground = null;
        // read formModel.form.termsAccepted.get()
        boolean formModelFormTermsAcceptedGet = false;
        // background of inputField, chosen by formModel.form.passwordError
        Drawable passwordErrorBackground = null;
        // read formModel.form.emailError
        ObservableField<Boolean> formModelFormEmailError = null;
        // read formModel.form.secondConsentAccepted.get()
        boolean formModelFormSecondConsentAcceptedGet = false;
        // read formModel.form.passwordError
        ObservableField<Boolean> formModelFormPasswordError = null;
        // text watchers bound to formModel
        SecondaryTextWatcher formModelSecondaryWatcher = null;
        PrimaryTextWatcher formModelPrimaryWatcher = null;

        // 0x1ff covers flags 0–8. With none of them set, no model field is read and the view
        // updates below find their values at the null or false defaults; every update is guarded
        // by a mask, though, so none of them runs.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // When formModel is null, formModelForm stays null. Each block then registers null in
            // its slot and leaves its value at null or false, so texts are set to null and boxes
            // to unchecked.
            if (formModel != null) {
                // read formModel.form
                formModelForm = formModel.form;
            }


            // Each field block tests its own bit together with 0x80 (model replaced) and 0x100
            // (all). Example: setting password gives flags 0x1; 0x1 & 0x181 is non-zero, while 0x1
            // & 0x182 … 0x1c0 are all zero, so only password is re-read and only inputField's text
            // is reset.
            if ((dirtyFlags & 0x181L) != 0) {
                    ObservableField<String> formModelFormPasswordField = null;

                    if (formModelForm != null) {
                        // read formModel.form.password
                        formModelFormPasswordField = formModelForm.password;
                    }
                    // Ties whatever password field is current to slot 0, so its later set() calls
                    // come back through onFieldChange as localFieldId 0.
                    updateRegistration(0, formModelFormPasswordField);


                    if (formModelFormPasswordField != null) {
                        // read formModel.form.password.get()
                        formModelFormPassword = formModelFormPasswordField.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    // isRefreshing stays a possibly-null Boolean because setPasswordIcon receives
                    // it as is, without unboxing.
                    ObservableField<Boolean> formModelFormIsRefreshingField = null;

                    if (formModelForm != null) {
                        // read formModel.form.isRefreshing
                        formModelFormIsRefreshingField = formModelForm.isRefreshing;
                    }
                    updateRegistration(1, formModelFormIsRefreshingField);


                    if (formModelFormIsRefreshingField != null) {
                        // read formModel.form.isRefreshing.get()
                        formModelFormIsRefreshing = formModelFormIsRefreshingField.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (formModelForm != null) {
                        // read formModel.form.emailError
                        formModelFormEmailError = formModelForm.emailError;
                    }
                    updateRegistration(2, formModelFormEmailError);


                    if (formModelFormEmailError != null) {
                        // read formModel.form.emailError.get()
                        formModelFormEmailErrorGet = ViewDataBinding.safeUnbox(formModelFormEmailError.get());
                    }
                // The branch bits 0x400 and 0x200 are set only in this local copy of the flags.
                if((dirtyFlags & 0x184L) != 0) {
                    if(formModelFormEmailErrorGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // A true error selects red_field, otherwise edit_text_selctor; both drawables
                    // are resolved through notesInput's context.
                    emailErrorBackground = (formModelFormEmailErrorGet) ? (AppCompatResources.getDrawable(this.notesInput.getContext(), R.drawable.red_field)) : (AppCompatResources.getDrawable(this.notesInput.getContext(), R.drawable.edit_text_selctor));
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    ObservableField<String> formModelFormEmailField = null;

                    if (formModelForm != null) {
                        // read formModel.form.email
                        formModelFormEmailField = formModelForm.email;
                    }
                    updateRegistration(3, formModelFormEmailField);


                    if (formModelFormEmailField != null) {
                        // read formModel.form.email.get()
                        formModelFormEmail = formModelFormEmailField.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (formModelForm != null) {
                        // read formModel.form.secondConsentAccepted
                        formModelFormSecondConsentAccepted = formModelForm.secondConsentAccepted;
                    }
                    updateRegistration(4, formModelFormSecondConsentAccepted);


                    if (formModelFormSecondConsentAccepted != null) {
                        // read formModel.form.secondConsentAccepted.get()
                        formModelFormSecondConsentAcceptedGet = ViewDataBinding.safeUnbox(formModelFormSecondConsentAccepted.get());
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (formModelForm != null) {
                        // read formModel.form.termsAccepted
                        formModelFormTermsAccepted = formModelForm.termsAccepted;
                    }
                    updateRegistration(5, formModelFormTermsAccepted);


                    if (formModelFormTermsAccepted != null) {
                        // read formModel.form.termsAccepted.get()
                        formModelFormTermsAcceptedGet = ViewDataBinding.safeUnbox(formModelFormTermsAccepted.get());
                    }
            }
            // Same pattern as emailError, but for passwordError in slot 6, driving inputField's
            // background and firstInputLayout below.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (formModelForm != null) {
                        // read formModel.form.passwordError
                        formModelFormPasswordError = formModelForm.passwordError;
                    }
                    updateRegistration(6, formModelFormPasswordError);


                    if (formModelFormPasswordError != null) {
                        // read formModel.form.passwordError.get()
                        formModelFormPasswordErrorGet = ViewDataBinding.safeUnbox(formModelFormPasswordError.get());
                    }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(formModelFormPasswordErrorGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    passwordErrorBackground = (formModelFormPasswordErrorGet) ? (AppCompatResources.getDrawable(this.inputField.getContext(), R.drawable.red_field)) : (AppCompatResources.getDrawable(this.inputField.getContext(), R.drawable.edit_text_selctor));
            }
            // The watchers depend only on the model itself, so they are rebound only for 0x80 or
            // 0x100. With a null model, bind is never called and both locals stay null.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (formModel != null) {
                        // read onEmailChanged(java.lang.CharSequence,int,int,int)
                        formModelPrimaryWatcher = (((primaryWatcher) != null) ? (primaryWatcher) : (primaryWatcher = new PrimaryTextWatcher())).bind(formModel);
                        // read onPhoneChanged(java.lang.CharSequence,int,int,int)
                        formModelSecondaryWatcher = (((secondaryWatcher) != null) ? (secondaryWatcher) : (secondaryWatcher = new SecondaryTextWatcher())).bind(formModel);
                    }
            }
        }
        // Runs only after invalidateAll, so listeners are attached once. They need no rewiring on
        // setFormModel because onClick and the inverse listeners read this.formModel when they
        // fire.
        if ((dirtyFlags & 0x100L) != 0) {


            this.submitButton.setOnClickListener(clickHandler5);
            BindingAdapters.setOnCheckClick(this.firstCheckBox, clickHandler2);
            // No plain change listener is passed; firstCheckListener is installed as the inverse
            // listener, which pushes each checked-state change into termsAccepted.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, firstCheckListener);
            BindingAdapters.setOnCheckClick(this.secondCheckBox, clickHandler4);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, secondCheckListener);
            this.showButton.setOnClickListener(clickHandler1);
            this.titleText.setOnClickListener(clickHandler3);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Applies termsAccepted after the listeners are in place. The adapter only calls
            // setChecked when the state differs, which stops a loop with firstCheckListener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, formModelFormTermsAcceptedGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, formModelFormSecondConsentAcceptedGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // passwordError drives inputField's background. shakeViewIfSet on firstInputLayout
            // receives the ObservableField itself, not its unboxed value.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.inputField, (passwordErrorBackground));
            BindingAdapters.shakeViewIfSet(this.firstInputLayout, formModelFormPasswordError);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The text adapter compares against the current text before setting it, which keeps a
            // change echoed back from firstTextListener from resetting the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, formModelFormPassword);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // inputField gets the secondary watcher, which calls onPhoneChanged, plus
            // firstTextListener, which writes password. notesInput gets the primary watcher, which
            // calls onEmailChanged, plus secondTextListener, which writes email. A null watcher
            // leaves only the inverse listener active.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)(formModelSecondaryWatcher), (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)firstTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.notesInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)(formModelPrimaryWatcher), (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)secondTextListener);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Passes the raw isRefreshing value, which may be null, to setPasswordIcon on
            // firstInputLayout.
            BindingAdapters.setPasswordIcon(this.firstInputLayout, formModelFormIsRefreshing);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // emailError drives notesInput's background and the shake check on secondInputLayout,
            // mirroring the passwordError block above.
            BindingAdapters.shakeViewIfSet(this.secondInputLayout, formModelFormEmailError);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.notesInput, (emailErrorBackground));
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notesInput, formModelFormEmail);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the same id that setFormModel announces through notifyPropertyChanged. Any other
        // id leaves state unchanged and returns false.
        if (26 == variableId) {
            setFormModel((MtvSignUpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFormModel(@Nullable MtvSignUpViewModel FormModel) {
        this.formModel = FormModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {

        boolean formModelJavaLangObjectNull = false;


        switch(sourceId) {
            case 5: {
                // formModel
                MtvSignUpViewModel formModel = ActivitySignUpMtvBindingImpl.this.formModel;


                formModelJavaLangObjectNull = (formModel) != (null);
                if (formModelJavaLangObjectNull) {


                    formModel.onSubmitClicked();
                }
                break;
            }
            case 2: {
                // formModel
                MtvSignUpViewModel formModel = ActivitySignUpMtvBindingImpl.this.formModel;


                formModelJavaLangObjectNull = (formModel) != (null);
                if (formModelJavaLangObjectNull) {


                    formModel.onFirstCheckBoxClicked();
                }
                break;
            }
            case 4: {
                // formModel
                MtvSignUpViewModel formModel = ActivitySignUpMtvBindingImpl.this.formModel;


                formModelJavaLangObjectNull = (formModel) != (null);
                if (formModelJavaLangObjectNull) {


                    formModel.onSecondCheckBoxClicked();
                }
                break;
            }
            case 3: {
                // formModel
                MtvSignUpViewModel formModel = ActivitySignUpMtvBindingImpl.this.formModel;


                formModelJavaLangObjectNull = (formModel) != (null);
                if (formModelJavaLangObjectNull) {


                    formModel.onTitleClicked();
                }
                break;
            }
            case 1: {
                // formModel
                MtvSignUpViewModel formModel = ActivitySignUpMtvBindingImpl.this.formModel;


                formModelJavaLangObjectNull = (formModel) != (null);
                if (formModelJavaLangObjectNull) {


                    formModel.onShowButtonClicked();
                }
                break;
            }
        }
    }
    /**
     * Forwards notesInput's text changes to onEmailChanged. bind returns null for a null model, so
     * the adapter never installs a watcher whose onTextChanged would dereference a null formModel.
     */
    public static class PrimaryTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private MtvSignUpViewModel formModel;
        public PrimaryTextWatcher bind(MtvSignUpViewModel value) {
            this.formModel = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count){
            formModel.onEmailChanged(text, start, before,count);
        }
    }

    /**
     * Forwards inputField's text changes to onPhoneChanged. bind follows the same null rule as
     * PrimaryTextWatcher, and onTextChanged relies on it because it does not check formModel.
     */
    public static class SecondaryTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private MtvSignUpViewModel formModel;
        public SecondaryTextWatcher bind(MtvSignUpViewModel value) {
            this.formModel = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count){
            formModel.onPhoneChanged(text, start, before,count);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formModel.form.password
        flag 1 (0x2L): formModel.form.isRefreshing
        flag 2 (0x4L): formModel.form.emailError
        flag 3 (0x8L): formModel.form.email
        flag 4 (0x10L): formModel.form.secondConsentAccepted
        flag 5 (0x20L): formModel.form.termsAccepted
        flag 6 (0x40L): formModel.form.passwordError
        flag 7 (0x80L): formModel
        flag 8 (0x100L): all bindings
        flag 9 (0x200L): formModel.form.emailError.get() is false
        flag 10 (0x400L): formModel.form.emailError.get() is true
        flag 11 (0x800L): formModel.form.passwordError.get() is false
        flag 12 (0x1000L): formModel.form.passwordError.get() is true
    flag mapping end*/
}
