/*
 * Links the rails cards layout to a RailHeaderViewModel without pushing any model data into views.
 * The constructor collects the root and the RecyclerView, and executeBindings only clears the
 * dirty bits. Bit 1 is set by a change on registration slot 0 and bit 2 by invalidateAll.
 * setViewModel stores the model without marking a bit or requesting a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.RailHeaderViewModel;

import com.norretra.ios.R;

public class FragmentRailsCardsBindingImpl extends FragmentRailsCardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The RecyclerView found by id goes to slot 1 and the root fills slot 0, which is why
        // mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.rvCategories, 1);
    }

    public FragmentRailsCardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentRailsCardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 allows one registration slot, 0, which is the only slot
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        // Only the root's tag is cleared; the RecyclerView is left as found.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone marks a full rebind pending.
                mDirtyFlags = 0x2L;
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
        // 20 is the only variable id accepted; any other id returns false.
        if (20 == variableId) {
            setViewModel((RailHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RailHeaderViewModel viewModel) {
        this.mItem = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCategoriesChanged((RailHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onCategoriesChanged(RailHeaderViewModel item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Only change id 0 marks bit 1; any other id returns false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all bits so hasPendingBindings turns false; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
