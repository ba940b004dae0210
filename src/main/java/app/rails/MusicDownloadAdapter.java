/*
 * Binds downloaded songs, clips, albums and playlists to DownloadItemViewModel rows and runs a
 * selection mode over them. A long press outside edit mode calls enterEditMode; check box taps go
 * to onItemChecked, which updates selectedItems and the all-selected state, while selectAllItems,
 * deselectAllItems and resetEditState set that state in bulk. Rows read selectAll, editMode and
 * selectedItems only when bound, so each bulk change ends in notifyDataSetChanged. editMode,
 * despite its name, means every row is checked and selectAll means edit mode is on.
 */
package app.rails;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.room.roomModel.CachingModelWithEpisode;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemDownloadMusicAlbumPlayListBinding;
import app.callback.BooleanResultListener;
import app.callback.DownloadListener;
import app.viewmodel2.DownloadItemViewModel;

/**
 * The music downloads list: songs, video clips, albums and playlists. While selectAll is true the
 * rows are in edit mode and a tap on a row's check box selects it (selectedItems); editMode is true
 * while every row is selected.
 */
public class MusicDownloadAdapter extends RecyclerView.Adapter<MusicDownloadAdapter.ViewHolder> {
    /**
     * The caller's list itself, so changes made to it show at the next notify.
     */
    public final List<CachingModelWithEpisode> items;
    public final List<CachingModelWithEpisode> selectedItems = new ArrayList<>();
    /** True while every row is selected. */
    public final ObservableField<Boolean> editMode = new ObservableField<>(false);
    /** True while the rows show their check boxes. */
    public final ObservableField<Boolean> selectAll = new ObservableField<>(false);
    /**
     * Same value as editMode, as a plain boolean for callers.
     */
    public boolean selectAllChecked;

    private final Context context;
    private final Activity activity;
    private final List<Long> labelIds;
    private final boolean isPremium;
    private final boolean isFree;
    private final DownloadListener downloadListener;
    private final BooleanResultListener listener;

    /**
     * listener hears onEnabledChanged(every row selected) and onVisibleChanged(edit mode on).
     */
    public MusicDownloadAdapter(Context context, Activity activity, List<Long> labelIds, boolean isPremium, boolean isFree,
                                  List<CachingModelWithEpisode> items, DownloadListener downloadListener, BooleanResultListener listener) {
        this.context = context;
        this.activity = activity;
        this.labelIds = labelIds;
        this.isPremium = isPremium;
        this.isFree = isFree;
        this.items = items;
        this.downloadListener = downloadListener;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDownloadMusicAlbumPlayListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_download_music_album_play_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CachingModelWithEpisode item = items.get(position);
        boolean editing = Boolean.TRUE.equals(selectAll.get());
        // When editMode is true every row is drawn checked whatever selectedItems holds.
        boolean checked = Boolean.TRUE.equals(editMode.get()) || selectedItems.contains(item);
        holder.binding.setViewModel(new DownloadItemViewModel(context, activity, labelIds, isPremium, isFree, item, items,
                checked, false, editing, position, downloadListener, editing));
        holder.binding.executePendingBindings();
        // The check box's state after the click decides whether the item joins or leaves the
        // selection.
        holder.binding.checkBox.setOnClickListener(v -> onItemChecked(item, holder.binding.checkBox.isChecked()));
        holder.binding.getRoot().setOnLongClickListener(v -> {
            // editing was captured at bind time; while in edit mode the long press is left
            // unconsumed.
            if (editing) {
                return false;
            }
            // The listener hears of edit mode before the rows are bound again.
            listener.onVisibleChanged(true);
            enterEditMode();
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void onItemChecked(CachingModelWithEpisode item, boolean checked) {
        // Removing first keeps one copy of the item whatever the earlier state.
        selectedItems.remove(item);
        if (checked) {
            selectedItems.add(item);
        }
        // With 3 items and 2 checked this is false; checking the third makes it true, so editMode
        // turns true and every row is drawn checked at its next bind. An empty list gives false.
        selectAllChecked = !items.isEmpty() && selectedItems.size() == items.size();
        editMode.set(selectAllChecked);
        listener.onEnabledChanged(selectAllChecked);
    }

    /** The rows show their check boxes, none checked. */
    public void enterEditMode() {
        // Edit mode starts with nothing selected.
        selectedItems.clear();
        selectAll.set(true);
        notifyDataSetChanged();
    }

    /** The rows leave edit mode. */
    public void resetEditState() {
        selectedItems.clear();
        selectAll.set(false);
        editMode.set(false);
        selectAllChecked = false;
        notifyDataSetChanged();
    }

    /** Binds the rows again, every one checked or none. */
    public void refreshItems(boolean checked) {
        // true draws every row checked; false leaves each row to selectedItems.
        editMode.set(checked);
        notifyDataSetChanged();
    }

    public void selectAllItems() {
        selectedItems.clear();
        selectedItems.addAll(items);
        // Set directly because onItemChecked, which normally computes it, is not used here.
        selectAllChecked = true;
        refreshItems(true);
    }

    public void deselectAllItems() {
        selectedItems.clear();
        // Cleared along with the selection so callers reading the field see nothing selected.
        selectAllChecked = false;
        refreshItems(false);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemDownloadMusicAlbumPlayListBinding binding;

        ViewHolder(ItemDownloadMusicAlbumPlayListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
