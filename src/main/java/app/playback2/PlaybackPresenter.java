/*
 * Saves playback progress and audio and subtitle choices. playOrDownload sends downloaded content
 * to saveDownloadProgress, and streamed content through a connectivity check to
 * updatePlaybackPosition and savePlaybackProgress. Those methods throttle saves with lastProgress,
 * saveNeeded and pendingRequest, and send a continue-watching or listened-music request chosen by
 * content type. A type 4 save also starts a one-second task on progressTimer, which onStart
 * creates. onTracksChanged compares the chosen languages with DownloadUtil.profileId and
 * profileName, which applyTrackPreferences seeds, and records changes locally and, for streamed
 * content, on the server. setPlaybackState must run first.
 */
package app.playback2;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.gson.Gson;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.ContinueWatchingAddRemoveReqModel;
import com.norretra.ios.service.repository.model.req.ListenedMusicAddRemoveReqModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;

import app.callback.CancelConnectivityCallback;
import app.callback.ResponseListener;
import app.callback.RetryListener;

import app.base.BaseViewModel;

import java.util.Date;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import app.playback.PlayerState;

import app.manager.NavigationBridge;

import app.config2.DownloadUtil;

/**
 * View model that records playback progress for the current PlayerState and reacts to audio and
 * subtitle track changes. Progress is only sent for types 1, 2, 4 and 5. Seek errors and program
 * switches reach the UI through the two event streams below.
 */
public class PlaybackPresenter extends BaseViewModel {
    /**
     * Carries the error code of a failed progress request, passed in through postSeekEvent.
     */
    private final MutableLiveData<Event<Integer>> seekEvents = new MutableLiveData<>();
    /**
     * Gets true each time advanceToNextProgram selects a program; that method posts with
     * postValue, which works from the Timer thread that calls it.
     */
    private final MutableLiveData<Event<Boolean>> nextProgramEvents = new MutableLiveData<>();

    /**
     * Public and set through setPlaybackState; the progress and track methods read it without a
     * null check.
     */
    public PlayerState playbackState;
    /**
     * When true, movie and episode saves send position/1000 instead of the state's elapsed time,
     * offline episode state is written to the cache, and the flag goes into each continue-watching
     * request.
     */
    private boolean offlineMode = false;

    public PlaybackPresenter(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);

    }

    /**
     * Downloaded content skips the connectivity check and saves with saveElapsedTime true, so the
     * change thresholds never block that save. elapsedTime is cast to int milliseconds, so values
     * beyond Integer.MAX_VALUE wrap.
     */
    public void playOrDownload(boolean restartPlayback, long timeStamp, long elapsedTime, boolean isLastProgramMovie) {
        if (!playbackState.isOfflineDownloaded()) {
            checkConnectivity(online -> {
                updatePlaybackPosition(isLastProgramMovie, restartPlayback, timeStamp, elapsedTime, online);
            });
        } else
            saveDownloadProgress((int) elapsedTime, true);
    }

    /**
     * Position in milliseconds of the last save attempt; the 10 s and -1 s thresholds measure from
     * it, and saveProgress stores it divided by 1000.
     */
    public int lastProgress = 0;

    /**
     * Error path for audio and subtitle changes: AudioSubtitleChangeCallback calls it, so the
     * loading state is cleared before handleError receives the code and the retry.
     */
    void startPlayback(int errorCode, RetryListener retryListener) {
        setLoading(false);
        handleError(errorCode, false, true, retryListener);
    }

    /**
     * True below Android N, or on any version when restartPlayback is false; restartPlayback true
     * on N gives false. savePlaybackProgress combines it with isUnrestricted for
     * checkConnectivityWithCancel's second argument.
     */
    public boolean isAsyncSeekAllowed(boolean restartPlayback) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !restartPlayback;
    }

    /**
     * playerWasReleased is forwarded as savePlaybackProgress's restartPlayback, and timeStamp as
     * its duration, which drives the 5% end check.
     */
    private void updatePlaybackPosition(boolean isLastProgramMovie, boolean playerWasReleased, long timeStamp, long position, boolean online) {
        int newPosition;
        if (online) {
            // Online, a type 1 item with isLastProgramMovie set saves position 0; position 95000
            // with the flag false saves 95000.
            newPosition = playbackState.getType() == 1L && isLastProgramMovie ? 0 : (int) position;
        } else {
            // Offline, restricted content saves nothing, so no connectivity check or request
            // follows.
            if (!playbackState.isUnrestricted())
                return;
            newPosition = (int) position;
        }
        savePlaybackProgress(newPosition, true, playerWasReleased, timeStamp);
    }

    /**
     * True at start, so the first save passes the change thresholds; a successful request or a
     * download save clears it, and nothing here sets it back. It also goes into each
     * continue-watching request as forceUse.
     */
    private boolean saveNeeded = true;

    /**
     * @param position milliseconds
     */
    public void savePlaybackProgress(int position, boolean saveElapsedTime, boolean restartPlayback, long duration) {
        // Trailers and content that cannot be watched are never saved here, and types other than
        // 1, 2, 4 and 5 are ignored.
        if (!isPlaybackBlocked()) {
            if (playbackState.getType() == 1L || playbackState.getType() == 2L || playbackState.getType() == 4L || playbackState.getType() == 5L) {
                // check progressChange > 10 sec
                int progressChange = position - lastProgress;
                // Example with lastProgress 30000: position 41000 gives +11000 and saves, 29500
                // gives -500 and waits, and 28000 gives -2000 and saves, unless saveElapsedTime or
                // saveNeeded already forces the save.
                if (saveElapsedTime || progressChange > 10000 || progressChange < -1000 || saveNeeded) {
                    // Only one connectivity check runs at a time; a save arriving while
                    // pendingRequest is 1 is dropped, not queued.
                    if (pendingRequest == 0) {
                        pendingRequest = 1;
                        // Moving the baseline before the check answers means calls made meanwhile
                        // compare against this position.
                        lastProgress = position;
                        // onResult does not read connected, so the requests below are built
                        // whatever the check reports.
                        checkConnectivityWithCancel(new CancelConnectivityCallback() {
                            @Override
                            public void onResult(boolean connected) {
                                // One listener serves every branch: success clears saveNeeded,
                                // stores the progress preferences and refreshes continue watching,
                                // while failure sends the error code to seekEvents.
                                ResponseListener<Object> listener = new ResponseListener<Object>() {
                                    @Override
                                    public void onError(int errorCode) {
                                        postSeekEvent(errorCode);
                                    }

                                    @Override
                                    public void onSuccess(Object object) {
                                        saveNeeded = false;
                                        saveProgress();
                                        NavigationBridge.getInstance().onContinueWatchingRefresh();
                                    }
                                };
                                lastProgress = position;
                                boolean endSeries = false;
                                // Movies: with duration 3600000 the margin is round(180000) =
                                // 180000, so position 3450000 leaves 150000 and counts as
                                // finished. lastProgress then drops to 0, so a successful save
                                // stores 0 under LAST_PROGRESS.
                                if (playbackState.getType() == 1L) {
                                    // 5% condition for the end of the movie
                                    if ((int) duration - position <= Math.round((int) duration * 0.05)) {
                                        endSeries = true;
                                        lastProgress = 0;
                                    }

                                    // Elapsed time goes in seconds offline (position 95000 gives
                                    // 95) and comes from playbackState otherwise; with 0 or less,
                                    // addContinueWatching sends nothing for a movie.
                                    addContinueWatching(playbackState.getType(),playbackState.getVideo().getVideoId(), playbackState.getMovie().getDetails().getId(), 0,
                                            0, offlineMode ? position/1000 : playbackState.getElapsedTime(), endSeries, saveNeeded, listener);


                                } else if (playbackState.getType() == 5L){
                                    // Music uses the same 5% margin, passed as the watched flag of
                                    // addListenedMusic.
                                    boolean endMusic = false;
                                    if ((int) duration - position <= Math.round((int) duration * 0.05)) {
                                        endMusic = true;
                                    }
                                    // The id comes from the rail at getSelectedIndex in the music
                                    // model; the position goes in seconds, and 0 still sends
                                    // because addListenedMusic accepts any value from 0 up.
                                    addListenedMusic(playbackState.getMusicModel().getRails().get(playbackState.getSelectedIndex()).getId(), position/1000, endMusic, listener);


                                }else if (playbackState.getType() != 2L) {
                                    if (playbackState.getType() == 4L){
                                        // Live programs pass the current program's start time in
                                        // the videoId slot and elapsed 0, so addContinueWatching
                                        // takes its type 4 branch and sends only when that start
                                        // time is non-zero.
                                        addContinueWatching(playbackState.getType(), playbackState.getCurrentProgram().getStartTime(), 0, playbackState.getLiveRails().getId(),0, 0, false, saveNeeded, listener);
                                        // checks every second whether the next program should start
                                        if (!timerScheduled) {
                                            timerScheduled = true;
                                            progressTimer.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    // The task fires at once and then every 1000 ms on
                                                    // the Timer's own thread, but only calls
                                                    // advanceToNextProgram while
                                                    // DownloadUtil.isDebugEnabled is set.
                                                    if (DownloadUtil.isDebugEnabled)
                                                        advanceToNextProgram();
                                                }
                                            }, 0, 1000);
                                        }
                                    }
                                } else {
                                    // 5% condition for the end of the episode.
                                    if ((int) duration - position <= Math.round((int) duration * 0.05)) {
                                        // A finished episode is marked watched with elapsed time 0
                                        // in the series model, and the whole series is cached with
                                        // code 3, the code onTracksChanged also uses for series.
                                        endSeries = true;
                                        playbackState.getSerie().getDetails().getSeasonDetails().get(playbackState.getEpisodePosition().getSeasonIndex()).getEpisodeDetails().get(playbackState.getEpisodePosition().getEpisodeIndex()).setElapsedTime(0);
                                        playbackState.getSerie().getDetails().getSeasonDetails().get(playbackState.getEpisodePosition().getSeasonIndex()).getEpisodeDetails().get(playbackState.getEpisodePosition().getEpisodeIndex()).setWatched(true);
                                        updateCaching(new Gson().toJson(playbackState.getSerie()), new Date(), playbackState.getSerie().getDetails().getId(), 3);
                                    } else {
                                        // Not finished: offline, a watched episode is reopened as
                                        // unwatched with its elapsed seconds and cached, while an
                                        // unwatched one only gets its elapsed seconds set in
                                        // memory; online, the model is left as is.
                                        if (playbackState.getSerie().getDetails().getSeasonDetails().get(playbackState.getEpisodePosition().getSeasonIndex()).getEpisodeDetails().get(playbackState.getEpisodePosition().getEpisodeIndex()).isWatched()) {
                                            if (offlineMode) {
                                                playbackState.getSerie().getDetails().getSeasonDetails().get(playbackState.getEpisodePosition().getSeasonIndex()).getEpisodeDetails().get(playbackState.getEpisodePosition().getEpisodeIndex()).setWatched(false);
                                                playbackState.getSerie().getDetails().getSeasonDetails().get(playbackState.getEpisodePosition().getSeasonIndex()).getEpisodeDetails().get(playbackState.getEpisodePosition().getEpisodeIndex()).setElapsedTime(position/1000);
                                                updateCaching(new Gson().toJson(playbackState.getSerie()), new Date(), playbackState.getSerie().getDetails().getId(), 3);
                                            }
                                        } else {
                                            if (offlineMode) {
                                                playbackState.getSerie().getDetails().getSeasonDetails().get(playbackState.getEpisodePosition().getSeasonIndex()).getEpisodeDetails().get(playbackState.getEpisodePosition().getEpisodeIndex()).setElapsedTime(position/1000);
                                            }
                                        }
                                    }
                                    // Episodes send the selected episode's id as episodeNumber,
                                    // with contentId and showTimesId 0 and endSeries as the
                                    // watched flag.
                                    addContinueWatching(playbackState.getType(),playbackState.getVideo().getVideoId(), 0, 0, playbackState.getSelectedEpisode().getId(), offlineMode ? position/1000 : playbackState.getElapsedTime(), endSeries, saveNeeded, listener);

                                }
                                // Cleared once the requests are issued, not when they answer, so a
                                // new save may start while an earlier request is still in flight.
                                pendingRequest = 0;
                            }
                        }, playbackState.isUnrestricted() && isAsyncSeekAllowed(restartPlayback));
                    }
                }

            }
        }
    }

    /**
     * Set when the live-program task is scheduled and cleared only by onStart, so
     * cancelProgressTimer alone does not allow a new schedule.
     */
    private boolean timerScheduled;
    /**
     * Created only in onStart; a cancelled java.util.Timer takes no new tasks, so each onStart
     * replaces it.
     */
    private Timer progressTimer;

    /**
     * 0 when idle, and 1 while a connectivity check for a progress save is outstanding.
     */
    private int pendingRequest = 0;

    /**
     * Writes the movie's elapsed seconds to the download cache for the current profile; 95500 ms
     * is stored as 95.
     */
    private void updateDownloadElapsedTime(int position) {
        cachingRepository.updateDownloadCachingElapsedTime(playbackState.getDownloadModel().getId(), position / 1000, userSessionManager.getProfile().getId());
    }

    /**
     * Same as for movies, but for the downloaded episode at getCachingEpisodeIndex in the caching
     * episode list.
     */
    private void updateEpisodeDownloadElapsedTime(int position) {
        cachingRepository.updateEpisodeDownloadCachingElapsedTime(playbackState.getCachingEpisodeList().getCachingEpisodeDownloadModels().get(playbackState.getCachingEpisodeIndex()).getId(), position / 1000, userSessionManager.getProfile().getId());
    }

    /**
     * Local counterpart of savePlaybackProgress for downloaded content: same thresholds, but no
     * playback-blocked check, no type 4 and no network request.
     */
    public void saveDownloadProgress(int position, boolean saveElapsedTime) {
        if (playbackState.getType() == 1L || playbackState.getType() == 2L || playbackState.getType() == 5L) {
            int progressChange = position - lastProgress;
            if (saveElapsedTime || progressChange > 10000 || progressChange < -1000 || saveNeeded) {
                // saveNeeded and lastProgress change before the writes, so later calls measure
                // from this position.
                saveNeeded = false;
                lastProgress = position;
                saveProgress();
                NavigationBridge.getInstance().onContinueWatchingRefresh();
                // The cache writes run on new threads so the caller does not wait; type 5 only
                // updates the preferences.
                if (playbackState.getType() == 1L)
                    new Thread(() -> updateDownloadElapsedTime(position)).start();
                else if (playbackState.getType() == 2L)
                    new Thread(() -> updateEpisodeDownloadElapsedTime(position)).start();
            }
        }
    }

    /**
     * Picks the live program to play from findCurrentProgramIndex and posts nextProgramEvents
     * whenever it selects one; the Timer task calls it once a second.
     */
    public void advanceToNextProgram() {
        int currentIndex = playbackState.findCurrentProgramIndex();
        // The entry at getChannelIndex has a non-zero start time while no current program is
        // found: the selection resets to -1 and the UI is told.
        if (playbackState.getEpgPrograms().get(playbackState.getChannelIndex()).getStartTime() != 0 && currentIndex == -1) {
            playbackState.selectProgram(-1);
            nextProgramEvents.postValue(new Event<>(true));
        } else {
            // Otherwise, an unknown current program or an index past the list leaves everything as
            // it is.
            if (currentIndex == -1)
                return;
            // do not pick any program out the list range
            if (currentIndex > playbackState.getEpgPrograms().size() - 1)
                return;
            // If this index is already the channel index nothing changes, so the same program is
            // not posted again every second.
            int nextIndex = currentIndex;
            if (nextIndex == playbackState.getChannelIndex()) {
                return;
            }
            // The program is selected only if Helper.canPlayProgram accepts it at the current
            // time; the last entry is stored as -1, so with five programs index 4 selects -1.
            if (Helper.canPlayProgram(playbackState.getEpgPrograms().get(nextIndex), new Date())) {
                if (nextIndex >= playbackState.getEpgPrograms().size() - 1)
                    nextIndex = -1;
                playbackState.selectProgram(nextIndex);
                nextProgramEvents.postValue(new Event<>(true));
            }
        }
    }

    /**
     * Sends a continue-watching record; both requests here carry the current language, offlineMode
     * and a fixed 3L as the last argument.
     */
    public void addContinueWatching(long playerViewType, long
            videoId, long contentId, long showTimesId, long episodeNumber, long elapsedTime, boolean watched, boolean forceUse, ResponseListener<Object> listener) {
        // A positive elapsed time sends the full record; otherwise only a type 4 call with a
        // non-zero videoId sends, with episode, content and elapsed zeroed. Anything else sends
        // nothing, so the listener is not called and saveNeeded stays as it was.
        if (elapsedTime > 0)
            disposables.add(repository.continueWatchingAdd(new ContinueWatchingAddRemoveReqModel(episodeNumber, contentId, elapsedTime, showTimesId, watched, userSessionManager.getCurrentLanguage(), videoId, forceUse, offlineMode, 3L), listener));
        else if (playerViewType==4L&&videoId!=0)
            disposables.add(repository.continueWatchingAdd(new ContinueWatchingAddRemoveReqModel(0, 0, 0, showTimesId, false, userSessionManager.getCurrentLanguage(), videoId, forceUse, offlineMode, 3L), listener));

    }

    public LiveData<Event<Integer>> getSeekEvents() {
        return seekEvents;
    }

    public LiveData<Event<Boolean>> getNextProgramEvents() {
        return nextProgramEvents;
    }

    public boolean isOfflineMode() {
        return offlineMode;
    }

    /**
     * Whether the player may move on by itself (skip the intro, go to the next episode): not for
     * trailers or locked content.
     */
    public boolean canAutoPlayNext(boolean inPipMode) {
        return !isPlaybackBlocked();
    }

    /**
     * Whether the "next episode" card may show: not in the small picture-in-picture window.
     */
    public boolean canShowUpNext(boolean inPipMode) {
        return !inPipMode && !isPlaybackBlocked();
    }

    /**
     * True for trailers, or when the playback state says the content cannot be watched;
     * savePlaybackProgress and both auto-play checks refuse in that case.
     */
    public boolean isPlaybackBlocked() {
        return playbackState.isTrailer() || !playbackState.getPlaybackState().isCanWatch();
    }

    @Override
    public void onStart() {
        if (progressTimer != null)
            progressTimer.cancel();
        progressTimer = new Timer();
        timerScheduled = false;
    }
    /**
     * Sends any elapsed time from 0 up; the two zero arguments and the final true are fixed for
     * each listened-music request.
     */
    public void addListenedMusic(long musicId, long elapsedTime, boolean watched, ResponseListener<Object> listener) {
        if (elapsedTime >= 0)
            disposables.add(repository.listenedMusicAddRemove(new ListenedMusicAddRemoveReqModel(musicId, watched, userSessionManager.getCurrentLanguage(), elapsedTime, 0, 0, true), listener));
    }

    /**
     * Stores lastProgress in seconds, then for episodes the episode id: the cached model's id for
     * downloads, and the selected episode's id otherwise.
     */
    public void saveProgress() {
        saveLastProgress(lastProgress / 1000);
        if (playbackState.getType() == 2L)
            saveEpisodeId(playbackState.isOfflineDownloaded() ? playbackState.getCachingEpisodeList().getCachingEpisodeDownloadModels().get(playbackState.getCachingEpisodeIndex()).getModelId() : playbackState.getSelectedEpisode().getId());
    }

    public void saveEpisodeId(long episode) {
        userSessionManager.savePreLong(episode, "EPISODE");

    }

    public void saveLastProgress(int progress) {
        userSessionManager.savePreInt(progress, "LAST_PROGRESS");

    }

    /**
     * Subtitle-only change: the request carries "" as videoQuality and the subtitle code as its
     * language.
     */
    private void changeSubtitle(long contentId, long episodeNumber, String selectedSubtitleTypeCode) {
        changeAudioSubtitle(contentId, episodeNumber, "", selectedSubtitleTypeCode);
    }

    /**
     * Defers the request to AudioSubtitleChange, which sends it only once connected; retries from
     * AudioSubtitleChangeCallback come back through here.
     */
    public void changeAudioSubtitle(long contentId, long episodeNumber, String videoQuality, String subtitleTypeCode) {
        checkConnectivityWithCancel(new AudioSubtitleChange(this, subtitleTypeCode, episodeNumber, contentId, videoQuality), false);
    }

    public void setPlaybackState(PlayerState playbackState) {
        this.playbackState = playbackState;
    }



    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }

    /**
     * Applies the stored audio and subtitle languages to the builder, and records them in
     * DownloadUtil so onTracksChanged can detect a user change. Null or empty values leave the
     * builder untouched and are recorded as "".
     */
    public void applyTrackPreferences(DefaultTrackSelector.ParametersBuilder builder, PlayerState state) {
        synchronized (this) {
            String audioType = null;
            String subtitleType = null;
            audioType = state.getPlaybackState().getAudioPreference();
            subtitleType = state.getPlaybackState().getSubtitlePreference();
            if (audioType != null && !audioType.isEmpty())
                builder.setPreferredAudioLanguage(audioType);
            else
                audioType = "";
            // profileId holds the audio code and profileName the subtitle code; onTracksChanged
            // and saveTrackLanguages compare against and update both.
            DownloadUtil.profileId = audioType;
            if (subtitleType != null && !subtitleType.isEmpty()) {
                builder.setPreferredTextLanguage(subtitleType);
            } else {
                subtitleType = "";
            }
            DownloadUtil.profileName = subtitleType;

        }
    }

    /**
     * Stops the live-program task but keeps timerScheduled set, so no new task is scheduled until
     * onStart runs again.
     */
    public void cancelProgressTimer() {
        if (progressTimer != null)
            progressTimer.cancel();
    }

    /**
     * This changes audio a subtitle from what the user chooses initially from the render to
     * what they chose in the player.
     */
    public void onTracksChanged(PlayerState playbackState, TrackSelectionArray trackSelections) {
        // Only type 1 (movie models) and type 2 (series and episode models) are handled; renderer
        // index 1 is read as audio and index 2 as text.
        if (playbackState.getType() == 2L || playbackState.getType() == 1L) {
            final String selectedAudioTypeCode;
            if (trackSelections.get(1) != null) {
                if (((ExoTrackSelection) trackSelections.get(1)).getSelectedFormat() != null) {
                    selectedAudioTypeCode = ((ExoTrackSelection) trackSelections.get(1)).getSelectedFormat().language;
                    // A change is any non-null audio language that differs from
                    // DownloadUtil.profileId: with profileId "en", a selected "de" track runs the
                    // block, while "en" does not.
                    if (selectedAudioTypeCode != null && !selectedAudioTypeCode.equals(DownloadUtil.profileId)) {
                        long movieId = 0;
                        long serieId = 0;
                        // Streamed episodes update the series model, the cache and DEFAULT_AUDIO;
                        // downloaded ones update the cached episode model and
                        // DOWNLOAD_DEFAULT_AUDIO. serieId takes the episode's id while movieId
                        // stays 0, and movies mirror this below.
                        if (playbackState.getType() == 2L) {
                            if (!playbackState.isOfflineDownloaded()) {
                                serieId = playbackState.getSelectedEpisode().getId();
                                playbackState.getSerie().getDetails().getSeasonDetails().get(playbackState.getEpisodePosition().getSeasonIndex()).getEpisodeDetails().get(playbackState.getEpisodePosition().getEpisodeIndex()).setAudioType(((ExoTrackSelection) trackSelections.get(1)).getSelectedFormat().language);
                                updateCaching(new Gson().toJson(playbackState.getSerie()), new Date(), playbackState.getSerie().getDetails().getId(), 3);
                                userSessionManager.savePre(((ExoTrackSelection) trackSelections.get(1)).getSelectedFormat().language, "DEFAULT_AUDIO");
                            } else {
                                serieId = playbackState.getCachingEpisodeList().getCachingEpisodeDownloadModels().get(playbackState.getCachingEpisodeIndex()).getModelId();
                                playbackState.getCachingEpisodeList().getCachingEpisodeDownloadModels().get(playbackState.getCachingEpisodeIndex()).setAudio(selectedAudioTypeCode);
                                userSessionManager.savePre(selectedAudioTypeCode, "DOWNLOAD_DEFAULT_AUDIO");
                            }
                            // Episodes set lastLicenseId and movies set lastDownloadId before the
                            // offline audio is written to the caching repository for the profile.
                            DownloadUtil.lastLicenseId = serieId;
                            cachingRepository.updateOffLineAudioSeries(serieId, selectedAudioTypeCode, userSessionManager.getProfile().getId());
                        } else {
                            if (!playbackState.isOfflineDownloaded()) {
                                playbackState.getMovie().getDetails().setAudioType(selectedAudioTypeCode);
                                movieId = playbackState.getMovie().getDetails().getId();
                                updateCaching(new Gson().toJson(playbackState.getMovie()), new Date(), playbackState.getMovie().getDetails().getId(), 1);
                                userSessionManager.savePre(selectedAudioTypeCode, "DEFAULT_AUDIO");
                            } else {
                                movieId = playbackState.getDownloadModel().getModelId();
                                playbackState.getDownloadModel().setAudio(selectedAudioTypeCode);
                                userSessionManager.savePre(selectedAudioTypeCode, "DOWNLOAD_DEFAULT_AUDIO");
                            }
                            DownloadUtil.lastDownloadId = movieId;
                            cachingRepository.updateOffLineAudioMovie(movieId, selectedAudioTypeCode, userSessionManager.getProfile().getId());
                        }
                        // Only streamed content reaches the server, with the audio code as
                        // changeAudioSubtitle's videoQuality and an empty subtitle;
                        // isLicenseRequested is true there and false for downloads.
                        if (!playbackState.isOfflineDownloaded()) {
                            DownloadUtil.isLicenseRequested = true;
                            changeAudioSubtitle(movieId, serieId, selectedAudioTypeCode, "");
                        } else
                            DownloadUtil.isLicenseRequested = false;
                    }
                }
            }
            // A missing text selection, format or language each become "", so turned-off subtitles
            // are compared as "" against DownloadUtil.profileName.
            final String selectedSubtitleTypeCode;
            if (trackSelections.get(2) != null) {
                if (((ExoTrackSelection) trackSelections.get(2)).getSelectedFormat() != null) {
                    String subtitleLanguage = ((ExoTrackSelection) trackSelections.get(2)).getSelectedFormat().language;
                    selectedSubtitleTypeCode = subtitleLanguage != null ? subtitleLanguage : "";
                } else {
                    selectedSubtitleTypeCode = "";
                }
            } else
                selectedSubtitleTypeCode = "";
            Objects.requireNonNull(selectedSubtitleTypeCode);
            // Example: with profileName "en" and subtitles turned off, "" differs, so "" becomes
            // the new code. profileName is updated first, so a repeat call with the same tracks
            // does nothing.
            if (!selectedSubtitleTypeCode.equals(DownloadUtil.profileName)) {
                DownloadUtil.profileName = selectedSubtitleTypeCode;
                long contentId = 0;
                long episodeId = 0;
                // Mirrors the audio branch, using DEFAULT_SUBTITLE and DOWNLOAD_DEFAULT_SUBTITLE,
                // and episodeId or contentId in place of serieId or movieId.
                if (playbackState.getType() == 2L) {
                    if (!playbackState.isOfflineDownloaded()) {
                        episodeId = playbackState.getSelectedEpisode().getId();
                        playbackState.getSerie().getDetails().getSeasonDetails().get(playbackState.getEpisodePosition().getSeasonIndex()).getEpisodeDetails().get(playbackState.getEpisodePosition().getEpisodeIndex()).setSubtitleType(selectedSubtitleTypeCode);
                        updateCaching(new Gson().toJson(playbackState.getSerie()), new Date(), playbackState.getSerie().getDetails().getId(), 3);
                        userSessionManager.savePre(selectedSubtitleTypeCode, "DEFAULT_SUBTITLE");
                    } else {
                        episodeId = playbackState.getCachingEpisodeList().getCachingEpisodeDownloadModels().get(playbackState.getCachingEpisodeIndex()).getModelId();
                        playbackState.getCachingEpisodeList().getCachingEpisodeDownloadModels().get(playbackState.getCachingEpisodeIndex()).setSubtitle(selectedSubtitleTypeCode);
                        userSessionManager.savePre(selectedSubtitleTypeCode, "DOWNLOAD_DEFAULT_SUBTITLE");
                    }
                    DownloadUtil.lastLicenseId = episodeId;
                    cachingRepository.updateOffLineSubTitleSeries(episodeId, selectedSubtitleTypeCode, userSessionManager.getProfile().getId());
                } else {
                    if (!playbackState.isOfflineDownloaded()) {
                        contentId = playbackState.getMovie().getDetails().getId();
                        playbackState.getMovie().getDetails().setSubtitleType(selectedSubtitleTypeCode);
                        userSessionManager.savePre(selectedSubtitleTypeCode, "DEFAULT_SUBTITLE");
                        updateCaching(new Gson().toJson(playbackState.getMovie()), new Date(), playbackState.getMovie().getDetails().getId(), 1);
                    } else {
                        contentId = playbackState.getDownloadModel().getModelId();
                        playbackState.getDownloadModel().setSubtitle(selectedSubtitleTypeCode);
                        userSessionManager.savePre(selectedSubtitleTypeCode, "DOWNLOAD_DEFAULT_SUBTITLE");
                    }
                    DownloadUtil.lastDownloadId = contentId;
                    cachingRepository.updateOffLineSubTitleMovie(contentId, selectedSubtitleTypeCode, userSessionManager.getProfile().getId());
                }
                if (!playbackState.isOfflineDownloaded()) {
                    // Copies for the lambda; the subtitle request runs 500 ms later on the main
                    // thread, after isLicenseRequested is already true.
                    long finalContentId = contentId;
                    long finalEpisodeId = episodeId;
                    new Handler(Looper.getMainLooper()).postDelayed(() -> changeSubtitle(finalContentId, finalEpisodeId, selectedSubtitleTypeCode), 500);
                    DownloadUtil.isLicenseRequested = true;
                } else
                    DownloadUtil.isLicenseRequested = false;
            }
            // Runs on every call for types 1 and 2, so the next comparison uses the languages just
            // selected; this is where a changed audio language reaches profileId.
            saveTrackLanguages(trackSelections);
        }
    }

    /**
     * Copies non-null audio and text languages into DownloadUtil.profileId and profileName; a null
     * format or language leaves the stored value unchanged.
     */
    public void saveTrackLanguages(TrackSelectionArray trackSelections) {
        if (trackSelections.get(1) != null) {
            ExoTrackSelection audioTrack = ((ExoTrackSelection) trackSelections.get(1));
            Objects.requireNonNull(audioTrack);
            Format exoTrackSelection = audioTrack.getSelectedFormat();
            if (exoTrackSelection != null) {
                if (exoTrackSelection.language != null)
                    DownloadUtil.profileId = exoTrackSelection.language;
            }
        }
        if (trackSelections.get(2) != null) {
            ExoTrackSelection subtitleTrack = ((ExoTrackSelection) trackSelections.get(2));
            Objects.requireNonNull(subtitleTrack);
            Format exoTrackSelection = subtitleTrack.getSelectedFormat();
            if (exoTrackSelection != null) {
                if (exoTrackSelection.language != null)
                    DownloadUtil.profileName = exoTrackSelection.language;
            }
        }

    }

    /**
     * setValue delivers at once, unlike postValue, and is meant for the main thread.
     */
    private void postSeekEvent(Integer position) {
        seekEvents.setValue(new Event<>(position));
    }
}
