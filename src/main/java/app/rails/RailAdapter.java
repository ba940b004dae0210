/*
 * Binds rail models as album rows and colors each row's description text from the audio player's
 * state: accent while that rail's track plays, white otherwise. onBindViewHolder records which
 * holder shows which rail id, and onMusicEvent uses that map to recolor rows without rebinding.
 * bind recomputes the color whenever a row is redrawn and remembers a row bound as playing in
 * highlightedPosition, which event handlers and play taps rebind and clear. Row taps are gated by
 * checkCanListen and hand the rail list to OnRailRowClick.
 */
package app.rails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.MusicEvent;
import com.norretra.ios.utils.OnRailRowClick;

import app.analytics.AudioPlayer;
import app.binding.ItemAlbumBinding;
import app.callback.DetailViewModel;
import app.callback.PageListener;
import app.onboarding.PageWindow;

import app.logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RailAdapter extends RecyclerView.Adapter<RailAdapter.RailViewHolder> implements DetailViewModel {

    private final List<ListRailsModel> rails;
    private final Context context;
    private final List<PageWindow> items;
    private final DetailViewModel clickListener;
    private final PageListener rowListener;
    /**
     * Text set through setQuery; it becomes the player's playlist title on play, add and fallback
     * video taps.
     */
    private String query = "";
    /**
     * Id of the music from the last code-0 event that got through the recoloring; -1 until then,
     * which makes case 0 skip highlightPlayingRow.
     */
    private long playingMusicId = -1;

    /**
     * Maps a rail id to the holder currently bound to it, so events can recolor a visible row;
     * each bind first removes the holder, so it sits under at most one id.
     */
    private final HashMap<Long, RailViewHolder> holdersById = new HashMap<>();

    private long lastHighlightedMusicId = 0;

    /**
     * Position of the row last bound in accent color, or -1; handlers call notifyItemChanged on it
     * so bind recomputes its color, then reset it.
     */
    private int highlightedPosition = -1;

    /**
     * Recolors the row mapped to playingMusicId: accent if that id is still the current track,
     * white otherwise. A missing holder throws, and onMusicEvent catches and logs it.
     */
    private void highlightPlayingRow() {
        RailViewHolder playingHolder  = holdersById.get(playingMusicId);
        if (AudioPlayer.getInstance().getCurrentTrack().getId() == playingMusicId) {
            playingHolder.binding.header.descriptionText.setTextColor(context.getColor(R.color.colorAccent));
        } else {
            playingHolder.binding.header.descriptionText.setTextColor(context.getColor(R.color.colorWhite));

        }

    }

    /**
     * Sets the text to white only when currentId equals the current track's id; otherwise the
     * row's color is left unchanged.
     */
    private void highlightIfCurrent(long currentId, ItemAlbumBinding binding) {
        if (AudioPlayer.getInstance().getCurrentTrack().getId() == currentId) {
            binding.header.descriptionText.setTextColor(context.getColor(R.color.colorWhite));
        }
    }

    public RailAdapter(List<ListRailsModel> rails, List<PageWindow> items, Context context, DetailViewModel clickListener, PageListener rowListener) {
        this.rowListener = rowListener;
        this.rails = rails;
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
    }


    /**
     * Each code recolors rows, then rebinds the row in highlightedPosition and resets it to -1.
     * Returning when it is -1 acts like break, since nothing follows the switch. Codes other than
     * 0, 2, 3 and 4 do nothing.
     */
    public void onMusicEvent(MusicEvent event) {
        switch (event.getEvent()) {

            case 0:
                // The try block stops at the first exception, such as a null holder when the
                // current track's row isn't bound, so later steps like updating playingMusicId are
                // skipped.
                try {
                    if (playingMusicId != -1) {
                        highlightPlayingRow();
                    }

                    lastHighlightedMusicId = AudioPlayer.getInstance().getCurrentTrack().getId();

                    RailViewHolder currentPlayingHolder = holdersById.get(AudioPlayer.getInstance().getCurrentTrack().getId());

                    if (AudioPlayer.getInstance().isPaused() || AudioPlayer.getInstance().isIdle()) {
                        currentPlayingHolder.binding.header.descriptionText.setTextColor(context.getColor(R.color.colorWhite));

                    } else {
                        currentPlayingHolder.binding.header.descriptionText.setTextColor(context.getColor(R.color.colorAccent));

                    }

                    // Stored after recoloring, so the next code-0 event first recolors this
                    // music's row through highlightPlayingRow.
                    playingMusicId = event.getMusic().getId();
                } catch (Exception e) {
                    Logger.log(e);
                }

                if (highlightedPosition == -1) {
                    return;
                }

                notifyItemChanged(highlightedPosition);
                highlightedPosition = -1;

                break;
            case 3:
                try {


                    RailViewHolder realTimeHolder = holdersById.get(AudioPlayer.getInstance().getCurrentTrack().getId());

                    if (AudioPlayer.getInstance().isPaused() || AudioPlayer.getInstance().isIdle()) {
                        realTimeHolder.binding.header.descriptionText.setTextColor(context.getColor(R.color.colorWhite));

                    } else {
                        realTimeHolder.binding.header.descriptionText.setTextColor(context.getColor(R.color.colorAccent));

                    }
                } catch (Exception e) {
                    Logger.log(e);
                }

                if (highlightedPosition == -1) {
                    return;
                }

                notifyItemChanged(highlightedPosition);
                highlightedPosition = -1;

                break;
            case 2:
                try {

                    long playedId = AudioPlayer.getInstance().getCurrentTrack().getId();
                    // Rebinds each rail whose id equals the current track's id, but only while the
                    // player is neither paused nor idle, so bind paints it in accent; during pause
                    // or idle nothing is rebound.
                    for (int i = 0 ; i < rails.size() ; i++) {
                        if (rails.get(i).getId() == playedId) {
                            if (AudioPlayer.getInstance().isPaused() || AudioPlayer.getInstance().isIdle()) {
                            } else {
                                notifyItemChanged(i);

                            }

                        }
                    }
                } catch (Exception e) {
                    Logger.log(e);

                }

                if (highlightedPosition == -1) {
                    return;
                }
                notifyItemChanged(highlightedPosition);
                highlightedPosition = -1;

                break;
            case 4:
                try {
                    // Clear the highlight on the last highlighted row.
                    RailViewHolder currentHolder = holdersById.get(lastHighlightedMusicId);

                    currentHolder.binding.header.descriptionText.setTextColor(context.getColor(R.color.colorWhite));

                    // Reset the lastHighlightedMusicId
                    lastHighlightedMusicId = 0;
                } catch (Exception e) {
                    Logger.log(e);
                }

                if (highlightedPosition == -1) {
                    return;
                }

                notifyItemChanged(highlightedPosition);
                highlightedPosition = -1;

                break;

        }
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @NonNull
    @Override
    public RailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAlbumBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_album, parent, false);
        return new RailViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RailViewHolder holder, int position) {
        // Drops any id still mapped to this recycled holder before mapping the new one, so an
        // event never recolors a view that now shows a different rail.
        holdersById.values().remove(holder);
        // The row count comes from items, so a position is mapped only when rails also has an
        // entry there.
        if (rails.size() != 0) {
            if (position < rails.size()) {
                holdersById.put(rails.get(position).getId(), holder);

            }
        }
        holder.bind(position, this);
    }

    @Override
    public int getItemCount() {
        // The count comes from the page window list, while bind reads rails at the same position,
        // so rails needs at least as many entries as items for bind to succeed.
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class RailViewHolder extends RecyclerView.ViewHolder {

        final ItemAlbumBinding binding;

        public RailViewHolder(ItemAlbumBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(int position, DetailViewModel detailViewModel) {

            if (AudioPlayer.getInstance().getCurrentTrack() != null) {
                if (rails.get(position).getId() == AudioPlayer.getInstance().getCurrentTrack().getId()) {
                    if (!AudioPlayer.getInstance().isPaused() && !AudioPlayer.getInstance().isIdle()) {
                        binding.header.descriptionText.setTextColor(context.getColor(R.color.colorAccent));
                        highlightedPosition = position;

                    } else {
                        binding.header.descriptionText.setTextColor(context.getColor(R.color.colorWhite));

                    }
                } else {
                    binding.header.descriptionText.setTextColor(context.getColor(R.color.colorWhite));

                }

            }
            binding.header.gifImage.setVisibility(View.INVISIBLE);
            binding.setRailsModel(rails.get(position));
            binding.setVisible(rails.get(position).getVideo() != null);
            binding.setViewModel(detailViewModel);

            // Null limit flags are written back into the shared model as false, so the lock test
            // below can unbox them.
            if (rails.get(position).getHasLimitedMinutes() == null) {
                rails.get(position).setHasLimitedMinutes(false);

            }

            if (rails.get(position).getHasLimitedEpisodes() == null) {
                rails.get(position).setHasLimitedEpisodes(false);

            }

            // A row is locked when either limit flag is set and getCanWatch is false. For example,
            // limited episodes true, limited minutes false and canWatch false gives locked;
            // canWatch true unlocks it whatever the flags are.
            boolean isLocked = (rails.get(position).getHasLimitedEpisodes() && !rails.get(position).getCanWatch())
                    || (rails.get(position).getHasLimitedMinutes() && !rails.get(position).getCanWatch());

            binding.setSelected(isLocked);

            binding.header.railsRoot.setOnClickListener(v -> onPlayClick(position, v));
            binding.header.checkIcon.setOnClickListener(v -> onAddClick(position, v));
            binding.header.iconOne.setOnClickListener(v -> onRemoveClick(position, v));
            binding.header.iconTwo.setOnClickListener(v -> onVideoClick(position, v));

            binding.setPosition(position);
            // Every row but the last gets true: with 5 items, positions 0 to 3 get true and
            // position 4 gets false.
            binding.setLoading(position != items.size() - 1);
            if (items.size() > 0) {
                // A pageIndex of 100 always selects the header; any other pageIndex selects it
                // only when pageSize is 100.
                if (items.get(position).pageIndex != 100) {
                    binding.header.setSelected(items.get(position).pageSize == 100);
                } else {
                    binding.header.setSelected(true);
                }
            } else {
                binding.header.setSelected(false);

            }
        }

        /**
         * Rebinds the previously playing row so its color is recomputed before the rail opens;
         * nothing happens if checkCanListen refuses the rail.
         */
        private void onPlayClick(int position, View v) {
            if (AudioPlayer.getInstance().checkCanListen(rails.get(position))) {
                AudioPlayer.getInstance().updateAudioBlocked();
                AudioPlayer.getInstance().setPlaylistTitle(query);
                if (highlightedPosition != -1) {
                    notifyItemChanged(highlightedPosition);
                    highlightedPosition = -1;
                }

                if (AudioPlayer.getInstance().getCurrentTrack() != null) {
                    highlightIfCurrent(AudioPlayer.getInstance().getCurrentTrack().getId(), binding);

                }

                OnRailRowClick.onclick(rails, position, context, "album");

            }

        }

        private void onAddClick(int position, View v) {
            if (AudioPlayer.getInstance().checkCanListen(rails.get(position))) {
                AudioPlayer.getInstance().setPlaylistTitle(query);
                // Unlike the play tap, replaces the player's queue with an empty list before
                // opening the rail.
                AudioPlayer.getInstance().replaceQueue(new ArrayList<>());
                if (AudioPlayer.getInstance().getCurrentTrack() != null) {
                    highlightIfCurrent(AudioPlayer.getInstance().getCurrentTrack().getId(), binding);
                }

                OnRailRowClick.onclick(rails, position, context, "album");
            }
        }

        private void onRemoveClick(int position, View v) {
            rowListener.onPageChanged(position);
        }

        private void onVideoClick(int position, View v) {

            // A rail with a video goes to the row listener's onPageSelected; without one, the tap
            // acts like a play tap but leaves highlightedPosition untouched.
            if (AudioPlayer.getInstance().checkCanListen(rails.get(position))) {
                if (rails.get(position).getVideo() != null) {
                    rowListener.onPageSelected(position);
                } else {
                    AudioPlayer.getInstance().setPlaylistTitle(query);
                    if (AudioPlayer.getInstance().getCurrentTrack() != null) {
                        highlightIfCurrent(AudioPlayer.getInstance().getCurrentTrack().getId(), binding);
                    }
                    OnRailRowClick.onclick(rails, position, context, "album");
                }
            }
        }
    }
}
