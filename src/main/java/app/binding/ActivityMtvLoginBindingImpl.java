/*
 * Connects the login form views to an MtvLoginViewModel through one long word of dirty bits. Each
 * observable field of model.loginForm, the model itself and a full invalidation each own a bit.
 * executeBindings snapshots the word, refreshes only the views whose masks match, and leaves the
 * word cleared. mapBindings first gathers the layout's views into a twelve-slot array, and the
 * private constructor casts the slots into the base class fields. Updates flow three ways: field
 * callbacks set bits and request a rebind, watchers and inverse listeners push typed text back
 * into the model, and the click handler calls onLoginClicked. Until setModel supplies a model, the
 * bound inputs receive null text and the non-error background.
 */
package app.binding;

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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.callback.ActionListener;
import app.onboarding.LoginFormViewModel;
import app.viewmodel.MtvLoginViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.norretra.ios.R;
import app.handlers.ClickHandler;

/**
 * Binds an MtvLoginViewModel and its loginForm fields to the form views: two-way text on both inputs,
 * error backgrounds and shakes, a password icon, an editor action and a submit click.
 */
public class ActivityMtvLoginBindingImpl extends ActivityMtvLoginBinding implements ClickHandler.Listener {

    // Views with no ids that can't be referenced
    @NonNull
    private final ConstraintLayout rootLayout14;

    /**
     * Null because no included sub-layouts need mapping.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Slots 6 to 11 of the bindings array come from this id map. The private constructor casts
        // slot 6 to ConstraintLayout, slots 7 and 8 to ImageButton, slot 9 to LinearLayout, slot
        // 10 to TextView and slot 11 to View.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layoutToolbar, 6);
        viewIdMap.put(R.id.imgBack, 7);
        viewIdMap.put(R.id.imgSupport, 8);
        viewIdMap.put(R.id.linearLayout2, 9);
        viewIdMap.put(R.id.tvMainTitle, 10);
        viewIdMap.put(R.id.view, 11);
    }

    // Pending binding flags; -1 marks everything dirty
    private long dirtyFlags = -1L;
    /**
     * A single listener, created in the constructor and kept across every rebind.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    // Cached text watchers, reused across rebinds
    private PrimaryTextWatcher primaryTextWatcher;
    /**
     * Both watchers are created lazily the first time a pass runs with a model. After that the
     * same objects are re-pointed at each new model rather than replaced.
     */
    private SecondaryTextWatcher secondaryTextWatcher;

    /**
     * mapBindings walks the root view and returns 12 slots for the private constructor to unpack.
     * The count must be the highest index read there plus one, which is 11 + 1.
     */
    public ActivityMtvLoginBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent,
                root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    private ActivityMtvLoginBindingImpl(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings
    ) {
        // The 5 is the local field count: one slot for each ObservableField that executeBindings
        // registers under ids 0 to 4. Observing another field means raising this number and adding
        // a case to onFieldChange.
        super(bindingComponent, root, 5,
                (Button) bindings[5],
                (EditText) bindings[4],
                (ImageButton) bindings[7],
                (ImageButton) bindings[8],
                (ConstraintLayout) bindings[6],
                (LinearLayout) bindings[9],
                (TextInputLayout) bindings[3],
                (TextInputLayout) bindings[1],
                (EditText) bindings[2],
                (TextView) bindings[10],
                (View) bindings[11]);
        // Store pointers to views or view components with interactions
        this.rootLayout14 = (ConstraintLayout) bindings[0];
        // Clears the layout tags on these views, which mapBindings used to find them. These are
        // slots 0 to 5, none of which are in viewIdMap.
        this.rootLayout14.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.submitButton.setTag(null);
        // Set root tag
        setRootTag(root);
        // Listeners
        clickListener = new ClickHandler(this, 1);
        // Runs last, so that every field set above, including clickListener, exists before the
        // first executeBindings pass reads it.
        invalidateAll();
    }

    @Override
    public final void onClick(int id, View view) {
        // The model is read at click time, so a click with no model bound does nothing. The id
        // argument is not consulted because only one ClickHandler, with id 1, is created.
        MtvLoginViewModel dataModel = model;
        {
            if (dataModel != null) {
                dataModel.onLoginClicked();
            }
        }
    }

    @Override
    public void setModel(@Nullable MtvLoginViewModel model) {
        // The field is written before the flag, so the next pass sees the new model. Bit 0x20 lies
        // inside 0x7f and every 0x6x mask, so swapping the model refreshes the submit action, both
        // watchers and every loginForm field.
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // Announces property id 26, the same id that setVariable routes to this method.
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long copyOfDirtyFlags;
        ObservableField<Boolean> passwordError = null,
                emailError = null;
        ObservableField<String> email, password;
        ActionListener submitAction = null;
        Drawable viewChangedDrawable12 = null,
                viewChangedDrawable = null;
        String viewModelEmail = null;
        ObservableField<Boolean> isLoading;
        String viewModelPassword = null;
        MtvLoginViewModel dataModel;
        SecondaryTextWatcher textWatcher2 = null;
        Boolean viewModelIsLoading = null;
        PrimaryTextWatcher textWatcher = null;
        LoginFormViewModel form = null;
        boolean viewModelEmailErrorLogErrorMessageInt0ViewModelEmailErrorLogErrorMessageInt0View;
        boolean viewModelPasswordErrorLogErrorMessageInt0ViewModelPasswordErrorLogErrorMessageInt0View;
        // The flags are snapshotted and cleared under the lock. A change that lands during this
        // pass therefore sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            copyOfDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        dataModel = model;
        {
            // 0x7f covers the five field bits plus the model bit (0x20) and the invalidate bit
            // (0x40). Example: emailError alone changes, so onHintChanged sets 0x4. Here 0x4 &
            // 0x7f passes but 0x4 & 0x60 fails, so the submit action and watchers are left alone
            // and only the 0x64 branches run.
            if ((copyOfDirtyFlags & 0x7fL) != 0) {

                // Runs only on a model swap or a full invalidation, and only with a model. Without
                // one these locals stay null, and the later 0x60 block passes null to the editor
                // action and text watcher adapters.
                if ((copyOfDirtyFlags & 0x60L) != 0 && dataModel != null) {
                    // Read model.submitAction
                    {
                        submitAction = dataModel.submitAction;
                    }
                    // Reuse the cached watchers and point them at the model
                    {
                        if (primaryTextWatcher == null) {
                            primaryTextWatcher = new PrimaryTextWatcher();
                        }
                        // setViewModel returns null for a null model, so no watcher is handed over
                        // without one.
                        textWatcher = primaryTextWatcher.setViewModel(dataModel);
                    }
                    {
                        if (secondaryTextWatcher == null) {
                            secondaryTextWatcher = new SecondaryTextWatcher();
                        }
                        textWatcher2 = secondaryTextWatcher.setViewModel(dataModel);
                    }
                }
                // Read model.loginForm
                if (dataModel != null) {
                    // form stays null without a model, and each field read below then falls back
                    // to null.
                    form = dataModel.loginForm;
                }
                if ((copyOfDirtyFlags & 0x61L) != 0) {
                    // Read form.password
                    password = form != null ? form.password : null;
                    // Registering under local id 0 routes this field's changes to onFieldChange
                    // case 0. A null field drops whatever was registered on that id before.
                    updateRegistration(0, password);
                    if (password != null) {
                        viewModelPassword = password.get();
                    }
                }
                if ((copyOfDirtyFlags & 0x62L) != 0) {
                    // Read form.isLoading
                    isLoading = form != null ? form.isLoading : null;
                    // Local id 1 reports through onEnabledChanged, which sets bit 0x2.
                    updateRegistration(1, isLoading);
                    if (isLoading != null) {
                        viewModelIsLoading = isLoading.get();
                    }
                }
                if ((copyOfDirtyFlags & 0x64L) != 0) {
                    // Read form.emailError
                    emailError = form != null ? form.emailError : null;
                    updateRegistration(2, emailError);
                    // safeUnbox turns a missing field or a null Boolean into false, so with no
                    // model the normal edit_text_selctor drawable is chosen.
                    viewModelEmailErrorLogErrorMessageInt0ViewModelEmailErrorLogErrorMessageInt0View = ViewDataBinding.safeUnbox(emailError != null ? emailError.get() : null);
                    if ((copyOfDirtyFlags & 0x64L) != 0) {
                        if (viewModelEmailErrorLogErrorMessageInt0ViewModelEmailErrorLogErrorMessageInt0View) {
                            copyOfDirtyFlags |= 0x100L;
                        } else {
                            copyOfDirtyFlags |= 0x80L;
                        }
                    }
                    // Red background while the flag is set
                    viewChangedDrawable = viewModelEmailErrorLogErrorMessageInt0ViewModelEmailErrorLogErrorMessageInt0View ? AppCompatResources.getDrawable(passwordInput.getContext(), R.drawable.red_field) : AppCompatResources.getDrawable(passwordInput.getContext(), R.drawable.edit_text_selctor);
                }
                if ((copyOfDirtyFlags & 0x68L) != 0) {
                    // Read form.email
                    email = form != null ? form.email : null;
                    // Local id 3 reports through onSecondaryTextChanged, which sets bit 0x8.
                    updateRegistration(3, email);
                    if (email != null) {
                        viewModelEmail = email.get();
                    }
                }
                if ((copyOfDirtyFlags & 0x70L) != 0) {
                    // Read form.passwordError
                    passwordError = form != null ? form.passwordError : null;
                    // Local id 4 reports through onErrorVisibleChanged, which sets bit 0x10.
                    updateRegistration(4, passwordError);
                    viewModelPasswordErrorLogErrorMessageInt0ViewModelPasswordErrorLogErrorMessageInt0View = ViewDataBinding.safeUnbox(passwordError != null ? passwordError.get() : null);
                    if ((copyOfDirtyFlags & 0x70L) != 0) {
                        if (viewModelPasswordErrorLogErrorMessageInt0ViewModelPasswordErrorLogErrorMessageInt0View) {
                            copyOfDirtyFlags |= 0x400L;
                        } else {
                            copyOfDirtyFlags |= 0x200L;
                        }
                    }
                    // Red background while the flag is set
                    viewChangedDrawable12 = viewModelPasswordErrorLogErrorMessageInt0ViewModelPasswordErrorLogErrorMessageInt0View ? AppCompatResources.getDrawable(emailInput.getContext(), R.drawable.red_field) : AppCompatResources.getDrawable(emailInput.getContext(), R.drawable.edit_text_selctor);
                }
            }
        }
        // Only invalidateAll sets 0x40, so the listener is attached on the first pass and not
        // again when setModel alone runs. It needs no refresh because it reads the model when
        // clicked.
        if ((copyOfDirtyFlags & 0x40L) != 0) {
            // Set submitButton.onClick to clickListener.onClick
            {
                this.submitButton.setOnClickListener(clickListener);
            }
        }
        // Shares the 0x70 mask with the branch that computed viewChangedDrawable12 and
        // passwordError, so both values are always fresh when applied here.
        if ((copyOfDirtyFlags & 0x70L) != 0) {
            // Set view background from drawable
            {
                ViewBindingAdapter.setBackground(this.emailInput, viewChangedDrawable12);
            }
            // BindingAdapters.shakeViewIfSet(emailLayout, model.loginForm.passwordError)
            {
                BindingAdapters.shakeViewIfSet(this.emailLayout, passwordError);
            }
        }
        // Runs on a model swap or a full invalidation. Each adapter then receives the values read
        // in the 0x60 branch above, or null when there is no model.
        if ((copyOfDirtyFlags & 0x60L) != 0) {
            // Bind BindingAdapters.bindEditorAction(emailInput, model.submitAction)
            {
                BindingAdapters.bindEditorAction(this.emailInput, submitAction);
            }
            // Set emailInput.textAttrChanged to TextWatcher(textWatcher, null, primaryTextListener)
            {
                // Passing the InverseBindingListener makes this text two-way.
                // TextViewBindingAdapter calls the watcher on each edit and then onChange, which
                // writes the new text back into loginForm.
                TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged) null, textWatcher, null, primaryTextListener);
            }
            // Set passwordInput.textAttrChanged to TextWatcher(textWatcher2, null, secondaryTextListener)
            {
                TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged) null, textWatcher2, null, secondaryTextListener);
            }
        }
        if ((copyOfDirtyFlags & 0x61L) != 0) {
            // Set text of emailInput to model.loginForm.password
            {
                TextViewBindingAdapter.setText(this.emailInput, viewModelPassword);
            }
        }
        // viewModelIsLoading is passed as a Boolean that may be null when no model or isLoading
        // field is bound.
        if ((copyOfDirtyFlags & 0x62L) != 0) {
            // BindingAdapters.setPasswordIcon(emailLayout, model.loginForm.isLoading)
            {
                BindingAdapters.setPasswordIcon(this.emailLayout, viewModelIsLoading);
            }
        }
        if ((copyOfDirtyFlags & 0x64L) != 0) {
            // BindingAdapters.shakeViewIfSet(passwordLayout, model.loginForm.emailError)
            {
                BindingAdapters.shakeViewIfSet(this.passwordLayout, emailError);
            }
            // Set view background from drawable
            {
                ViewBindingAdapter.setBackground(this.passwordInput, viewChangedDrawable);
            }
        }
        if ((copyOfDirtyFlags & 0x68L) != 0) {
            // Set text of passwordInput to model.loginForm.email
            {
                TextViewBindingAdapter.setText(this.passwordInput, viewModelEmail);
            }
        }

    }

    // View listeners
    private InverseBindingListener primaryTextListener = new InverseBindingListener() {
        // Copies the view's current text into the model's ObservableField. It steps through model
        // and loginForm and stops silently at the first null, so typing with no model bound leaves
        // the model untouched.
        @Override
        public void onChange() {
            // Inverse of model.loginForm.password
            //         is model.loginForm.password.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            // model.loginForm != null
            boolean modelJavaLangObjectNull1 = false;
            // model.loginForm
            LoginFormViewModel modelLoginForm3 = null;
            // model.loginForm.password != null
            boolean modelLoginFormPasswordJavaLangObjectNull4 = false;
            // model
            MtvLoginViewModel model2 = model;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.loginForm.password
            ObservableField<String> modelLoginFormPassword5 = null;


            modelJavaLangObjectNull = (model2) != (null);
            if (modelJavaLangObjectNull) {


                modelLoginForm3 = model2.loginForm;

                modelJavaLangObjectNull1 = (modelLoginForm3) != (null);
                if (modelJavaLangObjectNull1) {


                    modelLoginFormPassword5 = modelLoginForm3.password;

                    modelLoginFormPasswordJavaLangObjectNull4 = (modelLoginFormPassword5) != (null);
                    if (modelLoginFormPasswordJavaLangObjectNull4) {




                        // set notifies the field's observers, including this binding's
                        // registration on local id 0. That sets bit 0x1 and schedules another
                        // pass.
                        modelLoginFormPassword5.set(((String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Follows the same null-guarded write-back as primaryTextListener, reading passwordInput and
     * targeting loginForm.email.
     */
    private InverseBindingListener secondaryTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.loginForm.email
            //         is model.loginForm.email.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // model.loginForm.email != null
            boolean modelLoginFormEmailJavaLangObjectNull4 = false;
            // model.loginForm != null
            boolean modelJavaLangObjectNull1 = false;
            // model.loginForm
            LoginFormViewModel modelLoginForm3 = null;
            // model
            MtvLoginViewModel model2 = model;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.loginForm.email
            ObservableField<String> modelLoginFormEmail5 = null;


            modelJavaLangObjectNull = (model2) != (null);
            if (modelJavaLangObjectNull) {


                modelLoginForm3 = model2.loginForm;

                modelJavaLangObjectNull1 = (modelLoginForm3) != (null);
                if (modelJavaLangObjectNull1) {


                    modelLoginFormEmail5 = modelLoginForm3.email;

                    modelLoginFormEmailJavaLangObjectNull4 = (modelLoginFormEmail5) != (null);
                    if (modelLoginFormEmailJavaLangObjectNull4) {




                        // This set reaches the registration on local id 3, which sets bit 0x8 and
                        // schedules another pass.
                        modelLoginFormEmail5.set(((String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    @Override
    public boolean hasPendingBindings() {
        // Check if any dirty flags are present
        synchronized (this) {
            // A bit from setModel, invalidateAll or any field callback counts as pending. Only
            // executeBindings clearing the word turns this back to false.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x40. Every mask in
            // executeBindings includes 0x40, so the next pass rebinds all views and reattaches the
            // click listener.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration: 0 password, 1 isLoading, 2
        // emailError, 3 email, 4 passwordError. Returning true tells ViewDataBinding to schedule a
        // rebind.
        switch (localFieldId) {
            case 0: {
                return onPrimaryTextChanged((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
            }
            case 2: {
                return onHintChanged((ObservableField<Boolean>) object, fieldId);
            }
            case 3: {
                return onSecondaryTextChanged((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return onErrorVisibleChanged((ObservableField<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onPrimaryTextChanged(ObservableField<String> oldValue, int fieldId) {
        // ObservableField.set reports fieldId 0, meaning the whole value changed. Any other id
        // leaves the flags alone and returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableField<Boolean> oldValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSecondaryTextChanged(ObservableField<String> oldValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onErrorVisibleChanged(ObservableField<Boolean> oldValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onHintChanged(ObservableField<Boolean> oldValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // Set variable
        if (26 == variableId) {
            variableSet = true;
            // The cast is unchecked, so a value of any other type throws ClassCastException.
            this.setModel((MtvLoginViewModel) variable);
        }
        // False tells the caller that this binding has no variable with that id.
        return variableSet;
    }

    public static class PrimaryTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private MtvLoginViewModel value;

        /**
         * Returns this only for a non-null model. The null result goes to setTextWatcher, so this
         * watcher is attached only while value is set.
         */
        public PrimaryTextWatcher setViewModel(MtvLoginViewModel value) {
            this.value = value;
            return (value == null) ? null : this; // no watcher without a view model
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards the raw text, start, before and count arguments to the model unchanged.
            this.value.onEmailTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Has the same contract as PrimaryTextWatcher but forwards to onPasswordTextChanged.
     */
    public static class SecondaryTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private MtvLoginViewModel value;

        public SecondaryTextWatcher setViewModel(MtvLoginViewModel value) {
            this.value = value;
            return (value == null) ? null : this; // no watcher without a view model
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onPasswordTextChanged(arg0, arg1, arg2, arg3);
        }
    }
}
