/*
 * Drives one downloaded episode's row by parsing the episode's stored JSON into a rail model and
 * mirroring the matching download's state in observable fields. bindDownload derives the download
 * id and registers a download-manager listener and a progress listener, both filtered by that id.
 * State changes go through applyDownloadState, and progress ticks go through onDownloadProgress,
 * which also estimates the remaining time. The button listener starts or pauses the download,
 * onPlayClicked builds an offline playlist, and removeDownload deletes the download.
 */
package app.viewmodel2;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.util.Log;
import com.google.gson.Gson;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingModelWithEpisode;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.utils.SnackS;
import com.norretra.ios.view.custom.DownloadButtonProgress;

import app.analytics.AudioPlayer;
import app.config2.DownloadUtil;
import app.manager.NavigationBridge;
import app.player.PlayerEventListener;

import java.util.ArrayList;
import java.util.List;

public class SongDownloadViewModel {
    private final boolean useLabels;
    private final boolean freeAccess;
    private final List<Long> labelIds;
    private final Activity activity;
    /**
     * Values set here are -1 for no or removed download, -2 for stopped, -3 for failed, 0 for
     * queued or downloading, and 100 for completed. Otherwise it holds the progress percentage
     * from ticks while the row is unlocked.
     */
    public final ObservableField<Integer> downloadState;
    public final ObservableField<String> sizeText;
    public final ObservableField<String> totalSizeText;
    public final ObservableField<String> speedText;
    public final ObservableField<Boolean> preferVideo;
    public final ObservableField<Boolean> isSelected;
    public final ObservableField<String> nameText;
    public final ObservableField<String> singersText;
    public final ObservableField<String> durationText;
    public final ObservableField<String> thumbnailUrl;
    public final ObservableField<Boolean> isDownloaded;
    public final CachingEpisodeDownloadModel episodeDownload;
    public final List<CachingEpisodeDownloadModel> episodeDownloads;
    private final ListRailsModel railModel;
    private DownloadManager.Listener downloadListener;
    public final int episodeIndex;
    public final ObservableField<Boolean> isLocked;
    public final DownloadButtonProgress.ButtonClickListener buttonListener;
    /**
     * True when the next progress tick must record a new speed baseline instead of measuring. It
     * is reset whenever the download is started, paused, queued, stopped or fails.
     */
    private boolean baselinePending = true;
    /**
     * Time and byte count of the previous progress tick, and of the current one, used to measure
     * speed between ticks.
     */
    private long startNanos, nowNanos, lastBytes, downloadedBytes;
    private final double bytesPerMb = 1024.0 * 1024.0;
    private final double nanosPerSecond = 1_000_000_000.0;
    /**
     * Seconds accumulated since the last remaining-time check; the estimate is considered only
     * once this passes 10.
     */
    private double elapsedSeconds;
    private PlayerEventListener progressListener;
    final String source;
    List<ListRailsModel> playlist;
    List<CachingModelWithEpisode> queueEpisodes;


    public SongDownloadViewModel(Activity activity, CachingEpisodeDownloadModel episodeDownload, List<CachingEpisodeDownloadModel> episodeDownloads, int episodeIndex, Boolean isSelected, Boolean isAll, Boolean isLocked, boolean useLabels, List<Long> labelIds, boolean freeAccess, String sourceTitle) {
        this.activity = activity;
        this.labelIds = labelIds;
        this.useLabels = useLabels;
        this.freeAccess = freeAccess;
        this.episodeDownloads = episodeDownloads;
        this.episodeIndex = episodeIndex;
        this.episodeDownload = episodeDownload;
        preferVideo = new ObservableField<>(false);
        Gson gson = new Gson();
        railModel = gson.fromJson(episodeDownload.getModelValue(), ListRailsModel.class);
        this.isLocked = new ObservableField<>(isLocked);
        sizeText = new ObservableField<>();
        totalSizeText = new ObservableField<>();
        this.source = sourceTitle;
        speedText = new ObservableField<>();
        // isSelected starts true when either the row flag or the select-all flag is set.
        if (isSelected) {
            this.isSelected = new ObservableField<>(true);
        } else if (isAll) {
            this.isSelected = new ObservableField<>(true);
        } else {
            this.isSelected = new ObservableField<>(false);
        }
        isDownloaded = new ObservableField<>(episodeDownload.getDownloaded());
        nameText = new ObservableField<>(railModel.getName());
        singersText = new ObservableField<>(railModel.getSingers());
        this.durationText = new ObservableField<>(Methods.getTimeToStringWithTimeName(railModel.getDuration() * 1000));
        this.thumbnailUrl = new ObservableField<>(railModel.getThumbnail());
        // preferVideo and downloadState must exist before bindDownload runs, since it reads the
        // first and writes the second.
        this.downloadState = new ObservableField<>(-1);
        bindDownload();

        buttonListener = new DownloadButtonProgress.ButtonClickListener() {
            @Override
            public void onCancelClick(View view) {
                // Marks the row paused at once, without waiting for the manager's state callback,
                // and restarts speed measurement for the next resume.
                downloadState.set(-2);
                baselinePending = true;
                speedText.set("");
                DownloadUtil.getInstance().getDownloadRepository().pauseDownload(railModel, false);
            }

            @Override
            public void onDownloadClick(View view) {
                if (Helper.isOnline()) {
                    // Re-binding before the start refreshes the state and replaces the listeners.
                    // When offline, only an error snackbar is shown.
                    bindDownload();
                    downloadState.set(0);
                    baselinePending = true;
                    speedText.set("");
                    DownloadUtil.getInstance().getDownloadRepository().startDownload(railModel, false);
                } else {
                    SnackS.snackError(activity, activity.getString(R.string.dont_have_internet), true);
                }
            }
        };
    }

    private void bindDownload() {
        // The id is the video path when preferVideo is set, otherwise the mp3 URL, with "m3u8"
        // replaced by "mpd", so ".../a.m3u8" becomes ".../a.mpd".
        String downloadId = (preferVideo.get() ? railModel.getVideo().getPath() : railModel.getMp3Url()).replace("m3u8", "mpd");
        // An empty id leaves the row at -1 and attaches no listeners.
        if (downloadId.equals("")) {
            downloadState.set(-1);
            return;
        }
        applyDownloadState(DownloadUtil.getInstance().getDownloadRepository().getDownloadState(downloadId.replace("m3u8", "mpd")), DownloadUtil.getInstance().getDownloadRepository().getStopReason(downloadId.replace("m3u8", "mpd")), downloadId.replace("m3u8", "mpd"));
        // Removing the previous listeners first keeps repeated binds, such as one per download
        // click, from stacking duplicate callbacks for this row.
        DownloadUtil.getInstance().getDownloadManager().removeListener(downloadListener);
        DownloadUtil.getInstance().getNotificationChannel().removeProgressListener(progressListener);
        downloadListener = new DownloadManager.Listener() {
            @Override
            public void onDownloadChanged(DownloadManager downloadManager, Download download, @Nullable Exception e) {
                // The manager reports changes for every download, so only this row's id is
                // applied.
                if (downloadId.equals(download.request.id)) applyDownloadState(download.state, download.stopReason, download.request.id);

            }
        };
        DownloadUtil.getInstance().getDownloadManager().addListener(downloadListener);
        progressListener = (id, prog) -> onDownloadProgress(downloadId, id, prog);
        DownloadUtil.getInstance().getNotificationChannel().addProgressListener(progressListener);

    }

    private void onDownloadProgress(String downloadId, String id, int prog) {
        if (downloadId.equals(id)) {
            Download download = DownloadUtil.getInstance().getDownloadRepository().getDownload(id);
            if (download != null) {
                sizeText.set(Helper.formatFileSize(download.getBytesDownloaded()));

                if (prog >= 0) {
                    // The first tick after a start records time and bytes as a baseline.
                    // elapsedSeconds is set to 11 so the very next tick already passes the
                    // 10-second threshold and can show an estimate.
                    if (baselinePending) {
                        startNanos = System.nanoTime();
                        lastBytes = download.getBytesDownloaded();
                        baselinePending = false;
                        elapsedSeconds = 11;
                        speedText.set("");
                    } else {
                        nowNanos = System.nanoTime();
                        downloadedBytes = download.getBytesDownloaded();

                        double mbDownloaded = Math.abs((downloadedBytes - lastBytes) / bytesPerMb);
                        double secondsElapsed = (nowNanos - startNanos) / nanosPerSecond;

                        elapsedSeconds += secondsElapsed;

                        // estimate the remaining time from the speed since the last update
                        double fullSizeBytes = downloadedBytes / ((prog <= 0 ? prog + 1.0 : prog) / 100.0);
                        // Full size is extrapolated from the percentage: 20 MB downloaded at 40
                        // gives 50 MB, leaving 30 MB. A progress of 0 is treated as 1 so the
                        // division is defined.
                        double fullSizeMb = fullSizeBytes / bytesPerMb;
                        double speed = mbDownloaded / secondsElapsed;
                        double mbRemained = fullSizeMb - (downloadedBytes / bytesPerMb);

                        if (elapsedSeconds > 10) {
                            if (speed > 0) {
                                // With 30 MB left at 2 MB/s this gives 15 seconds, and ceil(15/60)
                                // is 1, so the text is set. An estimate that truncates to 0
                                // seconds leaves the previous text in place.
                                long timeInSeconds = (long) (mbRemained / speed);
                                double remainMinutes = Math.ceil(timeInSeconds / 60.0);
                                if (remainMinutes > 0) speedText.set(Methods.getTimeAsMinutes(timeInSeconds));
                            }

                            // Reset after every check past the threshold, even when speed is 0 and
                            // no text was set.
                            elapsedSeconds = 0;
                        }

                        Log.e("gg", "file size " + fullSizeMb + "    speed    " + speed + "still " + (fullSizeMb - downloadedBytes / bytesPerMb) + " pro " + prog + "t " + secondsElapsed);

                        // Each tick becomes the baseline for the next, so speed reflects only the
                        // latest interval.
                        startNanos = nowNanos;
                        lastBytes = downloadedBytes;
                    }
                }
            } else {
                sizeText.set(Helper.formatFileSize(0));
                speedText.set("");
            }
            // A locked row does not take the progress value.
            if (!isLocked.get()) downloadState.set(prog);
        }
    }

    /**
     * Refreshes the sizes, then maps the download's state and stop reason to downloadState. The
     * total comes from the audio or video resolution size according to preferVideo, and shows zero
     * when that resolution is missing.
     */
    private void applyDownloadState(int downloaded, int reason, String url) {
        Download download = DownloadUtil.getInstance().getDownloadRepository().getDownload(url);
        if (!preferVideo.get()) {
            if (railModel.getResolution() == null) {
                totalSizeText.set(Helper.formatFileSize(0));
                speedText.set("");
            } else totalSizeText.set(Helper.formatFileSize(railModel.getResolution().getSize()));
        } else {
            if (railModel.getVideo() == null || railModel.getVideo().getResolution() == null) {
                totalSizeText.set(Helper.formatFileSize(0));
                speedText.set("");
            } else
                totalSizeText.set(Helper.formatFileSize(railModel.getVideo().getResolution().getSize()));
        }
        sizeText.set(Helper.formatFileSize(download != null ? download.getBytesDownloaded() : 0));
        switch (downloaded) {
            case Download.STATE_QUEUED:
                baselinePending = true;
                speedText.set("");
                downloadState.set(0);
                break;
            case Download.STATE_STOPPED:
                baselinePending = true;
                speedText.set("");
                // A stop with reason 21 still shows 0; any other reason shows -2.
                if (reason != 21) downloadState.set(-2);
                else downloadState.set(0);
                break;
            case Download.STATE_DOWNLOADING:
                downloadState.set(0);
                break;
            case Download.STATE_COMPLETED:
                downloadState.set(100);
                sizeText.set("");
                speedText.set("");
                // The total shows the bytes actually downloaded. This case reads the download
                // record without a null check, so it expects one to exist.
                totalSizeText.set(Helper.formatFileSize(download.getBytesDownloaded()));
                break;
            case Download.STATE_FAILED:
                downloadState.set(-3);
                sizeText.set("");
                baselinePending = true;
                speedText.set("");
                break;
            case Download.STATE_REMOVING:
                downloadState.set(-1);
                speedText.set("");
                break;
            // Shows 0 while the url is in the repository's pendingDownloads, and -3 otherwise.
            case 1000:
                if (!DownloadUtil.getInstance().getDownloadRepository().pendingDownloads.contains(url)) {
                    speedText.set("");
                    downloadState.set(-3);
                    sizeText.set("");
                } else {
                    downloadState.set(0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Plays only when the row is unlocked, not DRM-expired, allowed and at state 100. Apart from
     * the DRM dialog, it otherwise does nothing.
     */
    public void onPlayClicked() {
        if (isLocked.get()) return;
        if (episodeDownload.getDrmExpired()) {
            Methods.ShowDialogActivity(-2, activity);
            return;
        }

        // Access is granted under labels when the episode's label is listed or the episode is
        // free, or under freeAccess when it is free.
        if (useLabels && (labelIds.contains(railModel.getLabelId()) || railModel.getFree()) || (freeAccess && railModel.getFree())) {
            if (downloadState.get() == 100) {
                playlist = new ArrayList<>();
                queueEpisodes = new ArrayList<>();

                Gson gson = new Gson();
                int pos = 0;
                // Each episode that passes the same access rule and is marked downloaded is added,
                // and pos tracks where this row lands. With [A not downloaded, B, C] and
                // episodeIndex 2, the playlist is [B, C] and pos is 1; if this episode is filtered
                // out, pos stays 0.
                for (int i = 0; i < episodeDownloads.size(); i++) {
                    ListRailsModel railsModel = gson.fromJson(episodeDownloads.get(i).getModelValue(), ListRailsModel.class);
                    if (!useLabels || (!labelIds.contains(railsModel.getLabelId()) && !railsModel.getFree())) {
                        if (!freeAccess || !railsModel.getFree()) continue;

                    }
                    if (!episodeDownloads.get(i).getDownloaded()) continue;

                    playlist.add(railsModel);
                    if (i == episodeIndex) pos = playlist.size() - 1;

                }

                // These player settings are applied before the listen check, so they stay set even
                // when checkCanListen refuses.
                AudioPlayer.getInstance().setOffline(true);
                AudioPlayer.getInstance().setPlaylistTitle(source);
                AudioPlayer.getInstance().setLiveMode(false);
                if (AudioPlayer.getInstance().checkCanListen(playlist.get(pos))) {
                    NavigationBridge.getInstance().showDownloadMusicIcon(true);
                    AudioPlayer.getInstance().setPlayingId(playlist.get(pos).getId());
                    AudioPlayer.getInstance().playListFrom(playlist, pos, "download");
                    AudioPlayer.getInstance().setCachedEpisodes(queueEpisodes);
                }
            }
        }

    }

    public void removeDownload() {
        // The row is reset and speed measurement restarted before the repository delete is
        // requested.
        downloadState.set(-1);
        baselinePending = true;
        speedText.set("");
        DownloadUtil.getInstance().getDownloadRepository().deleteDownload(railModel, episodeDownload.getSerieModelId(), false);
    }

}
