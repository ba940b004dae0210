/*
 * Connects the verification screen's views to the state object of AccountVerificationViewModel
 * with a dirty-bit scheme. setViewModel and five observable callbacks OR bits into mDirtyFlags,
 * and executeBindings takes and clears them, reads only the matching fields, re-registers
 * listeners and updates the views. Listener wiring happens once, on the full-rebind pass, while
 * value updates repeat on every matching change. Both click callbacks and the inverse text
 * listener read viewModel when they fire rather than when they are attached.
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

import app.handlers.ClickHandler;
import app.onboarding.VerificationCodeModel;
import app.viewmodel.AccountVerificationViewModel;

import com.github.vkay94.dtpv.otptextview.OtpTextView;
import com.norretra.ios.R;
import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

/**
 * Binds AccountVerificationViewModel.state to the verification screen: the enable state of
 * submitButton, the visibility of otpView, two counters and the titleText text. The titleText text
 * is also written back into state.timerText. Clicks on submitButton and resendButton go to the view
 * model.
 */
public class ActivityForgotPasswordPhoneEmailComfirmationBindingImpl extends ActivityForgotPasswordPhoneEmailComfirmationBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutToolbar, 7);
        sViewsWithIds.put(R.id.imgBack, 8);
        sViewsWithIds.put(R.id.textViewTitle, 9);
        sViewsWithIds.put(R.id.linearLayout4, 10);
        sViewsWithIds.put(R.id.tvShowHide, 11);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // writes the text of titleText back into viewModel.state.timerText
    private InverseBindingListener otpTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every titleText text change, including changes the binding makes itself. A null
        // view model, state or timerText field drops the edit without error.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(titleText);
            // localize variables for thread safety
            AccountVerificationViewModel viewModel = ActivityForgotPasswordPhoneEmailComfirmationBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                VerificationCodeModel viewModelState = viewModel.state;

                boolean viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                if (viewModelStateJavaLangObjectNull) {
                    ObservableField<String> viewModelStateOtp = viewModelState.timerText;

                    boolean viewModelStateOtpJavaLangObjectNull = (viewModelStateOtp) != (null);
                    if (viewModelStateOtpJavaLangObjectNull) {
                        viewModelStateOtp.set(callbackArg_0);
                    }
                }
            }
        }
    };
    // 0x1 enablebtn, 0x2 maxViewAttemptsView, 0x4 showError, 0x8 timerText,
    // 0x10 attemptsView, 0x20 view model, 0x40 full rebind
    private long mDirtyFlags = -1L;

    public ActivityForgotPasswordPhoneEmailComfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the bindings array size: slot 0 is the root view and slots 1 to 6 are the views
        // whose tags are cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityForgotPasswordPhoneEmailComfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable registrations, local ids 0 to 4, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
                , (android.widget.Button) bindings[5]
                , (com.github.vkay94.dtpv.otptextview.OtpTextView) bindings[4]
                , (android.widget.ImageButton) bindings[8]
                , (android.widget.ImageButton) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[10]
                , (com.norretra.ios.view.custom.ReadMoreThreeDotsTextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the tags that mapBindings used to locate the bound views.
        this.submitButton.setTag(null);
        this.otpView.setTag(null);
        this.resendButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timerText.setTag(null);
        this.errorText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Ids 1 and 2 are the sourceId values _internalCallbackOnClick switches on. mCallback1
        // goes to resendButton and mCallback2 to submitButton.
        mCallback2 = new ClickHandler(this, 2);
        // Replaces the initial -1 with only the full-rebind bit 0x40, which every mask in
        // executeBindings includes.
        invalidateAll();
    }

    private boolean onChangeViewModelStateEnablebtn(ObservableField<Boolean> ViewModelStateEnablebtn, int fieldId) {
        // fieldId 0 is reported when the observable's whole value is set. Each of the five
        // handlers marks its own bit and returns true so the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStateShowError(ObservableField<Boolean> ViewModelStateShowError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStateMaxViewAttemptsView(ObservableField<Integer> ViewModelStateMaxViewAttemptsView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStateTimerText(ObservableField<String> ViewModelStateTimerText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStateAttemptsView(ObservableField<Integer> ViewModelStateAttemptsView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        AccountVerificationViewModel viewModel = this.viewModel;

        // resendButton's click runs openContactSupport and submitButton's click runs
        // submitVerification. A null viewModel or any other id does nothing.
        switch(sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openContactSupport();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.submitVerification();
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(@Nullable AccountVerificationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Setting 0x20 makes every per-field block in executeBindings re-read, because each of
            // their masks includes the view model bit.
            mDirtyFlags |= 0x20L;
        }
        // 26 is the id that setVariable accepts for this variable.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Swapping the flags out under the lock lets a change during view updates mark new
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AccountVerificationViewModel viewModel = this.viewModel;
        Boolean viewModelStateEnablebtnGet;
        ObservableField<Boolean> viewModelStateShowError;
        String viewModelStateTimerTextValue;
        int viewModelStateAttemptsViewValue;
        int viewModelStateMaxViewAttemptsViewValue;
        // 0x7f covers all seven stored bits. When none is set, every value keeps its default and
        // each view update below is skipped by its own mask.
        if ((dirtyFlags & 0x7fL) != 0L) {
            VerificationCodeModel viewModelState;
            if (viewModel != null) {
                viewModelState = viewModel.state;
            } else {
                viewModelState = null;
            }
            // Each block tests its own bit plus 0x20 and 0x40. A single field change reads only
            // that field, while a new model or a full rebind reads all five.
            if ((dirtyFlags & 0x61L) != 0L) {
                ObservableField<Boolean> viewModelStateEnablebtn;
                if (viewModelState != null) {
                    viewModelStateEnablebtn = viewModelState.submitEnabled;
                } else {
                    viewModelStateEnablebtn = null;
                }
                // Re-registering on each pass moves the listener to the current field, or removes
                // it when the field is null, so a replaced state stops marking this binding.
                updateRegistration(0, viewModelStateEnablebtn);
                if (viewModelStateEnablebtn != null) {
                    viewModelStateEnablebtnGet = viewModelStateEnablebtn.get();
                } else {
                    viewModelStateEnablebtnGet = null;
                }
            } else {
                viewModelStateEnablebtnGet = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                ObservableField<Integer> viewModelStateMaxViewAttemptsView;
                if (viewModelState != null) {
                    viewModelStateMaxViewAttemptsView = viewModelState.maxAttempts;
                } else {
                    viewModelStateMaxViewAttemptsView = null;
                }
                updateRegistration(1, viewModelStateMaxViewAttemptsView);
                // safeUnbox maps a null field or value to 0, so a missing maxAttempts passes 0 to
                // setIntText for errorText.
                viewModelStateMaxViewAttemptsViewValue = ViewDataBinding.safeUnbox(
                        viewModelStateMaxViewAttemptsView != null ? viewModelStateMaxViewAttemptsView.get() : null);
            } else {
                viewModelStateMaxViewAttemptsViewValue = 0;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                if (viewModelState != null) {
                    viewModelStateShowError = viewModelState.showError;
                } else {
                    viewModelStateShowError = null;
                }
                updateRegistration(2, viewModelStateShowError);
                if (viewModelStateShowError != null) {
                    // The value is read but not used; shakeView below receives the field object
                    // itself.
                    viewModelStateShowError.get();
                }
            } else {
                viewModelStateShowError = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                ObservableField<String> viewModelStateTimerText;
                if (viewModelState != null) {
                    viewModelStateTimerText = viewModelState.timerText;
                } else {
                    viewModelStateTimerText = null;
                }
                updateRegistration(3, viewModelStateTimerText);
                if (viewModelStateTimerText != null) {
                    viewModelStateTimerTextValue = viewModelStateTimerText.get();
                } else {
                    viewModelStateTimerTextValue = null;
                }
            } else {
                viewModelStateTimerTextValue = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                ObservableField<Integer> viewModelStateAttemptsView;
                if (viewModelState != null) {
                    viewModelStateAttemptsView = viewModelState.attempts;
                } else {
                    viewModelStateAttemptsView = null;
                }
                updateRegistration(4, viewModelStateAttemptsView);
                viewModelStateAttemptsViewValue = ViewDataBinding.safeUnbox(
                        viewModelStateAttemptsView != null ? viewModelStateAttemptsView.get() : null);
            } else {
                viewModelStateAttemptsViewValue = 0;
            }
        } else {
            viewModelStateEnablebtnGet = null;
            viewModelStateTimerTextValue = null;
            viewModelStateShowError = null;
            viewModelStateMaxViewAttemptsViewValue = 0;
            viewModelStateAttemptsViewValue = 0;
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // setEnabledState receives the boxed value, which is null when the field or the state
            // is missing.
            BindingAdapters.setEnabledState(this.submitButton, viewModelStateEnablebtnGet);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // Listeners are attached only on the full-rebind pass. Both read viewModel when fired,
            // so a new model needs no new listeners.
            this.submitButton.setOnClickListener(mCallback2);
            this.resendButton.setOnClickListener(mCallback1);
            // Only the inverse listener is attached to titleText. It writes into state.timerText,
            // the same field that setText below reads.
            TextViewBindingAdapter.setTextWatcher(this.titleText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, otpTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            BindingAdapters.shakeView(this.otpView, viewModelStateShowError);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            // timerText shows attempts and errorText shows maxAttempts. Each gets 0 when its field
            // or the state is null.
            BindingAdapters.setIntText(this.timerText, viewModelStateAttemptsViewValue);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            BindingAdapters.setIntText(this.errorText, viewModelStateMaxViewAttemptsViewValue);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // This update fires the inverse listener attached on the full-rebind pass, which
            // stores the text back into state.timerText.
            TextViewBindingAdapter.setText(this.titleText, viewModelStateTimerTextValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any stored bit counts, so the binding reports pending work right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false. A value of another type throws ClassCastException on the cast.
        if (26 == variableId) {
            setViewModel((AccountVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment drops other pending bits without loss, because 0x40 is in every mask
                // executeBindings tests.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 submitEnabled, 1 maxAttempts, 2
        // showError, 3 timerText, 4 attempts.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateEnablebtn((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelStateMaxViewAttemptsView((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelStateShowError((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelStateTimerText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelStateAttemptsView((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
}
