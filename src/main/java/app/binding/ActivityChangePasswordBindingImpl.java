/*
 * Keeps the change-password layout in step with model.form: executeBindings copies the form's
 * observable text, error and icon flags into the views, and two inverse listeners plus two text
 * watchers carry user edits back. Each observed field, the model variable and a full refresh own
 * one bit of mDirtyFlags. Setters and field callbacks set bits under the object lock and ask for a
 * rebind, and executeBindings takes and clears those bits, then does only the work their masks
 * select. Clicks arrive through _internalCallbackOnClick, which switches on the id each
 * ClickHandler was built with to call one model action.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norretra.ios.R;

import app.onboarding.RegisterFormViewModel;
import app.viewmodel.ChangePasswordViewModel;

/**
 * Serves as the ClickHandler.Listener for its own three clickable views, so click dispatch stays
 * inside this binding.
 */
public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding implements app.handlers.ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that carry no expressions are found by id and put at these slots of the bindings
        // array; the constructor then hands slot 8 to rootLayout, 9 to formLayout, 10 to titleText
        // and 11 to errorText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.linearLayout20, 9);
        sViewsWithIds.put(R.id.tvMainTitle, 10);
        sViewsWithIds.put(R.id.tvSubTitle, 11);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * Taken from bindings[1]; its click runs model.closeScreen through mCallback3.
     */
    @NonNull
    private final android.widget.ImageButton mToggleButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // text change listeners
    private app.binding.ActivityChangePasswordBindingImpl.FirstFieldWatcher mFirstWatcher;
    /**
     * Cached across rebinds: executeBindings creates each watcher once and afterwards only points
     * it at the current form.
     */
    private app.binding.ActivityChangePasswordBindingImpl.SecondFieldWatcher mSecondWatcher;
    // General
    private long mDirtyFlags = -1L;

    // inverse bindings: edited text goes back into the form
    private InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after the user edits emailInput. The text reaches model.form.email only when model,
        // form and the email field are all non-null; otherwise the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of model.form.email.get()
            //         is model.form.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // model
            app.viewmodel.ChangePasswordViewModel model = ActivityChangePasswordBindingImpl.this.model;
            // model.form.email
            androidx.databinding.ObservableField<java.lang.String> modelFormEmail = null;
            // model.form != null
            boolean modelFormJavaLangObjectNull = false;
            // model.form
            app.onboarding.RegisterFormViewModel modelForm = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.form.email != null
            boolean modelFormEmailJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelForm = model.form;

                modelFormJavaLangObjectNull = (modelForm) != (null);
                if (modelFormJavaLangObjectNull) {


                    modelFormEmail = modelForm.email;

                    modelFormEmailJavaLangObjectNull = (modelFormEmail) != (null);
                    if (modelFormEmailJavaLangObjectNull) {




                        // This set notifies the binding through registration slot 5, which marks
                        // 0x20 and writes the same text back; the library text adapter skips text
                        // equal to what the view already shows, so no loop follows.
                        modelFormEmail.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same null-guarded chain as the email listener, writing passwordInput text into
     * model.form.password.
     */
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.form.password.get()
            //         is model.form.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // model
            app.viewmodel.ChangePasswordViewModel model = ActivityChangePasswordBindingImpl.this.model;
            // model.form.password != null
            boolean modelFormPasswordJavaLangObjectNull = false;
            // model.form
            app.onboarding.RegisterFormViewModel modelForm = null;
            // model.form.password
            androidx.databinding.ObservableField<java.lang.String> modelFormPassword = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.form != null
            boolean modelFormJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelForm = model.form;

                modelFormJavaLangObjectNull = (modelForm) != (null);
                if (modelFormJavaLangObjectNull) {


                    modelFormPassword = modelForm.password;

                    modelFormPasswordJavaLangObjectNull = (modelFormPassword) != (null);
                    if (modelFormPasswordJavaLangObjectNull) {




                        modelFormPassword.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills a 12-slot array: tagged views go to their tag
     * index and the ids in sViewsWithIds to their mapped slots.
     */
    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 6 is the number of observable fields that onFieldChange tracks, local ids 0 to 5. Slots:
        // 7 submitButton, 4 emailInput, 6 passwordInput, 2 clearButton, 3 and 5 the two
        // TextInputLayouts; 0 is the root and 1 the toggle button, both kept privately below.
        super(bindingComponent, root, 6
                , (android.widget.Button) bindings[7]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[6]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.LinearLayout) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
        );
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.clearButton.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mToggleButton = (android.widget.ImageButton) bindings[1];
        this.mToggleButton.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordLayout.setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback1 = new app.handlers.ClickHandler(this, 2);
        // The numbers are the sourceId values that _internalCallbackOnClick switches on: 2 calls
        // changePassword, 3 openContactSupport, 1 closeScreen. executeBindings attaches mCallback1
        // to clearButton, mCallback2 to submitButton and mCallback3 to mToggleButton.
        mCallback2 = new app.handlers.ClickHandler(this, 3);
        mCallback3 = new app.handlers.ClickHandler(this, 1);
        // Sets the full-refresh bit so the first executeBindings attaches the click listeners and
        // runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 0x80 alone is enough, because every mask used in
            // executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0, 0xc0 and 0x80) contains it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a field, the model or a full refresh is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the id that setModel reports through notifyPropertyChanged; any other id is left
        // unhandled and reported as false.
        if (26 == variableId) {
            setModel((app.viewmodel.ChangePasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable app.viewmodel.ChangePasswordViewModel Model) {
        this.model = Model;
        synchronized (this) {
            // 0x40 is in every mask except the click-listener one, so a new model re-reads all six
            // fields and rewires both watchers without attaching the clicks again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // emailIconVisible, 1 passwordIconVisible, 2 emailError, 3 passwordError, 4 password, 5
        // email. Each handler sets bit 1 << localFieldId, from 0x1 up to 0x20.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSecondFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelSecondFlag2((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelSecondFlag22((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelPasswordFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelFirstText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelSecondText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSecondFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSecondFlag, int fieldId) {
        // ObservableField reports its changes with fieldId 0, so only that marks 0x1. Returning
        // true makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecondFlag2(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSecondFlag, int fieldId) {
        // Same pattern, marking 0x2 for passwordIconVisible.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecondFlag22(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSecondFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPasswordFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPasswordFlag, int fieldId) {
        // Same pattern, marking 0x8 for passwordError.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFirstText(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecondText(androidx.databinding.ObservableField<java.lang.String> ViewModelSecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads every value the dirty bits call for, then writes the
     * views, each write guarded by the same mask as its read. Example: emailError becomes true, so
     * onFieldChange sets 0x4. Only mask 0xc4 contains 0x4, so the email background turns red_field
     * and setTextLayoutError gets the field, while text, watchers and icons are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a field that changes while the views
        // are being written sets a fresh bit and gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangePasswordViewModel Model = this.model;
        app.binding.ActivityChangePasswordBindingImpl.FirstFieldWatcher ModelFormBindingAdapterTextWatcherApplyValues = null;
        app.binding.ActivityChangePasswordBindingImpl.SecondFieldWatcher ModelFormBindingAdapterTextWatcherApplyValues2 = null;
        java.lang.Boolean modelFormEmailIconVisibleValue = null;
        java.lang.Boolean modelFormPasswordIconVisibleValue = null;
        ObservableField<java.lang.Boolean> modelFormEmailError = null;
        Drawable emailInputBackground = null;
        ObservableField<java.lang.Boolean> modelFormPasswordError = null;
        Drawable passwordInputBackground = null;
        java.lang.String androidTextInModelFormPasswordGet = null;
        java.lang.String androidTextInModelFormEmailGet = null;

        // 0xff covers all eight source bits; when none is set, nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {
            RegisterFormViewModel modelForm = null;
            if (Model != null) {
                // read Model.form
                modelForm = Model.form;
            }

            // Watchers are rebuilt only on a model change or full refresh. With a null form they
            // stay null, so setTextWatcher below gets no OnTextChanged, while the inverse
            // listeners are still attached.
            if ((dirtyFlags & 0xc0L) != 0 && modelForm != null) {
                ModelFormBindingAdapterTextWatcherApplyValues = mFirstWatcher;
                if (ModelFormBindingAdapterTextWatcherApplyValues == null) {
                    ModelFormBindingAdapterTextWatcherApplyValues = new FirstFieldWatcher();
                    mFirstWatcher = ModelFormBindingAdapterTextWatcherApplyValues;
                }
                // withModel returns the same cached watcher pointed at the new form, so a model
                // change creates no new watcher object.
                ModelFormBindingAdapterTextWatcherApplyValues = ModelFormBindingAdapterTextWatcherApplyValues.withModel(modelForm);
                ModelFormBindingAdapterTextWatcherApplyValues2 = mSecondWatcher;
                if (ModelFormBindingAdapterTextWatcherApplyValues2 == null) {
                    ModelFormBindingAdapterTextWatcherApplyValues2 = new SecondFieldWatcher();
                    mSecondWatcher = ModelFormBindingAdapterTextWatcherApplyValues2;
                }
                ModelFormBindingAdapterTextWatcherApplyValues2 = ModelFormBindingAdapterTextWatcherApplyValues2.withModel(modelForm);
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<java.lang.Boolean> modelFormEmailIconVisible = null;
                if (modelForm != null) {
                    // read Model.form.emailIconVisible
                    modelFormEmailIconVisible = modelForm.emailIconVisible;
                }
                // Registering null drops any listener left on the previous form's field, so an old
                // form no longer triggers rebinds.
                updateRegistration(0, modelFormEmailIconVisible);

                if (modelFormEmailIconVisible != null) {
                    // read Model.form.emailIconVisible.get()
                    modelFormEmailIconVisibleValue = modelFormEmailIconVisible.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<java.lang.Boolean> modelFormPasswordIconVisible = null;
                if (modelForm != null) {
                    // read Model.form.passwordIconVisible
                    modelFormPasswordIconVisible = modelForm.passwordIconVisible;
                }
                updateRegistration(1, modelFormPasswordIconVisible);

                if (modelFormPasswordIconVisible != null) {
                    // read Model.form.passwordIconVisible.get()
                    modelFormPasswordIconVisibleValue = modelFormPasswordIconVisible.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (modelForm != null) {
                    // read Model.form.emailError
                    modelFormEmailError = modelForm.emailError;
                }
                updateRegistration(2, modelFormEmailError);

                // safeUnbox turns a missing field or a null value into false, so the input keeps
                // the normal selector background.
                boolean modelFormEmailErrorValue = ViewDataBinding.safeUnbox(modelFormEmailError != null ? modelFormEmailError.get() : null);
                if ((dirtyFlags & 0xc4L) != 0) {
                    dirtyFlags |= modelFormEmailErrorValue ? 0x200L : 0x100L;
                }
                // red frame while the field is in error
                emailInputBackground = modelFormEmailErrorValue ? AppCompatResources.getDrawable(emailInput.getContext(), R.drawable.red_field)
                        : AppCompatResources.getDrawable(emailInput.getContext(), R.drawable.edit_text_selctor);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (modelForm != null) {
                    // read Model.form.passwordError
                    modelFormPasswordError = modelForm.passwordError;
                }
                updateRegistration(3, modelFormPasswordError);

                boolean modelFormPasswordErrorValue = ViewDataBinding.safeUnbox(modelFormPasswordError != null ? modelFormPasswordError.get() : null);
                if ((dirtyFlags & 0xc8L) != 0) {
                    dirtyFlags |= modelFormPasswordErrorValue ? 0x800L : 0x400L;
                }
                Context context = passwordInput.getContext();
                passwordInputBackground = modelFormPasswordErrorValue ? AppCompatResources.getDrawable(context, R.drawable.red_field)
                        : AppCompatResources.getDrawable(context, R.drawable.edit_text_selctor);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<java.lang.String> modelFormPassword = null;
                if (modelForm != null) {
                    // read Model.form.password
                    modelFormPassword = modelForm.password;
                }
                // Slot 4 holds the password field; its change sets 0x10, which matches mask 0xd0.
                updateRegistration(4, modelFormPassword);

                if (modelFormPassword != null) {
                    // read Model.form.password.get()
                    androidTextInModelFormPasswordGet = modelFormPassword.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<java.lang.String> modelFormEmail = null;
                if (modelForm != null) {
                    // read Model.form.email
                    modelFormEmail = modelForm.email;
                }
                // Slot 5 holds the email field; its change sets 0x20, which matches mask 0xe0.
                updateRegistration(5, modelFormEmail);

                if (modelFormEmail != null) {
                    // read Model.form.email.get()
                    androidTextInModelFormEmailGet = modelFormEmail.get();
                }
            }
        }
        // Only a full refresh attaches the clicks; the listeners are final and never read the
        // model when attached, so a model change does not need to attach them again.
        if ((dirtyFlags & 0x80L) != 0) {
            this.clearButton.setOnClickListener(mCallback1);
            this.mToggleButton.setOnClickListener(mCallback3);
            this.submitButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewBindingAdapter.setBackground(emailInput, emailInputBackground);
            // The adapter receives the ObservableField itself, which is null when there is no
            // form.
            BindingAdapters.setTextLayoutError(emailLayout, modelFormEmailError);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Writes null text when there is no form or email field.
            TextViewBindingAdapter.setText(emailInput, androidTextInModelFormEmailGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // emailInput gets the FirstFieldWatcher, which forwards to onConfirmTextChanged, and
            // passwordInput gets the SecondFieldWatcher, which forwards to onPasswordTextChanged.
            // The inverse listener goes in as the last argument, so edits also reach model.form.
            TextViewBindingAdapter.setTextWatcher(emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)ModelFormBindingAdapterTextWatcherApplyValues, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)ModelFormBindingAdapterTextWatcherApplyValues2, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewBindingAdapter.setBackground(passwordInput, passwordInputBackground);
            BindingAdapters.setTextLayoutError(passwordLayout, modelFormPasswordError);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(passwordInput, androidTextInModelFormPasswordGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Receives a Boolean that is null when the form or its emailIconVisible field is
            // missing or holds null.
            BindingAdapters.setPasswordIcon(emailLayout, modelFormEmailIconVisibleValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            BindingAdapters.setPasswordIcon(passwordLayout, modelFormPasswordIconVisibleValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        app.viewmodel.ChangePasswordViewModel model = ActivityChangePasswordBindingImpl.this.model;

        // sourceId is the number each ClickHandler was created with: 2 (clearButton) runs
        // changePassword, 3 (submitButton) runs openContactSupport, 1 (mToggleButton) runs
        // closeScreen. With no model, a click does nothing.
        switch (sourceId) {
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // model.changePassword()
                    model.changePassword();
                }
                break;
            }
            case 3: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // model.openContactSupport()
                    model.openContactSupport();
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // model.closeScreen()
                    model.closeScreen();
                }
                break;
            }
        }
    }

    /**
     * Forwards emailInput text changes to the form's onConfirmTextChanged. It relies on withModel
     * having set mModel to a non-null form before it is attached, which executeBindings ensures.
     */
    public static class FirstFieldWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private app.onboarding.RegisterFormViewModel mModel;

        public app.binding.ActivityChangePasswordBindingImpl.FirstFieldWatcher withModel(app.onboarding.RegisterFormViewModel value) {
            mModel = value;
            // A null form yields null, so the text adapter is handed no watcher rather than one
            // without a form.
            return (value == null) ? (null) : (this);
        }

        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            mModel.onConfirmTextChanged(s, start, before, count);
        }
    }

    /**
     * Does the same for passwordInput, forwarding its text changes to the form's
     * onPasswordTextChanged.
     */
    public static class SecondFieldWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private app.onboarding.RegisterFormViewModel mModel;

        public app.binding.ActivityChangePasswordBindingImpl.SecondFieldWatcher withModel(app.onboarding.RegisterFormViewModel value) {
            mModel = value;
            return (value == null) ? (null) : (this);
        }

        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            mModel.onPasswordTextChanged(s, start, before, count);
        }
    }
}
