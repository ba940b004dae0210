/*
 * Shows each downloaded song as a data-bound row whose SongDownloadViewModel is rebuilt on every
 * bind from the song, the full list, its index and the view model's download flags. selectedSongs
 * is the one record of which rows are checked: the check box handler and selectAll change it, and
 * each bind reads it back. The check box handler also tells the view model whether every song is
 * now checked.
 */
package app.rails;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemDownloadMusicBinding;
import app.viewmodel.AlbumDownloadViewModel;
import app.viewmodel2.SongDownloadViewModel;

/**
 * The downloaded songs of one album or playlist. In edit mode (the view model's canDownload) the
 * rows show their check boxes; selectedSongs holds the checked ones.
 */
public class AlbumDownloadAdapter extends RecyclerView.Adapter<AlbumDownloadAdapter.ViewHolder> {
    public final List<CachingEpisodeDownloadModel> selectedSongs = new ArrayList<>();

    private final Activity activity;
    private final List<CachingEpisodeDownloadModel> songs;
    private final AlbumDownloadViewModel viewModel;
    private final String title;

    public AlbumDownloadAdapter(Activity activity, List<CachingEpisodeDownloadModel> songs, AlbumDownloadViewModel viewModel, String title) {
        this.activity = activity;
        this.songs = songs;
        this.viewModel = viewModel;
        this.title = title;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDownloadMusicBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_download_music, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CachingEpisodeDownloadModel song = songs.get(position);
        // Read at bind time, so a change of canDownload shows only on rows bound after it; null
        // counts as not editing.
        boolean editing = Boolean.TRUE.equals(viewModel.canDownload.get());
        // The checked state comes from selectedSongs, not from the recycled view, so a reused row
        // never keeps the previous song's tick.
        holder.binding.setModel(new SongDownloadViewModel(activity, song, songs, position, selectedSongs.contains(song),
                false, editing, viewModel.canDownloadNow(), viewModel.getLabelIds(), viewModel.canDownloadFree(), title));
        holder.binding.executePendingBindings();
        holder.binding.checkBox.setOnClickListener(v -> {
            // Removing first means a song is listed at most once, however often its box is
            // clicked.
            selectedSongs.remove(song);
            if (holder.binding.checkBox.isChecked()) {
                selectedSongs.add(song);
            }
            // True only when every song is checked: with 3 songs, checking the third gives 3 == 3.
            // An empty list always gives false.
            viewModel.setDeleteVisible(!songs.isEmpty() && selectedSongs.size() == songs.size());
        });
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /** Checks every song, or none. */
    public void selectAll(boolean all) {
        // Clearing before addAll keeps each song once when all is true twice in a row.
        selectedSongs.clear();
        if (all) {
            selectedSongs.addAll(songs);
        }
        // Every row is bound again so its check box reads the new selection.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemDownloadMusicBinding binding;

        ViewHolder(ItemDownloadMusicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
