/*
 * Connects the scratch-card payment screen to a ScratchCardPaymentViewModel. The form's password,
 * errorMessage and isError fields drive inputField's text, messageText's text, inputField's
 * background and a shake on the TextInputLayout, while edits in inputField flow back to
 * form.password. The model's retryAction becomes inputField's action listener, each text change is
 * forwarded to onCardNumberChanged through TextChangeListener, and a submit click calls
 * onPayClicked. setModel, invalidateAll and the three onChange methods OR bits into mDirtyFlags.
 * executeBindings takes and clears them under the lock and redoes only the reads and writes whose
 * masks overlap them.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.norretra.ios.R;

import app.callback.ActionListener;
import app.onboarding.PasswordFormModel;
import app.viewmodel.ScratchCardPaymentViewModel;
import app.handlers.ClickHandler;

public class ActivityScratchCardBindingImpl extends ActivityScratchCardBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5 to 9 of the mapBindings array; slots 0 to 4 are the tagged views handled in
        // executeBindings.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.linearLayout17, 6);
        sViewsWithIds.put(R.id.tvMainTitle, 7);
        sViewsWithIds.put(R.id.tvSubTitle, 8);
        sViewsWithIds.put(R.id.linearLayout18, 9);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Shaken through BindingAdapters.shakeViewIfSet whenever the isError bits are dirty.
     */
    @NonNull
    private final TextInputLayout mboundView1;
    /**
     * ClickHandler with source id 1, set on submitButton on the initial-binding bit only.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Installed with setTextWatcher on the 0x18 path; a null model, form or password field drops
     * the edit, and a successful set fires onChangeModelFormPassword, which rewrites inputField's
     * text on the next pass.
     */
    private InverseBindingListener mInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into model.form.password
            String modelFormPasswordGet = TextViewBindingAdapter.getTextString(inputField);
            // model
            ScratchCardPaymentViewModel model = ActivityScratchCardBindingImpl.this.model;

            if (model != null) {
                // model.form
                PasswordFormModel modelForm = model.form;
                if (modelForm != null) {
                    // model.form.password
                    ObservableField<String> modelFormPassword = modelForm.password;
                    if (modelFormPassword != null) {
                        modelFormPassword.set(modelFormPasswordGet);
                    }
                }
            }
        }
    };
    /**
     * Created lazily on the first pass with a model and reused afterwards, only repointed at the
     * current model.
     */
    private TextChangeListener mTextChangeListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityScratchCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 10 views from the root into an array indexed as the private
        // constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityScratchCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local slots match updateRegistration ids 0 to 2 and the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (Button) bindings[4]
                , (EditText) bindings[2]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[9]
                , (Toolbar) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
        );
        this.submitButton.setTag(null);
        this.inputField.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Sets 0x10, which lies in every mask, so the first pass reads and writes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; nothing pending is lost since 0x10 alone selects every read
            // and write.
            mDirtyFlags = 0x10L;
        }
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
        // 26 is the only accepted id; any other id stores nothing and returns false.
        if (26 == variableId) {
            setModel((ScratchCardPaymentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ScratchCardPaymentViewModel Model) {
        this.model = Model;
        synchronized (this) {
            // 0x8 lies in 0x18, 0x19, 0x1a and 0x1c, so a new model re-reads all fields and
            // re-installs the text watcher and action listener, which capture the model; only the
            // click listener is left as is.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // model
        ScratchCardPaymentViewModel model = ActivityScratchCardBindingImpl.this.model;

        // With a null model the click does nothing; sourceId and view are ignored.
        if (model != null) {
            model.onPayClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets changes that arrive during this pass
        // set bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model
        ScratchCardPaymentViewModel model = ActivityScratchCardBindingImpl.this.model;
        // model.retryAction
        ActionListener modelRetryAction = null;
        // model.form.errorMessage.get()
        String modelFormErrorMessageGet = null;
        // model.form
        PasswordFormModel modelForm1 = null;
        // model.form.isError
        ObservableField<Boolean> modelFormIsError = null;
        Drawable inputFieldAndroidDrawableRedFieldInputFieldAndroidDrawableEditTextSelctor = null;
        // model.form.password.get()
        String modelFormPasswordGet1 = null;
        TextChangeListener modelTextChangeListener = null;
        boolean modelFormIsErrorJavaLangObjectBooleanFalse = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18 is the model or initial bit; with a null model retryAction and the listener
            // stay null, so the watcher below gets no OnTextChanged.
            if ((dirtyFlags & 0x18L) != 0 && model != null) {
                // read model.retryAction
                modelRetryAction = model.retryAction;

                modelTextChangeListener = (mTextChangeListener == null) ? (mTextChangeListener = new TextChangeListener()) : mTextChangeListener;
                // Repoints the cached listener at the current model; setValue returns the listener
                // itself here because model is non-null.
                modelTextChangeListener = modelTextChangeListener.setValue(model);
            }

            // read model.form
            modelForm1 = (model != null) ? model.form : null;
            // Example: a password edit sets 0x1; 0x19 matches but 0x1a, 0x1c and 0x18 do not, so
            // the only write is inputField's text.
            if ((dirtyFlags & 0x19L) != 0) {
                // read model.form.password
                ObservableField<String> modelFormPassword1 = (modelForm1 != null) ? modelForm1.password : null;
                // Moves slot 0's observer to the current password field, or drops it when null.
                updateRegistration(0, modelFormPassword1);

                // read model.form.password.get()
                modelFormPasswordGet1 = (modelFormPassword1 != null) ? modelFormPassword1.get() : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read model.form.errorMessage
                ObservableField<String> modelFormErrorMessage = (modelForm1 != null) ? modelForm1.errorMessage : null;
                updateRegistration(1, modelFormErrorMessage);

                // read model.form.errorMessage.get()
                modelFormErrorMessageGet = (modelFormErrorMessage != null) ? modelFormErrorMessage.get() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (modelForm1 != null) {
                    // read model.form.isError
                    modelFormIsError = modelForm1.isError;
                }
                updateRegistration(2, modelFormIsError);

                // read safeUnbox(model.form.isError.get())
                modelFormIsErrorJavaLangObjectBooleanFalse = ViewDataBinding.safeUnbox((modelFormIsError != null) ? modelFormIsError.get() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (modelFormIsErrorJavaLangObjectBooleanFalse) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // Example: isError true picks red_field; false, null or a missing form picks
                // edit_text_selctor.
                inputFieldAndroidDrawableRedFieldInputFieldAndroidDrawableEditTextSelctor = AppCompatResources.getDrawable(inputField.getContext(), modelFormIsErrorJavaLangObjectBooleanFalse ? R.drawable.red_field : R.drawable.edit_text_selctor);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.submitButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapter.setBackground(this.inputField, inputFieldAndroidDrawableRedFieldInputFieldAndroidDrawableEditTextSelctor);
            // Receives the isError field itself, null when form is missing.
            BindingAdapters.shakeViewIfSet(this.mboundView1, modelFormIsError);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setActionListener(this.inputField, modelRetryAction);
            // The OnTextChanged forwards each edit to model.onCardNumberChanged; the inverse
            // listener writes the text into form.password.
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) modelTextChangeListener, (TextViewBindingAdapter.AfterTextChanged) null, mInverseBindingListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, modelFormPasswordGet1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // errorMessage's value becomes messageText, null when model, form or field is missing.
            TextViewBindingAdapter.setText(this.messageText, modelFormErrorMessageGet);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateRegistration: 0 password, 1 errorMessage, 2 isError; other slots
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeModelFormPassword((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeModelFormErrorMessage((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeModelFormIsError((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the bit (0x1 here, 0x2 and 0x4 in the next two methods) and returns
     * true; other ids return false.
     */
    private boolean onChangeModelFormPassword(ObservableField<String> ModelFormPassword, int fieldId) {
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

    private boolean onChangeModelFormErrorMessage(ObservableField<String> ModelFormErrorMessage, int fieldId) {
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

    private boolean onChangeModelFormIsError(ObservableField<Boolean> ModelFormIsError, int fieldId) {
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

    /**
     * Holds the current model so a single watcher instance can serve successive models.
     */
    public static class TextChangeListener implements TextViewBindingAdapter.OnTextChanged {
        private ScratchCardPaymentViewModel value;

        public TextChangeListener setValue(ScratchCardPaymentViewModel value) {
            this.value = value;
            // Returning null for a null model lets callers pass the result straight to
            // setTextWatcher as no listener.
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // value is non-null whenever this runs, because executeBindings installs the listener
            // only after setValue with a non-null model.
            this.value.onCardNumberChanged(text, start, before, count);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.form.password
        flag 1 (0x2L): model.form.errorMessage
        flag 2 (0x4L): model.form.isError
        flag 3 (0x8L): model
        flag 4 (0x10L): initial binding
        flag 5 (0x20L): model.form.isError is false
        flag 6 (0x40L): model.form.isError is true
    flag mapping end*/
}
