/*
 * Binds one playlist row: the subtitle shows the playlist name, the title shows a singular or
 * plural song count, and the divider's visibility follows the selected flag. Each setter stores
 * its variable, sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views they touch. The subtitle also writes edits
 * back: a text watcher attached on the full pass calls the inverse listener, which stores the
 * typed text as the playlist's name.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;

public class ViewHolderPlaylistBindingImpl extends ViewHolderPlaylistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the arrow_or_menu view, which has no binding tag, to slot 4 of the array that
        // mapBindings fills.
        sViewsWithIds.put(R.id.arrow_or_menu, 4);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener subtitleviewTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of playlist.name: writes the edited text back into the playlist
            String playlistName = TextViewBindingAdapter.getTextString(subtitleView);
            // playlist
            PlaylistRespModel playlist = mPlaylist;
            // playlist != null
            boolean playlistJavaLangObjectNull = false;

            // The edited text is stored only when a playlist is bound; with none, this listener
            // drops it.
            playlistJavaLangObjectNull = (playlist) != (null);
            if (playlistJavaLangObjectNull) {
                playlist.setName(playlistName);
            }
        }
    };

    /**
     * Bit 0x1 is the playlist, 0x2 is selected and 0x4 is a full rebind. -1 marks everything dirty
     * until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ViewHolderPlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the row's five views, four by binding tag and arrow_or_menu by id, before the
        // private constructor casts them into the fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewHolderPlaylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[3]
            );
        // Removes the layout's binding tags now that the views are held in fields.
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every view shows the initial variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the bit. 0x4 alone still makes every block of
                // executeBindings run, because each mask tested there (0x5, 0x4, 0x6) includes it.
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
        // Ids 16 and 4 are this layout's variables. Any other id returns false, which tells the
        // caller this binding ignored it.
        if (16 == variableId) {
            setPlaylist((PlaylistRespModel) variable);
        }
        else if (4 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            // Only the divider block (mask 0x6) reacts to this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPlaylist(@Nullable PlaylistRespModel Playlist) {
        this.mPlaylist = Playlist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched. Changes made inside a bound playlist show only after
        // setPlaylist is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during binding
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // playlist.name
        String playlistName = null;
        // playlist
        PlaylistRespModel playlist = mPlaylist;
        // playlist.total
        Long playlistTotal = null;
        // selected
        Boolean selected = mSelected;
        // safeUnbox(playlist.total) > 1 ? @string/generic_songs : @string/generic_song
        String androidDatabindingViewDataBindingSafeUnboxPlaylistTotalLongAndroidDatabindingLibBr1AndroidStringGenericSongsAndroidStringGenericSong = null;
        // safeUnbox(playlist.total)
        long androidDatabindingViewDataBindingSafeUnboxPlaylistTotal = 0;
        // safeUnbox(playlist.total) > 1
        boolean androidDatabindingViewDataBindingSafeUnboxPlaylistTotalLongAndroidDatabindingLibBr1 = false;

        if ((dirtyFlags & 0x5L) != 0) {

                if (playlist != null) {
                    // read playlist.total
                    playlistTotal = playlist.getTotal();
                    // read playlist.name
                    playlistName = playlist.getName();
                }

                // A null total unboxes to 0. Example: a total of 3 gives 3 > 1, so generic_songs
                // is formatted with 3; a total of 0, 1 or null picks generic_song.
                androidDatabindingViewDataBindingSafeUnboxPlaylistTotal = ViewDataBinding.safeUnbox(playlistTotal);
                androidDatabindingViewDataBindingSafeUnboxPlaylistTotalLongAndroidDatabindingLibBr1 = (androidDatabindingViewDataBindingSafeUnboxPlaylistTotal) > (1L);

                // plural or singular song count text
                androidDatabindingViewDataBindingSafeUnboxPlaylistTotalLongAndroidDatabindingLibBr1AndroidStringGenericSongsAndroidStringGenericSong = ((androidDatabindingViewDataBindingSafeUnboxPlaylistTotalLongAndroidDatabindingLibBr1) ? (titleView.getResources().getString(R.string.generic_songs, playlistTotal)) : (titleView.getResources().getString(R.string.generic_song, playlistTotal)));
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The adapter's setText leaves the view alone when its text already matches, so a
            // rebind after an edit does not re-set the same name.
            TextViewBindingAdapter.setText(this.subtitleView, playlistName);
            TextViewBindingAdapter.setText(this.titleView, androidDatabindingViewDataBindingSafeUnboxPlaylistTotalLongAndroidDatabindingLibBr1AndroidStringGenericSongsAndroidStringGenericSong);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full pass (bit 0x4), which hooks the inverse listener to the
            // subtitle.
            TextViewBindingAdapter.setTextWatcher(this.subtitleView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, subtitleviewTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs when selected changes or on a full pass; a null selected is passed to the
            // adapter as it is.
            BindingAdapters.setVisibilityBinding(this.divider, selected);
        }
    }
}
