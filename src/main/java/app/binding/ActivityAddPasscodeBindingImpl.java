/*
 * Binds the passcode screen's views to a ChangePinViewModel through a bit set of dirty flags.
 * Setting the model, a change in either of two watched observable fields, or a full invalidation
 * each sets a flag and requests a rebind. executeBindings then takes the flags, reads only the
 * view-model values those flags cover, re-registers the watched fields and updates the matching
 * views. The submit button's click goes through a ClickHandler to onClick, which calls onSubmit on
 * the current model. The flags, the registration slots and the masks in executeBindings must stay
 * in agreement.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norretra.ios.R;

public class ActivityAddPasscodeBindingImpl  extends ActivityAddPasscodeBinding implements app.handlers.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array for views found by id; slots 0 to 3 are held
     * by the tagged views cleared in the constructor, so the numbering here starts at 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.cardImage, 6);
        sViewsWithIds.put(R.id.ivProfile, 7);
        sViewsWithIds.put(R.id.linearLayout12, 8);
        sViewsWithIds.put(R.id.tvName, 9);
        sViewsWithIds.put(R.id.tvName2, 10);
        sViewsWithIds.put(R.id.loading, 11);
        sViewsWithIds.put(R.id.layoutPin, 12);
        sViewsWithIds.put(R.id.tvShowHide, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ActivityAddPasscodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 sizes the bindings array to hold every index from 0 to 13 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddPasscodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves registration slots 0 and 1, which executeBindings fills with
        // state.showError and state.codeInvalid.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.github.vkay94.dtpv.otptextview.OtpTextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            );
        // The tags only served to locate these views while mapping, so they are cleared once the
        // fields hold the views.
        this.submitButton.setTag(null);
        this.otpInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new app.handlers.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending flags; 0x8 alone still passes the
                // 0xf, 0xd and 0xe masks, so the next pass re-reads every value and also attaches
                // the submit listener.
                mDirtyFlags = 0x8L;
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
        // 26 is the only variable id this binding accepts; any other id returns false and changes
        // nothing.
        if (26 == variableId) {
            setViewModel((app.viewmodel.ChangePinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.ChangePinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 passes the 0xd and 0xe masks but not 0x8, so a new model rebinds the shake and
            // visibility views while the click listener stays attached; the listener reads
            // mViewModel at click time anyway.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls, with slot 0 carrying state.showError
        // and slot 1 state.codeInvalid; returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> VerificationCodeModel_visible, int fieldId) {
        // Only fieldId 0, a change of the whole field, sets 0x1; other ids return false. 0x1
        // passes 0xd but not 0xe, so only the shake binding runs again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableField<java.lang.Boolean> VerificationCodeModel_loading, int fieldId) {
        // 0x2 passes 0xe but not 0xd, so only the icon's visibility runs again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // updating sets fresh flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // ViewModel
        app.viewmodel.ChangePinViewModel viewModel = mViewModel;
        // ViewModel.state
        app.onboarding.VerificationCodeModel viewModelState = null;
        // ViewModel.state.iconVisible
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelStateIconVisible = null;
        // ViewModel.state.iconVisible.get()
        java.lang.Boolean viewModelStateIconVisibleGet = null;
        // ViewModel.state.shake
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelStateShake = null;


        if ((dirtyFlags & 0xfL) != 0) {


            if (viewModel != null) {
                // read ViewModel.state
                viewModelState = viewModel.state;
            }


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelState != null) {
                        // read ViewModel.state.showError
                        viewModelStateShake = viewModelState.showError;
                    }
                    // Registration runs even when the field is null, which drops the listener on
                    // any earlier field so a discarded state no longer triggers rebinds.
                    updateRegistration(0, viewModelStateShake);


                    if (viewModelStateShake != null) {
                        // value is read but unused; the adapter receives the field itself
                        java.lang.Boolean viewModelStateShakeGet = viewModelStateShake.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModelState != null) {
                        // read ViewModel.state.codeInvalid
                        viewModelStateIconVisible = viewModelState.codeInvalid;
                    }
                    updateRegistration(1, viewModelStateIconVisible);


                    if (viewModelStateIconVisible != null) {
                        // read ViewModel.state.iconVisible.get()
                        viewModelStateIconVisibleGet = viewModelStateIconVisible.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on 0x8, which only invalidateAll sets, so the listener is attached once
            // per full invalidation rather than on every model change.
            this.submitButton.setOnClickListener(this.mCallback9);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.shakeView(this.otpInput, viewModelStateShake);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The Boolean is null when the model, its state or the field is missing, and the
            // adapter receives that null as is.
            BindingAdapters.setVisibilityBinding(this.mboundView1, viewModelStateIconVisibleGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        app.viewmodel.ChangePinViewModel viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model set, a click does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.onSubmit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.state.shake
        flag 1 (0x2L): ViewModel.state.iconVisible
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): listeners
    flag mapping end*/
}
