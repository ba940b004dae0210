/*
 * Lists the current play queue plus one trailing title-only row, and marks the track AudioPlayer
 * is on by tinting its footer with the accent color and showing a gif. Rows are found for later
 * updates through the holders map, keyed by track id and filled in onBindViewHolder, so only rows
 * that have been bound can be recolored. Between binds, highlight changes come only through the
 * public onMusicEvent. playingId holds the highlighted track: it is taken from the queue on the
 * first bind, then from each new-track event. Tapping a row clears the old highlight and plays
 * that queue index.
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

import app.analytics.AudioPlayer;
import app.binding.CurrentPlaylistRowBinding;
import app.config2.DownloadUtil;
import app.logging.Logger;
import app.manager.NavigationBridge;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class NowPlayingAdapter extends RecyclerView.Adapter<NowPlayingAdapter.NowPlayingViewHolder> {
    private final Context context;
    private List<ListRailsModel> songs;
    /**
     * Entries are added during bind; a holder's old entry is dropped when it is bound again.
     */
    private final HashMap<Long, NowPlayingViewHolder> holders = new HashMap<>();
    /**
     * Only the first bind derives playingId; later list replacements through setSongs or event 13
     * do not recompute it.
     */
    private boolean firstBind = true;
    /**
     * Zero until the first bind; -1 when the current track was not in the queue at that time.
     */
    private long playingId;

    public NowPlayingAdapter(Context context, List<ListRailsModel> songs) {
        this.context = context;
        this.songs = songs;
    }

    /**
     * Highlights the playingId row only if that same track is playing. Otherwise the row goes
     * white and the gif is hidden. A missing holder leaves nothing to update.
     */
    private void updateSelection() {
        NowPlayingViewHolder holder = holders.get(playingId);
        if (holder == null) return;
        // Example: playingId is 7 but the player has moved to track 9, so row 7 turns white and
        // its gif is hidden.
        if (AudioPlayer.getInstance().isPaused() || AudioPlayer.getInstance().isIdle() || AudioPlayer.getInstance().getCurrentTrack().getId() != (playingId)) {
            Objects.requireNonNull(holder);
            holder.binding.footerView.setTextColor(context.getColor(R.color.colorWhite));
            holder.binding.gifView.setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(holder);
            holder.binding.footerView.setTextColor(context.getColor(R.color.colorAccent));
            holder.binding.gifView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A linear scan that returns the current track's id if the queue contains it, else -1. It
     * needs a current track, since getCurrentTrack() is dereferenced for each entry; an empty
     * queue returns -1 without asking the player.
     */
    private long findCurrentId() {
        for (int i = 0; i < songs.size(); i++) {
            if (songs.get(i).getId() == AudioPlayer.getInstance().getCurrentTrack().getId()) return songs.get(i).getId();
        }
        return -1;
    }

    /**
     * Clears the highlight on id's row only when id is the player's current track and that row has
     * been bound. Both callers pass the current id, so the first check holds there.
     */
    private void resetHighlight(long id) {
        NowPlayingViewHolder holder = holders.get(id);
        if (AudioPlayer.getInstance().getCurrentTrack().getId() == id) {
            if (holder == null) return;
            holder.binding.footerView.setTextColor(context.getColor(R.color.colorWhite));
            holder.binding.gifView.setVisibility(View.GONE);
        }
    }

    public void onMusicEvent(final MusicEvent event) {
        // Codes not listed are ignored. In cases 3, 2 and 0, a missing holder or a null current
        // track throws inside the try and is only logged, and the row is left as it was.
        switch (event.getEvent()) {
            // paused
            case 3:
                try {
                    NowPlayingViewHolder holder = holders.get(AudioPlayer.getInstance().getCurrentTrack().getId());
                    if (AudioPlayer.getInstance().isPaused()) {
                        Objects.requireNonNull(holder);
                        holder.binding.footerView.setTextColor(context.getColor(R.color.colorAccent));
                        holder.binding.gifView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
                break;
            // playback state changed
            case 2:
                try {
                    NowPlayingViewHolder holder = holders.get(AudioPlayer.getInstance().getCurrentTrack().getId());
                    if (!AudioPlayer.getInstance().isPaused() && !AudioPlayer.getInstance().isIdle()) {
                        Objects.requireNonNull(holder);
                        holder.binding.footerView.setTextColor(context.getColor(R.color.colorAccent));
                        holder.binding.gifView.setVisibility(View.VISIBLE);
                    } else {
                        Objects.requireNonNull(holder);
                        holder.binding.footerView.setTextColor(context.getColor(R.color.colorWhite));
                        holder.binding.gifView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
                break;
            // a new track started playing
            case 0:
                try {
                    // The previously highlighted row is re-checked against the player first, so it
                    // turns white once another track is current. A value of -1 means no row was
                    // recorded.
                    if (playingId != (-1)) updateSelection();
                    NowPlayingViewHolder holder = holders.get(AudioPlayer.getInstance().getCurrentTrack().getId());
                    if (!AudioPlayer.getInstance().isPaused() && !AudioPlayer.getInstance().isIdle()) {
                        Objects.requireNonNull(holder);
                        holder.binding.footerView.setTextColor(context.getColor(R.color.colorAccent));
                        holder.binding.gifView.setVisibility(View.VISIBLE);
                    } else {
                        Objects.requireNonNull(holder);
                        holder.binding.footerView.setTextColor(context.getColor(R.color.colorWhite));
                        holder.binding.gifView.setVisibility(View.GONE);
                    }
                    // Set last, so if a lookup above throws, playingId keeps its old value.
                    playingId = event.getMusic().getId();
                } catch (Exception e) {
                    Logger.log(e);
                }
                break;
            // the queue was replaced
            case 13:
                // The list is edited in place, so it must be mutable, and the caller's list object
                // changes too.
                songs.clear();
                songs.addAll(event.getNewList());
                notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull NowPlayingViewHolder holder, int i) {
        // A recycled holder may still be mapped under the id of the row it showed before. Removing
        // it by value first means events cannot recolor a row that now shows another track.
        holders.values().remove(holder);
        // The trailing title row, where i equals songs.size(), gets no map entry.
        if (songs.size() != 0 && i < songs.size()) holders.put(songs.get(i).getId(), holder);
        holder.bind(i);
        if (firstBind) {
            // Runs once, after the first row of any kind has been bound.
            playingId = findCurrentId();
            firstBind = false;
        }

    }

    @NonNull
    @Override
    public NowPlayingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CurrentPlaylistRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.current_playlist_row, parent, false);
        return new NowPlayingViewHolder(binding);
    }

    /**
     * Replaces the list reference, unlike event 13, which copies into the existing list.
     */
    public void setSongs(final List<ListRailsModel> songs) {
        this.songs = songs;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One more than the queue size, for the trailing title row, so an empty queue still shows
        // that row.
        return songs.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class NowPlayingViewHolder extends RecyclerView.ViewHolder {
        final CurrentPlaylistRowBinding binding;

        public NowPlayingViewHolder(CurrentPlaylistRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Index i is played when the track's mp3 is downloaded, or else when canUseMusicOffline
         * allows it; otherwise the tap does nothing. A NullPointerException, for example from a
         * null current track, is logged and the tap is dropped.
         */
        private void onItemClick(int i, View v) {
            try {
                AudioPlayer.getInstance().updateAudioBlocked();
                if (DownloadUtil.getInstance().getDownloadRepository().isDownloaded(songs.get(i).getMp3Url())) {
                    resetHighlight(AudioPlayer.getInstance().getCurrentTrack().getId());
                    AudioPlayer.getInstance().playAtIndex(i);
                } else if (NavigationBridge.getInstance().canUseMusicOffline()) {
                    resetHighlight(AudioPlayer.getInstance().getCurrentTrack().getId());
                    AudioPlayer.getInstance().playAtIndex(i);
                }
            }catch (NullPointerException e){
                Logger.log(e);
            }
        }

        public void bind(final int i) {
            // The extra last row only shows the title view
            if (songs.size() == i) {
                // Clickability is set on both branches because the same holder may later be reused
                // for the other kind of row.
                binding.container.setVisibility(View.GONE);
                binding.titleView.setVisibility(View.VISIBLE);
                binding.contentLayout.setClickable(false);
                binding.contentLayout.setFocusable(false);
            } else {
                binding.container.setVisibility(View.VISIBLE);
                binding.titleView.setVisibility(View.GONE);
                binding.contentLayout.setClickable(true);
                binding.contentLayout.setFocusable(true);
                binding.setVisible(false);
                // Unlike the event paths, bind checks the current track for null and uses
                // isPlaying(), so a freshly bound row shows the state at bind time.
                if (AudioPlayer.getInstance().getCurrentTrack() != null && songs.get(i).getId() == AudioPlayer.getInstance().getCurrentTrack().getId()) {
                    if (AudioPlayer.getInstance().isPlaying()) {
                        binding.footerView.setTextColor(context.getColor(R.color.colorAccent));
                        binding.gifView.setVisibility(View.VISIBLE);
                    } else {
                        binding.footerView.setTextColor(context.getColor(R.color.colorWhite));
                        binding.gifView.setVisibility(View.GONE);
                    }
                } else {
                    binding.footerView.setTextColor(context.getColor(R.color.colorWhite));
                    binding.gifView.setVisibility(View.GONE);

                }
                binding.subtitleView.setText(songs.get(i).getSingers());
                binding.setRails(songs.get(i));
                // The listener captures the index from this bind.
                binding.container.setOnClickListener((v) -> onItemClick(i, v));
            }
        }
    }
}
