/*
 * Binds an EpgViewModel to the EPG layout by turning one observable Boolean on the model into the
 * container's visibility. Setting the model, invalidating, or a change in the observed field each
 * sets a bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * takes and clears those bits, reads the field, re-registers its listener and pushes the inverted
 * value to BindingAdapters.setVisibilityBinding. The bits are 0x1 for a field change, 0x2 for a
 * replaced model and 0x4 for a full invalidation.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norretra.ios.R;

public class ActivityEpgTestingBindingImpl extends app.binding.ActivityEpgTestingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the EPG view has an id, and it fills slot 2 of the bindings array; slots 0 and 1
        // are filled from the layout's binding tags.
        sViewsWithIds.put(R.id.epg, 2);
    }
    @NonNull
    private final android.widget.LinearLayout container;

    public ActivityEpgTestingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 holds the root LinearLayout, 1 the container and 2 the EPG
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityEpgTestingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, which updateRegistration(0, ...)
        // uses for the model's Boolean field.
        super(bindingComponent, root, 1
            , (com.norretra.ios.epg.view.EPGView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the binding tag once the view is located; the root gets the same treatment below.
        this.epgContainer.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Leaves a first binding pass pending, so the views get their state even if no model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 26 is the only variable id this layout accepts; any other id returns false, which lets
        // callers tell the variable did not belong here.
        if (26 == variableId) {
            setEpgItem((app.viewmodel3.EpgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEpgItem(@Nullable app.viewmodel3.EpgViewModel EpgItem) {
        this.epgItem = EpgItem;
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
                // Slot 0 is the only registered observable, and the cast holds because
                // executeBindings registers only the model's hasItems field there.
                return onChangeEpgItemEpgHidden((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEpgItemEpgHidden(androidx.databinding.ObservableField<java.lang.Boolean> EpgItemEpgHidden, int fieldId) {
        switch (fieldId) {
            // ObservableField reports field id 0 when its whole value is set; returning true makes
            // the base class schedule a rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean epgItemEpgHiddenGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> epgItemEpgHidden = null;
        // Copied to a local once, so the whole pass works on a single model reference.
        app.viewmodel3.EpgViewModel epgItem = ActivityEpgTestingBindingImpl.this.epgItem;
        boolean epgItemEpgHiddenInv = false;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (epgItem != null) {
                        // read epgItem.epgHidden
                        epgItemEpgHidden = epgItem.hasItems;
                    }
                    // Moves slot 0's listener onto the current field, or drops it when the field
                    // is null, so replacing the model stops updates from the old one.
                    updateRegistration(0, epgItemEpgHidden);

                    if (epgItemEpgHidden != null) {
                        epgItemEpgHiddenGet = epgItemEpgHidden.get();
                    }

                    // read !(epgItem.epgHidden.get())
                    epgItemEpgHiddenInv = !(androidx.databinding.ViewDataBinding.safeUnbox(epgItemEpgHiddenGet));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            app.binding.BindingAdapters.setVisibilityBinding(this.epgContainer, epgItemEpgHiddenInv);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): epgItem.epgHidden
        flag 1 (0x2L): epgItem
        flag 2 (0x4L): null
    flag mapping end*/
}
