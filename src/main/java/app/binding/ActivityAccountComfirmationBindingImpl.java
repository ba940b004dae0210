/*
 * Fills the code-entry views from a VerifyCodeViewModel and keeps them current. Setting the model,
 * or a change in any of three observed form fields (timeExpired, showError, timerText), sets a bit
 * in dirtyFlags and asks for a rebind. executeBindings then clears the bits and refreshes only the
 * views those bits touch. Clicks on three buttons come back through onClick and call the model,
 * and text typed into helpText is written back to the form by inputListener. invalidateAll, called
 * last in the constructor, forces the first full bind.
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

import app.onboarding.VerificationCodeModel;
import app.viewmodel.VerifyCodeViewModel;
import com.github.vkay94.dtpv.otptextview.OtpTextView;
import com.norretra.ios.R;
import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;
import app.handlers.ClickHandler;

public class ActivityAccountComfirmationBindingImpl extends ActivityAccountComfirmationBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * Bits: 1 timeExpired, 2 showError, 4 timerText, 8 the model, 16 a full refresh; it starts at
     * -1 so every bit is set until invalidateAll replaces it. Read and written only under this
     * object's lock.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener2;
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener1;

    /**
     * sourceId is the number each ClickHandler was built with in the constructor: 1 (resendButton)
     * calls logoutToLauncher, 2 (editNumberButton) calls openContactSupport, 3 (verifyButton)
     * calls resendVerificationCodeAction; with no model set the click does nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        VerifyCodeViewModel model;
        boolean hasModel;
        switch (sourceId) {
            case 1:
                model = this.otpModel;
                hasModel = false;
                if (model != null) {
                    hasModel = true;
                }

                if (hasModel) {
                    model.logoutToLauncher();
                }
                break;
            case 2:
                model = this.otpModel;
                hasModel = false;
                if (model != null) {
                    hasModel = true;
                }

                if (hasModel) {
                    model.openContactSupport();
                }
                break;
            case 3:
                model = this.otpModel;
                hasModel = false;
                if (model != null) {
                    hasModel = true;
                }

                if (hasModel) {
                    model.resendVerificationCodeAction();
                }


        }

    }

    /**
     * Bit 8 makes the next executeBindings re-read every form field from the new model;
     * requestRebind schedules that pass rather than running it here.
     */
    @Override
    public void setOtpModel(@Nullable VerifyCodeViewModel otpModel) {
        this.otpModel = otpModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        // 26 is the generated id of the bound model variable
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 timeExpired, 1
     * showError, 2 timerText. Returning true marks the change as handled so a rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onSwitchFlagChanged((ObservableField) object, fieldId);
            case 1:
                return this.onToggleFlagChanged((ObservableField) object, fieldId);
            case 2:
                return this.onInputChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * ObservableField reports its own changes with field id 0; any other id leaves the flags
     * alone.
     */
    private boolean onSwitchFlagChanged(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onToggleFlagChanged(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onInputChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Only variable id 26, the model, is accepted; returning false tells the caller the variable
     * is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (26 == variableId) {
            this.setOtpModel((VerifyCodeViewModel) variable);

        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Flags are taken and cleared together, so a change arriving during this pass sets new
        // bits for the next one instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        VerifyCodeViewModel model = this.otpModel;
        Boolean timeExpired = null;
        ObservableField<Boolean> showErrorField = null;
        String timerText = null;
        // 31 is every bit; each mask below is its field's bit plus 8 and 16, so a new model or a
        // full refresh re-reads all three. For example, a timerText change gives flags 4: 4&25 and
        // 4&26 are 0, 4&28 is 4, so only the timer is re-read and helpText updated.
        if ((31L & flags) != 0L) {
            VerificationCodeModel form;
            if (model != null) {
                form = model.form;
            } else {
                form = null;
            }

            if ((flags & 25L) != 0L) {
                ObservableField<Boolean> timeExpiredField;
                if (form != null) {
                    timeExpiredField = form.timeExpired;
                } else {
                    timeExpiredField = null;
                }

                // Registering slot 0 to the current field moves the observer off any field of a
                // previous form, so only this form's changes reach onFieldChange; a null field
                // leaves nothing observed.
                this.updateRegistration(0, timeExpiredField);
                if (timeExpiredField != null) {
                    timeExpired = timeExpiredField.get();
                }
            }

            if ((flags & 26L) != 0L) {
                if (form != null) {
                    showErrorField = form.showError;
                } else {
                    showErrorField = null;
                }

                this.updateRegistration(1, showErrorField);
                if (showErrorField != null) {
                    Boolean showError = showErrorField.get();
                }
            }

            if ((flags & 28L) != 0L) {
                ObservableField<String> timerField;
                if (form != null) {
                    timerField = form.timerText;
                } else {
                    timerField = null;
                }

                this.updateRegistration(2, timerField);
                if (timerField != null) {
                    timerText = timerField.get();
                }
            }

        }

        // timeExpired stays null when there is no model or form, and is passed on as is.
        if ((25L & flags) != 0L) {

            BindingAdapters.setEnabledState(this.verifyButton, timeExpired);
        }

        // Listeners do not depend on the model, so they are attached only on a full refresh (bit
        // 16), which the constructor's invalidateAll triggers.
        if ((16L & flags) != 0L) {
            this.verifyButton.setOnClickListener(this.clickListener3);
            this.resendButton.setOnClickListener(this.clickListener1);
            this.editNumberButton.setOnClickListener(this.clickListener2);
            TextViewBindingAdapter.setTextWatcher(this.helpText, null, null, null, this.inputListener);

        }

        if ((26L & flags) != 0L) {
            BindingAdapters.shakeView(this.otpField, showErrorField);

        }

        if ((28L & flags) != 0L) {

            // The form's timerText is shown in helpText, the same view inputListener reads back
            // from.
            TextViewBindingAdapter.setText(this.helpText, timerText);

        }

    }

    static {
        includedLayouts = null;
        // View ids mapped to slots 6 to 11 of the array mapBindings fills; the constructor's casts
        // read those slots.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layoutToolbar, 6);
        viewIdMap.put(R.id.textViewTitle, 7);
        viewIdMap.put(R.id.linearLayout22, 8);
        viewIdMap.put(R.id.tvMainTitle, 9);
        viewIdMap.put(R.id.tvSubTitle, 10);
        viewIdMap.put(R.id.tvShowHide, 11);
    }

    // writes the text typed into helpText back to the form's timer text
    private InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Each link from model to form to timerText is checked for null, so typing before a
            // model or form is set writes nothing.
            String text = TextViewBindingAdapter.getTextString(ActivityAccountComfirmationBindingImpl.this.helpText);
            VerifyCodeViewModel model = ActivityAccountComfirmationBindingImpl.this.otpModel;
            boolean present = false;
            if (model != null) {
                present = true;
            }

            if (present) {
                VerificationCodeModel form = model.form;
                present = false;
                if (form != null) {
                    present = true;
                }

                if (present) {
                    ObservableField<String> timerField = form.timerText;
                    present = false;
                    if (timerField != null) {
                        present = true;
                    }

                    if (present) {
                        timerField.set(text);
                    }
                }
            }

        }
    };


    public ActivityAccountComfirmationBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // 12 is the size of the view array: the root in slot 0, the bound views in 1 to 5, and the
        // id-mapped views in 6 to 11.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, includedLayouts, viewIdMap));
    }

    private ActivityAccountComfirmationBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // 3 is the number of observable field slots used by updateRegistration, 0 to 2.
        super(component, view, 3, (Button) bindings[4], (OtpTextView) bindings[3], (ImageButton) bindings[1], (ImageButton) bindings[2], (ConstraintLayout) bindings[6], (LinearLayout) bindings[8], (ReadMoreThreeDotsTextView) bindings[7], (TextView) bindings[9], (ImageView) bindings[11], (TextView) bindings[10], (TextView) bindings[5]);
        this.verifyButton.setTag((String) null);
        this.otpField.setTag((String) null);
        this.resendButton.setTag((String) null);
        this.editNumberButton.setTag((String) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((String) null);
        this.helpText.setTag((String) null);
        this.setRootTag(view);
        // These numbers must match the cases in onClick.
        this.clickListener2 = new ClickHandler(this, 2);
        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener1 = new ClickHandler(this, 1);
        // inputListener is already set here, since instance field initializers run before this
        // constructor body, so the first bind attaches a real listener.
        this.invalidateAll();
    }

    /**
     * True while any bit is set, including from construction until the first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 16 still refreshes everything, since every mask in executeBindings
            // includes 16.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }
}
