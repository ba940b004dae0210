/*
 * Shows a list of rails as ItemArtistBinding rows, with a footer row after the last rail that
 * shows a loading image and, when showMore is false, a title text. onBindViewHolder fills each
 * row, wires its four click targets and records which holder shows which rail id. onMusicEvent
 * then uses that map to recolor the description text of the row whose id matches the player's
 * current track, without a full rebind. In compact mode taps do not play directly: the row tap
 * calls the CompletionListener and the check icon opens the row through OnRailRowClick. In full
 * mode the artists list must hold an entry at every rail position, because bind writes download
 * state into it.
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
import app.binding.ItemArtistBinding;
import app.callback.CompletionListener;
import app.callback.PageListener;
import app.config2.DownloadUtil;
import app.logging.Logger;
import app.onboarding.PageWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ArtistRailAdapter extends RecyclerView.Adapter<ArtistRailAdapter.ArtistViewHolder> {

    private final Context context;
    private final PageListener callback;
    private final List<PageWindow> artists;
    private final List<ListRailsModel> rails;
    private CompletionListener listener;
    /**
     * Decides the footer's title text: false shows it, true hides it. Changed only through
     * setShowMore.
     */
    private boolean showMore = true;
    /**
     * Passed to the player as the playlist title each time playback starts from this adapter.
     */
    private String keyword;
    /**
     * Maps a rail id to the holder last bound for it. A holder's old entry is removed when it is
     * rebound.
     */
    private final HashMap<Long, ArtistViewHolder> holdersByArtistId = new HashMap<>();
    /**
     * Id carried by the last code 0 event, or -1 before any; the next code 0 recolors this id's
     * row.
     */
    private long selectedId = -1;
    /**
     * Player's current track id saved on code 0 so that code 4 can find the row to turn white;
     * reset to 0 by code 4.
     */
    private long playingId = 0;
    /**
     * When true, taps do not start playback directly and getItemCount adds no footer row.
     */
    private final boolean compact;

    public ArtistRailAdapter(List<PageWindow> artists, List<ListRailsModel> rails, Context context, PageListener callback, boolean compact) {
        this.artists = artists;
        this.rails = rails;
        this.context = context;
        this.callback = callback;
        this.compact = compact;
    }

    /**
     * Accent if the player is still on selectedId's track, white otherwise. Throws if no holder is
     * mapped for selectedId or the player has no current track; the only caller catches and logs
     * this.
     */
    private void updateSelectedColor() {
        final ArtistViewHolder holder = holdersByArtistId.get(selectedId);
        if (AudioPlayer.getInstance().getCurrentTrack().getId() == selectedId) {
            Objects.requireNonNull(holder).binding.headerBinding.descriptionText.setTextColor(context.getColor(R.color.colorAccent));
        } else {
            Objects.requireNonNull(holder).binding.headerBinding.descriptionText.setTextColor(context.getColor(R.color.colorWhite));
        }
    }

    /**
     * The footer sits one past the last rail: with 3 rails, position 3 is the footer.
     */
    private boolean isFooter(int position) {
        return position == rails.size();
    }

    /**
     * Full mode only: turns off offline and live mode, then plays the whole rail list from the
     * tapped position if checkCanListen allows that rail.
     */
    private void onItemClick(final int position, View i) {
        if (!compact) {
            AudioPlayer.getInstance().setOffline(false);
            AudioPlayer.getInstance().setLiveMode(false);
            if (AudioPlayer.getInstance().checkCanListen(rails.get(position))) {
                AudioPlayer.getInstance().playListFrom(rails, position, "artist");
                AudioPlayer.getInstance().setPlaylistTitle(keyword);
            }
        }
    }

    /**
     * Full mode only: hands the position to the PageListener's onPageChanged.
     */
    private void onMoreClick(final int position, View i) {
        if (!compact) {
            callback.onPageChanged(position);
        }
    }

    /**
     * Full mode reports the position through onPageSelected only when the rail has a video and
     * checkCanListen allows it. Compact mode instead opens the row through OnRailRowClick and sets
     * the playlist title, with no listen check.
     */
    private void onVideoClick(final int position, View i) {
        if (!compact) {
            if (rails.get(position).getVideo() != null) {
                if (AudioPlayer.getInstance().checkCanListen(rails.get(position))) {
                    if (rails.get(position).getVideo() != null) {
                        callback.onPageSelected(position);
                    }
                }
            }
        } else {
            OnRailRowClick.onclick(rails, position, context, "artist");
            AudioPlayer.getInstance().setPlaylistTitle(keyword);
        }

    }

    /**
     * Returns null for a negative position or a null entry, otherwise the rail itself.
     */
    public ListRailsModel getItemAt(int position) {
        if (position < 0 || rails.get(position) == null) {
            return null;
        }
        return rails.get(position);
    }

    /**
     * Code 0 recolors the previous selection and the current track's row and records both ids;
     * codes 2 and 3 recolor only the current track's row; code 4 turns playingId's row white.
     * Other codes do nothing. Each case logs and swallows any exception, such as a missing holder
     * for the id.
     */
    public void onMusicEvent(MusicEvent event) {
        switch (event.getEvent()) {
            case 0: {
                try {
                    if (selectedId != -1) {
                        updateSelectedColor();
                    }

                    // Saved before the row is colored so that a later code 4 can find this row.
                    playingId = AudioPlayer.getInstance().getCurrentTrack().getId();
                    final ArtistViewHolder holder = holdersByArtistId.get(AudioPlayer.getInstance().getCurrentTrack().getId());

                    // A paused or idle player gives white, any other state the accent color.
                    if (AudioPlayer.getInstance().isPaused() || AudioPlayer.getInstance().isIdle())
                        Objects.requireNonNull(holder).binding.headerBinding.descriptionText.setTextColor(context.getColor(R.color.colorWhite));
                    else
                        Objects.requireNonNull(holder).binding.headerBinding.descriptionText.setTextColor(context.getColor(R.color.colorAccent));
                    // Taken from the event, not the player, so it may differ from playingId.
                    selectedId = event.getMusic().getId();
                } catch (Exception e) {
                    Logger.logError(e);
                }
                break;
            }
            case 2:
            case 3: {
                try {
                    final ArtistViewHolder holder = holdersByArtistId.get(AudioPlayer.getInstance().getCurrentTrack().getId());
                    if (AudioPlayer.getInstance().isPaused() || AudioPlayer.getInstance().isIdle())
                        Objects.requireNonNull(holder).binding.headerBinding.descriptionText.setTextColor(context.getColor(R.color.colorWhite));
                    else
                        Objects.requireNonNull(holder).binding.headerBinding.descriptionText.setTextColor(context.getColor(R.color.colorAccent));
                } catch (Exception e) {
                    Logger.logError(e);
                }
                break;
            }
            case 4: {
                try {
                    // Uses the id saved on the last code 0, not the player's current track.
                    final ArtistViewHolder holder = holdersByArtistId.get(playingId);
                    Objects.requireNonNull(holder).binding.headerBinding.descriptionText.setTextColor(context.getColor(R.color.colorWhite));
                    playingId = 0;
                } catch (Exception e) {
                    Logger.logError(e);
                }
                break;
            }
        }
    }


    @Override
    public void onBindViewHolder(@NonNull final ArtistViewHolder holder, final int position) {

        // Removes the entry still pointing at this recycled holder, so its old rail id no longer
        // reaches a row that now shows a different rail. Since each bind removes before putting, a
        // holder appears in the map at most once.
        holdersByArtistId.values().remove(holder);
        // Only rail positions are mapped; the footer adds no entry.
        if (rails.size() != 0 && position < rails.size()) {
            holdersByArtistId.put(rails.get(position).getId(), holder);
        }
        if (position <= rails.size()) {
            // Footer row: content and FlagG are reset first. As isFooter already means position
            // equals rails.size(), the block below always runs here and shows the root again with
            // the loading image and footer container and the header hidden.
            if (isFooter(position)) {
                holder.binding.headerBinding.railsRoot.setVisibility(View.GONE);
                holder.binding.setFlagG(false);
                if (!showMore) {
                    holder.binding.headerBinding.footerContainer.setVisibility(View.VISIBLE);
                    holder.binding.headerBinding.titleText.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.headerBinding.titleText.setVisibility(View.GONE);
                }

                if (rails.size() == position) {
                    holder.binding.headerBinding.railsRoot.setVisibility(View.VISIBLE);
                    holder.binding.headerBinding.gifImage.setVisibility(View.VISIBLE);
                    holder.binding.headerBinding.headerContainer.setVisibility(View.GONE);
                    holder.binding.headerBinding.footerContainer.setVisibility(View.VISIBLE);
                }
            } else {
                // Rail row: the header is shown and the footer container and title hidden, undoing
                // any footer state left on a recycled holder.
                holder.binding.headerBinding.setCount(rails.size());
                holder.binding.headerBinding.headerContainer.setVisibility(View.VISIBLE);
                holder.binding.headerBinding.footerContainer.setVisibility(View.GONE);
                holder.binding.headerBinding.titleText.setVisibility(View.GONE);

                holder.binding.headerBinding.railsRoot.setVisibility(View.VISIBLE);
                // Accent only when this rail is the current track and the player is neither paused
                // nor idle. With no current track, the color from the holder's previous bind is
                // kept.
                if (AudioPlayer.getInstance().getCurrentTrack() != null) {
                    if (rails.get(position).getId() == AudioPlayer.getInstance().getCurrentTrack().getId() && !AudioPlayer.getInstance().isPaused() && !AudioPlayer.getInstance().isIdle()) {
                        holder.binding.headerBinding.descriptionText.setTextColor(context.getColor(R.color.colorAccent));
                    } else {
                        holder.binding.headerBinding.descriptionText.setTextColor(context.getColor(R.color.colorWhite));
                    }
                }


                holder.binding.setListRails(rails.get(position));
                holder.binding.setFlagH(compact);
                // FlagE tells the layout whether the rail has a video.
                holder.binding.setFlagE(rails.get(position).getVideo() != null);


                // In full mode the tap resets progress settings and opens the rail through
                // OnRailRowClick if checkCanListen allows. In compact mode it only calls the
                // CompletionListener, which must be set through setListener before any tap.
                holder.binding.headerBinding.railsRoot.setOnClickListener(v -> {

                    if (!compact) {


                        if (AudioPlayer.getInstance().checkCanListen(rails.get(position))) {
                            AudioPlayer.getInstance().resetProgressSettings();
                            OnRailRowClick.onclick(rails, position, context, "artist");
                            AudioPlayer.getInstance().setPlaylistTitle(keyword);
                        }
                    } else {
                        listener.onFinished();
                    }

                });
                holder.binding.headerBinding.iconTwo.setOnClickListener(v -> onItemClick(position, v));

                holder.binding.headerBinding.iconOne.setOnClickListener(v -> onMoreClick(position, v));
                holder.binding.headerBinding.checkIcon.setOnClickListener(v -> onVideoClick(position, v));
                // False only at the last index of artists, e.g. position 4 when artists holds 5
                // entries.
                holder.binding.headerBinding.setVisible(position != artists.size() - 1);


                // Full mode: stores 100 or 0 on the matching PageWindow, 100 when the download
                // repository reports state 3 for the URL.
                if (!compact) {
                    // Every m3u8 in the audio URL is replaced by mpd before the lookup, e.g.
                    // a/b.m3u8 becomes a/b.mpd.
                    artists.get(position).pageIndex = DownloadUtil.getInstance().getDownloadRepository().getDownloadState(rails.get(position).getMp3Url().replace("m3u8", "mpd")) == 3 ? 100 : 0;
                    // pageSize is set only when the rail has a video path; otherwise it keeps its
                    // earlier value.
                    if (rails.get(position).getVideo() != null && rails.get(position).getVideo().getPath() != null) {
                        artists.get(position).pageSize = DownloadUtil.getInstance().getDownloadRepository().getDownloadState(rails.get(position).getVideo().getPath().replace("m3u8", "mpd")) == 3 ? 100 : 0;
                    }

                    // FlagG is true when either the audio or the video state is 100.
                    holder.binding.setFlagG(artists.get(position).pageIndex == 100 ? true : artists.get(position).pageSize == 100);

                    holder.binding.setCountF(position);
                }

            }
        }


    }


    @NonNull
    @Override
    public ArtistViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemArtistBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_artist, viewGroup, false);
        return new ArtistViewHolder(binding);
    }

    public void setListener(CompletionListener listener) {
        this.listener = listener;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer unless in compact mode
        return compact ? rails.size() : artists.size() + 1;
    }

    /**
     * The id is the position itself, so it changes whenever a row moves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * iconThree is hidden once when the holder is created; no bind shows it again.
     */
    public static class ArtistViewHolder extends RecyclerView.ViewHolder {
        final ItemArtistBinding binding;

        public ArtistViewHolder(@NonNull ItemArtistBinding b) {
            super(b.getRoot());
            this.binding = b;
            b.headerBinding.iconThree.setVisibility(View.GONE);
        }
    }
}
