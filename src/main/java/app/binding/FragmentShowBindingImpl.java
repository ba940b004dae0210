/*
 * Keeps the promotions views in step with a PromoViewModel's toggleState by observing two
 * ObservableField<Boolean> values inside it. The model setter and the field listeners only set
 * bits in mDirtyFlags under synchronized(this) and request a rebind. executeBindings then
 * snapshots the bits, re-reads only the values those bits cover, re-registers the observed fields
 * and pushes the results to the views. The click listener is attached once, on a full rebind, and
 * reads the current model only when tapped.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the promotions screen to a PromoViewModel. toggleState.isEnabled drives nestedScrollView
 * and, inverted, loadingGif. toggleState.isChecked drives actionImage, whose click calls
 * onNoSearchClick.
 */
public class FragmentShowBindingImpl extends FragmentShowBinding implements app.handlers.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by id rather than by tag; each id maps to a slot in the nine-entry bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norretra.ios.R.id.refreshPromotions, 4);
        sViewsWithIds.put(com.norretra.ios.R.id.rvCategories, 5);
        sViewsWithIds.put(com.norretra.ios.R.id.textView6, 6);
        sViewsWithIds.put(com.norretra.ios.R.id.arrow, 7);
        sViewsWithIds.put(com.norretra.ios.R.id.rvPromotions, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.core.widget.NestedScrollView nestedScrollView;
    // callbackProxies
    private final android.view.View.OnClickListener clickListener;

    public FragmentShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots registered in executeBindings: slot 0 for
        // toggleState.isChecked and slot 1 for toggleState.isEnabled.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (pl.droidsonroids.gif.GifImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nestedScrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        this.nestedScrollView.setTag(null);
        // Tags are cleared only on views the bindings write to, and only after the superclass has
        // assigned loadingGif and actionImage.
        this.loadingGif.setTag(null);
        this.actionImage.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.handlers.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside both value masks 0xd and 0xe, so the first pass reads every
                // value and also attaches the listener.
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
        // Only variable id 26 maps to the view model; other ids return false.
        if (26 == variableId) {
            setViewModel((app.viewmodel3.PromoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel3.PromoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks 0xd and 0xe, so a new model makes executeBindings re-read
            // both toggle values and move both registrations to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones passed to updateRegistration in executeBindings; an unknown
        // slot is reported as unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelStateLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelStateEmpty, int fieldId) {
        // Only fieldId 0 marks isChecked dirty; any other id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelStateLoading, int fieldId) {
        // Same rule for isEnabled, which sets bit 0x2.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null or false, so a missing model, toggleState or field falls
        // through to these defaults.
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelStateEmpty = null;
        app.onboarding.ToggleState viewModelState = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelStateLoading = null;
        java.lang.Boolean viewModelStateEmptyGet = null;
        boolean viewModelStateLoadingValue = false;
        boolean viewModelStateLoadingNot = false;
        app.viewmodel3.PromoViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelStateLoadingGet = null;


        // 0xf covers all four bits, so toggleState is read whenever anything at all is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.toggleState
                    viewModelState = viewModel.toggleState;
                }

            // 0xd is isChecked (0x1), model (0x4) and full (0x8); a change to isEnabled alone
            // skips this branch, since 0x2 & 0xd = 0.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.toggleState.isChecked
                        viewModelStateEmpty = viewModelState.isChecked;
                    }
                    // Called even with null, so a replaced or missing model drops the listener on
                    // the previous isChecked field.
                    updateRegistration(0, viewModelStateEmpty);


                    if (viewModelStateEmpty != null) {
                        // read viewModel.toggleState.isChecked.get()
                        viewModelStateEmptyGet = viewModelStateEmpty.get();
                    }
            }
            // 0xe is isEnabled (0x2), model (0x4) and full (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.toggleState.isEnabled
                        viewModelStateLoading = viewModelState.isEnabled;
                    }
                    updateRegistration(1, viewModelStateLoading);


                    if (viewModelStateLoading != null) {
                        // read viewModel.toggleState.isEnabled.get()
                        viewModelStateLoadingGet = viewModelStateLoading.get();
                    }


                    // safeUnbox turns a null Boolean into false, so the inversion below always has
                    // a value.
                    viewModelStateLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateLoadingGet);


                    viewModelStateLoadingNot = !viewModelStateLoadingValue;
            }
        }


        if ((dirtyFlags & 0xeL) != 0) {

            // With isEnabled true, for example, the scroll view receives true and loadingGif
            // false.
            BindingAdapters.setVisibilityBinding(this.nestedScrollView, viewModelStateLoadingValue);
            BindingAdapters.setVisibilityBinding(this.loadingGif, viewModelStateLoadingNot);
        }
        // Only full rebinds reattach the listener, since the listener does not depend on the
        // model.
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The raw Boolean is passed here, unlike the unboxed value above, so a missing field
            // passes null.
            BindingAdapters.setVisibilityBinding(this.actionImage, viewModelStateEmptyGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.viewmodel3.PromoViewModel viewModel = mViewModel;



        // A tap with no model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onNoSearchClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.toggleState.isChecked
        flag 1 (0x2L): viewModel.toggleState.isEnabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
