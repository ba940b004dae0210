/*
 * Binds a ProfilePinViewModel to the change-PIN screen. It shakes the two OTP inputs when
 * form.showResend or form.showError changes and forwards verify clicks to onVerifyRequested().
 * Setters and observable callbacks only OR bits into dirtyFlags and request a rebind;
 * executeBindings snapshots and clears those bits and then updates only the affected views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.github.vkay94.dtpv.otptextview.OtpTextView;
import com.norretra.ios.R;

import app.onboarding.VerificationCodeModel;
import app.viewmodel.ProfilePinViewModel;
import app.handlers.ClickHandler;

public class ActivityChangeMyPinBindingImpl extends ActivityChangeMyPinBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 13 are found by view id. Slots 0 to 3 (root, secondOtpInput, firstOtpInput,
        // verifyButton) are found by binding tags.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.linearLayout2, 6);
        sViewsWithIds.put(R.id.tvName2, 7);
        sViewsWithIds.put(R.id.loading, 8);
        sViewsWithIds.put(R.id.layoutPin, 9);
        sViewsWithIds.put(R.id.tvShowHide, 10);
        sViewsWithIds.put(R.id.tvName3, 11);
        sViewsWithIds.put(R.id.layoutPinNew, 12);
        sViewsWithIds.put(R.id.tvShowHideNewPassCode, 13);
    }

    /**
     * Built with source id 1; onClick ignores that id.
     */
    @Nullable
    private final View.OnClickListener submitClickListener;
    /**
     * Bit layout: 0x1 form.showError (local field 0), 0x2 form.showResend (1), 0x4 otpState
     * replaced, 0x8 full invalidation. The constructor's invalidateAll overwrites the all-ones
     * start value with 0x8.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityChangeMyPinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 view slots, indices 0 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityChangeMyPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable local fields. Views come from their slot numbers; for example, leftIcon is
        // slot 10, which sViewsWithIds ties to R.id.tvShowHide.
        super(bindingComponent, root, 2
                // views
               , (Button) bindings[3]
                , (OtpTextView) bindings[2]
                , (OtpTextView) bindings[1]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[12]
                , (ConstraintLayout) bindings[6]
                , (ProgressBar) bindings[8]
                , (Toolbar) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (ImageView) bindings[10]
                , (ImageView) bindings[13]
        );
        this.verifyButton.setTag(null);
        this.firstOtpInput.setTag(null);
        this.secondOtpInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        submitClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone passes every mask tested in executeBindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // index is the id given to updateRegistration. Handlers 0 and 1 set bits 0x1 and 0x2,
        // which executeBindings uses for showError and showResend whatever the handler names say.
        // Only fieldId 0 marks a bit.
        switch (index) {
            case 0:
                return onChangeButtonEnabled((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangePinVisible((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeButtonEnabled(ObservableField<Boolean> ButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePinVisible(ObservableField<Boolean> PinVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setOtpState(@Nullable ProfilePinViewModel OtpState) {
        this.otpState = OtpState;
        synchronized (this) {
            // Every mask below includes 0x4, so a new state reruns all dependent branches.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The local shadows the field, so this.dirtyFlags is needed to reach the shared value.
            // Clearing under the lock keeps concurrent changes for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VerificationCodeModel otpStateVerificationModel = null;
        ProfilePinViewModel otpState = this.otpState;
        ObservableField<java.lang.Boolean> otpStateVerificationModelShowResend = null;
        ObservableField<java.lang.Boolean> otpStateVerificationModelShowError = null;
        java.lang.Boolean otpStateVerificationModelShowErrorGetValue = null;
        java.lang.Boolean otpStateVerificationModelShowResendGetValue = null;

        // 0xf covers every bit, so form is read whenever anything is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

                if (otpState != null) {
                    // read OtpState.form
                    otpStateVerificationModel = otpState.form;
                }


            // 0xd is invalidate, state or showError. Example: only showResend changed (0x2), so
            // 0x2 & 0xd is zero and this block is skipped, while 0x2 & 0xe is nonzero and the
            // showResend block runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (otpStateVerificationModel != null) {
                        // read OtpState.verificationModel.showError
                        otpStateVerificationModelShowError = otpStateVerificationModel.showError;
                    }
                    // Moves the listener onto the current form's field, or drops it when there is
                    // none.
                    updateRegistration(0, otpStateVerificationModelShowError);


                if (otpStateVerificationModelShowError != null) {
                    // read OtpState.verificationModel.showError.get()
                    otpStateVerificationModelShowErrorGetValue = otpStateVerificationModelShowError.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (otpStateVerificationModel != null) {
                        // read OtpState.verificationModel.showResend
                        otpStateVerificationModelShowResend = otpStateVerificationModel.showResend;
                    }
                    updateRegistration(1, otpStateVerificationModelShowResend);


                if (otpStateVerificationModelShowResend != null) {
                    // read OtpState.verificationModel.showResend.get()
                    otpStateVerificationModelShowResendGetValue = otpStateVerificationModelShowResend.get();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on full invalidation; onClick reads otpState at click time.
            this.verifyButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // firstOtpInput follows showResend and secondOtpInput follows showError. shakeView
            // receives the ObservableField itself, not the value read above.
            app.binding.BindingAdapters.shakeView(this.firstOtpInput, otpStateVerificationModelShowResend);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            app.binding.BindingAdapters.shakeView(this.secondOtpInput, otpStateVerificationModelShowError);
        }
    }

    @Override
    public final void onClick(int sourceId, View p0) {
        ProfilePinViewModel otpState = this.otpState;
        // Clicks before a state is set do nothing.
        if (otpState != null) {
            otpState.onVerifyRequested();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 is accepted; any other id returns false.
        if (26 == variableId) {
            setOtpState((ProfilePinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
