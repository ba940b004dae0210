/*
 * Shows the eight entries of a sheet of song or clip actions. Each TextView takes its text from a
 * string resource id held in an ObservableField of the options, and its visibility or enabled
 * state from Boolean fields. The constructor takes the views from the mapBindings array by slot
 * and wires each one to the matching SongSheetListener call. setOptions, invalidateAll and any
 * observed field change all set the same single dirty bit, and executeBindings then rereads and
 * re-registers all thirteen fields through label and shown in one pass. Setting the listener
 * schedules no pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.callback.SongSheetListener;
import app.ui2.ClipOptionsViewModel;

/**
 * Binds menu_song_sheet: one entry per action of a song or clip, each labelled from the options
 * (ClipOptionsViewModel) and calling the listener when tapped. Play clip and share show for items
 * with a video, the mp3 and clip downloads while they can still be started, the download of the
 * whole list while it has no download yet.
 */
public class MenuSongSheetBindingImpl extends MenuSongSheetBinding {

    /**
     * Maps each entry's view id to its index in the mapBindings array, 1 to 8, which is why 9
     * slots are requested and the constructor reads indices 1 to 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sheetPlayClip, 1);
        sViewsWithIds.put(R.id.sheetDownloadMp3, 2);
        sViewsWithIds.put(R.id.sheetDownloadClip, 3);
        sViewsWithIds.put(R.id.sheetDownloadAll, 4);
        sViewsWithIds.put(R.id.sheetShare, 5);
        sViewsWithIds.put(R.id.sheetAddToMyList, 6);
        sViewsWithIds.put(R.id.sheetAddToPlaylist, 7);
        sViewsWithIds.put(R.id.sheetCancel, 8);
    }

    @NonNull
    public final TextView playClipText;
    @NonNull
    public final TextView downloadMp3Text;
    @NonNull
    public final TextView downloadClipText;
    @NonNull
    public final TextView downloadAllText;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final TextView addToMyListText;
    @NonNull
    public final TextView addToPlaylistText;
    @NonNull
    public final TextView cancelText;

    /**
     * -1 sets every bit, so the binding reports pending work until the first executeBindings
     * clears it; after that only bit 0x1 is ever set.
     */
    private long mDirtyFlags = -1L;

    public MenuSongSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MenuSongSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 observable slots: 0 to 7 for the eight label fields and 8 to 12 for the five flag
        // fields, matching the slot numbers passed in executeBindings.
        super(bindingComponent, root, 13);
        playClipText = (TextView) bindings[1];
        downloadMp3Text = (TextView) bindings[2];
        downloadClipText = (TextView) bindings[3];
        downloadAllText = (TextView) bindings[4];
        shareText = (TextView) bindings[5];
        addToMyListText = (TextView) bindings[6];
        addToPlaylistText = (TextView) bindings[7];
        cancelText = (TextView) bindings[8];
        // The listener is read at click time, so a listener set later is the one called.
        playClipText.setOnClickListener(v -> { if (listener != null) listener.onPlayVideo(); });
        downloadMp3Text.setOnClickListener(v -> { if (listener != null) listener.onDownloadMp3(); });
        downloadClipText.setOnClickListener(v -> { if (listener != null) listener.onDownloadClip(); });
        downloadAllText.setOnClickListener(v -> { if (listener != null) listener.onDownloadAll(); });
        shareText.setOnClickListener(v -> { if (listener != null) listener.onShare(); });
        addToMyListText.setOnClickListener(v -> { if (listener != null) listener.onAddToMyList(); });
        addToPlaylistText.setOnClickListener(v -> { if (listener != null) listener.onAddToPlaylist(); });
        cancelText.setOnClickListener(v -> { if (listener != null) listener.onCancel(); });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for everything, because executeBindings always rereads all thirteen
            // fields.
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
        // Only the listener is reachable by variable id; any other id returns false and changes
        // nothing.
        if (13 == variableId) {
            setListener((SongSheetListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOptions(@Nullable ClipOptionsViewModel value) {
        // Invalidating after storing makes the next pass register all thirteen slots against the
        // new object.
        this.options = value;
        invalidateAll();
    }

    @Override
    public void setListener(@Nullable SongSheetListener value) {
        // No rebind is requested: no bound view shows the listener, and each click lambda reads
        // this field itself.
        this.listener = value;
    }

    /** Any change of a watched option rebinds the whole sheet. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither the slot nor fieldId is checked, so even property-level notifications set the
        // bit and return true.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a change arriving mid-pass sets the bit again and causes
            // another pass.
            mDirtyFlags = 0;
        }
        ClipOptionsViewModel o = options;
        // With no options nothing is read or registered, and the views keep whatever text and
        // visibility they already had.
        if (o == null) {
            return;
        }
        label(0, playClipText, o.playClipLabel);
        label(1, downloadMp3Text, o.downloadMp3Label);
        label(2, downloadClipText, o.downloadClipLabel);
        label(3, downloadAllText, o.downloadAlbumLabel);
        label(4, shareText, o.shareLabel);
        label(5, addToMyListText, o.addToMyTenTimeLabel);
        label(6, addToPlaylistText, o.addToPlaylistLabel);
        label(7, cancelText, o.cancelLabel);
        // Slot 8 drives two views: true makes play clip and share VISIBLE, while false or null
        // sets both GONE.
        boolean hasVideo = shown(8, o.hasVideo);
        playClipText.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        shareText.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        downloadMp3Text.setVisibility(shown(9, o.mp3DownloadVisible) ? View.VISIBLE : View.GONE);
        downloadClipText.setVisibility(shown(10, o.clipDownloadVisible) ? View.VISIBLE : View.GONE);
        downloadAllText.setVisibility(shown(11, o.downloadAllVisible) ? View.VISIBLE : View.GONE);
        // This entry is disabled rather than hidden when its flag is false or null, so it stays in
        // the sheet.
        addToMyListText.setEnabled(shown(12, o.addToMyTenTimeEnabled));
    }

    private void label(int slot, TextView view, ObservableField<Integer> label) {
        // Registering in the same slot on every pass replaces any field an earlier options object
        // left in that slot.
        updateRegistration(slot, label);
        Integer res = label.get();
        // The field holds a string resource id; null or 0 gives empty text without a resource
        // lookup, any other id is resolved through the view's resources.
        view.setText(res == null || res == 0 ? "" : view.getResources().getString(res));
    }

    private boolean shown(int slot, ObservableField<Boolean> flag) {
        updateRegistration(slot, flag);
        // safeUnbox turns a null Boolean into false, so an unset flag hides or disables its entry.
        return safeUnbox(flag.get());
    }
}
