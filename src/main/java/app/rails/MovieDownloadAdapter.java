/*
 * Binds each downloaded film or series to a VideoDownloadItemViewModel and runs a selection mode
 * over them. A long press enters edit mode with that entry selected; later check changes come back
 * through onItemChecked, and selectAllItems and deselectAllItems set the selection in one go.
 * Every change passes through onSelectionChanged, which works out whether all entries are
 * selected, writes that to selectAll and tells the listener. Holders release their previous view
 * model on each rebind and when recycled.
 */
package app.rails;

import android.app.Activity;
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

import app.binding.ItemDownloadVideosBinding;
import app.callback.BooleanResultListener;
import app.callback.FragmentHost;
import app.ui.fragment.DownloadsFragment;
import app.viewmodel2.VideoDownloadItemViewModel;

/**
 * The video downloads list: one row for each downloaded film and each series. A long press starts
 * edit mode, where taps select rows; items holds the selected entries.
 */
public class MovieDownloadAdapter extends RecyclerView.Adapter<MovieDownloadAdapter.ViewHolder> {
    /** The selected entries (edit mode). */
    public final List<CachingModelWithEpisode> items = new ArrayList<>();
    /**
     * Read at bind time to show the rows in edit mode; a long press sets it.
     */
    public final ObservableField<Boolean> editMode = new ObservableField<>(false);
    /** True while every entry is selected. */
    public final ObservableField<Boolean> selectAll = new ObservableField<>(false);
    /**
     * Same value as selectAll, as a plain boolean for callers.
     */
    public boolean selectAllChecked;

    private final Activity activity;
    private final List<Long> labelIds;
    private final boolean isPremium;
    private final boolean isFree;
    private final List<CachingModelWithEpisode> videoItems;
    private final BooleanResultListener listener;
    private final DownloadsFragment fragment;

    /**
     * listener hears onEnabledChanged(every entry selected) and onVisibleChanged(edit mode on).
     */
    public MovieDownloadAdapter(Activity activity, List<Long> labelIds, boolean isPremium, boolean isFree,
                                List<CachingModelWithEpisode> videoItems, FragmentHost host, BooleanResultListener listener,
                                DownloadsFragment fragment) {
        this.activity = activity;
        this.labelIds = labelIds;
        this.isPremium = isPremium;
        this.isFree = isFree;
        this.videoItems = videoItems;
        this.listener = listener;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDownloadVideosBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_download_videos, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CachingModelWithEpisode item = videoItems.get(position);
        // A row shows checked when selectAll is set or the entry is in items; the lambda sends its
        // check changes to onItemChecked.
        holder.bind(new VideoDownloadItemViewModel(activity, fragment, item, labelIds, isPremium, isFree,
                Boolean.TRUE.equals(selectAll.get()) || items.contains(item), Boolean.TRUE.equals(editMode.get()),
                checked -> onItemChecked(item, checked)));
        // Consumes the long press only when it actually started edit mode.
        holder.binding.itemRoot.setOnLongClickListener(v -> startEditMode(item));
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        holder.release();
    }

    @Override
    public int getItemCount() {
        return videoItems.size();
    }

    private boolean startEditMode(CachingModelWithEpisode item) {
        // Already editing: returns false so the long press is not consumed and the selection stays
        // as it is.
        if (Boolean.TRUE.equals(editMode.get())) {
            return false;
        }
        editMode.set(true);
        // The selection restarts with only the pressed entry.
        items.clear();
        items.add(item);
        listener.onVisibleChanged(true);
        onSelectionChanged();
        // All rows are bound again so they appear in edit mode.
        notifyDataSetChanged();
        return true;
    }

    private void onItemChecked(CachingModelWithEpisode item, boolean checked) {
        // Removing first keeps one copy of the entry whatever the earlier state.
        items.remove(item);
        if (checked) {
            items.add(item);
        }
        onSelectionChanged();
    }

    private void onSelectionChanged() {
        // With 4 entries and 4 selected this is true; an empty list gives false even though
        // nothing is missing.
        selectAllChecked = !videoItems.isEmpty() && items.size() == videoItems.size();
        selectAll.set(selectAllChecked);
        listener.onEnabledChanged(selectAllChecked);
    }

    public void selectAllItems() {
        // Clearing before addAll keeps each entry once.
        items.clear();
        items.addAll(videoItems);
        onSelectionChanged();
        notifyDataSetChanged();
    }

    public void deselectAllItems() {
        items.clear();
        onSelectionChanged();
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemDownloadVideosBinding binding;
        private VideoDownloadItemViewModel viewModel;

        ViewHolder(ItemDownloadVideosBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(VideoDownloadItemViewModel viewModel) {
            // The model bound before is released before it is replaced.
            release();
            this.viewModel = viewModel;
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }

        void release() {
            if (viewModel != null) {
                viewModel.release();
            }
        }
    }
}
