/*
 * Lists search result tracks as ItemMusicSearchParentBinding rows and highlights the duration text
 * of the track the player is playing. onBindViewHolder fills each row and wires three click
 * targets. The row and add icon both start playback through OnRailRowClick after checkCanListen,
 * and the badge hands the list and position to the RailsListener. Bind also records which holder
 * shows which track id, so onMusicEvent can recolor the right row when the player reports a
 * change, without a full rebind.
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
import app.binding.ItemMusicSearchParentBinding;
import app.callback.RailsListener;
import app.logging.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class SearchMusicAdapter extends RecyclerView.Adapter<SearchMusicAdapter.SearchViewHolder> {
    private final Context context;
    private final RailsListener callback;
    private final List<ListRailsModel> musics;
    private boolean showMore = true;
    /**
     * Maps a track id to the holder last bound for it. A holder's old entry is removed when it is
     * bound again.
     */
    private final HashMap<Long, SearchViewHolder> holdersByMusicId = new HashMap<>();
    /**
     * Id carried by the last code 0 event, or -1 before any; the next code 0 recolors this id's
     * row.
     */
    private long selectedId = -1;
    /**
     * Player's current track id saved on code 0 for code 4 to turn white; reset to 0 by code 4.
     */
    private long playingId = 0;


    public SearchMusicAdapter(List<ListRailsModel> musics, Context context, RailsListener callback) {
        this.musics = musics;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Accent if the player is still on selectedId's track, otherwise white. Throws when no holder
     * is mapped for selectedId or there is no current track; onMusicEvent catches and logs it.
     */
    private void updateSelectedColor() {
        final SearchViewHolder holder = holdersByMusicId.get(selectedId);
        if (AudioPlayer.getInstance().getCurrentTrack().getId() == selectedId) {
            Objects.requireNonNull(holder).binding.row.durationText.setTextColor(context.getColor(R.color.colorAccent));
        } else {
            Objects.requireNonNull(holder).binding.row.durationText.setTextColor(context.getColor(R.color.colorWhite));
        }
    }

    /**
     * With 5 tracks, position 5 is the footer.
     */
    private boolean isFooter(int position) {
        return position == musics.size();
    }

    /**
     * Same path as a row tap: checkCanListen, reset progress settings, then open the track with
     * the source "search".
     */
    private void onAddClick(final int position, View v) {
        if (AudioPlayer.getInstance().checkCanListen(musics.get(position))) {
            AudioPlayer.getInstance().resetProgressSettings();
            OnRailRowClick.onclick(musics, position, context,"search");
        }
    }

    /**
     * Gives the listener the whole list and the tapped position.
     */
    private void onMoreClick(final int position, View view) {
        callback.onRailsLoaded(musics, position);
    }

    /**
     * Code 0 recolors the previous selection and the current track's row and saves both ids; codes
     * 2 and 3 recolor only the current track's row by pause or idle state; code 4 turns
     * playingId's row white. Other codes are ignored. Each case logs and swallows any exception,
     * such as a missing holder.
     */
    public void onMusicEvent(MusicEvent event) {
        switch (event.getEvent()) {
            case 0: {
                try {
                    if (selectedId != -1) {
                        updateSelectedColor();
                    }

                    // Saved before coloring so a later code 4 can find this row.
                    playingId = AudioPlayer.getInstance().getCurrentTrack().getId();
                    final SearchViewHolder holder = holdersByMusicId.get(AudioPlayer.getInstance().getCurrentTrack().getId());

                    // A paused or idle player gives white, any other state the accent color.
                    if (AudioPlayer.getInstance().isPaused() || AudioPlayer.getInstance().isIdle())
                        Objects.requireNonNull(holder).binding.row.durationText.setTextColor(context.getColor(R.color.colorWhite));
                    else
                        Objects.requireNonNull(holder).binding.row.durationText.setTextColor(context.getColor(R.color.colorAccent));
                    // Taken from the event rather than the player, so it can differ from
                    // playingId.
                    selectedId = event.getMusic().getId();
                } catch (Exception e) {
                    Logger.logError(e);
                }
                break;
            }
            case 2:
            case 3: {
                try {
                    final SearchViewHolder holder = holdersByMusicId.get(AudioPlayer.getInstance().getCurrentTrack().getId());
                    if (AudioPlayer.getInstance().isPaused() || AudioPlayer.getInstance().isIdle())
                        Objects.requireNonNull(holder).binding.row.durationText.setTextColor(context.getColor(R.color.colorWhite));
                    else
                        Objects.requireNonNull(holder).binding.row.durationText.setTextColor(context.getColor(R.color.colorAccent));
                } catch (Exception e) {
                    Logger.logError(e);
                }
                break;
            }
            case 4: {
                try {
                    // Looks up the id saved on code 0, not the player's current track.
                    final SearchViewHolder holder = holdersByMusicId.get(playingId);
                    Objects.requireNonNull(holder).binding.row.durationText.setTextColor(context.getColor(R.color.colorWhite));
                    playingId = 0;
                } catch (Exception e) {
                    Logger.logError(e);
                }
                break;
            }
        }
    }


    @Override
    public void onBindViewHolder(@NonNull final SearchViewHolder holder, final int position) {

        // Removes the entry still pointing at this recycled holder, so an old track id cannot
        // recolor a row now showing another track. Each holder stays in the map at most once.
        holdersByMusicId.values().remove(holder);
        // Only track positions are mapped; a footer position adds nothing.
        if (musics.size() != 0 && position < musics.size()) {
            holdersByMusicId.put(musics.get(position).getId(), holder);
        }
        if (position <= musics.size()) {
            // Footer branch: since isFooter means position equals the list size, the inner block
            // always runs and shows the loading image and controls with the info layout hidden.
            if (isFooter(position)) {
                holder.binding.row.rootLayout.setVisibility(View.GONE);
                if (!showMore) {
                    holder.binding.row.titleText.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.row.titleText.setVisibility(View.GONE);
                }


                if (musics.size() == position) {
                    holder.binding.row.rootLayout.setVisibility(View.VISIBLE);
                    holder.binding.row.loadingGif.setVisibility(View.VISIBLE);
                    holder.binding.row.infoLayout.setVisibility(View.GONE);
                    holder.binding.row.controlsLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // The row binding gets the list size, not this row's index.
                holder.binding.row.setProgress(musics.size());
                holder.binding.row.titleText.setVisibility(View.GONE);
                holder.binding.row.rootLayout.setVisibility(View.VISIBLE);
                // Accent only for the current track while the player is neither paused nor idle.
                // With no current track, the holder keeps its earlier color.
                if (AudioPlayer.getInstance().getCurrentTrack() != null) {
                    if (musics.get(position).getId() == AudioPlayer.getInstance().getCurrentTrack().getId() && !AudioPlayer.getInstance().isPaused() && !AudioPlayer.getInstance().isIdle()) {
                        holder.binding.row.durationText.setTextColor(context.getColor(R.color.colorAccent));
                    } else {
                        holder.binding.row.durationText.setTextColor(context.getColor(R.color.colorWhite));
                    }
                }


                holder.binding.setListItem(musics.get(position));

                // Starts playback from this track after checkCanListen, resetting progress
                // settings first.
                holder.binding.row.rootLayout.setOnClickListener(v -> {


                    if (AudioPlayer.getInstance().checkCanListen(musics.get(position))) {
                        AudioPlayer.getInstance().resetProgressSettings();
                        OnRailRowClick.onclick(musics, position, context,"search");

                    }

                });
                holder.binding.row.iconImage.setOnClickListener(v -> onAddClick(position, v));

                holder.binding.row.badgeImage.setOnClickListener(v -> onMoreClick(position, v));
                // With 4 tracks, rows 0 to 2 show the divider and row 3 does not.
                holder.binding.setShowDivider(position != musics.size() - 1);
                holder.binding.setPosition(position);

            }
        }


    }


    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {


        ItemMusicSearchParentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_music_search_parent, viewGroup, false);
        return new SearchViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return musics.size();
    }

    /**
     * The id is the position, so it changes whenever rows move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * thumbImage is hidden once at creation; no bind shows it again.
     */
    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        final ItemMusicSearchParentBinding binding;

        public SearchViewHolder(@NonNull ItemMusicSearchParentBinding b) {
            super(b.getRoot());
            this.binding = b;
            b.row.thumbImage.setVisibility(View.GONE);
        }
    }

}
