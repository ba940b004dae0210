/*
 * Holds a playlist screen's state: the loaded playlist, its rail items with a parallel list of
 * page windows, and flags for loading, editing, dragging and empty states. removeItem keeps the
 * playlist's total and list in step with the two local lists.
 */
package app.onboarding;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.PlaylistDetailRespModel;

import java.util.ArrayList;
import java.util.List;

public class PlaylistEditModel {

    public final ObservableField<Boolean> isLoading = new ObservableField<>(false);
    public final ObservableBoolean shuffleEnabled = new ObservableBoolean(true);
    public final ObservableBoolean repeatEnabled = new ObservableBoolean(true);
    public final ObservableBoolean showEmpty = new ObservableBoolean(false);
    public final int maxItems = 0;
    public final List<Long> selectedIds = new ArrayList<>();
    /**
     * railItems and railModels are index-aligned: position i in one describes the same entry as
     * position i in the other, and removeItem relies on this.
     */
    public final List<ListRailsModel> railItems = new ArrayList<>();
    public final List<PageWindow> railModels = new ArrayList<>();
    public final ObservableBoolean isDragging = new ObservableBoolean(false);
    public final ObservableBoolean isFollowing = new ObservableBoolean(true);
    /**
     * Null until assigned; removeItem dereferences it.
     */
    public PlaylistDetailRespModel playlist;
    /**
     * title and count start null; setTitle replaces title with a new object.
     */
    public ObservableField<String> title;
    public ObservableField<Integer> count;
    public long playlistId;
    public final ObservableField<Boolean> isError = new ObservableField<>(false);

    public final ObservableField<Boolean> isRefreshing = new ObservableField<>(false);

    public final ObservableField<Boolean> isEmptyState = new ObservableField<>(false);

    public final ObservableField<Long> durationMs = new ObservableField<>(0L);

    /** False for the tentime list, whose songs are not added or removed here. */
    public final ObservableBoolean canEdit = new ObservableBoolean(true);
    public final ObservableBoolean isShuffleOn = new ObservableBoolean(false);

    // The same state under the names fragment_playlist's binding reads it by.
    public final ObservableBoolean shuffle = canEdit;
    public final ObservableBoolean repeat = isDragging;
    public final ObservableField<Boolean> isFavorite = isEmptyState;

    /**
     * Needs playlist to be set and index to be valid in both lists; remove(int) removes by
     * position. The total drops by one, e.g. from 12 to 11, and the shortened railItems list is
     * handed to the playlist.
     */
    public void removeItem(int index) {
        playlist.setTotal(playlist.getTotal() - 1L);
        railItems.remove(index);
        railModels.remove(index);
        playlist.setList(railItems);
    }

    public void setTitle(String name) {
        // Assigns a new field object instead of calling set, so observers attached to the previous
        // object see no change.
        title = new ObservableField<>(name);
    }
}
