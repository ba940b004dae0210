/*
 * Binds an item row whose only bound content is an included artist view holder. Each variable set
 * here is stored, a bit for it is ORed into mDirtyFlags, and a rebind is requested. When
 * executeBindings later runs, the marked bits decide which values are pushed into the header
 * binding, whose own bindings are then run in the same pass. Setters, the header change callback
 * and executeBindings all reach mDirtyFlags under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.callback.DetailViewModel;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;

public class ItemAlbumBindingImpl extends ItemAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares one include under binding slot 0, the root layout: the child tagged
        // view_holder_artist becomes slot 1 and is inflated from R.layout.view_holder_artist.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"view_holder_artist"},
            new int[] {1},
            new int[] {R.layout.view_holder_artist});
        // No views are referenced by id alone, so no id-to-slot table is needed.
        sViewsWithIds = null;
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x80 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public ItemAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once and fills a two-slot array: index 0 is the root
        // LinearLayout and index 1 is the included header binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (ViewHolderArtistBinding) bindings[1]
            );
        this.contentLayout.setTag(null);
        setContainedBinding(this.header);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes all values to the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the invalidate-all bit, and each mask in executeBindings includes it, so
                // one full invalidation re-applies each header setter. The header is invalidated
                // as well.
                mDirtyFlags = 0x80L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the generated variable id. An id this layout does not use returns false
        // and changes nothing, and a value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (23 == variableId) {
            setRailsModel((ListRailsModel) variable);
        }
        else if (1 == variableId) {
            setViewModel((DetailViewModel) variable);
        }
        else if (21 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (12 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (17 == variableId) {
            setPosition((Integer) variable);
        }
        else if (4 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            // Example: after setLoading alone mDirtyFlags is 0x40, and 0x40 & 0xc0 is nonzero, so
            // the next pass calls header.setShowLoading while the other masks miss.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.mVisible = selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable Boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setRailsModel(@Nullable ListRailsModel RailsModel) {
        this.mRailsModel = RailsModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the header's lifecycle-aware observers follow the same owner.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((ViewHolderArtistBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(ViewHolderArtistBinding Header, int fieldId) {
        // Field id 0 is the whole-object change. It sets bit 0x1 so hasPendingBindings reports
        // work, and returns true to tell the framework the change was handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running during this pass marks
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // visible
        Boolean visible = mVisible;
        // railsModel
        ListRailsModel railsModel = mRailsModel;
        // loading
        Boolean loading = mLoading;
        // selected
        Boolean selected = mSelected;
        // position
        Integer position = mPosition;

        if ((dirtyFlags & 0xc0L) != 0) {
            this.header.setShowLoading(loading);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.header.setVisible(visible);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.header.setPosition(position);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.header.setFocused(selected);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.header.setRails(railsModel);
        }
        // Runs the header's pending bindings now, after all its inputs above are set, so it
        // reflects them in this same pass.
        executeBindingsOn(header);
    }
}
