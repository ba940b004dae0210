/*
 * Binds a FlagViewModel to a disclaimer dialog where the only data-driven view is subscribeButton:
 * its clickability, focusability and alpha animation follow the negation of the model's isEnabled
 * field. The constructor casts twelve located views into the base class, and setViewModel or an
 * isEnabled change sets a dirty bit and requests a rebind. executeBindings copies and clears the
 * bits, re-registers on isEnabled, and applies the same boolean to all three button properties.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DisclaimerDialogBindingImpl extends DisclaimerDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 2 to 12; slots 0 and 1, the root LinearLayout and a Button, are found
        // through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norretra.ios.R.id.header, 2);
        sViewsWithIds.put(com.norretra.ios.R.id.close, 3);
        sViewsWithIds.put(com.norretra.ios.R.id.tvTitle, 4);
        sViewsWithIds.put(com.norretra.ios.R.id.dollarEnglish, 5);
        sViewsWithIds.put(com.norretra.ios.R.id.price, 6);
        sViewsWithIds.put(com.norretra.ios.R.id.dollarArabic, 7);
        sViewsWithIds.put(com.norretra.ios.R.id.period, 8);
        sViewsWithIds.put(com.norretra.ios.R.id.bestLogo, 9);
        sViewsWithIds.put(com.norretra.ios.R.id.disclaimerTxt, 10);
        sViewsWithIds.put(com.norretra.ios.R.id.layout, 11);
        sViewsWithIds.put(com.norretra.ios.R.id.bundleComparsion, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DisclaimerDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DisclaimerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers only slot 0, the isEnabled observable.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags on subscribeButton and the root removes the markers mapBindings used
        // to find them.
        this.subscribeButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full bit 0x4 is kept, replacing the all-ones starting value; 0x2 comes
                // from setViewModel and 0x1 from the isEnabled listener.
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
        // Id 26 is the only variable accepted, and the cast throws ClassCastException if the value
        // is not a FlagViewModel.
        if (26 == variableId) {
            setViewModel((app.viewmodel.FlagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.FlagViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
                return onChangeViewModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        // Only fieldId 0 is treated as a change of the held Boolean, and returning true makes the
        // base class request a rebind.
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
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared under the lock, so a listener firing during this pass
            // keeps its bit for the next one.
            mDirtyFlags = 0;
        }
        app.viewmodel.FlagViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelEnabled = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnabled1 = null;
        boolean nullViewModelEnabledViewModelEnabledGetterFalse = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isEnabled
                    viewModelEnabled1 = viewModel.isEnabled;
                }
                // Slot 0 is pointed at the current model's isEnabled field, so replacing the model
                // moves the listener too; with no model the slot is cleared.
                updateRegistration(0, viewModelEnabled1);


                // A missing model or field leaves viewModelEnabled null, and safeUnbox reads that
                // as false, so the negation is true. For example, isEnabled holding true gives
                // false, while false or null gives true.
                if (viewModelEnabled1 != null) {
                    // read viewModel.isEnabled.get()
                    viewModelEnabled = viewModelEnabled1.get();
                }


                // read !ViewModelEnabledViewModelEnabledGet
                nullViewModelEnabledViewModelEnabledGetterFalse = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabled);
            // read androidx.databinding.ViewDataBinding.safeUnbox(!ViewModelEnabledViewModelEnabledGet)
            nullViewModelEnabledViewModelEnabledGetterFalse = androidx.databinding.ViewDataBinding.safeUnbox(nullViewModelEnabledViewModelEnabledGetterFalse);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // One flag drives clickability, focusability and the alpha animation, so the three
            // always change together.
            this.subscribeButton.setClickable(nullViewModelEnabledViewModelEnabledGetterFalse);
            this.subscribeButton.setFocusable(nullViewModelEnabledViewModelEnabledGetterFalse);
            BindingAdapters.setAlphaAnimation(this.subscribeButton, nullViewModelEnabledViewModelEnabledGetterFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
