/*
 * Lists the cached episodes of one series and tracks which ones are checked for a bulk action.
 * Each bind builds a fresh EpisodeDownloadViewModel from the episode, its checked state,
 * allSelected and the edit flag, so a change to the selection or to edit mode shows on screen only
 * after notifyDataSetChanged. A single row's check goes through onEpisodeChecked, which updates
 * selectedEpisodes, recomputes allSelected and selectAllChecked, and tells listener whether
 * anything is checked. selectAll, unselectAll and refreshSelection set the same state all at once.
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
import com.norretra.ios.service.repository.model.resp.SerieRespModel;
import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemDownloadEpisodeBinding;
import app.callback.BooleanResultListener;
import app.callback.FlagListener;
import app.callback.ReadyListener;
import app.viewmodel2.EpisodeDownloadViewModel;

/**
 * The downloaded episodes of one series, each titled with its season. In edit mode (isEditMode)
 * the rows show their check boxes; selectedEpisodes holds the checked ones.
 */
public class SeasonDownloadAdapter extends RecyclerView.Adapter<SeasonDownloadAdapter.ViewHolder> {
    /**
     * Holds the checked episodes in the order they were checked. contains and remove match entries
     * through the model's equals.
     */
    public final List<CachingEpisodeDownloadModel> selectedEpisodes = new ArrayList<>();
    public final ObservableField<Boolean> isEditMode = new ObservableField<>(false);
    /** True while every episode is checked. */
    public final ObservableField<Boolean> selectAllChecked = new ObservableField<>(false);
    /**
     * Plain copy of selectAllChecked, kept so that each bind can pass it into the row's model.
     */
    public boolean allSelected;

    private final Context context;
    private final Activity activity;
    private final List<CachingEpisodeDownloadModel> episodes;
    private final SerieRespModel serie;
    private final boolean canDownload;
    private final List<Long> labelIds;
    private final boolean canDownloadFree;
    private final BooleanResultListener listener;
    private final FlagListener flagListener;
    private final ReadyListener readyListener;
    private final String seasonLabel;

    /**
     * listener hears onEnabledChanged(some episode checked) and onVisibleChanged(edit mode on);
     * flagListener hears edit mode starting from a long press; readyListener is told when a
     * downloaded episode may not be played (the subscribe prompt).
     */
    public SeasonDownloadAdapter(Context context, Activity activity, List<CachingEpisodeDownloadModel> episodes, SerieRespModel serie,
                                 boolean canDownload, List<Long> labelIds, boolean canDownloadFree, BooleanResultListener listener,
                                 FlagListener flagListener, ReadyListener readyListener, String seasonLabel) {
        this.context = context;
        this.activity = activity;
        this.episodes = episodes;
        this.serie = serie;
        this.canDownload = canDownload;
        this.labelIds = labelIds;
        this.canDownloadFree = canDownloadFree;
        this.listener = listener;
        this.flagListener = flagListener;
        this.readyListener = readyListener;
        this.seasonLabel = seasonLabel;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDownloadEpisodeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_download_episode, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The row model also receives the whole episodes list and this position.
        CachingEpisodeDownloadModel episode = episodes.get(position);
        EpisodeDownloadViewModel viewModel = new EpisodeDownloadViewModel(context, activity, episode, episodes, position, serie,
                selectedEpisodes.contains(episode), allSelected, Boolean.TRUE.equals(isEditMode.get()),
                canDownload, labelIds, canDownloadFree, readyListener);
        // Prefixes the title with the season label and the season number counted from one. For
        // example, a label L and season index 0 give "L1 - " followed by the model's own title.
        viewModel.title.set(seasonLabel + (episode.getSeasonIndex() + 1) + " - " + viewModel.title.get());
        holder.binding.setViewModel(viewModel);
        // Applies the new model now rather than on the next frame, so a recycled row never shows
        // the previous episode's state.
        holder.binding.executePendingBindings();
        // isChecked is read after the click has already toggled the box, so unchecking removes the
        // episode and checking adds it.
        holder.binding.checkBox.setOnClickListener(v -> onEpisodeChecked(episode, holder.binding.checkBox.isChecked()));
        // Outside edit mode, a long press enters edit mode with only this episode checked. Inside
        // edit mode it returns false and does not consume the press.
        holder.binding.getRoot().setOnLongClickListener(v -> {
            if (Boolean.TRUE.equals(isEditMode.get())) {
                return false;
            }
            isEditMode.set(true);
            flagListener.onToggle(true);
            listener.onVisibleChanged(true);
            // Clears any leftover selection before checking the pressed row. onEpisodeChecked then
            // reports that something is checked.
            selectedEpisodes.clear();
            onEpisodeChecked(episode, true);
            // Every row has to be rebound, because each row's model was built with edit mode off.
            notifyDataSetChanged();
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    private void onEpisodeChecked(CachingEpisodeDownloadModel episode, boolean checked) {
        // Removing first stops the same episode from being added twice.
        selectedEpisodes.remove(episode);
        if (checked) {
            selectedEpisodes.add(episode);
        }
        // An empty list never counts as all selected. For example, 3 of 3 checked gives true, and
        // 2 of 3 gives false.
        allSelected = !episodes.isEmpty() && selectedEpisodes.size() == episodes.size();
        selectAllChecked.set(allSelected);
        listener.onEnabledChanged(!selectedEpisodes.isEmpty());
    }

    /** Drops checked episodes that the list no longer holds. */
    public void refreshSelection() {
        // Outside edit mode, the next step also drops every remaining check.
        selectedEpisodes.retainAll(episodes);
        if (!Boolean.TRUE.equals(isEditMode.get())) {
            selectedEpisodes.clear();
        }
        allSelected = !episodes.isEmpty() && selectedEpisodes.size() == episodes.size();
        selectAllChecked.set(allSelected);
    }

    public void selectAll() {
        selectedEpisodes.clear();
        selectedEpisodes.addAll(episodes);
        allSelected = true;
        selectAllChecked.set(true);
        // Passes true whenever episodes is not empty.
        listener.onEnabledChanged(!selectedEpisodes.isEmpty());
        // Rebinds so that every row's check box follows the new selection.
        notifyDataSetChanged();
    }

    public void unselectAll() {
        selectedEpisodes.clear();
        allSelected = false;
        selectAllChecked.set(false);
        listener.onEnabledChanged(false);
        // Rebinds so that every row's check box shows as cleared.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemDownloadEpisodeBinding binding;

        ViewHolder(ItemDownloadEpisodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
