/*
 * Setters and the observable callback only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the same lock, walks
 * viewModel.subscriptionState.isVisible and pushes the result to the GIF. The constructor ends
 * with invalidateAll, so the first pass attaches the click listener and evaluates visibility even
 * before a view model is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norretra.ios.R;

import app.handlers.ClickHandler;
import app.onboarding.PaymentSelectionModel;
import app.viewmodel.SelectPaymentViewModel;

/**
 * Binds a dismiss button and a loading GIF to a SelectPaymentViewModel. Dirty bits: 0x1
 * subscriptionState.isVisible, 0x2 the view model, 0x4 full rebind. Mask 0x7 therefore reruns the
 * visibility block on any change.
 */
public class ActivitySelectPaymentBindingImpl extends ActivitySelectPaymentBinding implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps these view ids to bindings slots 3 to 6; the constructor reads slots 0 to 2 by
        // index as the root, the button and the GIF.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.imagecontainer, 5);
        sViewsWithIds.put(R.id.linearLayout8, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any bind runs.
     */
    private long mDirtyFlags = -0x1L;

    public ActivitySelectPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySelectPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only slot 0, the isVisible field, is ever passed to
        // updateRegistration.
        super(bindingComponent, root, 1 
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (pl.droidsonroids.gif.GifImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.loadingGif.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x4 alone already matches both masks in
                // executeBindings, so other pending bits add nothing.
                mDirtyFlags = 0x4L;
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
        // Id 26 is the only variable this binding accepts; any other id returns false so the
        // caller knows it was not applied.
        if (26 == variableId) {
            setViewModel((SelectPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectPaymentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubscriptionStateIsVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptionStateIsVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSubscriptionStateIsVisible, int fieldId) {
        // ObservableField.set reports changes with field id 0, so only whole-value changes mark
        // 0x1; returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step; a change arriving after this sets fresh bits
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelSubscriptionStateIsVisibleGet = null;
        SelectPaymentViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSubscriptionStateIsVisible = null;
        PaymentSelectionModel viewModelSubscriptionState = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    // A null view model or subscriptionState leaves isVisible null, so setVisible
                    // receives a null Boolean rather than the chain throwing.
                    if (viewModel != null) {
                        // read viewModel.subscriptionState
                        viewModelSubscriptionState = viewModel.subscriptionState;
                    }


                    // read viewModel.subscriptionState.isVisible
                    viewModelSubscriptionStateIsVisible = viewModelSubscriptionState != null ? viewModelSubscriptionState.isVisible : null;
                    // Re-registering each pass moves the observer to the current field; a null
                    // chain unregisters slot 0, so a replaced field stops triggering rebinds.
                    updateRegistration(0, viewModelSubscriptionStateIsVisible);


                    if (viewModelSubscriptionStateIsVisible != null) {
                        // read viewModel.subscriptionState.isVisible.get()
                        viewModelSubscriptionStateIsVisibleGet = viewModelSubscriptionStateIsVisible.get();
                    }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full rebind because mCallback1 never changes after construction.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setVisible(this.loadingGif, viewModelSubscriptionStateIsVisibleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SelectPaymentViewModel viewModel = this.viewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onDismiss();
        }
    }
}
