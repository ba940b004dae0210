/*
 * Wraps the inflated offline layout, exposing its single image view and three stored variables
 * that bind to nothing. Dirty state is one bit: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.viewmodel.OfflineModeViewModel;

/**
 * Binds the offline screen (activity_offline_mode): imageView is found by id (slot 0 is the root).
 * viewModel, is404 and is497 are kept for the screen; no view of this layout reads them, so a
 * change needs no rebind.
 */
public class ActivityOfflineModeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // mapBindings puts the view with this id into slot 1 of the bindings array, which the
        // private constructor reads back.
        sViewsWithIds.put(R.id.imageView, 1);
    }

    // views
    @NonNull
    public final ImageView imageView;
    // variables
    @Bindable
    protected OfflineModeViewModel mViewModel;
    @Bindable
    protected Boolean mIs404;
    @Bindable
    protected Boolean mIs497;

    private long mDirtyFlags = -1L;

    public ActivityOfflineModeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 is one above the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityOfflineModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered with the base class, and onFieldChange ignores
        // every change by returning false.
        super(bindingComponent, root, 0);
        this.imageView = (ImageView) bindings[1];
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
        // Ids 26, 6 and 7 each select a setter. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id returns false so the caller can tell
        // the variable was not taken.
        if (26 == variableId) {
            setViewModel((OfflineModeViewModel) variable);
        } else if (6 == variableId) {
            setIs404((Boolean) variable);
        } else if (7 == variableId) {
            setIs497((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable OfflineModeViewModel viewModel) {
        // Only stores the value: no dirty bit is set, no property notification is sent and no
        // rebind is requested.
        this.mViewModel = viewModel;
    }

    public void setIs404(@Nullable Boolean is404) {
        this.mIs404 = is404;
    }

    public void setIs497(@Nullable Boolean is497) {
        this.mIs497 = is497;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is applied to views. Clearing the flag is the whole pass, after which
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
