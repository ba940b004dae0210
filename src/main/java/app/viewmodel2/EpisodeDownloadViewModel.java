/*
 * Backs one row of an episode download list: it turns a stored episode record into bindable
 * fields, mirrors the download's state and byte progress into progress codes and text, and opens
 * the player for a finished episode. The constructor parses the episode from JSON, fills the
 * fields and calls subscribeDownloads. That method shows the current state once through
 * applyDownloadState, then registers a download-manager listener and a notification progress
 * listener, both matched by the episode's video path with "m3u8" swapped for "mpd". The click
 * handlers and cancelDownload reset the firstUpdate, lastBytes and lastTimeNanos state that
 * onDownloadProgress uses to estimate time left.
 */
package app.viewmodel2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.gson.Gson;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.service.repository.model.resp.LabelIndicatorsRespModel;
import com.norretra.ios.service.repository.model.resp.SerieRespModel;
import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.ListCachingEpisodeModels;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.utils.SnackS;
import com.norretra.ios.view.custom.DownloadButtonProgress;
import com.norretra.ios.view.ui.activity.DownloadEpisodeActivity;

import app.callback.ReadyListener;
import app.config2.CacheController;
import app.config2.DownloadUtil;
import app.player.PlayerEventListener;

import java.util.ArrayList;
import java.util.List;

public class EpisodeDownloadViewModel {
    public final ObservableField<Boolean> isDownloaded;
    public final ObservableField<String> totalSizeText;
    public final ObservableField<String> timeRemainingText;
    public final ObservableField<String> downloadedSizeText;
    public final ObservableField<Boolean> canPlay;
    public final ObservableField<Boolean> isCompleted;
    public final ObservableField<String> title;
    public final ObservableField<String> thumbnail;
    public final ObservableField<Boolean> canDownload;
    public final ObservableField<Integer> placeholderRes;
    /**
     * Holds a percentage from 0 to 100, passed straight through from the progress listener, or a
     * status code set in this class. The code is -1 while removing, after cancelling or when
     * details are missing. It is -2 when stopped by the user or with a stop reason other than 21,
     * and -3 when failed or not pending in the repository.
     */
    public final ObservableField<Integer> progress;
    public final ObservableField<Boolean> isNotStarted;
    public final ObservableField<String> durationText;
    public final DownloadButtonProgress.ButtonClickListener buttonListener;
    public final CachingEpisodeDownloadModel download;
    public final int index;
    public final ObservableField<Boolean> hasIndicator = new ObservableField<>(false);
    public final ObservableField<String> indicatorThumbnail = new ObservableField<>();
    private final ReadyListener callback;
    private final SerieRespModel.SerieDetailRespModel.SerieSeasonDetails.EpisodeDetails episode;
    private final Context context;
    private final SerieRespModel serie;
    public final List<CachingEpisodeDownloadModel> episodes;
    private final List<Long> labelIds;
    private final boolean isLabelRestricted;
    private final Activity activity;
    private final boolean isFreeOnly;
    /**
     * Kept as double so byte counts divided by it keep their fraction instead of truncating.
     */
    private final double megabyte = 1024 * 1024;
    private final double nanosPerSecond = 1e9;
    /**
     * While true, the next progress callback only records a byte and time baseline and shows no
     * estimate.
     */
    private boolean firstUpdate = true;
    private long currentBytes;
    private long lastBytes;
    private double elapsedSeconds;
    private long currentTimeNanos;
    private long lastTimeNanos;
    private DownloadManager.Listener downloadListener;
    private PlayerEventListener progressListener;
    /**
     * Set by cancelDownload and never cleared, so afterwards state callbacks are ignored and
     * progress callbacks stop writing progress.
     */
    private boolean cancelled;

    public EpisodeDownloadViewModel(Context context, Activity activity, CachingEpisodeDownloadModel download, List<CachingEpisodeDownloadModel> episodes, int index, SerieRespModel serie, Boolean principleCheck, Boolean requiredContractCheck, Boolean downloaded,
                                    boolean isLabelRestricted, List<Long> labelIds, boolean isFreeOnly, ReadyListener callback) {
        this.activity = activity;
        this.labelIds = labelIds;
        this.isLabelRestricted = isLabelRestricted;
        this.isFreeOnly = isFreeOnly;
        this.episodes = episodes;
        this.index = index;
        this.serie = serie;
        this.callback = callback;
        this.download = download;
        // Title, thumbnail and duration come from this stored JSON, while subscribeDownloads
        // resolves the episode from the serie by season and episode index instead.
        this.episode = new Gson().fromJson(download.getModelValue(), SerieRespModel.SerieDetailRespModel.SerieSeasonDetails.EpisodeDetails.class);
        this.context = context;
        this.isDownloaded = new ObservableField<>(downloaded);
        this.totalSizeText = new ObservableField<>();
        this.timeRemainingText = new ObservableField<>();
        this.downloadedSizeText = new ObservableField<>();
        // Playable when either check passes.
        this.canPlay = principleCheck ? new ObservableField<>(true) : requiredContractCheck ? new ObservableField<>(true) : new ObservableField<>(false);
        this.isCompleted = new ObservableField<>(false);
        this.title = new ObservableField<>(this.episode.getName());
        this.thumbnail = new ObservableField<>(this.episode.getThumbnail());
        this.canDownload = new ObservableField<>(false);
        this.placeholderRes = new ObservableField<>(R.drawable.default_16_9);
        this.progress = new ObservableField<>(0);
        this.isNotStarted = new ObservableField<>(true);
        // The duration is scaled by 1000 in long arithmetic before formatting, so 90 becomes
        // 90000.
        this.durationText = new ObservableField<>(Methods.getTimeToStringWithTimeName(this.episode.getDuration() * 1000L));
        // A null lookup result means the row shows no badge.
        LabelIndicatorsRespModel indicator = Helper.getLabelIndicator(this.serie.getDetails().getLabelIndicatorId());
        if (indicator != null) {
            this.hasIndicator.set(true);
            this.indicatorThumbnail.set(indicator.getThumbnail());
        } else {
            this.hasIndicator.set(false);
        }
        this.buttonListener = new DownloadButtonProgress.ButtonClickListener() {
            @Override
            public void onStartClick(View v) {
                if (Helper.isOnline()) {
                    // Re-subscribing first replaces any old listeners. Progress and firstUpdate
                    // are reset so the first callback after a restart only takes a baseline. The
                    // offline branch casts context to Activity for the snackbar.
                    subscribeDownloads();
                    progress.set(0);
                    firstUpdate = true;
                    timeRemainingText.set("");
                    DownloadUtil.getInstance().getDownloadRepository().prepareEpisodeDownload(serie, download.getSeasonIndex(), download.getEpisodeIndex());
                } else {
                    SnackS.snackError((Activity) context, context.getString(R.string.dont_have_internet), true);
                }
            }

            @Override
            public void onStopClick(View v) {
                // Stops by the stored file path and shows -2 right away, without waiting for the
                // manager's callback.
                DownloadUtil.getInstance().getDownloadRepository().stopDownload(download.getFilePath());
                progress.set(-2);
                firstUpdate = true;
                timeRemainingText.set("");
            }
        };
        subscribeDownloads();
    }

    /**
     * Resolves the episode from the serie by season and episode index. An index out of range
     * returns before any listener is registered, and null details set -1.
     */
    private void subscribeDownloads() {
        SerieRespModel.SerieDetailRespModel.SerieSeasonDetails.EpisodeDetails details;
        try {
            details = serie.getDetails().getSeasonDetails().get(download.getSeasonIndex()).getEpisodeDetails().get(download.getEpisodeIndex());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return;
        }

        if (details == null) {
            progress.set(-1);
            return;
        }
        // Download ids use the video path with every "m3u8" replaced by "mpd", so ".../index.m3u8"
        // becomes ".../index.mpd". All matching below compares against this form.
        String path = details.getVideo().getPath().replace("m3u8", "mpd");
        applyDownloadState(
                DownloadUtil.getInstance().getDownloadRepository().getDownloadState(path),
                DownloadUtil.getInstance().getDownloadRepository().getStopReason(path),
                path
        );

        // Dropping the previous pair before adding new ones keeps repeated start clicks from
        // stacking duplicate listeners on the shared manager and channel.
        DownloadUtil.getInstance().getDownloadManager().removeListener(downloadListener);
        DownloadUtil.getInstance().getNotificationChannel().removeProgressListener(progressListener);

        downloadListener = new DownloadManager.Listener() {
            @Override
            public void onInitialized(DownloadManager downloadManager) {

            }

            @Override
            public void onDownloadChanged(DownloadManager downloadManager, Download download, @Nullable Exception exception) {
                // Only events for this episode's id get through, and none after a cancel.
                if (details.getVideo().getPath().replace("m3u8", "mpd").equals(download.request.id)) {
                    if (!cancelled)
                        applyDownloadState(download.state, download.stopReason, download.request.id);
                }
            }

            @Override
            public void onDownloadRemoved(DownloadManager downloadManager, Download download) {

            }


            @Override
            public void onIdle(DownloadManager downloadManager) {

            }

            @Override
            public void onRequirementsStateChanged(DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {

            }

            @Override
            public void onWaitingForRequirementsChanged(DownloadManager downloadManager, boolean waitingForRequirements) {

            }

            @Override
            public void onDownloadsPausedChanged(DownloadManager downloadManager, boolean downloadsPaused) {
            }
        };
        DownloadUtil.getInstance().getDownloadManager().addListener(downloadListener);

        // The lambda captures the details resolved at subscribe time, so each callback is matched
        // against that episode's path.
        progressListener = (videoId, progress) -> onDownloadProgress(details, videoId, progress);
        DownloadUtil.getInstance().getNotificationChannel().addProgressListener(progressListener);
    }

    /**
     * Updates the size text, then the time estimate when progress is non-negative, then the
     * progress field unless cancelled.
     */
    private void onDownloadProgress(SerieRespModel.SerieDetailRespModel.SerieSeasonDetails.EpisodeDetails details, String videoId, int progress) {
        if (details.getVideo().getPath().replace("m3u8", "mpd").equals(videoId)) {
            Download download = DownloadUtil.getInstance().getDownloadRepository().getDownload(videoId);
            if (download != null) {
                totalSizeText.set(Helper.formatFileSize(download.getBytesDownloaded()));
                isNotStarted.set(download.getBytesDownloaded() <= 0);
                if (progress >= 0) {
                    if (!firstUpdate) {
                        // Estimate the remaining time from the transfer rate, refreshed every 10 seconds
                        currentTimeNanos = System.nanoTime();
                        currentBytes = download.getBytesDownloaded();
                        // Worked example: the first sample is 40 MB and the next, 4 s later, is 50
                        // MB at 25%. That gives 2.5 MB/s, a total of 50 / 0.25 = 200 MB and 150 MB
                        // left, so 60 seconds.
                        double spentMB = Math.abs((currentBytes - lastBytes) / megabyte);
                        double spentTime = (currentTimeNanos - lastTimeNanos) / nanosPerSecond;
                        // The sum keeps fractions, so samples under a second apart still add up.
                        elapsedSeconds += spentTime;
                        double spentMBPerSec = spentMB / spentTime;
                        // At progress 0 the divisor becomes (0 + 1) / 100, so the bytes are
                        // treated as 1% of the total instead of dividing by zero.
                        double totalMB = ((double) currentBytes / (progress > 0 ? progress / 100.0 : ((double) progress + 1) / 100.0)) / megabyte;
                        double currentMB = currentBytes / megabyte;
                        double leftMB = totalMB - currentMB;
                        // The baseline branch sets elapsedSeconds to 11, so the very next callback
                        // already passes this check and shows an estimate. After that it resets to
                        // 0, and more than 10 seconds must accumulate before the next one.
                        if (elapsedSeconds > 10) {
                            // With no new bytes the rate is zero, and the previous text stays.
                            if (spentMBPerSec > 0d) {
                                long sec = (long) (leftMB / spentMBPerSec);
                                // Only a positive number of seconds updates the text. Zero, or a
                                // negative value when bytes exceed the estimated total, keeps the
                                // previous text.
                                if (Math.ceil(sec / 60.0) > 0)
                                    timeRemainingText.set(Methods.getTimeAsMinutes(sec));
                            }
                            elapsedSeconds = 0;
                        }
                        // The baseline moves on every callback, so the rate reflects only the last
                        // interval, not the whole 10 seconds.
                        lastTimeNanos = currentTimeNanos;
                        lastBytes = currentBytes;
                    } else {
                        lastTimeNanos = System.nanoTime();
                        lastBytes = download.getBytesDownloaded();
                        firstUpdate = false;
                        elapsedSeconds = 11;
                        timeRemainingText.set("");
                    }
                }
            } else {
                // No repository record: zero size and not started, and the raw progress value is
                // still applied below.
                totalSizeText.set(Helper.formatFileSize(0));
                timeRemainingText.set("");
                isNotStarted.set(true);
            }
            if (!cancelled)
                this.progress.set(progress);
        }
    }

    /**
     * Maps a download state onto the fields, reading sizes from the repository's record for the
     * id. Cases that return set their own progress. Queued, downloading, stopped with reason 21,
     * and STATE_NONE while pending break out to the reset to 0 at the end.
     */
    private void applyDownloadState(int state, int stopReason, String videoId) {
        Download download = DownloadUtil.getInstance().getDownloadRepository().getDownload(videoId);
        if (download != null) {
            downloadedSizeText.set(Helper.formatFileSize(download.getBytesDownloaded()));
            totalSizeText.set(Helper.formatFileSize(download.getBytesDownloaded()));
            isNotStarted.set(download.getBytesDownloaded() <= 0);
        } else {
            totalSizeText.set(Helper.formatFileSize(0));
            timeRemainingText.set("");
            isNotStarted.set(false);
        }
        switch (state) {
            case Download.STATE_COMPLETED:
                // Completion enables canDownload, which onDownloadClick requires before opening
                // the player. The total-size text is cleared and the downloaded size is kept.
                this.progress.set(100);
                isCompleted.set(true);
                canDownload.set(true);
                totalSizeText.set("");
                timeRemainingText.set("");
                if (download == null) return;
                downloadedSizeText.set(Helper.formatFileSize(download.getBytesDownloaded()));
                return;
            case Download.STATE_QUEUED:
                firstUpdate = true;
                timeRemainingText.set("");
                break;
            case Download.STATE_STOPPED:
                firstUpdate = true;
                timeRemainingText.set("");
                // Any stop reason other than 21 shows -2, while 21 falls through to progress 0.
                if (stopReason != 21) {
                    this.progress.set(-2);
                    return;
                }
                break;
            case Download.STATE_DOWNLOADING:
                break;
            case Download.STATE_REMOVING:
                this.progress.set(-1);
                timeRemainingText.set("");
                return;
            case Download.STATE_FAILED:
                this.progress.set(-3);
                totalSizeText.set("");
                timeRemainingText.set("");
                firstUpdate = true;
                return;
            default:
                // 1000 is not one of Download's own states
                if (state == CacheController.STATE_NONE) {
                    // An id still pending in the repository shows 0, and otherwise -3. Any other
                    // unlisted state returns with progress untouched.
                    if (!DownloadUtil.getInstance().getDownloadRepository().pendingDownloads.contains(videoId)) {
                        this.progress.set(-3);
                        totalSizeText.set("");
                        timeRemainingText.set("");
                        return;
                    }
                    break;
                }
                return;
        }
        progress.set(0);
    }

    /**
     * An expired DRM record shows dialog -2. Otherwise the player opens only once the download has
     * completed, which is what sets canDownload.
     */
    public void onDownloadClick() {
        if (download.getDrmExpired()) {
            Methods.ShowDialogActivity(-2, this.activity);
        } else if (canDownload.get()) {
            // The callback runs unless the label restriction is on and the label is allowed or the
            // episode is free, or free-only is on and the episode is free. With neither flag set,
            // the callback always runs.
            if (!isLabelRestricted || !labelIds.contains(serie.getDetails().getLabelId()) && !episode.isFree()) {
                if (!isFreeOnly || !episode.isFree()) {
                    callback.onReady();
                    return;
                }
            }
            List<CachingEpisodeDownloadModel> offlineModalArrayList = new ArrayList<>();
            // The player's offline list holds only downloaded episodes that pass the same access
            // test as this one.
            for (int m = 0; m < episodes.size(); m++) {
                if (episodes.get(m).getDownloaded()) {
                    SerieRespModel.SerieDetailRespModel.SerieSeasonDetails.EpisodeDetails episodeDetail =
                            new Gson().fromJson(episodes.get(m).getModelValue(), SerieRespModel.SerieDetailRespModel.SerieSeasonDetails.EpisodeDetails.class);
                    if (isLabelRestricted && (labelIds.contains(serie.getDetails().getLabelId()) || episodeDetail.isFree()) || isFreeOnly && episodeDetail.isFree()) {
                        offlineModalArrayList.add(episodes.get(m));
                    }
                }

            }
            ListCachingEpisodeModels offlineList = new ListCachingEpisodeModels();
            offlineList.setCachingEpisodeDownloadModels(offlineModalArrayList);
            Bundle bundle = new Bundle();
            bundle.putSerializable("EPISODE_CACHING_LIST", offlineList);
            bundle.putSerializable("EPISODE_CACHING_MODEL", download);
            bundle.putBoolean("IS_OFFLINE_DOWNLOADED", true);
            bundle.putLong("TYPE", 2L);
            NewPlayerActivity.sendPlayerActionWithProgress(context, 13, 0);
            DownloadUtil.isNetworkAvailable = true;
            ((DownloadEpisodeActivity) activity).launchActivityForResult(NewPlayerActivity.class, true, true, bundle, 112);
        }
    }

    public void cancelDownload() {
        // Progress and cancelled are set before the removal request, so callbacks triggered by the
        // removal cannot overwrite the -1.
        progress.set(-1);
        cancelled = true;
        firstUpdate = true;
        timeRemainingText.set("");
        DownloadUtil.getInstance().getDownloadRepository().removeDownload(
                download.getModelId(),
                serie.getDetails().getId()
        );
    }
}
