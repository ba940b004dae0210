/*
 * Drives two ImageViews inside a ConstraintLayout from the enabled flag: the first icon receives
 * the negated flag and the second receives the flag itself, each through
 * BindingAdapters.setVisibleOrGone. setEnabled sets a dirty bit and requests a rebind, and
 * executeBindings applies both values in one pass. No observable fields are watched, so changes
 * arrive only through setEnabled or setVariable.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogMobileDataSettingsBindingImpl extends DialogMobileDataSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ImageView firstIcon;
    @NonNull
    private final ImageView secondIcon;
    // 0x1: enabled changed, 0x2: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogMobileDataSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogMobileDataSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observables, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstIcon = (ImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView) bindings[2];
        this.secondIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set; both bits fall in the 0x3 mask, so this produces
            // the same view updates as setEnabled.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 9 is the only one accepted, and it goes through setEnabled so the dirty bit
        // and the property notification happen as well.
        if (9 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        boolean notEnabled = false;

        // safeUnbox maps null to false, so a null flag gives notEnabled true. For example, enabled
        // false gives true for firstIcon and false for secondIcon.
        if ((dirtyFlags & 0x3L) != 0) {
            // read !enabled
            notEnabled = !androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisibleOrGone(this.firstIcon, notEnabled);
            // The boxed flag is passed unchanged, so this call receives null when setEnabled has
            // not been called before the first pass.
            BindingAdapters.setVisibleOrGone(this.secondIcon, enabled);
        }
    }
}
