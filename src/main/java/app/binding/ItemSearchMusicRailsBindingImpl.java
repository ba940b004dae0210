/*
 * Binds a MusicSearchRailViewModel to a rail item. The work covers the header text, click
 * listeners on the title view and icon, their visibility, and a recycler adapter picked by the
 * playlist's column count. setPlaylist and the two observers set input bits 0x1 (playlist) and 0x2
 * (hasItems); invalidateAll sets 0x4. executeBindings derives further local bits from these:
 * 0x20/0x40 for showTitle, 0x80/0x100 for columns 20, 0x800/0x1000 for the primary adapter,
 * 0x200/0x400 for columns 11 and 0x8/0x10 for the secondary adapter. Those bits decide which
 * fields are read. A hasItems-only change updates just the title view's visibility.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;

import app.rails.SearchMusicAdapter;
import app.rails.SearchResultsAdapter;
import app.viewmodel2.MusicSearchRailViewModel;

public class ItemSearchMusicRailsBindingImpl extends ItemSearchMusicRailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tvCategoryLayout has an id but no binding tag. This entry makes mapBindings place it at
        // index 5, where it becomes headerContainer.
        sViewsWithIds.put(R.id.tvCategoryLayout, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView titleView;
    // listeners
    private ClickListener clickListener;
    /**
     * Both listeners are created on first need and reused, with only their target view model
     * replaced on each rebind.
     */
    private ViewMoreListener viewMoreListener;
    /**
     * All bits start set; the constructor's invalidateAll then replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void setPlaylist(@Nullable MusicSearchRailViewModel Playlist) {
        // Slot 0 observes the view model itself, so its property changes with fieldId 0 come back
        // through onChangePlaylist as bit 0x1.
        updateRegistration(0, Playlist);
        this.playlist = Playlist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 20 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public ItemSearchMusicRailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the five tagged views plus the id-only header container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSearchMusicRailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the playlist and 1 for its hasItems field.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (com.norretra.ios.view.custom.OrientationAwareRecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.root.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        this.recyclerList.setTag(null);
        this.header.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both the 0x5 and 0x7 masks, so it refreshes every view.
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
        if (20 == variableId) {
            setPlaylist((MusicSearchRailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the playlist and slot 1 its hasItems field. Each handler reacts only to
        // fieldId 0 and otherwise returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePlaylist((MusicSearchRailViewModel) object, fieldId);
            case 1 :
                return onChangePlaylistHasItems((androidx.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaylist(MusicSearchRailViewModel Playlist, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaylistHasItems(androidx.databinding.ObservableField<Boolean> PlaylistHasItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock, so bits set during the pass
            // trigger another pass. Only 0x1, 0x2 and 0x4 ever reach mDirtyFlags; all higher bits
            // are local to this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MusicSearchRailViewModel playlist = this.playlist;
        java.lang.String playlistTitle = null;
        int playlistColumns = 0;
        ClickListener playlistOnNavigateClickListener = null;
        ViewMoreListener playlistOnClickViewMoreListener = null;
        boolean boolPlaylistColumns20 = false;
        boolean boolPlaylistShowTitle = false;
        boolean notPlaylistShowTitle = false;

        // 0x7 means any input changed. The inner 0x5 block excludes a hasItems-only change, so
        // columns, title and listeners are re-read only when the playlist was set or everything
        // was invalidated.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (playlist != null) {
                    if (this.clickListener == null) {
                        this.clickListener = new ClickListener();
                    }
                    playlistOnNavigateClickListener = this.clickListener.setValue(playlist);
                    if (this.viewMoreListener == null) {
                        this.viewMoreListener = new ViewMoreListener();
                    }
                    playlistOnClickViewMoreListener = this.viewMoreListener.setValue(playlist);
                    playlistColumns = playlist.columns;
                    playlistTitle = playlist.getTitle();
                }
                // Columns 20 sets 0x100. Any other value sets 0x80, which asks for the columns-10
                // check below. With a null playlist, columns stays 0 and 0x80 is set.
                boolPlaylistColumns20 = (playlistColumns) == (20);
                if (boolPlaylistColumns20) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // showTitle is read even on a hasItems-only change because titleVisible depends on it.
            // Setting 0x40 asks for hasItems to be read.
            if (playlist != null) {
                boolPlaylistShowTitle = playlist.showTitle;
            }
            if (boolPlaylistShowTitle) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                notPlaylistShowTitle = !boolPlaylistShowTitle;
            }
        }

        boolean boolPlaylistColumns10 = false;
        java.lang.Boolean playlistHasItemsGet = null;
        // Each read here is needed on only one side of the earlier tests: columns 10 only when the
        // value is not 20, and hasItems only when the title is shown.
        if ((dirtyFlags & 0xc0L) != 0) {
            if ((dirtyFlags & 0x80L) != 0) {
                if (playlist != null) {
                    playlistColumns = playlist.columns;
                }
                boolPlaylistColumns10 = (playlistColumns) == (10);
            }
            if ((dirtyFlags & 0x40L) != 0) {
                ObservableField<Boolean> playlistHasItems = null;
                if (playlist != null) {
                    playlistHasItems = playlist.hasItems;
                }
                // Re-points slot 1 at the current hasItems field, so its later changes set bit
                // 0x2.
                updateRegistration(1, playlistHasItems);
                if (playlistHasItems != null) {
                    playlistHasItemsGet = playlistHasItems.get();
                }
            }
        }
        java.lang.Boolean titleVisible = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // With showTitle false the title view gets false whatever hasItems holds. With
            // showTitle true it gets the hasItems value, which may be null.
            titleVisible = (boolPlaylistShowTitle) ? (playlistHasItemsGet) : (false);
        }

        // columns 20 or 10 use the primary adapter
        boolean usePrimaryAdapter = false;
        // Columns 20 or 10 set 0x1000, which fetches primaryAdapter. Any other value sets 0x800
        // and moves on to the 11 and 12 tests.
        if ((dirtyFlags & 0x5L) != 0) {
            usePrimaryAdapter = boolPlaylistColumns20 || boolPlaylistColumns10;
            if (usePrimaryAdapter) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }

        boolean boolPlaylistColumns11 = false;
        SearchMusicAdapter playlistPrimaryAdapter = null;
        // For columns 12 the bits go as follows: not 20 gives 0x80, not 10 gives 0x800 and not 11
        // gives 0x200. The test on the next line is then true, 0x10 is set and secondaryAdapter is
        // chosen.
        if ((dirtyFlags & 0x1800L) != 0) {
            if ((dirtyFlags & 0x800L) != 0) {
                if (playlist != null) {
                    playlistColumns = playlist.columns;
                }
                boolPlaylistColumns11 = (playlistColumns) == (11);
                if (boolPlaylistColumns11) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0 && playlist != null) {
                playlistPrimaryAdapter = playlist.primaryAdapter;
            }
        }
        // Evaluated only when columns is not 11. playlistColumns was already loaded by one of the
        // blocks above.
        boolean boolPlaylistColumns12 = (dirtyFlags & 0x200L) != 0 && playlistColumns == 12;

        // columns 11 or 12 use the secondary adapter, all others the default one
        boolean useSecondaryAdapter = false;
        if ((dirtyFlags & 0x800L) != 0) {
            useSecondaryAdapter = boolPlaylistColumns11 || boolPlaylistColumns12;
            if (useSecondaryAdapter) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        RecyclerView.Adapter playlistDefaultAdapter = null;
        // 0x8 and 0x10 are set only under 0x800, which excludes 0x1000. At most one of the three
        // adapter fields is therefore read in a pass.
        if ((dirtyFlags & 0x8L) != 0 && playlist != null) {
            playlistDefaultAdapter = playlist.defaultAdapter;
        }
        SearchResultsAdapter playlistSecondaryAdapter = null;
        if ((dirtyFlags & 0x10L) != 0 && playlist != null) {
            playlistSecondaryAdapter = playlist.secondaryAdapter;
        }
        RecyclerView.Adapter otherAdapter = null;
        if ((dirtyFlags & 0x800L) != 0) {
            otherAdapter = useSecondaryAdapter ? playlistSecondaryAdapter : playlistDefaultAdapter;
        }
        // A null playlist ends here with columns 0, so the default branch is taken and the adapter
        // is null.
        RecyclerView.Adapter playlistAdapter = null;
        if ((dirtyFlags & 0x5L) != 0) {
            playlistAdapter = usePrimaryAdapter ? playlistPrimaryAdapter : otherAdapter;
        }

        // These writes depend on the playlist itself, so a hasItems-only change skips them.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleView.setOnClickListener(playlistOnClickViewMoreListener);
            this.recyclerList.setAdapter(playlistAdapter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, playlistTitle);
            this.icon.setOnClickListener(playlistOnNavigateClickListener);
            // The icon's visibility takes the opposite of showTitle.
            BindingAdapters.setVisibleOrGone(this.icon, notPlaylistShowTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for every input bit because titleVisible mixes showTitle and hasItems.
            BindingAdapters.setVisibilityBinding(this.titleView, titleVisible);
        }
    }
    public static class ViewMoreListener implements android.view.View.OnClickListener{
        private MusicSearchRailViewModel value;
        public ViewMoreListener setValue(MusicSearchRailViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the binding clear the view's click
            // handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards title-view clicks to onClickViewMore. ClickListener below does the same for
            // the icon with onNavigateClick.
            this.value.onClickViewMore(arg0); 
        }
    }
    public static class ClickListener implements android.view.View.OnClickListener{
        private MusicSearchRailViewModel value;
        public ClickListener setValue(MusicSearchRailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNavigateClick(arg0); 
        }
    }
}
