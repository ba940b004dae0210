package app.analytics;

import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.GetMovieDetailsRespModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.MusicEvent;
import com.norretra.ios.utils.TooltipEvent;

import java.util.Locale;

import app.manager.NavigationBridge;
import app.onboarding.PlayerViewModel;
import app.playback.PlayMode;
import app.playback.PlaybackPrefs;

/**
 * Presenter of the music player's controls. It keeps the state the player layouts show
 * (PlayerViewModel) in step with the shared AudioPlayer, through the MusicPlayerViewModel events
 * passed to onMusicEvent, and turns the controls' clicks into AudioPlayer calls. The layouts reach
 * the same state as playerViewModel, state, viewModel or itemState, and the same controls under
 * several names. Each screen showing the player subclasses it for six hooks: the options of the
 * playing track, its share/playlist action, a track's options shown, the current track changed,
 * like and dislike.
 */
public abstract class PlayerController {
    public final PlayerViewModel playerViewModel;
    public final PlayerViewModel state;
    public final PlayerViewModel viewModel;
    public final PlayerViewModel itemState;
    protected final UserSessionManager sessionManager;
    /** Posted on each use of a control, so the host restarts its auto-hide timer; may be null. */
    private final MutableLiveData<Event<Boolean>> playerEvent;
    private final MutableLiveData<Event<Boolean>> fullScreenEvent = new MutableLiveData<>();
    private MutableLiveData<Event<TooltipEvent>> tooltipEvent;
    private boolean enabled = true;
    private boolean seeking;
    private boolean fullScreen;
    private boolean tooltipShown;

    public PlayerController(PlayerViewModel playerViewModel, UserSessionManager sessionManager) {
        this(playerViewModel, sessionManager, null);
    }

    public PlayerController(PlayerViewModel playerViewModel, UserSessionManager sessionManager,
                    MutableLiveData<Event<Boolean>> playerEvent) {
        this.playerViewModel = playerViewModel;
        this.state = playerViewModel;
        this.viewModel = playerViewModel;
        this.itemState = playerViewModel;
        this.sessionManager = sessionManager;
        this.playerEvent = playerEvent;
        showModes();
    }

    /** The options of the playing track were asked for. */
    protected abstract void onOptionsClick();

    /** The share / add-to-playlist action of the playing track. */
    protected abstract void onMoreClick();

    /** The options of this track are to be shown. */
    protected abstract void onMusicLoaded(ListRailsModel music);

    /** The player moved to this track. */
    public abstract void onRailSelected(ListRailsModel music, boolean fromAudio);

    public abstract void onDislikeClick();

    public abstract void onLikeClick();

    /**
     * Event numbers as MusicPlayerViewModel sends them: 0 a new track, 1 its duration, 2 playing,
     * 3 paused, 4 player closed, 5 position, 6 buffered percentage, 8 state changed.
     */
    public void onMusicEvent(MusicEvent event) {
        switch (event.getEvent()) {
            case 0:
                showTrack(event.getMusic());
                if (event.getMusic() != null) {
                    onRailSelected(event.getMusic(), true);
                    showTooltipOnce();
                }
                break;
            case 1:
                playerViewModel.seekMax.set(event.getMaxDuration());
                playerViewModel.totalTime.set(formatTime(event.getMaxDuration()));
                break;
            case 2:
                playerViewModel.isPlaying.set(true);
                playerViewModel.isBuffering.set(false);
                break;
            case 3:
                playerViewModel.isPlaying.set(false);
                break;
            case 4:
                showTrack(null);
                playerViewModel.isPlaying.set(false);
                break;
            case 5:
                if (!seeking) {
                    playerViewModel.progress.set(event.getProgress());
                    playerViewModel.currentTime.set(formatTime(event.getProgress()));
                }
                break;
            case 6:
                playerViewModel.secondaryProgress.set(event.getPercent());
                break;
            case 8:
                playerViewModel.isPlaying.set(AudioPlayer.getInstance().isPlaying());
                playerViewModel.isBuffering.set(AudioPlayer.getInstance().isBuffering());
                break;
            default:
                break;
        }
        showModes();
    }

    private void showTrack(ListRailsModel music) {
        playerViewModel.title.set(music == null ? "" : music.getName());
        playerViewModel.artist.set(music == null ? "" : music.getSingers());
        playerViewModel.subtitle.set(music == null ? "" : music.getSingers());
        playerViewModel.album.set(music == null ? "" : music.getAlbumName());
        playerViewModel.imageUrl.set(music == null ? "" : music.getThumbnail());
        playerViewModel.progress.set(0);
        playerViewModel.currentTime.set(formatTime(0));
        playerViewModel.isPrevEnabled.set(music != null);
        playerViewModel.isNextEnabled.set(music != null);
    }

    /** The player's tooltip is asked for with the first track this presenter shows. */
    private void showTooltipOnce() {
        if (tooltipEvent != null && !tooltipShown) {
            tooltipShown = true;
            tooltipEvent.setValue(new Event<>(new TooltipEvent()));
        }
    }

    /** Shuffle and repeat show the mode kept in PlaybackPrefs. */
    private void showModes() {
        PlayMode mode = PlayMode.valueOf(PlaybackPrefs.getMode());
        playerViewModel.isShuffleOn.set(mode == PlayMode.SHUFFLE);
        playerViewModel.isRepeatOn.set(mode == PlayMode.LOOP || mode == PlayMode.SINGLE);
        playerViewModel.repeatOneIcon.set(mode == PlayMode.SINGLE ? R.drawable.ic_repeat : 0);
        playerViewModel.thumbVisibility.set(mode == PlayMode.SINGLE ? View.VISIBLE : View.GONE);
    }

    /** 75000 ms gives "01:15". */
    static String formatTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private boolean used() {
        if (playerEvent != null) {
            playerEvent.setValue(new Event<>(true));
        }
        return enabled;
    }

    public void playPause(View view) {
        if (used()) {
            AudioPlayer.getInstance().togglePlayPause();
        }
    }

    public void next(View view) {
        if (used()) {
            AudioPlayer.getInstance().playNext();
        }
    }

    /** The first press restarts the track, a second one within two seconds goes back. */
    public void previous(View view) {
        if (used()) {
            AudioPlayer.getInstance().playPrevious(false);
        }
    }

    /** Shuffle on keeps the queue's order to come back to; off restores it. */
    public void shuffle(View view) {
        if (used()) {
            boolean on = PlaybackPrefs.getMode() != PlayMode.SHUFFLE.value();
            PlaybackPrefs.setMode(on ? PlayMode.SHUFFLE.value() : PlayMode.LOOP.value());
            AudioPlayer.getInstance().setShuffled(on);
            showModes();
        }
    }

    /** Repeat goes round: the whole queue, the one track, off (played once to the end). */
    public void repeat(View view) {
        if (used()) {
            PlayMode mode = PlayMode.valueOf(PlaybackPrefs.getMode());
            if (mode == PlayMode.SHUFFLE) {
                AudioPlayer.getInstance().setShuffled(false);
            }
            PlayMode nextMode = mode == PlayMode.LOOP ? PlayMode.SINGLE
                    : mode == PlayMode.SINGLE ? PlayMode.DISABLE : PlayMode.LOOP;
            PlaybackPrefs.setMode(nextMode.value());
            showModes();
        }
    }

    public void favorite(View view) {
        if (used()) {
            onLikeClick();
        }
    }

    public void more(View view) {
        if (used()) {
            onOptionsClick();
            onMusicLoaded(AudioPlayer.getInstance().getCurrentTrack());
        }
    }

    public void share(View view) {
        if (used()) {
            onMoreClick();
        }
    }

    /** The queue screen. */
    public void queue(View view) {
        if (used()) {
            NavigationBridge.getInstance().openCurrentPlaylistSection(false);
        }
    }

    public void mute(View view) {
        if (used()) {
            boolean muted = !playerViewModel.isMuted.get();
            playerViewModel.isMuted.set(muted);
            if (AudioPlayer.getInstance().getExoPlayer() != null) {
                AudioPlayer.getInstance().getExoPlayer().setVolume(muted ? 0f : 1f);
            }
        }
    }

    /** Shows or leaves the full-screen player. */
    public void lyrics(View view) {
        if (used()) {
            fullScreen = !fullScreen;
            fullScreenEvent.setValue(new Event<>(fullScreen));
        }
    }

    public void seekStart(SeekBar seekBar) {
        seeking = true;
    }

    /** While the user drags, the time follows the thumb; the player seeks when it is let go. */
    public void seekProgress(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            playerViewModel.currentTime.set(formatTime(progress));
        }
    }

    public void seekStop(SeekBar seekBar) {
        seeking = false;
        if (used()) {
            AudioPlayer.getInstance().seekTo(seekBar.getProgress());
        }
    }

    // The same controls under the names the other player layouts call them by.

    public void play(View view) {
        playPause(view);
    }

    public void onPlayClick() {
        playPause(null);
    }

    public void skipNext(View view) {
        next(view);
    }

    public void onForwardClick() {
        next(null);
    }

    public void skipPrev(View view) {
        previous(view);
    }

    public void onSettingsClick(View view) {
        more(view);
    }

    public void onShareClick(View view) {
        share(view);
    }

    public void onReplayClick(View view) {
        if (used()) {
            onDislikeClick();
        }
    }

    /** The full-screen player's close collapses the music panel. */
    public void onCloseClick() {
        used();
        NavigationBridge.getInstance().minimizePlayer();
    }

    public void startTracking(SeekBar seekBar) {
        seekStart(seekBar);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        seekStart(seekBar);
    }

    public void changeProgress(SeekBar seekBar, int progress, boolean fromUser) {
        seekProgress(seekBar, progress, fromUser);
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        seekProgress(seekBar, progress, fromUser);
    }

    public void stopTracking(SeekBar seekBar) {
        seekStop(seekBar);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        seekStop(seekBar);
    }

    public LiveData<Event<Boolean>> observeFullScreenEvent() {
        return fullScreenEvent;
    }

    /** While disabled (e.g. a video clip plays), the controls do nothing. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The details of the playing track, once loaded: the download option follows them. */
    public void setDetails(GetMovieDetailsRespModel details) {
        if (details.getDetails() != null) {
            playerViewModel.isDownloaded.set(!details.getDetails().isHideDownload());
        }
    }

    public void setTooltipEvent(MutableLiveData<Event<TooltipEvent>> tooltipEvent) {
        this.tooltipEvent = tooltipEvent;
    }
}
