/*
 * Binds a RailsViewModel to the layout by switching two views from the view model's
 * filterState.isReady observable. Callers pass the view model through setViewModel or setVariable,
 * which set a dirty bit and request a rebind. executeBindings later takes the bits under a lock,
 * re-reads the chain item, filterState, isReady, and registers a listener on isReady. When that
 * observable changes, onFieldChange sets its own bit, so visibility is refreshed without a new
 * view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.onboarding.QueueState;
import app.viewmodel3.RailsViewModel;

import com.norretra.ios.R;

import pl.droidsonroids.gif.GifImageView;

public class FragmentLiveStreamRailsBindingImpl extends FragmentLiveStreamRailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id go to slots 3 to 5 of the bindings array; slots 0 to 2 hold the views
     * whose tags are cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nestedScroll, 3);
        sViewsWithIds.put(R.id.rvCategories, 4);
        sViewsWithIds.put(R.id.rvRails, 5);
    }

    public FragmentLiveStreamRailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLiveStreamRailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which updateRegistration uses for isReady.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (NestedScrollView) bindings[3]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[5]
            , (SwipeRefreshLayout) bindings[2]
            , (GifImageView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.loaderGif.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, which still passes the 0x7 test in
                // executeBindings, so both views are rebound.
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
        // 26 is the only variable id accepted; any other id returns false so the caller knows
        // nothing was set.
        if (26 == variableId) {
            setViewModel((RailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RailsViewModel viewModel) {
        this.mItem = viewModel;
        synchronized(this) {
            // Bit 0x2 records a new view model; the rebind re-reads filterState from it, so a null
            // view model leaves isReady read as false.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean item, int fieldId) {
        switch (fieldId) {
            // Only change id 0 sets bit 0x1; returning true makes the base class schedule a
            // rebind, and other ids are ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the flags under the lock, so changes arriving during binding set fresh
        // bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemFilterStateIsReadyGet = false;
        QueueState itemFilterState = null;
        boolean itemFilterStateIsReadyGetItemFilterStateIsReadyGetBoolean = false;
        RailsViewModel item = this.mItem;
        ObservableBoolean itemFilterStateIsReady = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.filterState
                    itemFilterState = item.filterState;
                }


                if (itemFilterState != null) {
                    // read item.filterState.isReady
                    itemFilterStateIsReady = itemFilterState.isReady;
                }
                // Moves the listener to the current isReady, or drops it when the chain is null,
                // so onFieldChange follows the live observable.
                updateRegistration(0, itemFilterStateIsReady);


                if (itemFilterStateIsReady != null) {
                    // read item.filterState.isReady.get()
                    itemFilterStateIsReadyGet = itemFilterStateIsReady.get();
                }


                // read !(item.filterState.isReady.get())
                itemFilterStateIsReadyGetItemFilterStateIsReadyGetBoolean = !(itemFilterStateIsReadyGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: with a null item, isReady reads false, so refreshLayout gets true and
            // loaderGif gets false; once isReady becomes true, the two values swap.
            BindingAdapters.setVisibilityBinding(this.refreshLayout, itemFilterStateIsReadyGetItemFilterStateIsReadyGetBoolean);
            BindingAdapters.setVisibilityBinding(this.loaderGif, itemFilterStateIsReadyGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.filterState.isReady
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
