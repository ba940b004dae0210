/*
 * Keeps the views of a code-verification screen in step with a WhatsAppVerifyViewModel. The
 * constructor resolves the view tree into a bindings array, creates three ClickHandler listeners
 * and marks the whole layout dirty. setModel and the three observed ObservableFields of model.form
 * (timeExpired, showError, timerText) only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. Clicks come back through onClick by handler id, and edits to resendText
 * flow back into form.timerText through mInverseBindingListener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.vkay94.dtpv.otptextview.OtpTextView;
import com.norretra.ios.R;
import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

import app.onboarding.VerificationCodeModel;
import app.viewmodel.WhatsAppVerifyViewModel;
import app.handlers.ClickHandler;

public class ActivityWhtasAppComfirmationBindingImpl extends ActivityWhtasAppComfirmationBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an ID but no binding expression, each with the slot mapBindings should
     * put it in. Slots 9 to 13 hold the toolbar, title, container, subtitle and show/hide views
     * handed to the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutToolbar, 9);
        sViewsWithIds.put(R.id.textViewTitle, 10);
        sViewsWithIds.put(R.id.linearLayout22, 11);
        sViewsWithIds.put(R.id.tvSubTitle, 12);
        sViewsWithIds.put(R.id.tvShowHide, 13);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final LinearLayout mToggleLeft;
    @NonNull
    private final LinearLayout mToggleMiddle;
    @NonNull
    private final LinearLayout mToggleRight;
    @Nullable
    private final View.OnClickListener mClickCallbackOne;

    @Nullable
    private final View.OnClickListener mClickCallbackTwo;

    @Nullable
    private final View.OnClickListener mClickCallbackThree;
    /**
     * Runs when resendText changes, once setTextWatcher has installed it on the first full pass.
     * It follows model, form and timerText, and drops the text if any link is null. Setting
     * timerText fires onChangeModelFormTimerText, which marks bit 0x4, so the next pass writes the
     * same string back into resendText.
     */
    private InverseBindingListener mInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into model.form.timerText
            String resendTextGet = TextViewBindingAdapter.getTextString(resendText);
            // model
            WhatsAppVerifyViewModel model = mModel;

            if (model != null) {
                // model.form
                VerificationCodeModel modelForm = model.form;
                if (modelForm != null) {
                    // model.form.timerText
                    ObservableField<String> modelFormTimerText = modelForm.timerText;
                    if (modelFormTimerText != null) {
                        modelFormTimerText.set(resendTextGet);
                    }
                }
            }
        }
    };
    /**
     * Bit set of pending work, read and written only inside synchronized(this). The all-ones start
     * value never reaches executeBindings, because the constructor's invalidateAll replaces it
     * with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWhtasAppComfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: slot 0 is the root, slots 1 to 8 are the views
        // with bindings, and slots 9 to 13 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityWhtasAppComfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots. It matches the local field ids 0, 1 and 2 that
        // executeBindings registers and onFieldChange dispatches on.
        super(bindingComponent, root, 3
                , (Button) bindings[7]
                , (OtpTextView) bindings[6]
                , (ImageButton) bindings[1]
                , (ImageButton) bindings[2]
                , (ConstraintLayout) bindings[9]
                , (LinearLayout) bindings[11]
                , (ReadMoreThreeDotsTextView) bindings[10]
                , (ImageView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[8]
        );
        // Clears the tag each bound view carried so that mapBindings could find it.
        this.confirmButton.setTag(null);
        this.otpInput.setTag(null);
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mToggleLeft = (LinearLayout) bindings[3];
        this.mToggleLeft.setTag(null);
        this.mToggleMiddle = (LinearLayout) bindings[4];
        this.mToggleMiddle.setTag(null);
        this.mToggleRight = (LinearLayout) bindings[5];
        this.mToggleRight.setTag(null);
        this.resendText.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallbackOne = new ClickHandler(this, 3);
        mClickCallbackTwo = new ClickHandler(this, 1);
        mClickCallbackThree = new ClickHandler(this, 2);
        // Must run after the listeners exist, because the 0x10 pass it schedules is the one that
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x10 is set, but every mask tested in executeBindings (0x1f, 0x18, 0x19,
            // 0x1a, 0x1c and 0x10 itself) contains it. A full pass therefore reads every field and
            // re-registers every observer.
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
        // 26 is the model's variable id; any other id returns false so the caller knows nothing
        // was set.
        if (26 == variableId) {
            setModel((WhatsAppVerifyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable WhatsAppVerifyViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x8 lies in the 0x18, 0x19, 0x1a and 0x1c masks. A new model therefore makes the
            // next pass re-read isToggled and all three form fields, and move each observer onto
            // the new objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Each case reads mModel at click time, so a click while no model is set does nothing.
        switch (sourceId) {
            case 1: {
                // model
                WhatsAppVerifyViewModel model = mModel;

                if (model != null) {
                    model.finishVerification();
                }
                break;
            }
            case 2: {
                // model
                WhatsAppVerifyViewModel model = mModel;

                if (model != null) {
                    model.openContactSupport();
                }
                break;
            }
            case 3: {
                // model
                WhatsAppVerifyViewModel model = mModel;

                if (model != null) {
                    model.resendWhatsAppCode();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model.isToggled ? model.isLocked : false
        boolean modelFormIsToggledJavaLangObjectBooleanFalseModelFormIsLocked = false;
        // model.form.timerText.get()
        String modelFormTimerTextGet = null;
        // model.form.timerText
        ObservableField<String> modelFormTimerText = null;
        // model.form.showError
        ObservableField<Boolean> modelFormShowError = null;
        // model
        WhatsAppVerifyViewModel model = mModel;
        // model.form.timeExpired.get()
        Boolean modelFormTimeExpiredGet = null;
        // model.form.timeExpired
        ObservableField<Boolean> modelFormTimeExpired = null;
        // model.form
        VerificationCodeModel modelForm = null;
        // !model.isLocked
        boolean modelFormIsToggledJavaLangObjectBooleanFalseModelFormIsLockedBooleanFalse1 = false;
        // model.isToggled ? !model.isLocked : false
        boolean modelFormIsToggledJavaLangObjectBooleanFalseBooleanFalseModelFormIsLocked = false;
        // model.isToggled
        boolean modelFormIsToggled = false;
        // !model.isToggled
        boolean modelFormIsToggledBooleanFalse = false;
        // model.isLocked
        boolean modelFormIsLocked = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (model != null) {
                    // read model.isToggled
                    modelFormIsToggled = model.isToggled;
                }
                // Records which branch of the isToggled conditionals is live: true sets 0x40 and
                // 0x100, false sets 0x20 and 0x80. The later 0x140 test therefore reads isLocked
                // only when isToggled is true.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (modelFormIsToggled) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }
                modelFormIsToggledBooleanFalse = !modelFormIsToggled;
            }

            // read model.form
            modelForm = (model != null) ? model.form : null;
            if ((dirtyFlags & 0x19L) != 0) {
                if (modelForm != null) {
                    // read model.form.timeExpired
                    modelFormTimeExpired = modelForm.timeExpired;
                }
                // Moves local observer 0 onto the current timeExpired field, so a change to it
                // lands in onFieldChange case 0.
                updateRegistration(0, modelFormTimeExpired);

                // read model.form.timeExpired.get()
                modelFormTimeExpiredGet = (modelFormTimeExpired != null) ? modelFormTimeExpired.get() : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (modelForm != null) {
                    // read model.form.showError
                    modelFormShowError = modelForm.showError;
                }
                updateRegistration(1, modelFormShowError);

                if (modelFormShowError != null) {
                    // read model.form.showError.get()
                    Boolean modelFormShowErrorGet = modelFormShowError.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (modelForm != null) {
                    // read model.form.timerText
                    modelFormTimerText = modelForm.timerText;
                }
                updateRegistration(2, modelFormTimerText);

                // read model.form.timerText.get()
                modelFormTimerTextGet = (modelFormTimerText != null) ? modelFormTimerText.get() : null;
            }
        }
        if ((dirtyFlags & 0x140L) != 0) {
            if (model != null) {
                // read model.isLocked
                modelFormIsLocked = model.isLocked;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                modelFormIsToggledJavaLangObjectBooleanFalseModelFormIsLockedBooleanFalse1 = !modelFormIsLocked;
            }
        }
        // Exactly one of the three toggle rows ends up true. isToggled false gives the left row
        // only; true with isLocked gives the middle row only; true without isLocked gives the
        // right row only.
        if ((dirtyFlags & 0x18L) != 0) {
            modelFormIsToggledJavaLangObjectBooleanFalseModelFormIsLocked = modelFormIsToggled ? modelFormIsLocked : false;
            modelFormIsToggledJavaLangObjectBooleanFalseBooleanFalseModelFormIsLocked = modelFormIsToggled ? modelFormIsToggledJavaLangObjectBooleanFalseModelFormIsLockedBooleanFalse1 : false;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setEnabledState(this.confirmButton, modelFormTimeExpiredGet);
        }
        // Bit 0x10 is set only by invalidateAll, so the listeners and the text watcher are
        // attached on a full pass rather than on every change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.confirmButton.setOnClickListener(mClickCallbackOne);
            this.backButton.setOnClickListener(mClickCallbackTwo);
            this.closeButton.setOnClickListener(mClickCallbackThree);
            TextViewBindingAdapter.setTextWatcher(this.resendText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mInverseBindingListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // shakeView receives the showError field itself, not its current value.
            BindingAdapters.shakeView(this.otpInput, modelFormShowError);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setVisibilityBinding(this.mToggleLeft, modelFormIsToggledBooleanFalse);
            BindingAdapters.setVisibilityBinding(this.mToggleMiddle, modelFormIsToggledJavaLangObjectBooleanFalseModelFormIsLocked);
            BindingAdapters.setVisibilityBinding(this.mToggleRight, modelFormIsToggledJavaLangObjectBooleanFalseBooleanFalseModelFormIsLocked);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.resendText, modelFormTimerTextGet);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelFormTimeExpired((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeModelFormShowError((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeModelFormTimerText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelFormTimeExpired(ObservableField<Boolean> ModelFormTimeExpired, int fieldId) {
        // fieldId 0 is the whole-object change id that ObservableField.set reports; any other id
        // is ignored.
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

    private boolean onChangeModelFormShowError(ObservableField<Boolean> ModelFormShowError, int fieldId) {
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

    private boolean onChangeModelFormTimerText(ObservableField<String> ModelFormTimerText, int fieldId) {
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
    /* flag mapping
        flag 0 (0x1L): model.form.timeExpired
        flag 1 (0x2L): model.form.showError
        flag 2 (0x4L): model.form.timerText
        flag 3 (0x8L): model
        flag 4 (0x10L): initial binding
        flag 5 (0x20L): model.isToggled is false
        flag 6 (0x40L): model.isToggled is true
        flag 7 (0x80L): model.isToggled is false
        flag 8 (0x100L): model.isToggled is true
    flag mapping end*/
}
