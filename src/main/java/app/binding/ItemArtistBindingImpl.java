/*
 * Binds an artist item by staging seven variables and pushing them into an included view-holder
 * binding. Each setter stores a value, ORs its own bit into dirtyFlags, notifies listeners with
 * the variable id and requests a rebind. executeBindings then snapshots and clears the bits and
 * calls only the header setters whose masks match. Header changes reach this binding through
 * onFieldChange on slot 0, and the header's own bindings run at the end of each pass.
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
 * Holds no bound views of its own. Every variable is forwarded to the included ViewHolderArtistBinding,
 * which does the actual view updates.
 */
public class ItemArtistBindingImpl extends ItemArtistBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // The include sits under root slot 0 and yields slot 1, built from the view_holder_artist
        // layout; no id-only views exist, so viewIds stays null.
        includedLayouts = new IncludedLayouts(2);
        includedLayouts.setIncludes(0,
                new String[] {"view_holder_artist"},
                new int[] {1},
                new int[] {R.layout.view_holder_artist});
        viewIds = null;
    }

    /**
     * All bits are set until the constructor calls invalidateAll, which narrows this to 0x100.
     */
    private long dirtyFlags = -1;

    public ItemArtistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }

    /**
     * bindings[0] is the root RelativeLayout and bindings[1] is the header binding; 1 is the count
     * of observed local fields, matching the single header slot handled in onFieldChange.
     */
    private ItemArtistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[0]
                , (ViewHolderArtistBinding) bindings[1]);
        this.rootLayout.setTag(null);
        // Registers the header as a child binding so rebinds and pending state flow through it.
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is the full-invalidate bit and is part of each mask in executeBindings. The
            // header is invalidated too, since its own values may be stale.
            dirtyFlags = 0x100L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 23, 21, 5, 2, 17, 11 and 4 are accepted and any other returns false; a value of the
        // wrong type fails at the cast.
        boolean variableSet = true;
        if (23 == variableId) {
            setListRails((ListRailsModel) variable);
        }
        else if (21 == variableId) {
            setFlagG((Boolean) variable);
        }
        else if (5 == variableId) {
            setFlagD((Boolean) variable);
        }
        else if (2 == variableId) {
            setIndex((Integer) variable);
        }
        else if (17 == variableId) {
            setCountF((Integer) variable);
        }
        else if (11 == variableId) {
            setFlagE((Boolean) variable);
        }
        else if (4 == variableId) {
            setFlagH((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListRails(@Nullable ListRailsModel ListRails) {
        this.listRails = ListRails;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setFlagG(@Nullable Boolean FlagG) {
        this.flagE = FlagG;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setFlagD(@Nullable Boolean FlagD) {
        this.flagG = FlagD;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Not declared in ItemArtistBinding, so it is reachable only through this class or through
     * setVariable with id 2.
     */
    public void setIndex(@Nullable Integer Index) {
        this.countI = Index;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setCountF(@Nullable Integer CountF) {
        this.countF = CountF;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setFlagE(@Nullable Boolean FlagE) {
        this.flagH = FlagE;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setFlagH(@Nullable Boolean FlagC) {
        this.flagD = FlagC;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHolder((ViewHolderArtistBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 is the whole-object change on the header. Bit 0x1 keeps hasPendingBindings true
     * until the next pass, and other ids are ignored.
     */
    private boolean onChangeHolder(ViewHolderArtistBinding holder, int fieldId) {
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
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy-and-clear happens under the lock so bits set by a concurrent setter survive
        // into the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each field is read once into a local, so the header setters below use the values as they
        // stood at this point.
        ListRailsModel listRails = this.listRails;
        Boolean flagE = this.flagE;
        Boolean flagG = this.flagG;
        Integer countI = this.countI;
        Integer countF = this.countF;
        Boolean flagH = this.flagH;
        Boolean flagD = this.flagD;

        if ((dirtyFlags & 0x102L) != 0) {
                    this.headerBinding.setRails(listRails);
        }
        if ((dirtyFlags & 0x104L) != 0) {
                    this.headerBinding.setFocused(flagE);
        }
        if ((dirtyFlags & 0x108L) != 0) {
                    this.headerBinding.setSelected(flagG);
        }
        // Example: setVariable(2, 7) calls setIndex, which sets bit 0x10. Since 0x10 & 0x110 is
        // nonzero and the other masks miss, only this branch fires and the header receives count
        // 7.
        if ((dirtyFlags & 0x110L) != 0) {
                    this.headerBinding.setCount(countI);
        }
        if ((dirtyFlags & 0x120L) != 0) {
                    this.headerBinding.setPosition(countF);
        }
        if ((dirtyFlags & 0x140L) != 0) {
                    this.headerBinding.setEnabled(flagH);
        }
        if ((dirtyFlags & 0x180L) != 0) {
                    this.headerBinding.setShowLoading(flagD);
        }
        // Executes the header's own pending bindings right after its inputs are set, in this same
        // pass.
        executeBindingsOn(headerBinding);
    }
}
