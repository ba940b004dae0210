/*
 * Passes a list rails model, a position and a divider flag from this parent row down to the nested
 * row binding, through setRailsModel, setIndex and setLoading. Each setter stores its value, sets
 * one dirty bit and requests a rebind. executeBindings forwards only the values whose bits are
 * set, then always runs the nested binding's own pending work. Invalidation, pending-state checks
 * and the lifecycle owner are all passed through to the nested binding as well.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;

/**
 * Forwards three variables to the ItemMusicSearchBinding of the included item_music_search layout. It
 * holds no bound views of its own.
 */
public class ItemMusicSearchParentBindingImpl extends ItemMusicSearchParentBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Two slots: the root at slot 0 includes item_music_search, whose binding is placed at
        // slot 1 and read as row in the constructor.
        includedLayouts = new IncludedLayouts(2);
        includedLayouts.setIncludes(0,
                new String[] {"item_music_search"},
                new int[] {1},
                new int[] {R.layout.item_music_search});
        viewIds = null;
    }

    private long dirtyFlags = -1;

    public ItemMusicSearchParentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }

    private ItemMusicSearchParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, which onFieldChange receives as local id 0 for the row binding.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[0]
                , (ItemMusicSearchBinding) bindings[1]);
        this.rootLayout.setTag(null);
        setContainedBinding(this.row);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is in all three forwarding masks, so a full invalidate resends every value.
            // The row is invalidated too, so its own views are rebound.
            dirtyFlags = 0x10L;
        }
        row.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the row counts as pending here, since this binding's pass is what runs
        // it.
        if (row.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 23, 17 and 4 map to the three setters, and any other id returns false. A value of
        // the wrong type throws ClassCastException at the cast.
        if (23 == variableId) {
            setListItem((ListRailsModel) variable);
        }
        else if (17 == variableId) {
            setPosition((Integer) variable);
        }
        else if (4 == variableId) {
            setShowDivider((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListItem(@Nullable ListRailsModel ListItem) {
        this.listItem = ListItem;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Id 17 is stored in countE, which reaches row.setIndex.
     */
    @Override
    public void setPosition(@Nullable Integer CountD) {
        this.countE = CountD;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setShowDivider(@Nullable Boolean FlagC) {
        // Stored in flagD, which executeBindings passes to row.setLoading.
        this.flagD = FlagC;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ItemMusicSearchBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 is in no mask below. A card change only triggers a pass that runs
     * executeBindingsOn(row).
     */
    private boolean onChangeItem(ItemMusicSearchBinding item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the row binding observes with the same owner as its parent.
        row.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListRailsModel listItem = this.listItem;
        Integer countE = this.countE;
        Boolean flagD = this.flagD;

        // Example: setPosition(3) sets only 0x4, so this pass calls row.setIndex(3) alone, and
        // listItem and flagD are not resent.
        if ((dirtyFlags & 0x12L) != 0) {
                    this.row.setRailsModel(listItem);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                    this.row.setIndex(countE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                    this.row.setLoading(flagD);
        }
        // Runs every time, so values just handed to the row, and any changes already pending in
        // it, are bound in this same pass.
        executeBindingsOn(row);
    }
}
