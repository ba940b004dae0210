/*
 * Binds a pairing screen's views to a QrLoginViewModel, placing each view in a fixed slot that the
 * constructor passes to the base class. Setting the view model, or a change in its observed email
 * text or showError field, sets a bit in a shared dirty mask under the object's lock.
 * executeBindings takes and clears that mask, re-registers the observed fields it reads, and
 * updates only the views whose bits are set. A submit-button click returns through ClickHandler
 * with id 1 and calls submitEmpty when a view model is present.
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
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.vkay94.dtpv.otptextview.OtpTextView;
import com.norretra.ios.R;

import app.onboarding.VerificationCodeModel;
import app.viewmodel.QrLoginViewModel;
import app.handlers.ClickHandler;

public class ActivityPairBindingImpl extends ActivityPairBinding implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views without a binding expression get slots 4 to 11; the constructor's casts use slots
        // 0 to 3 for the root, the OTP input, the message text and the submit button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 4);
        sViewsWithIds.put(R.id.imgBack, 5);
        sViewsWithIds.put(R.id.linearLayout22, 6);
        sViewsWithIds.put(R.id.ivCheck, 7);
        sViewsWithIds.put(R.id.tvMainTitle, 8);
        sViewsWithIds.put(R.id.tvSubTitle, 9);
        sViewsWithIds.put(R.id.layoutPin, 10);
        sViewsWithIds.put(R.id.textView26, 11);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityPairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, covering indexes 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 2
                , (Button) bindings[3]
                , (OtpTextView) bindings[1]
                , (ImageButton) bindings[5]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[10]
                , (ConstraintLayout) bindings[4]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
        );
        this.submitButton.setTag(null);
        this.otpInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        // Sets only bit 0x8, but every view's mask in executeBindings contains 0x8, so the first
        // pass binds all three views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the mask instead of OR-ing it, because 0x8 alone already selects every
            // binding.
            mDirtyFlags = 0x8L;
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
        // 26 is the generated id of the bound view model variable
        if (26 == variableId) {
            setViewModel((QrLoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QrLoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is included in both the 0xd and 0xe masks, so a new view model refreshes
            // both the OTP input and the message text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the showError field and local field 1 is the email field,
                // matching the ids passed to updateRegistration in executeBindings.
                return onChangeVisible((ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeText((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVisible(ObservableField<java.lang.Boolean> ViewModelStateShowError, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the view dirty; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeText(ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QrLoginViewModel viewModel = this.viewModel;
        // read viewModel.state.showError
        ObservableField<java.lang.Boolean> viewModelStateShowError = null;
        // read viewModel.email.get()
        java.lang.String viewModelEmail = null;

        // Bits are 0x1 showError, 0x2 email, 0x4 view model, 0x8 all. For example, an email change
        // alone leaves the mask at 0x2: 0x2 & 0xe is nonzero, but 0x2 & 0xd is zero, so only
        // messageText is updated.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.email
                ObservableField<java.lang.String> viewModelEmail1 = null;
                if (viewModel != null) {
                    viewModelEmail1 = viewModel.email;
                }
                // Swaps the observed email field for the current view model's field, or observes
                // none when the view model or field is null.
                updateRegistration(1, viewModelEmail1);

                if (viewModelEmail1 != null) {
                    viewModelEmail = viewModelEmail1.get();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.state
                VerificationCodeModel viewModelState = null;
                if (viewModel != null) {
                    viewModelState = viewModel.state;
                }
                if (viewModelState != null) {
                    viewModelStateShowError = viewModelState.showError;
                }
                // Registration happens even when the field is null, so a previously observed
                // showError field stops triggering updates.
                updateRegistration(0, viewModelStateShowError);

                if (viewModelStateShowError != null) {
                    // value is read but not used
                    java.lang.Boolean viewModelStateShowErrorBoolean = viewModelStateShowError.get();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Passes the observable field itself, which may be null, rather than its Boolean
            // value.
            BindingAdapters.shakeView(this.otpInput, viewModelStateShowError);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelEmail);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        QrLoginViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click before any view model is set does nothing; sourceId is not checked because only
        // one callback, id 1, is created.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.submitEmpty();
        }
    }
}
