/*
 * Keeps the email-change form and a ChangeEmailViewModel in step in both directions. Model fields
 * are observed through six registration slots. Their listeners set bits in mDirtyFlags, and
 * requestRebind later runs executeBindings. That pass snapshots and clears the bits, re-reads only
 * the fields its masks cover, and pushes text, backgrounds, icons, titles and watchers to the
 * views. Edits flow back through two InverseBindingListeners and two OnTextChanged watchers.
 * Clicks go through ClickHandler into _internalCallbackOnClick. Observable callbacks can arrive on
 * whatever thread calls set, so the dirty bits are only touched under the lock on this.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.handlers.ClickHandler;

/**
 * Binds the email edit form to a ChangeEmailViewModel held in loginModel. Bits 0x1 to 0x20
 * mark registration slots 0 to 5, 0x40 a new model and 0x80 a full rebind. Every view mask
 * includes 0xc0, so a new model refreshes all views.
 */
public class ActivityChangeEmailBindingImpl extends ActivityChangeEmailBinding implements ClickHandler.Listener {

    /**
     * There are no included layouts, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views listed here are located by id rather than by binding tag, and the number is their
        // index in the array that mapBindings fills. They carry no binding tag, so the constructor
        // clears no tag on buttonRow or rootLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.linearLayout21, 11);
    }

    // views
    @NonNull
    private final ConstraintLayout mContainer;
    /**
     * The back button sits at index 1. It has no public field and is reached only through this
     * reference, which gets the source-1 click callback.
     */
    @NonNull
    private final ImageButton mBackButton;

    // text watchers, created on first bind
    private ViewModelTextWatcher mViewModelWatcher;
    /**
     * One cached instance is reused in the same way. withFormState retargets the watcher already
     * attached to passwordInput.
     */
    private FormTextWatcher mFormWatcher;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * These are built once in the constructor. The number given to each ClickHandler is the
     * sourceId that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private InverseBindingListener mInverseListener1 = new InverseBindingListener() {
        // Runs when emailInput's text changes. It walks loginModel, form and form.email, stops
        // silently at the first null, and otherwise writes the current text into form.email. That
        // set notifies slot 4 (bit 0x10), so the next pass calls setText on emailInput with the
        // same string.
        @Override
        public void onChange() {
            // Inverse of loginModel.form.email
            // loginModel.form.email
            androidx.databinding.ObservableField<java.lang.String> loginModelFormEmail = null;
            // loginModel.form
            app.onboarding.ChangeEmailFormViewModel loginModelForm = null;
            // loginModel != null
            boolean loginModelJavaLangObjectNull = false;
            // loginModel.form != null
            boolean loginModelFormJavaLangObjectNull = false;
            // emailInput.getTextString()
            java.lang.String emailInputGetTextString = null;
            // loginModel
            app.viewmodel.ChangeEmailViewModel loginModel = ActivityChangeEmailBindingImpl.this.loginModel;
            // loginModel.form.email != null
            boolean loginModelFormEmailJavaLangObjectNull1 = false;

            // The text is read before the null checks, so it is fetched even when the edit is then
            // dropped.
            emailInputGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);

            loginModelJavaLangObjectNull = (loginModel) != (null);
            if (loginModelJavaLangObjectNull) {

                loginModelForm = loginModel.form;
                loginModelFormJavaLangObjectNull = (loginModelForm) != (null);
                if (loginModelFormJavaLangObjectNull) {

                    loginModelFormEmail = loginModelForm.email;

                    loginModelFormEmailJavaLangObjectNull1 = (loginModelFormEmail) != (null);
                    if (loginModelFormEmailJavaLangObjectNull1) {

                        loginModelFormEmail.set(((java.lang.String) (emailInputGetTextString)));
                    }
                }
            }
        }
    };
    /**
     * Same as the email listener, but for passwordInput into form.password. That write fires slot
     * 0 and comes back through setText the same way.
     */
    private InverseBindingListener mInverseListener2 = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginModel.form.password
            // loginModel.form.password
            androidx.databinding.ObservableField<java.lang.String> loginModelFormPassword = null;
            // loginModel.form
            app.onboarding.ChangeEmailFormViewModel loginModelForm = null;
            // loginModel != null
            boolean loginModelJavaLangObjectNull = false;
            // loginModel.form != null
            boolean loginModelFormJavaLangObjectNull = false;
            // passwordInput.getTextString()
            java.lang.String passwordInputGetTextString = null;
            // loginModel
            app.viewmodel.ChangeEmailViewModel loginModel = ActivityChangeEmailBindingImpl.this.loginModel;
            // loginModel.form.password != null
            boolean loginModelFormPasswordJavaLangObjectNull1 = false;

            passwordInputGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);

            loginModelJavaLangObjectNull = (loginModel) != (null);
            if (loginModelJavaLangObjectNull) {

                loginModelForm = loginModel.form;
                loginModelFormJavaLangObjectNull = (loginModelForm) != (null);
                if (loginModelFormJavaLangObjectNull) {

                    loginModelFormPassword = loginModelForm.password;

                    loginModelFormPasswordJavaLangObjectNull1 = (loginModelFormPassword) != (null);
                    if (loginModelFormPasswordJavaLangObjectNull1) {

                        loginModelFormPassword.set(((java.lang.String) (passwordInputGetTextString)));
                    }
                }
            }
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction. The
     * constructor then overwrites this value through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityChangeEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-entry array. Tagged views land at the index in their binding tag,
        // and the two ids in sViewsWithIds land at 10 and 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityChangeEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, 0 to 5, matching the updateRegistration calls.
        super(bindingComponent, root, 6
                , (android.widget.Button) bindings[9]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[8]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.LinearLayout) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // The binding tags were only needed so mapBindings could find these views. Clearing them
        // leaves the tags free for the app.
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.togglePasswordButton.setTag(null);
        // Index 0 is the layout root, which has no public field in the base class.
        this.mContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mBackButton = (android.widget.ImageButton) bindings[1];
        this.mBackButton.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Queues the first full pass with dirty bits 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Taking the lock on this matches every other access to mDirtyFlags.
        synchronized (this) {
            // Assigned rather than OR-ed, because 0x80 alone matches every view mask.
            mDirtyFlags = 0x80L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several changes
        // before the next frame merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the property id of loginModel, the same id that notifyPropertyChanged sends. Any
        // other id is reported as not set.
        if (26 == variableId) {
            setLoginModel((app.viewmodel.ChangeEmailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoginModel(@Nullable app.viewmodel.ChangeEmailViewModel LoginModel) {
        this.loginModel = LoginModel;
        synchronized (this) {
            // The bit is OR-ed in, so bits from field changes that are still pending survive next
            // to the model bit.
            mDirtyFlags |= 0x40L;
        }
        // Notifies callbacks registered on this binding under property id 26.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration. Slot 0 is
        // form.password, 1 form.showClear, 2 emailMissing, 3 form.emailError, 4 form.email and 5
        // form.passwordError. Each handler below only sets its slot's bit, whatever field that
        // slot holds.
        switch (localFieldId) {
            case 0:
                return onEmailChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onValidChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onLoadingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3:
                return onErrorChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return onEmailHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onEmailErrorChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onEmailChanged(androidx.databinding.ObservableField<java.lang.String> Email, int fieldId) {
        // fieldId 0 is the whole-object notification that ObservableField.set sends. Other ids are
        // ignored, and returning false tells the framework that nothing needs rebinding.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onValidChanged(androidx.databinding.ObservableField<java.lang.Boolean> Valid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLoadingChanged(androidx.databinding.ObservableField<java.lang.Boolean> Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onErrorChanged(androidx.databinding.ObservableField<java.lang.Boolean> Error, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onEmailHintChanged(androidx.databinding.ObservableField<java.lang.String> EmailHint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onEmailErrorChanged(androidx.databinding.ObservableField<java.lang.Boolean> EmailError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock before any view work. A field that
        // changes during this pass then sets fresh bits and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so a setLoginModel call during the pass cannot mix
        // two models in one run.
        app.viewmodel.ChangeEmailViewModel loginModel = this.loginModel;
        app.callback.ActionListener loginModelSubmitAction = null;
        ViewModelTextWatcher viewModelWatcher = null;
        java.lang.String loginModelFormPasswordGet = null;
        java.lang.Boolean loginModelFormShowClearGet = null;
        ObservableField<java.lang.Boolean> loginModelFormEmailError = null;
        Drawable emailInputBackground = null;
        FormTextWatcher formWatcher = null;
        java.lang.String loginModelFormEmailGet = null;
        ObservableField<java.lang.Boolean> loginModelFormPasswordError = null;
        Drawable passwordInputBackground = null;
        java.lang.String titleTextString = null;
        java.lang.String subtitleTextString = null;

        // 0xff covers the six slot bits plus 0x40 and 0x80. Bits above these never start a read.
        if ((dirtyFlags & 0xffL) != 0) {

            // The submit action and the email watcher depend only on the model, so they are
            // rebuilt only on a new model or a full rebind. With a null model they stay null, and
            // setTextWatcher then leaves no change callback on emailInput.
            if ((dirtyFlags & 0xc0L) != 0 && loginModel != null) {
                // read loginModel.submitAction
                loginModelSubmitAction = loginModel.submitAction;
                if (mViewModelWatcher == null) {
                    mViewModelWatcher = new ViewModelTextWatcher();
                }
                viewModelWatcher = mViewModelWatcher.withViewModel(loginModel);
            }
            // 0xfb is every bit except 0x4. Slot 2 watches loginModel.emailMissing, not a form
            // field, so a change in that slot alone does not read the form.
            if ((dirtyFlags & 0xfbL) != 0) {
                // form is read fresh on each pass and is not registered itself. A replaced
                // loginModel.form is therefore only seen when a later pass reaches this block.
                app.onboarding.ChangeEmailFormViewModel loginModelForm = null;
                if (loginModel != null) {
                    // read loginModel.form
                    loginModelForm = loginModel.form;
                }

                // 0xc1 re-reads the password on a slot-0 notification, a new model or a full
                // rebind. Example: typing in passwordInput makes mInverseListener2 set
                // form.password, which sets bit 0x1. Then only this block and the setText on
                // passwordInput run, because 0x1 misses every other mask except 0xfb.
                if ((dirtyFlags & 0xc1L) != 0) {
                    ObservableField<java.lang.String> loginModelFormPassword = null;
                    if (loginModelForm != null) {
                        // read loginModel.form.password
                        loginModelFormPassword = loginModelForm.password;
                    }
                    // Registering before reading catches a later set. A null field drops the
                    // listener left by the previous form.
                    updateRegistration(0, loginModelFormPassword);

                    if (loginModelFormPassword != null) {
                        // read loginModel.form.password.get()
                        loginModelFormPasswordGet = loginModelFormPassword.get();
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    ObservableField<java.lang.Boolean> loginModelFormShowClear = null;
                    if (loginModelForm != null) {
                        // read loginModel.form.showClear
                        loginModelFormShowClear = loginModelForm.showClear;
                    }
                    // showClear stays null when the field or the form is missing, and that null
                    // reaches setPasswordIcon.
                    updateRegistration(1, loginModelFormShowClear);

                    if (loginModelFormShowClear != null) {
                        // read loginModel.form.showClear.get()
                        loginModelFormShowClearGet = loginModelFormShowClear.get();
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (loginModelForm != null) {
                        // read loginModel.form.emailError
                        loginModelFormEmailError = loginModelForm.emailError;
                    }
                    // The emailError field itself is kept in loginModelFormEmailError, because
                    // shakeViewIfSet below takes the field rather than its value.
                    updateRegistration(3, loginModelFormEmailError);

                    // A null field or a null value counts as no error and gives the normal
                    // selector background.
                    boolean emailErrorSet = ViewDataBinding.safeUnbox(
                            loginModelFormEmailError != null ? loginModelFormEmailError.get() : null);
                    dirtyFlags |= emailErrorSet ? 0x200L : 0x100L;

                    // red background while the email is invalid
                    emailInputBackground = emailErrorSet
                            ? AppCompatResources.getDrawable(emailInput.getContext(), R.drawable.red_field)
                            : AppCompatResources.getDrawable(emailInput.getContext(), R.drawable.edit_text_selctor);
                }
                // Needs a form as well as a model. Without a form, formWatcher stays null and
                // passwordInput gets no change callback.
                if ((dirtyFlags & 0xc0L) != 0 && loginModelForm != null) {
                    if (mFormWatcher == null) {
                        mFormWatcher = new FormTextWatcher();
                    }
                    // Points the shared mFormWatcher at the current form. It returns the watcher
                    // itself here because the form is non-null.
                    formWatcher = mFormWatcher.withFormState(loginModelForm);
                }
                // 0xd0 refreshes the email text on a slot-4 notification, a new model or a full
                // rebind.
                if ((dirtyFlags & 0xd0L) != 0) {
                    ObservableField<java.lang.String> loginModelFormEmail = null;
                    if (loginModelForm != null) {
                        // read loginModel.form.email
                        loginModelFormEmail = loginModelForm.email;
                    }
                    // Slot 4 holds the same field that mInverseListener1 writes, so user edits
                    // come back through here and reach setText.
                    updateRegistration(4, loginModelFormEmail);

                    if (loginModelFormEmail != null) {
                        // read loginModel.form.email.get()
                        loginModelFormEmailGet = loginModelFormEmail.get();
                    }
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (loginModelForm != null) {
                        // read loginModel.form.passwordError
                        loginModelFormPasswordError = loginModelForm.passwordError;
                    }
                    updateRegistration(5, loginModelFormPasswordError);

                    boolean passwordErrorSet = ViewDataBinding.safeUnbox(
                            loginModelFormPasswordError != null ? loginModelFormPasswordError.get() : null);
                    // As with emailError, a missing field or value counts as false and selects the
                    // normal selector background.
                    dirtyFlags |= passwordErrorSet ? 0x8000L : 0x4000L;

                    // red background while the password is invalid
                    passwordInputBackground = AppCompatResources.getDrawable(passwordInput.getContext(),
                            passwordErrorSet ? R.drawable.red_field : R.drawable.edit_text_selctor);
                }
            }
            // Example: emailMissing true picks the add-address title and prompt, and false picks
            // the change-address ones. A null field or value counts as false.
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<java.lang.Boolean> loginModelEmailMissing = null;
                if (loginModel != null) {
                    // read loginModel.emailMissing
                    loginModelEmailMissing = loginModel.emailMissing;
                }
                // Registration happens even with a null model, so swapping models drops the
                // listener left on the old emailMissing field.
                updateRegistration(2, loginModelEmailMissing);

                boolean emailMissing = ViewDataBinding.safeUnbox(
                        loginModelEmailMissing != null ? loginModelEmailMissing.get() : null);
                if (emailMissing) {
                    dirtyFlags = dirtyFlags | 0x800L | 0x2000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x1000L;
                }

                // The strings are looked up from the views' own resources, so they follow the
                // current configuration.
                titleTextString = titleText.getResources()
                        .getString(emailMissing ? R.string.add_Email_Address : R.string.change_email_address);
                subtitleTextString = subtitleText.getResources()
                        .getString(emailMissing ? R.string.enter_your_email_address_add
                                : R.string.enter_your_email_address_in_order_to_change_it);
            }
        }
        // Source ids: 3 is the submit button, 2 the password toggle and 1 the back button. They
        // match the cases in _internalCallbackOnClick.
        if ((dirtyFlags & 0x80L) != 0) {
            // This wiring runs only on a full rebind. The callbacks read loginModel when clicked,
            // so a new model needs no rewiring.
            this.submitButton.setOnClickListener(mCallback3);
            this.togglePasswordButton.setOnClickListener(mCallback2);
            this.mBackButton.setOnClickListener(mCallback1);
        }
        // The background and the shake share one mask, so both follow emailError together.
        if ((dirtyFlags & 0xc8L) != 0) {
            // With no model or form, the drawable here is the selector background, because a
            // missing emailError counts as false.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.emailInput, emailInputBackground);
            BindingAdapters.shakeViewIfSet(this.emailLayout, loginModelFormEmailError);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged.
            // An edit that echoes back through form.email therefore does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, loginModelFormEmailGet);
        }
        // Runs on a new model or a full rebind. The inverse listeners are installed even when the
        // model is null, and their null checks then drop the edits.
        if ((dirtyFlags & 0xc0L) != 0) {
            // setTextWatcher removes the watcher it installed on the previous call before adding
            // the new one, so watchers do not pile up across models.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mInverseListener1);
            // submitAction is null when there is no model, and that null is what
            // setEditorActionListener receives.
            BindingAdapters.setEditorActionListener(this.passwordInput, loginModelSubmitAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)formWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mInverseListener2);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.passwordInput, passwordInputBackground);
            BindingAdapters.shakeViewIfSet(this.passwordLayout, loginModelFormPasswordError);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // This runs after setTextWatcher in the same pass. On a new model, password text that
            // differs from the field also reaches the new watcher and mInverseListener2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, loginModelFormPasswordGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            BindingAdapters.setPasswordIcon(this.passwordLayout, loginModelFormShowClearGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleTextString);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads loginModel at click time, so a model set later is the one used. With no model the
        // click is ignored.
        switch (sourceId) {
            // Source 1 is mBackButton, and its click calls cancel.
            case 1: {
                // loginModel
                app.viewmodel.ChangeEmailViewModel loginModel = this.loginModel;
                // loginModel != null
                boolean loginModelJavaLangObjectNull = (loginModel) != (null);
                if (loginModelJavaLangObjectNull) {
                    loginModel.cancel();
                }
                break;
            }
            // Source 2 is togglePasswordButton, and its click calls openContactSupport.
            case 2: {
                // loginModel
                app.viewmodel.ChangeEmailViewModel loginModel = this.loginModel;
                // loginModel != null
                boolean loginModelJavaLangObjectNull = (loginModel) != (null);
                if (loginModelJavaLangObjectNull) {
                    loginModel.openContactSupport();
                }
                break;
            }
            // Source 3 is submitButton, and its click calls onSubmit.
            case 3: {
                // loginModel
                app.viewmodel.ChangeEmailViewModel loginModel = this.loginModel;
                // loginModel != null
                boolean loginModelJavaLangObjectNull = (loginModel) != (null);
                if (loginModelJavaLangObjectNull) {
                    loginModel.onSubmit();
                }
                break;
            }
        }
    }

    /**
     * Forwards password text changes to the form. withFormState returns null for a null form, so
     * executeBindings never gets a watcher with no value back from it, and onTextChanged depends
     * on that.
     */
    public static class FormTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private app.onboarding.ChangeEmailFormViewModel value;

        public FormTextWatcher withFormState(app.onboarding.ChangeEmailFormViewModel value) {
            this.value = value;
            // executeBindings only calls this with a non-null form, so value is set whenever the
            // watcher is installed.
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // value is read at call time. Once withFormState retargets this shared instance,
            // typing goes to the latest form.
            this.value.onFormTextChanged(s, start, before, count);
        }
    }
    /**
     * Forwards email text changes to the view model. withViewModel returns null for a null model,
     * so executeBindings never gets a watcher with no value back from it.
     */
    public static class ViewModelTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private app.viewmodel.ChangeEmailViewModel value;

        public ViewModelTextWatcher withViewModel(app.viewmodel.ChangeEmailViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // The same shared-instance rule applies: the last withViewModel call decides which
            // model receives email text changes.
            this.value.onEmailTextChanged(s, start, before, count);
        }
    }
}
