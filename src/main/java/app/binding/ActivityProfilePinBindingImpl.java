/*
 * Binds three observable fields of the model's passcodeState to three views and wires one click to
 * submit. Each field has its own dirty bit (codeInvalid 0x1, showError 0x2, attempts 0x4); a new
 * model sets 0x8 and a full invalidation 0x10. executeBindings reads passcodeState once. For each
 * field whose bit, or a broader bit, is set, it re-registers slot 0, 1 or 2 and reads the value,
 * then pushes the values through BindingAdapters. The click listener is attached only on the full
 * pass and reads the model at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ProfilePasscodeViewModel;

import com.norretra.ios.R;

import app.handlers.ClickHandler;

public class ActivityProfilePinBindingImpl extends ActivityProfilePinBinding implements ClickHandler.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 5 to 16 are found by these ids; slots 0 to 4 are located by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.scrollView3, 7);
        sViewsWithIds.put(R.id.linearLayout2, 8);
        sViewsWithIds.put(R.id.cardImage, 9);
        sViewsWithIds.put(R.id.ivProfile, 10);
        sViewsWithIds.put(R.id.linearLayout12, 11);
        sViewsWithIds.put(R.id.tvName, 12);
        sViewsWithIds.put(R.id.loading, 13);
        sViewsWithIds.put(R.id.tvName2, 14);
        sViewsWithIds.put(R.id.layoutPin, 15);
        sViewsWithIds.put(R.id.tvShowHide, 16);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityProfilePinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityProfilePinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local field slots, one per observable field registered in executeBindings.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (com.github.vkay94.dtpv.otptextview.OtpTextView) bindings[3]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.ProgressBar) bindings[13]
                , (androidx.core.widget.NestedScrollView) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[16]
                );
        // Tags that located the bound views during mapping are cleared.
        this.mboundView1.setTag(null);
        this.otpInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView12.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new app.handlers.ClickHandler(this, 1);
        // Runs after mCallback3 exists, since the full pass it schedules attaches that listener
        // (source id 1) to mboundView1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10, which every mask below includes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the only accepted id; anything else returns false.
        if (26 == variableId) {
            setViewModel((ProfilePasscodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfilePasscodeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every field mask, so a new model re-reads all three fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases match the slots passed to updateRegistration: 0 is codeInvalid, 1 is showError, 2
        // is attempts.
        switch (localFieldId) {
            case 0 :
                return onFirstFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onSecondFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onFirstFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        // fieldId 0 is the whole-object notice an ObservableField sends on set; anything else is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a concurrent change queue a bit for the next pass
            // rather than be lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelPasscodeStateShowErrorGet = null;
        // Starts at 0, which is also what reaches setTextRes when passcodeState or its attempts
        // field is null.
        int viewModelPasscodeStateAttemptsGet = 0;
        app.viewmodel.ProfilePasscodeViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelPasscodeStateCodeInvalidGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPasscodeStateAttempts = null;
        app.onboarding.VerificationCodeModel viewModelPasscodeState = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPasscodeStateShowError = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPasscodeStateCodeInvalid = null;

        // 0x1f is every bit; with none set, the pass does nothing.
        if ((dirtyFlags & 0x1fL) != 0) {


            // passcodeState is read once here and shared by the three branches below; it stays
            // null when there is no model.
            if (viewModel != null) {
                // read viewModel.passcodeState
                viewModelPasscodeState = viewModel.passcodeState;
            }


            // 0x19 = 0x10 | 0x8 | 0x1. For example, an attempts change sets only 0x4, and 0x4 &
            // 0x19 is 0, so codeInvalid is neither re-read nor re-bound.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModelPasscodeState != null) {
                        // read viewModel.passcodeState.codeInvalid
                        viewModelPasscodeStateCodeInvalid = viewModelPasscodeState.codeInvalid;
                    }
                    // Re-points slot 0 at the current codeInvalid field, or at none when
                    // passcodeState is null.
                    updateRegistration(0, viewModelPasscodeStateCodeInvalid);


                if (viewModelPasscodeStateCodeInvalid != null) {
                    // read viewModel.passcodeState.codeInvalid.get()
                    viewModelPasscodeStateCodeInvalidGet = viewModelPasscodeStateCodeInvalid.get();
                }
            }
            // 0x1a = 0x10 | 0x8 | 0x2, the showError group.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModelPasscodeState != null) {
                        // read viewModel.passcodeState.showError
                        viewModelPasscodeStateShowError = viewModelPasscodeState.showError;
                    }
                    updateRegistration(1, viewModelPasscodeStateShowError);


                if (viewModelPasscodeStateShowError != null) {
                    // read viewModel.passcodeState.showError.get()
                    viewModelPasscodeStateShowErrorGet = viewModelPasscodeStateShowError.get();
                }
            }
            // 0x1c = 0x10 | 0x8 | 0x4, the attempts group.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModelPasscodeState != null) {
                        // read viewModel.passcodeState.attempts
                        viewModelPasscodeStateAttempts = viewModelPasscodeState.attempts;
                    }
                    updateRegistration(2, viewModelPasscodeStateAttempts);


                if (viewModelPasscodeStateAttempts != null) {
                    // read viewModel.passcodeState.attempts.get(), a null value counts as 0
                    viewModelPasscodeStateAttemptsGet = ViewDataBinding.safeUnbox(viewModelPasscodeStateAttempts.get());
                }
            }
        }
        // Attaching the listener only on the full pass is enough, because onClick reads viewModel
        // at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // shakeView receives the ObservableField, possibly null, not its value.
            app.binding.BindingAdapters.shakeView(this.otpInput, viewModelPasscodeStateShowError);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Gets the raw Boolean, which is null when no codeInvalid field is reachable.
            app.binding.BindingAdapters.setVisibilityBinding(this.mboundView2, viewModelPasscodeStateCodeInvalidGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs only for attempts, model or full changes, with 0 when the value is missing.
            app.binding.BindingAdapters.setTextRes(this.textView12, viewModelPasscodeStateAttemptsGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null


        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.viewmodel.ProfilePasscodeViewModel viewModel = this.viewModel;



        // A click with no model set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.submit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
