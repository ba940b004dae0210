/*
 * Lists the episodes of one season of a series, with an optional trailer header row first. The
 * series arrives through setSerie and the season through the constructor index or selectSeason;
 * both resolve seasonDetails, which drives the row count, the view types and the binding. Every
 * row is bound to a fresh SeasonEpisodeViewModel that also receives the listeners, the session,
 * the repository and the compact flag.
 */
package app.rails;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.SerieRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import app.callback.DismissListener;
import app.callback.IdListener;

import app.binding.ItemTrailerHeaderBinding;
import app.binding.FragmentEpisodeBinding;

import app.viewmodel2.SeasonEpisodeViewModel;

public class SeasonEpisodesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the inverse of the compact constructor argument and is passed unchanged to every view
     * model.
     */
    public final boolean isCompact;
    private final IdListener seasonListener;
    private final DismissListener trailerListener;
    private final CachingRepository repository;
    private final UserSessionManager userSession;
    private int seasonIndex;
    /**
     * Null until a series is set; while it is null the adapter reports no rows.
     */
    private SerieRespModel.SerieDetailRespModel.SerieSeasonDetails seasonDetails;
    private SerieRespModel serie;
    private final Context context;

    public SeasonEpisodesAdapter(Context context, int seasonIndex, IdListener seasonListener, DismissListener trailerListener, UserSessionManager userSessionManager, CachingRepository cachingRepository, Activity activity, boolean compact)
    {
        isCompact = !compact;
        this.seasonIndex = seasonIndex;
        userSession = userSessionManager;
        repository = cachingRepository;
        this.context = context;

        // serie has not been assigned yet when the constructor runs, so this branch is skipped and
        // seasonDetails is first filled by setSerie.
        if(serie != null)
        {
            this.seasonDetails = serie.getDetails().getSeasonDetails().get(seasonIndex);
        }

        this.seasonListener = seasonListener;
        this.trailerListener = trailerListener;
    }

    @Override
    public int getItemCount() {
        // The trailer header adds one row: a season with 2 trailers and 8 episodes gives 9 rows,
        // and with no trailers it gives 8.
        return seasonDetails != null ? (seasonDetails.getSeasonTrailers().size() > 0 ? 1 + seasonDetails.getEpisodeDetails().size() : seasonDetails.getEpisodeDetails().size()) : 0;
    }

    // 0 is the trailer header; every other position maps to a distinct episode view type
    @Override
    public int getItemViewType(int position) {
        // With trailers, positions 0, 1 and 2 give types 0, 2 and 3; without trailers, position 0
        // gives type 1, so type 0 never appears and no header holder is built.
        return seasonDetails != null ? (seasonDetails.getSeasonTrailers().size() > 0 ? (position == 0 ? 0 : position + 1) : position + 1) : position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder.getItemViewType() == 0)
        {
            TrailerHeaderViewHolder viewHolder = (TrailerHeaderViewHolder) holder;
            // The header gets 0 as its image width, while episode rows get the episode_image_width
            // dimension. The adapter position is passed as is, so when a header is present episode
            // rows start at position 1.
            viewHolder.bind(new SeasonEpisodeViewModel(position, seasonDetails.getSeasonTrailers().size() > 0, seasonDetails, context, serie, seasonIndex, seasonListener, trailerListener, 0, userSession, repository, isCompact));
        }
        else
        {
            EpisodeViewHolder viewHolder = (EpisodeViewHolder) holder;
            viewHolder.bind(new SeasonEpisodeViewModel(position, seasonDetails.getSeasonTrailers().size() > 0, seasonDetails, context, serie, seasonIndex, seasonListener, trailerListener, context.getResources().getDimensionPixelSize(R.dimen.episode_image_width), userSession, repository, isCompact));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Type 0 is the only one that maps to the header layout. Every other type, however large,
        // inflates the same episode layout, so the per-position types only make RecyclerView pool
        // holders separately for each position.
        if(viewType == 0)
        {
            ItemTrailerHeaderBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_trailer_header, parent, false);
            return new TrailerHeaderViewHolder(binding);
        }

        FragmentEpisodeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_episode, parent, false);
        return new EpisodeViewHolder(binding);
    }

    /**
     * Needs setSerie to have been given a series that has a season at this index, or the lookup
     * throws. No notify call is made here, so the list redraws only when the caller notifies it.
     */
    public void selectSeason(int index)
    {
        seasonIndex = index;

        this.seasonDetails = serie.getDetails().getSeasonDetails().get(seasonIndex);
    }

    public void setSerie(SerieRespModel selectedSerie) {
        serie = selectedSerie;

        // A failed lookup, such as a null serie or an out-of-range index, is swallowed and clears
        // seasonDetails, so no season is shown.
        try {
            this.seasonDetails = serie.getDetails().getSeasonDetails().get(seasonIndex);
        }
        catch (Exception ignored) {
            this.seasonDetails = null;
        }
    }

    public static class EpisodeViewHolder extends RecyclerView.ViewHolder
    {
        final FragmentEpisodeBinding binding;

        public EpisodeViewHolder(FragmentEpisodeBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(SeasonEpisodeViewModel episodeViewModel)
        {
            binding.setViewModel(episodeViewModel);
        }
    }

    public static class TrailerHeaderViewHolder extends RecyclerView.ViewHolder
    {
        final ItemTrailerHeaderBinding binding;

        public TrailerHeaderViewHolder(ItemTrailerHeaderBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(SeasonEpisodeViewModel episodeViewModel) {
            binding.setViewModel(episodeViewModel);
        }
    }
}
