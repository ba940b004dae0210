/*
 * Turns an inflated layout into a binding. The public constructor has mapBindings fill a four-slot
 * array from the id table, and the private constructor passes slots 1 to 3 to the base class as
 * the empty layout, the loading gif and the list. The dirty flag only records whether a pass is
 * pending, and executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.viewmodel3.ConcertRailViewModel;

/**
 * Binds fragment_concert_tab_detalis: its views are found by id (slot 0 is the root).
 * viewModel is kept for the screen; no view of this layout reads it, so a change needs no
 * rebind.
 */
public class FragmentConcertTabDetalisBindingImpl extends FragmentConcertTabDetalisBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is a slot in the bindings array, and slots 1 to 3 must match the casts in the
        // private constructor.
        sViewsWithIds.put(R.id.emptyLayout, 1);
        sViewsWithIds.put(R.id.loadingGif, 2);
        sViewsWithIds.put(R.id.gifList, 3);
    }

    /**
     * Every bit starts set, so hasPendingBindings is true before the first pass. The invalidateAll
     * call in the constructor then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentConcertTabDetalisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentConcertTabDetalisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved, which matches an onFieldChange that handles none.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (pl.droidsonroids.gif.GifImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 26 is the variable id for viewModel, and any other id is refused with false.
        if (26 == variableId) {
            setViewModel((ConcertRailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ConcertRailViewModel value) {
        this.viewModel = value;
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
