/*
 * Keeps the password screen's views in step with an AuthViewModel and its PasswordFormViewModel.
 * Model changes set bits in dirtyFlags, either through setInputModel or through the four
 * observable form fields reported to onFieldChange. requestRebind leads to executeBindings, which
 * snapshots those bits and refreshes only the views whose masks match. In the other direction,
 * typing in inputField is written back to form.password and is also forwarded to the model's
 * onTextChanged. The three button clicks arrive in handleClick and call the matching model method.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norretra.ios.R;

import app.handlers.ClickHandler;
import app.onboarding.PasswordFormViewModel;
import app.viewmodel.AuthViewModel;

public class ActivityMtvPasswordBindingImpl extends ActivityMtvPasswordBinding implements ClickHandler.Listener {
    
    /**
     * Null because the layout has no included layouts; it is passed straight to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids to slots 6, 7 and 8 of the bindings array, for views found by id rather than
     * by a binding tag.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        includes = null;
        viewIdMap.put(R.id.layoutToolbar, 6);
        viewIdMap.put(R.id.linearLayout3, 7);
        viewIdMap.put(R.id.tvMainTitle, 8);
    }

    /**
     * Each callback carries a source id, 1, 2 or 3, which handleClick switches on.
     */
    @Nullable
    private final View.OnClickListener clickCallback1;
    @Nullable
    private final View.OnClickListener clickCallback2;
    @Nullable
    private final View.OnClickListener clickCallback3;
    /**
     * Slot 0 of the bindings array, the layout root, which has no field in the parent class.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * User edits only reach the model when the model, its form and form.password are all non-null;
     * otherwise the typed text is not stored anywhere.
     */
    private InverseBindingListener inverseTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of inputModel.form.password.get()
            //         is inputModel.form.password.set
            String textPassword = TextViewBindingAdapter.getTextString(inputField);
            boolean viewModelJavaLangObjectNull = false;
            app.viewmodel.AuthViewModel viewModel = inputModel;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                boolean viewModelFormJavaLangObjectNull = false;
                app.onboarding.PasswordFormViewModel viewModelForm = null;
                viewModelForm = (viewModel).form;
                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    androidx.databinding.ObservableField<java.lang.String> viewModelFormPasswordGet = (viewModelForm).password;

                    viewModelFormJavaLangObjectNull = (viewModelFormPasswordGet) != (null);
                    if (viewModelFormJavaLangObjectNull) {
                        viewModelFormPasswordGet.set(((String) (textPassword)));
                    }
                }
            }
        }
    };
    /**
     * Reused across rebinds and rebound to whichever model is current, so each model change does
     * not need a new watcher object.
     */
    public static class TextChangeHandler implements TextViewBindingAdapter.OnTextChanged {
        private AuthViewModel inputModel;
        public TextChangeHandler bind(AuthViewModel p) {
            inputModel = p;
            // Returning null for a null model lets the caller install no watcher instead of one
            // that would dereference null.
            return (inputModel == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start,
                int before, int count) {

            // Only reachable after bind returned this, which happens only for a non-null model.
            inputModel.onTextChanged(s, start, before, count);
        }
    }
    private TextChangeHandler textWatcher;
    /**
     * Bit legend: 0x1 showPassword, 0x2 passwordError, 0x4 termsError, 0x8 password (local fields
     * 0 to 3), 0x10 model replaced, 0x20 full refresh. The starting value -1 marks everything
     * dirty until the constructor's invalidateAll narrows it to 0x20.
     */
    private long dirtyFlags = -1L;
    public ActivityMtvPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 9 views into slots 0 to 8: root at 0, tagged views at 1 to 5, and the id-mapped
        // views at 6 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }
    private ActivityMtvPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 must match the local field ids 0 to 3 handled in onFieldChange and passed
        // to updateRegistration.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[5]
                , (android.widget.EditText) bindings[4]
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.ImageButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (android.widget.TextView) bindings[8]
                );
        // Clears the binding tags that mapBindings used to locate these views, so the tags are not
        // mistaken for app data later.
        this.submitButton.setTag(null);
        this.inputField.setTag(null);
        this.backButton.setTag(null);
        this.clearInputButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback1 = new app.handlers.ClickHandler(this, 1);
        clickCallback2 = new app.handlers.ClickHandler(this, 2);
        clickCallback3 = new app.handlers.ClickHandler(this, 3);
        // Runs only after the click callbacks are assigned, because the first bind sets them as
        // listeners.
        invalidateAll();
    }

    //region db

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Every mask tested in executeBindings contains 0x20, so the
            // next pass refreshes every view and reattaches the click listeners.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left over from a bind that has not run yet, counts as
            // pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the generated id of the layout's view-model variable
        if (26 == variableId) {
            setInputModel((app.viewmodel.AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public  void setInputModel(@Nullable app.viewmodel.AuthViewModel inputModel) {
        
        this.inputModel = inputModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32, 0x34, 0x38 and 0x30. A new model therefore re-reads
            // and re-registers all four form fields and replaces the text watcher, but does not
            // reattach click listeners, which stay bound to this object anyway.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each case marks the dirty bit
        // for the field registered under that slot. Unknown ids return false and trigger no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onBit0Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onBit1Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onBit2Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onTextChanged2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onBit0Changed(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the bit. Other ids return false, so no rebind is scheduled for
            // them.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBit1Changed(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBit2Changed(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTextChanged2(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    //endregion

    //region handler
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Clicks with no model set are ignored. Source 1 is backButton, 2 is clearInputButton
        // (which calls openContactSupport) and 3 is submitButton, matching the listener
        // assignments in executeBindings.
        switch (sourceId) {
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                // inputModel
                app.viewmodel.AuthViewModel inputModel = this.inputModel;
                // inputModel != null
                viewModelJavaLangObjectNull = (inputModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    inputModel.submit();
                }
                break;
            }
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                // inputModel
                app.viewmodel.AuthViewModel inputModel = this.inputModel;
                // inputModel != null
                viewModelJavaLangObjectNull = (inputModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    inputModel.onBackClicked();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                // inputModel
                app.viewmodel.AuthViewModel inputModel = this.inputModel;
                // inputModel != null
                viewModelJavaLangObjectNull = (inputModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    inputModel.openContactSupport();
                }
                break;
            }
        }
    }
    //endregion

    //region binding
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // updating sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AuthViewModel inputModel = this.inputModel;
        java.lang.Boolean formShowPasswordGet;
        ObservableField<Boolean> formPasswordError;
        java.lang.Boolean formTermsErrorGet;
        java.lang.String formPasswordGet;
        TextChangeHandler inputModelTextWatcher;

        // 0x3f covers all six bits; with none set, every value stays null and none of the view
        // updates below match.
        if ((dirtyFlags & 0x3fL) != 0) {
            PasswordFormViewModel inputModelForm;
            if (inputModel != null) {
                inputModelForm = inputModel.form;
            } else {
                inputModelForm = null;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<Boolean> formShowPassword;
                if (inputModelForm != null) {
                    formShowPassword = inputModelForm.showPassword;
                } else {
                    formShowPassword = null;
                }
                // Re-registers slot 0 against the current form's field, so changes on it reach
                // onBit0Changed. Passing null drops the old registration when the form or model is
                // gone.
                updateRegistration(0, formShowPassword);
                if (formShowPassword != null) {
                    formShowPasswordGet = formShowPassword.get();
                } else {
                    formShowPasswordGet = null;
                }
            } else {
                formShowPasswordGet = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (inputModelForm != null) {
                    formPasswordError = inputModelForm.passwordError;
                } else {
                    formPasswordError = null;
                }
                updateRegistration(1, formPasswordError);
                if (formPasswordError != null) {
                    Boolean formPasswordErrorGet = formPasswordError.get();
                }
            } else {
                formPasswordError = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<Boolean> formTermsError;
                if (inputModelForm != null) {
                    formTermsError = inputModelForm.termsError;
                } else {
                    formTermsError = null;
                }
                updateRegistration(2, formTermsError);
                if (formTermsError != null) {
                    formTermsErrorGet = formTermsError.get();
                } else {
                    formTermsErrorGet = null;
                }
            } else {
                formTermsErrorGet = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<String> formPassword;
                if (inputModelForm != null) {
                    formPassword = inputModelForm.password;
                } else {
                    formPassword = null;
                }
                updateRegistration(3, formPassword);
                if (formPassword != null) {
                    formPasswordGet = formPassword.get();
                } else {
                    formPasswordGet = null;
                }
            } else {
                formPasswordGet = null;
            }
            // Needs bit 0x10 or 0x20 and a model. For example, flags 0x8 alone skip this branch
            // and leave the installed watcher untouched, because the setTextWatcher call below is
            // also gated on 0x30.
            if ((dirtyFlags & 0x30L) != 0 && inputModel != null) {
                TextChangeHandler handler = this.textWatcher;
                if (handler == null) {
                    handler = new TextChangeHandler();
                    this.textWatcher = handler;
                }
                inputModelTextWatcher = handler.bind(inputModel);
            } else {
                inputModelTextWatcher = null;
            }
        } else {
            inputModelTextWatcher = null;
            formPasswordGet = null;
            formTermsErrorGet = null;
            formShowPasswordGet = null;
            formPasswordError = null;
        }
        // For example, a termsError change (0x4) reaches only this update and leaves the text,
        // watcher and icon alone.
        if ((dirtyFlags & 0x34L) != 0) {
            app.binding.BindingAdapters.setEnabledState(this.submitButton, formTermsErrorGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.submitButton.setOnClickListener(clickCallback3);
            this.backButton.setOnClickListener(clickCallback1);
            this.clearInputButton.setOnClickListener(clickCallback2);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Receives the ObservableField itself rather than its value, so the adapter gets null
            // when the form is absent.
            app.binding.BindingAdapters.shakeView(this.inputField, formPasswordError);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, formPasswordGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Installs the forwarding watcher and the inverse listener together. With no model the
            // watcher is null, but inverseTextListener is still attached and does its own null
            // checks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, inputModelTextWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inverseTextListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // For example, toggling showPassword sets 0x1, which matches 0x3f and 0x31 only, so
            // just the icon is refreshed.
            app.binding.BindingAdapters.setToggleIcon(this.inputLayout, formShowPasswordGet);
        }
    }
    //endregion
}
