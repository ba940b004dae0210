/*
 * Concrete binding for a playlist row whose root LinearLayout contains the view_holder_playlist
 * layout. The playlist and isPlaying setters each record a bit in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under a lock and forwards each value into
 * the included binding only when its bit or the full-rebind bit is set. It then runs the included
 * binding's own pending work, while changes reported by the included binding come back through
 * onFieldChange as local field 0.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import app.callback.CreatePlaylistListener;

/**
 * Wraps the view_holder_playlist layout and forwards playlist and isPlaying into the included
 * ViewHolderPlaylistBinding.
 */
public class ItemPlaylistBindingImpl extends app.binding.ItemPlaylistBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: slot 0 is the root, and its include of view_holder_playlist is stored
        // in slot 1, which the constructor casts to ViewHolderPlaylistBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"view_holder_playlist"},
            new int[] {1},
            new int[] {com.norretra.ios.R.layout.view_holder_playlist});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout container;

    public ItemPlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (app.binding.ViewHolderPlaylistBinding) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        // Ties the included binding to this one, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        // Starts with a full rebind: the all-ones initial value of mDirtyFlags is replaced by
        // 0x20, which falls inside both forwarding masks in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, otherwise its own views would keep stale values
        // after a full rebind.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 17 only store the value, while ids 16 and 4 also mark a rebind; any other id
        // returns false so the caller knows the variable is not part of this layout.
        if (1 == variableId) {
            setViewModel((CreatePlaylistListener) variable);
        }
        else if (17 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (16 == variableId) {
            setPlaylist((com.norretra.ios.service.repository.model.resp.PlaylistRespModel) variable);
        }
        else if (4 == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CreatePlaylistListener ViewModel) {
        // Stored without a dirty bit or rebind request; executeBindings never reads viewModel or
        // index, so setting either changes no view.
        this.viewModel = ViewModel;
    }
    @Override
    public void setIndex(@Nullable java.lang.Integer Index) {
        this.index = Index;
    }
    @Override
    public void setPlaylist(@Nullable com.norretra.ios.service.repository.model.resp.PlaylistRespModel Playlist) {
        this.mPlaylist = Playlist;
        synchronized(this) {
            // Bit 0x8 matches the 0x28 mask but not 0x30, so a pass with flags 0x8 forwards
            // setPlaylist and skips setSelected.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((app.binding.ViewHolderPlaylistBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(app.binding.ViewHolderPlaylistBinding Included, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 is recorded, but no mask in executeBindings tests it; the included
                    // binding's own updates still run through executeBindingsOn.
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
            // Flags are copied and cleared under the lock, so a setter called during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norretra.ios.service.repository.model.resp.PlaylistRespModel playlist = mPlaylist;
        java.lang.Boolean isPlaying = mIsPlaying;
        // 0x30 means isPlaying changed (0x10) or a full rebind (0x20).
        if ((dirtyFlags & 0x30L) != 0) {

            this.includedBinding.setSelected(isPlaying);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.includedBinding.setPlaylist(playlist);
        }
        // Runs after the forwarding calls so the included binding binds the values just set.
        executeBindingsOn(includedBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 3 (0x8L): playlist
        flag 4 (0x10L): isPlaying
        flag 5 (0x20L): null
    flag mapping end*/
}
