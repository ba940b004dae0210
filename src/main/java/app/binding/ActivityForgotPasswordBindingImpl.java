/*
 * Keeps the forgot-password views in step with ForgotPasswordViewModel and its formState, and
 * feeds edits and clicks back into the model. Setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads just
 * the fields whose bits are set, re-registers for their changes and pushes the results to the
 * views. Text typed into editText flows back two ways: through TextChangedListener to
 * onContactTextChanged, and through inverseTextListener into formState.contact. The submit button
 * click reaches submitIdentify through ClickHandler.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norretra.ios.R;

import app.handlers.ClickHandler;
import app.onboarding.EmailOrPhoneViewModel;
import app.viewmodel.ForgotPasswordViewModel;

public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutToolbar, 5);
        sViewsWithIds.put(R.id.imgBack, 6);
        sViewsWithIds.put(R.id.textViewTitle, 7);
        sViewsWithIds.put(R.id.imgSupport, 8);
        sViewsWithIds.put(R.id.linearLayout3, 9);
        sViewsWithIds.put(R.id.tvMainTitle, 10);
        sViewsWithIds.put(R.id.tvSubTitle, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private TextChangedListener phoneTextWatcher;
    @Nullable
    private final View.OnClickListener mBoundListener;
    /**
     * Bits: 0x1 resendTimeout, 0x2 codeLength, 0x4 showError, 0x8 countryCode, 0x10 contact, 0x20
     * isEmail, 0x40 hint, 0x80 isPhoneContact, 0x100 the phone variable, 0x200 full rebind. Higher
     * bits exist only in the local copy inside executeBindings. Starting at -1 marks everything
     * dirty until the constructor's invalidateAll replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void setPhone(@Nullable ForgotPasswordViewModel Phone) {
        this.phone = Phone;
        // The lock guards mDirtyFlags against executeBindings, which swaps it out under the same
        // monitor.
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // 26 is the same variable id that setVariable accepts, so property listeners on this
        // binding see phone change.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Forwards onTextChanged calls to whichever view model setValue last stored.
     */
    public static class TextChangedListener
            implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ForgotPasswordViewModel value;
        public TextChangedListener setValue(ForgotPasswordViewModel value) {
            this.value = value;
            // Returning null for a null model makes executeBindings attach no on-text-changed
            // callback at all, rather than one holding no model.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onContactTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Attached to editText at the end of executeBindings alongside TextChangedListener, so it also
     * fires when the binding itself pushes formState.contact into the view.
     */
    private InverseBindingListener inverseTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into phone.formState.contact
            java.lang.String phoneContact = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // phone is read at call time rather than captured, so the listener follows whichever
            // model setPhone stored last. A null anywhere along phone, formState or contact drops
            // the edit.
            ForgotPasswordViewModel phone = ActivityForgotPasswordBindingImpl.this.phone;
            if (phone != null) {
                EmailOrPhoneViewModel phoneFormState = phone.formState;
                if (phoneFormState != null) {
                    ObservableField<java.lang.String> phoneFormStateContact = phoneFormState.contact;
                    if (phoneFormStateContact != null) {
                        phoneFormStateContact.set(phoneContact);
                    }
                }
            }
        }
    };

    public ActivityForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: slot 0 is the root and the remaining slots up to
        // 11 hold the tagged views and the ids mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable fields this binding can register. It matches local ids 0
        // to 7, which updateRegistration and onFieldChange use.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[4]
            , (com.hbb20.CountryCodePicker) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (com.norretra.ios.view.custom.ReadMoreThreeDotsTextView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags that mapBindings used to find these views, so the views no longer carry
        // binding markers.
        this.submitButton.setTag(null);
        this.countryPicker.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputLayout.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        // The single ClickHandler id 1 comes back as sourceId, which _internalCallbackOnClick does
        // not check because only one click is bound.
        mBoundListener = new ClickHandler(this, 1);
        // Sets only the full-rebind bit, which executeBindings treats as covering every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because 0x200 is in every mask that
                // executeBindings tests against the stored bits.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, so a freshly built binding that has not yet run executeBindings
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller learns this layout has no such variable. A
        // model of another type throws ClassCastException on the cast.
        if (26 == variableId) {
            setPhone((ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration. Each handler
        // marks one bit and returns true so the base class schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePhoneResendTimeout((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangePhoneCodeLength((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangePhoneFormStateShowError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePhoneFormStateCountryCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePhoneFormStateContact((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePhoneFormStateIsEmail((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangePhoneFormStateHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangePhoneFormStateIsPhoneContact((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhoneResendTimeout(androidx.databinding.ObservableInt PhoneResendTimeout, int fieldId) {
        // fieldId 0 is what an ObservableInt or ObservableField reports when its whole value is
        // set. Every handler here ignores other ids without marking anything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneCodeLength(androidx.databinding.ObservableInt PhoneCodeLength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneFormStateShowError(androidx.databinding.ObservableField<java.lang.Boolean> PhoneFormStateShowError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneFormStateCountryCode(androidx.databinding.ObservableField<java.lang.String> PhoneFormStateCountryCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneFormStateContact(androidx.databinding.ObservableField<java.lang.String> PhoneFormStateContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneFormStateIsEmail(androidx.databinding.ObservableField<java.lang.Boolean> PhoneFormStateIsEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneFormStateHint(androidx.databinding.ObservableField<java.lang.String> PhoneFormStateHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneFormStateIsPhoneContact(androidx.databinding.ObservableField<java.lang.Boolean> PhoneFormStateIsPhoneContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives while views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForgotPasswordViewModel phone = ActivityForgotPasswordBindingImpl.this.phone;
        ObservableField<java.lang.Boolean> phoneFormStateShowError = null;
        Drawable editTextBackground = null;
        ObservableField<java.lang.String> phoneFormStateCountryCode = null;
        java.lang.String phoneFormStateContactGet = null;
        ObservableField<java.lang.Boolean> phoneFormStateIsEmail = null;
        java.lang.String phoneFormStateHintGet = null;
        java.lang.Boolean phoneFormStateIsPhoneContactGet = null;
        boolean isPhoneContact = false;
        Drawable editTextDrawableStart = null;
        int editTextMaxLength = 0;
        TextChangedListener phoneOnTextChanged = null;

        // 0x3ff covers all ten stored bits. phoneFormState is read once here and shared by every
        // block below.
        if ((dirtyFlags & 0x3ffL) != 0) {
            EmailOrPhoneViewModel phoneFormState = null;
            if (phone != null) {
                phoneFormState = phone.formState;
            }

            // 0x304 is showError, the phone variable and full rebind. Each field block below uses
            // the same pattern of its own bit plus 0x100 plus 0x200, since a new phone means a new
            // formState to read.
            if ((dirtyFlags & 0x304L) != 0) {
                if (phoneFormState != null) {
                    phoneFormStateShowError = phoneFormState.showError;
                }
                // Re-registering on each pass moves the listener to the current field object, or
                // drops it when the field is null. Changes on a replaced formState then stop
                // marking this binding.
                updateRegistration(2, phoneFormStateShowError);
                // safeUnbox turns a null field or null value into false, so a missing showError
                // draws the normal selector background.
                boolean showError = ViewDataBinding.safeUnbox(phoneFormStateShowError != null ? phoneFormStateShowError.get() : null);
                if (showError) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                editTextBackground = AppCompatResources.getDrawable(this.editText.getContext(),
                        showError ? R.drawable.red_field : R.drawable.edit_text_selctor);
            }

            if ((dirtyFlags & 0x308L) != 0) {
                if (phoneFormState != null) {
                    phoneFormStateCountryCode = phoneFormState.countryCode;
                }
                updateRegistration(3, phoneFormStateCountryCode);
                // the value is read, but the adapter gets the field itself
                if (phoneFormStateCountryCode != null) {
                    phoneFormStateCountryCode.get();
                }
            }

            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<java.lang.String> phoneFormStateContact = null;
                if (phoneFormState != null) {
                    phoneFormStateContact = phoneFormState.contact;
                }
                // When phone, formState or contact is null, phoneFormStateContactGet stays null
                // and the setText call below clears editText.
                updateRegistration(4, phoneFormStateContact);
                if (phoneFormStateContact != null) {
                    phoneFormStateContactGet = phoneFormStateContact.get();
                }
            }

            if ((dirtyFlags & 0x320L) != 0) {
                if (phoneFormState != null) {
                    phoneFormStateIsEmail = phoneFormState.isEmail;
                }
                updateRegistration(5, phoneFormStateIsEmail);
                // the value is read, but the adapter gets the field itself
                if (phoneFormStateIsEmail != null) {
                    phoneFormStateIsEmail.get();
                }
            }

            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<java.lang.String> phoneFormStateHint = null;
                if (phoneFormState != null) {
                    phoneFormStateHint = phoneFormState.hint;
                }
                updateRegistration(6, phoneFormStateHint);
                if (phoneFormStateHint != null) {
                    phoneFormStateHintGet = phoneFormStateHint.get();
                }
            }

            // 0x383 adds resendTimeout (0x1) and codeLength (0x2) to the usual mask, because the
            // left padding computed later depends on them as well as on isPhoneContact.
            if ((dirtyFlags & 0x383L) != 0) {
                ObservableField<java.lang.Boolean> phoneFormStateIsPhoneContact = null;
                if (phoneFormState != null) {
                    phoneFormStateIsPhoneContact = phoneFormState.isPhoneContact;
                }
                updateRegistration(7, phoneFormStateIsPhoneContact);
                if (phoneFormStateIsPhoneContact != null) {
                    phoneFormStateIsPhoneContactGet = phoneFormStateIsPhoneContact.get();
                }
                // A null isPhoneContact field or value unboxes to false, which selects the e-mail
                // branch.
                isPhoneContact = ViewDataBinding.safeUnbox(phoneFormStateIsPhoneContactGet);
                // 0x800 and 0x400 record the branch taken, so that only one of resendTimeout
                // (0x800) and codeLength (0x400) is read and registered below.
                if (isPhoneContact) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // The drawable and max length depend only on isPhoneContact and the model, so they
                // are skipped when only 0x1 or 0x2 changed.
                if ((dirtyFlags & 0x380L) != 0) {
                    if (isPhoneContact) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x380L) != 0) {
                    // phone numbers: no icon and 16 characters, e-mail: icon and 256 characters
                    editTextDrawableStart = isPhoneContact ? null : AppCompatResources.getDrawable(this.editText.getContext(), R.drawable.email_et);
                    editTextMaxLength = isPhoneContact ? 16 : 256;
                }
            }

            // The watcher is re-pointed only when the model changes or on a full rebind. With a
            // null phone, phoneOnTextChanged stays null and no on-text-changed callback is
            // attached.
            if ((dirtyFlags & 0x300L) != 0 && phone != null) {
                if (this.phoneTextWatcher == null) {
                    this.phoneTextWatcher = new TextChangedListener();
                }
                phoneOnTextChanged = this.phoneTextWatcher.setValue(phone);
            }
        }

        int phoneResendTimeoutGet = 0;
        // Example: isPhoneContact true sets 0x800, so resendTimeout is registered under id 0 and
        // its value becomes the padding. In that pass codeLength is neither read nor registered.
        if ((dirtyFlags & 0x800L) != 0) {
            ObservableInt phoneResendTimeout = null;
            if (phone != null) {
                phoneResendTimeout = phone.resendTimeout;
            }
            updateRegistration(0, phoneResendTimeout);
            if (phoneResendTimeout != null) {
                phoneResendTimeoutGet = phoneResendTimeout.get();
            }
        }
        int phoneCodeLengthGet = 0;
        if ((dirtyFlags & 0x400L) != 0) {
            ObservableInt phoneCodeLength = null;
            if (phone != null) {
                phoneCodeLength = phone.codeLength;
            }
            updateRegistration(1, phoneCodeLength);
            if (phoneCodeLength != null) {
                phoneCodeLengthGet = phoneCodeLength.get();
            }
        }
        int editTextPaddingLeft = 0;
        if ((dirtyFlags & 0x383L) != 0) {
            // Both inputs default to 0, so a counter that is unread or null gives zero left
            // padding.
            editTextPaddingLeft = isPhoneContact ? phoneResendTimeoutGet : phoneCodeLengthGet;
        }

        if ((dirtyFlags & 0x200L) != 0) {
            // The click listener is set only on a full rebind. It reads phone at click time, so
            // later setPhone calls need no new listener.
            this.submitButton.setOnClickListener(this.mBoundListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            BindingAdapters.bindCountryValue(this.countryPicker, phoneFormStateCountryCode);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            BindingAdapters.bindEmailMode(this.countryPicker, phoneFormStateIsEmail);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            BindingAdapters.setCountryForCode(this.countryPicker, phoneFormStateHintGet);
        }
        // One mask drives visibility, icon and max length together, so all three always reflect
        // the same isPhoneContact value.
        if ((dirtyFlags & 0x380L) != 0) {
            BindingAdapters.setVisibleOrGone(this.countryPicker, phoneFormStateIsPhoneContactGet);
            TextViewBindingAdapter.setDrawableStart(this.editText, editTextDrawableStart);
            TextViewBindingAdapter.setMaxLength(this.editText, editTextMaxLength);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The shake adapter receives the field and the background receives the resolved
            // drawable, both from the same showError read.
            BindingAdapters.shakeViewIfSet(this.inputLayout, phoneFormStateShowError);
            ViewBindingAdapter.setBackground(this.editText, editTextBackground);
        }
        if ((dirtyFlags & 0x383L) != 0) {
            ViewBindingAdapter.setPaddingLeft(this.editText, editTextPaddingLeft);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.editText, phoneFormStateContactGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Reattaching with the current TextChangedListener (or null) and inverseTextListener
            // replaces the watchers previously tracked on editText, so only one set stays active.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, phoneOnTextChanged, null, inverseTextListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked. phone is read at click time, so a click before setPhone or
        // after setPhone(null) does nothing.
        ForgotPasswordViewModel viewModel = phone;
        if (viewModel != null) {
            viewModel.submitIdentify();
        }
    }
}
