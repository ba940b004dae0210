/*
 * Puts the layout's three id-mapped views into the base class fields. It keeps the dirty-flag
 * cycle of ViewDataBinding with a single bit, because no view has a binding expression.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.viewmodel.LandScapeGuideViewModel;

/**
 * Binds activity_land_scape_guide: its views are found by id (slot 0 is the root).
 * toolbarModel is kept for the screen; no view of this layout reads it, so a change needs no
 * rebind.
 */
public class ActivityLandScapeGuideBindingImpl extends ActivityLandScapeGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These numbers are indices into the array that mapBindings returns. They must match the
        // casts in the private constructor.
        sViewsWithIds.put(R.id.fragmentContainer, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    /**
     * All bits start set, so the binding counts as pending until invalidateAll narrows this to bit
     * 1 and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityLandScapeGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root at index 0 plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityLandScapeGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observables are registered, so onFieldChange has no slot to handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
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
        // Any id other than 26 returns false, so the caller knows the variable was not taken.
        if (26 == variableId) {
            setToolbarModel((LandScapeGuideViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setToolbarModel(@Nullable LandScapeGuideViewModel value) {
        // This only stores the value. It sets no dirty bit and calls neither notifyPropertyChanged
        // nor requestRebind.
        this.toolbarModel = value;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass. With no expressions to evaluate,
            // hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
