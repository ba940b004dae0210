/*
 * Lists the episodes of one season of a series, one fragment_episode_playlist row per episode.
 * Each bind builds a new EpisodeViewModel from the position, the season's details, the series, the
 * season and tab indexes, the computed item width and the enabled flag. The holder sets the
 * thumbnail and meta area to that width before setting the model, so every row has the same size.
 */
package app.rails;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.SerieRespModel;
import com.norretra.ios.utils.Helper;

import app.binding.FragmentEpisodePlaylistBinding;
import app.viewmodel2.EpisodeViewModel;

public class EpisodePlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int itemWidth;
    private final Activity activity;
    private final boolean enabled;
    private final SerieRespModel series;
    private final int seasonIndex;
    private final int tabIndex;

    public EpisodePlaylistAdapter(Activity activity, SerieRespModel series, int seasonIndex, int tabIndex, Boolean enabled) {
        this.seasonIndex = seasonIndex;
        this.tabIndex = tabIndex;
        this.series = series;
        // Calculate item width
        int screenWidth = Helper.getScreenWidth(activity);
        double rightMargin = 0.065 * screenWidth;
        double effectiveWidth = screenWidth - rightMargin;
        itemWidth = (int) (effectiveWidth / 4);
        // The Boolean argument is unboxed here, so passing null throws.
        this.enabled = enabled;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // The count is read through the series details on every call, so seasonIndex must be
        // inside the season list or this throws.
        return series.getDetails().getSeasonDetails().get(seasonIndex).getEpisodeDetails().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is only recycled
        // for the same position; onCreateViewHolder still inflates the same layout for each.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((EpisodeViewHolder) holder).bind(new EpisodeViewModel(position, series.getDetails().getSeasonDetails().get(seasonIndex), activity, series, seasonIndex, tabIndex, itemWidth, enabled));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FragmentEpisodePlaylistBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_episode_playlist, parent, false);
        return new EpisodeViewHolder(binding);
    }

    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        final FragmentEpisodePlaylistBinding binding;

        public EpisodeViewHolder(FragmentEpisodePlaylistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(EpisodeViewModel episodeModel) {
            // The width is set on every bind, not once at creation, so each holder always matches
            // itemWidth.
            binding.thumbImage.getLayoutParams().width = itemWidth;
            binding.metaLayout.getLayoutParams().width = itemWidth;

            binding.setDetailModel(episodeModel);
        }
    }
}
