/*
 * Connects the reset-passcode verification screen to a ResetPasscodeViewModel. Observable fields
 * under otp.form and otp.message drive four things: the submit button's enabled state, a shake on
 * otpView, the timer text and hintText's text, and text typed into hintText flows back to
 * otp.form.code. setOtp, invalidateAll and the four mark methods only OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and re-reads
 * and re-applies only the values whose masks overlap them. Listeners are attached only when the
 * 0x20 bit from invalidateAll is present, and a submit click calls resendPassCode on the model.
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

import app.handlers.ClickHandler;
import app.onboarding.VerificationCodeModel;
import app.viewmodel.ResetPasscodeViewModel;

/**
 * Passes itself to the ClickHandler built in the constructor, which becomes submitButton's click
 * listener.
 */
public class ActivityResetPasscodeVerificationBindingImpl extends ActivityResetPasscodeVerificationBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to slots 5 to 12 of the array that mapBindings fills; slots 0 to 4 hold
        // the tagged views that executeBindings writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 5);
        sViewsWithIds.put(R.id.imgBack, 6);
        sViewsWithIds.put(R.id.textViewTitle, 7);
        sViewsWithIds.put(R.id.imgSupport, 8);
        sViewsWithIds.put(R.id.linearLayout7, 9);
        sViewsWithIds.put(R.id.tvMainTitle, 10);
        sViewsWithIds.put(R.id.layoutPin, 11);
        sViewsWithIds.put(R.id.tvShowHide, 12);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;
    // Writes the text typed into hintText back to otp.form.pin
    private InverseBindingListener pinInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once executeBindings has installed it on hintText; setting
            // code then fires markPinDirty, so the next pass writes the same text back into
            // hintText.
            String hintTextGetTextString = TextViewBindingAdapter.getTextString(hintText);
            ResetPasscodeViewModel otp = ActivityResetPasscodeVerificationBindingImpl.this.otp;
            // If otp, form or code is null, the typed text is dropped without error.
            if (otp != null) {
                VerificationCodeModel otpForm = otp.form;
                if (otpForm != null) {
                    ObservableField<String> otpFormPin = otpForm.code;
                    if (otpFormPin != null) {
                        otpFormPin.set(hintTextGetTextString);
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x20;
     * later bits 0x1 to 0x8 come from the mark methods and 0x10 from setOtp.
     */
    private long mDirtyFlags = -1L;

    public ActivityResetPasscodeVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and collects 13 views into an array indexed as the
        // private constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityResetPasscodeVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches slots 0 to 3 used by updateRegistration and
        // onFieldChange; array indices 1 to 4 are the tagged views, 5 to 12 come from
        // sViewsWithIds.
        super(bindingComponent, root, 4
                , (Button) bindings[3]
                , (OtpTextView) bindings[2]
                , (ImageButton) bindings[6]
                , (ImageButton) bindings[8]
                , (LinearLayout) bindings[11]
                , (ConstraintLayout) bindings[5]
                , (LinearLayout) bindings[9]
                , (ReadMoreThreeDotsTextView) bindings[7]
                , (TextView) bindings[10]
                , (ImageView) bindings[12]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );
        // Clears the tags mapBindings used to locate these views.
        this.submitButton.setTag(null);
        this.otpView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timerText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one created, and the click method ignores sourceId anyway.
        clickListener = new ClickHandler(this, 1);
        // Sets 0x20, which lies inside every read mask, so the first pass reads all fields,
        // applies all values and attaches both listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and mark methods use when writing them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the only id this layout accepts; any other id stores nothing and returns false.
        if (26 == variableId) {
            setOtp((ResetPasscodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOtp(@Nullable ResetPasscodeViewModel Otp) {
        // 0x10 lies in every read mask (0x31, 0x32, 0x34, 0x38), so a new otp re-reads all four
        // fields and moves their registrations; it is outside 0x20, so listeners are not
        // re-attached.
        this.otp = Otp;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, dropping pending bits; nothing is lost because 0x20 alone
            // already selects every read and write.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 enabled, 1 showError, 2 code, 3
        // message; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return markEnabledDirty((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return markShowErrorDirty((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return markPinDirty((ObservableField<String>) object, fieldId);
            case 3 :
                return markTimerTextDirty((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole field, sets the bit and returns true; the next three
     * methods follow the same pattern with 0x2, 0x4 and 0x8.
     */
    private boolean markEnabledDirty(ObservableField<Boolean> localFieldObj, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return result;
    }

    private boolean markShowErrorDirty(ObservableField<Boolean> localFieldObj, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return result;
    }

    private boolean markPinDirty(ObservableField<String> localFieldObj, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return result;
    }

    private boolean markTimerTextDirty(ObservableField<String> localFieldObj, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResetPasscodeViewModel otp = this.otp;
        Boolean otpFormEnabledGet;
        ObservableField<Boolean> otpFormShowError;
        String otpFormPinGet;
        String otpTimerTextGet;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x37 is every bit except 0x8, so form is read unless message alone changed.
            if ((dirtyFlags & 0x37L) != 0) {
                VerificationCodeModel otpForm = null;
                if (otp != null) {
                    otpForm = otp.form;
                }
                // Example: a pin change sets only 0x4; 0x4 & 0x37 reads form, 0x31 and 0x32 miss,
                // 0x34 reads code, 0x38 misses, and the only write is hintText's text.
                if ((dirtyFlags & 0x31L) != 0) {
                    ObservableField<Boolean> otpFormEnabled = null;
                    if (otpForm != null) {
                        otpFormEnabled = otpForm.enabled;
                    }
                    // Moves slot 0's observer onto the current enabled field, or drops it when the
                    // field is null, so later changes reach onFieldChange with localFieldId 0.
                    updateRegistration(0, otpFormEnabled);
                    if (otpFormEnabled != null) {
                        otpFormEnabledGet = otpFormEnabled.get();
                    } else {
                        otpFormEnabledGet = null;
                    }
                } else {
                    otpFormEnabledGet = null;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (otpForm != null) {
                        otpFormShowError = otpForm.showError;
                    } else {
                        otpFormShowError = null;
                    }
                    // The field object itself, not its value, is what shakeView receives below.
                    updateRegistration(1, otpFormShowError);
                    if (otpFormShowError != null) {
                        otpFormShowError.get();
                    }
                } else {
                    otpFormShowError = null;
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    ObservableField<String> otpFormPin = null;
                    if (otpForm != null) {
                        otpFormPin = otpForm.code;
                    }
                    updateRegistration(2, otpFormPin);
                    if (otpFormPin != null) {
                        otpFormPinGet = otpFormPin.get();
                    } else {
                        otpFormPinGet = null;
                    }
                } else {
                    otpFormPinGet = null;
                }
            } else {
                otpFormPinGet = null;
                otpFormEnabledGet = null;
                otpFormShowError = null;
            }
            // message belongs to otp itself, not to form, so its mask 0x38 has no form bits.
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<String> otpTimerText = null;
                if (otp != null) {
                    otpTimerText = otp.message;
                }
                updateRegistration(3, otpTimerText);
                if (otpTimerText != null) {
                    otpTimerTextGet = otpTimerText.get();
                } else {
                    otpTimerTextGet = null;
                }
            } else {
                otpTimerTextGet = null;
            }
        } else {
            otpTimerTextGet = null;
            otpFormPinGet = null;
            otpFormEnabledGet = null;
            otpFormShowError = null;
        }
        // The value is null whenever otp, form or enabled is null, and is passed on as is.
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setEnabledState(this.submitButton, otpFormEnabledGet);
        }
        // Runs only on bits from invalidateAll, so the click listener and text watcher are set
        // once per invalidation, not on each otp change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.submitButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(this.hintText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, pinInputListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Receives null when otp, form or showError is missing.
            BindingAdapters.shakeView(this.otpView, otpFormShowError);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.timerText, otpTimerTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, otpFormPinGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // A null otp makes the click do nothing; sourceId and the view are not used.
        ResetPasscodeViewModel otp = this.otp;
        boolean otpJavaLangObjectNull = false;
        otpJavaLangObjectNull = (otp) != (null);
        if (otpJavaLangObjectNull) {
            otp.resendPassCode();
        }
    }

    /* flag mapping
        flag 0 (0x1L): otp.form.enabled
        flag 1 (0x2L): otp.form.showError
        flag 2 (0x4L): otp.form.pin
        flag 3 (0x8L): otp.timerText
        flag 4 (0x10L): otp
        flag 5 (0x20L): null
    flag mapping end*/
}
