/*
 * Lists playlist entries and marks the one the shared AudioPlayer is on, with an accent footer
 * color and a visible GIF, or white and hidden otherwise. onBindViewHolder records each holder in
 * viewHolders under its entry's start time. onMusicEvent uses the current program's start time to
 * find the holder it restyles. currentId holds the start time of the row that was last
 * highlighted, so that row can be reset when the program changes. Tapping a row's container starts
 * playback through OnRailRowClick, but only if Helper.canPlayProgram allows that entry at the
 * current time.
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
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.MusicEvent;
import com.norretra.ios.utils.OnRailRowClick;

import app.analytics.AudioPlayer;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.binding.CurrentPlaylistRowBinding;

import app.logging.Logger;
import app.model.AdvertisementConfig;

public class CurrentPlaylistAdapter extends RecyclerView.Adapter<CurrentPlaylistAdapter.CurrentPlaylistViewHolder> {
    /**
     * Maps program id to the holder last bound for it. Entries are added on bind, replacing any
     * earlier entry for the same holder.
     */
    private final HashMap<Long, CurrentPlaylistViewHolder> viewHolders = new HashMap<>();
    private final Context context;
    private List<AdvertisementConfig> items;
    /**
     * Lets onBindViewHolder compute currentId on the first bind only; it is cleared after that.
     */
    private boolean firstBind = true;
    /**
     * Start time of the entry that matched the player's program when last computed, or -1 if no
     * entry matched.
     */
    private long currentId;

    public CurrentPlaylistAdapter(Context context, List<AdvertisementConfig> items) {
        this.context = context;
        this.items = items;
    }


    /**
     * Restyles the row stored under currentId. It turns white with no GIF when the player is
     * paused, idle or now on another program; otherwise it gets the accent color and the GIF. If
     * no holder was bound for currentId, requireNonNull throws and onMusicEvent logs it.
     */
    private void refreshPlayingState() {
        CurrentPlaylistViewHolder holder = viewHolders.get(currentId);
        if (AudioPlayer.getInstance().isPaused() || AudioPlayer.getInstance().isIdle() || AudioPlayer.getInstance().getCurrentProgram().getStartTime() != currentId) {
            Objects.requireNonNull(holder).binding.footerView.setTextColor(context.getColor(R.color.colorWhite));
            holder.binding.gifView.setVisibility(View.GONE);

        } else {
            Objects.requireNonNull(holder).binding.footerView.setTextColor(context.getColor(R.color.colorAccent));
            holder.binding.gifView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Linear scan that returns the player's start time if some entry has it, else -1; with entries
     * 100 and 200, a player at 200 gives 200 and a player at 300 gives -1.
     */
    private long findCurrentId() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getStartTime() == AudioPlayer.getInstance().getCurrentProgram().getStartTime()) {
                return items.get(i).getStartTime();
            }
        }
        return -1;
    }

    /**
     * Codes other than 0, 2 and 3 change nothing. Any exception in a branch is logged and not
     * rethrown, including the NullPointerException from a row that has no bound holder.
     */
    public void onMusicEvent(MusicEvent musicEvent) {
        int eventType = musicEvent.getEvent();
        try {

            switch (eventType) {
                case 0:
                    // The previous row is restyled before currentId is reassigned below, so a row
                    // that stopped being current drops its highlight. Swapping the order would
                    // refresh the new row instead.
                    if (currentId != -1) {
                        refreshPlayingState();
                    }
                    CurrentPlaylistViewHolder holder = viewHolders.get(AudioPlayer.getInstance().getCurrentProgram().getStartTime());
                    if (!AudioPlayer.getInstance().isPaused() && !AudioPlayer.getInstance().isIdle()) {
                        Objects.requireNonNull(holder).binding.footerView.setTextColor(context.getColor(R.color.colorAccent));
                        holder.binding.gifView.setVisibility(View.VISIBLE);
                    } else {
                        Objects.requireNonNull(holder).binding.footerView.setTextColor(context.getColor(R.color.colorWhite));
                        holder.binding.gifView.setVisibility(View.GONE);
                    }
                    currentId = findCurrentId();

                    break;
                // Only acts while paused: the row keeps the accent color but loses the GIF; in any
                // other state this code leaves the row as it was.
                case 3:
                    holder = viewHolders.get(AudioPlayer.getInstance().getCurrentProgram().getStartTime());
                    if (AudioPlayer.getInstance().isPaused()) {
                        Objects.requireNonNull(holder).binding.footerView.setTextColor(context.getColor(R.color.colorAccent));
                        holder.binding.gifView.setVisibility(View.GONE);
                    }


                    break;
                case 2:
                    // Same styling as the second half of code 0, but currentId and the previous
                    // row are left untouched.
                    holder = viewHolders.get(AudioPlayer.getInstance().getCurrentProgram().getStartTime());
                    if (!AudioPlayer.getInstance().isPaused() && !AudioPlayer.getInstance().isIdle()) {
                        Objects.requireNonNull(holder).binding.footerView.setTextColor(context.getColor(R.color.colorAccent));
                        holder.binding.gifView.setVisibility(View.VISIBLE);
                    } else {
                        Objects.requireNonNull(holder).binding.footerView.setTextColor(context.getColor(R.color.colorWhite));
                        holder.binding.gifView.setVisibility(View.GONE);
                    }

                    break;
            }

        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CurrentPlaylistViewHolder holder, final int position) {
        // Out-of-range positions skip registration but are still bound below.
        if (items.size() != 0 && position < items.size()) {
            viewHolders.values().remove(holder);
            viewHolders.put(items.get(position).getStartTime(), holder);
        }
        holder.bind(position);
        if (firstBind) {
            // Runs after this first holder is registered, so later events can find the matching
            // row if it was bound.
            currentId = findCurrentId();
            firstBind = false;
        }
    }

    @NonNull
    @Override
    public CurrentPlaylistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CurrentPlaylistRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.current_playlist_row, parent, false);
        return new CurrentPlaylistViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids move with the rows when the list changes.
        return position;
    }


    public class CurrentPlaylistViewHolder extends RecyclerView.ViewHolder {
        final CurrentPlaylistRowBinding binding;

        public CurrentPlaylistViewHolder(CurrentPlaylistRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onRowClick(int position, View v) {
            // Checked against the current time; when it fails the tap does nothing. When it
            // passes, the whole list and the position go to OnRailRowClick with the "playlist"
            // tag.
            boolean canPlay = Helper.canPlayProgram(items.get(position), new Date());
            if (canPlay) {
                AudioPlayer.getInstance().updateAudioBlocked();
                OnRailRowClick.onclickAudioLiveNew(context, items, position, AudioPlayer.getInstance().getCurrentModel(), "playlist");
            }
        }

        public void bind(int position) {
            // The last row shows titleView instead of the container. Its holder is looked up by
            // the last entry's start time, which onBindViewHolder has just mapped to this holder.
            if (items.size() - 1 == position) {
                CurrentPlaylistViewHolder holder = viewHolders.get(items.get(items.size() - 1).getStartTime());
                Objects.requireNonNull(holder).binding.container.setVisibility(View.GONE);
                holder.binding.titleView.setVisibility(View.VISIBLE);
            } else {
                binding.container.setVisibility(View.VISIBLE);
                binding.titleView.setVisibility(View.GONE);
            }
            // The binding's visible flag follows the player's live mode.
            binding.setVisible(AudioPlayer.getInstance().isLiveMode());
            // The current program's row always gets the accent color; the GIF shows only while
            // isPlaying is true.
            if (AudioPlayer.getInstance().getCurrentProgram() != null && (items.get(position).getStartTime() == AudioPlayer.getInstance().getCurrentProgram().getStartTime())) {
                if (AudioPlayer.getInstance().isPlaying()) {
                    binding.footerView.setTextColor(context.getColor(R.color.colorAccent));
                    binding.gifView.setVisibility(View.VISIBLE);
                } else {
                    binding.footerView.setTextColor(context.getColor(R.color.colorAccent));
                    binding.gifView.setVisibility(View.GONE);
                }
            } else {
                binding.footerView.setTextColor(context.getColor(R.color.colorWhite));
                binding.gifView.setVisibility(View.GONE);
            }
            AdvertisementConfig program = items.get(position);
            ListRailsModel model = new ListRailsModel();
            // Times are compared in seconds since the epoch. The subtitle text is set only while
            // the entry is airing: with start 1000 and end 2000, a time of 1500 sets it and 2000
            // does not.
            long currentTime = System.currentTimeMillis() / (1000);
            if (program != null) {
                if (program.getEndTime() > currentTime && program.getStartTime() <= currentTime) {
                    if (currentTime >= program.getEndTime()) {
                        binding.subtitleView.setText(program.getTitle());
                    } else {
                        binding.subtitleView.setText(program.getTitle());
                    }
                }
                model.setThumbnail(program.getSubtitle());
                model.setName(program.getTitle());
            }
            // The layout reads the row's image and name from a fresh ListRailsModel; for a null
            // entry that model stays empty.
            binding.setRails(model);
            // The lambda captures the position at bind time, and onRowClick indexes items with it.
            binding.container.setOnClickListener((View v) -> onRowClick(position, v));
        }
    }

}
