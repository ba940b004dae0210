/*
 * Concrete binding for the pager layout: it finds the root and the ViewPager2 among the inflated
 * views and keeps one dirty-flag word. No expression writes model values into these views, so a
 * rebind only clears that word. invalidateAll sets 0x2 and requests a rebind, and
 * hasPendingBindings reports true until executeBindings resets the flags to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.norretra.ios.R;

import app.viewmodel.PagerViewModel;

public class ConcertDetailsBindingImpl extends ConcertDetailsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The pager is looked up by its resource id and stored at index 1 of the two-slot bindings
        // array; index 0 holds the root.
        sViewsWithIds.put(R.id.pager, 1);
    }

    private long mDirtyFlags = -1L;

    public ConcertDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ConcertDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (ViewPager2) bindings[1]
        );
        // Clears the root's tag once the view has been captured; setRootTag then links the root
        // view back to this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            setViewModel((PagerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PagerViewModel viewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
