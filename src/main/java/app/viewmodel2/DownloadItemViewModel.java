/*
 * Backs one row of a downloads list with data-binding fields, which the constructor fills from a
 * cached download whose type picks the JSON model to parse. Types 14, 16 and 15 parse an album or
 * playlist and only sum their completed episode downloads into a count and a total size. Types 2
 * and 12 keep a ListRailsModel and call observeDownload, which reads the current state from the
 * DownloadUtil repository. It then registers an ExoPlayer DownloadManager listener and a progress
 * listener, so applyDownloadState and onDownloadProgress keep the progress, size labels and
 * remaining-time estimate up to date. The click handlers check lock, DRM expiry and label or free
 * rules before playback, and start, pause or retry the download.
 */
package app.viewmodel2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.gson.Gson;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.AlbumDetailRespModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.PlaylistDetailRespModel;
import com.norretra.ios.service.room.roomModel.CachingModelWithEpisode;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.utils.SnackS;
import com.norretra.ios.view.custom.DownloadButtonProgress;
import com.norretra.ios.view.ui.activity.ExploreActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import java.util.List;

import app.ui.AlbumDownloadFragment;
import app.config2.CacheController;
import app.config2.DownloadUtil;
import app.player.PlayerEventListener;
import app.callback.DownloadListener;
import app.playback.PlaybackPrefs;

public class DownloadItemViewModel {
    public ObservableField<String> subtitle;
    public ObservableField<String> title;
    public ObservableField<String> singers;
    public ObservableField<Integer> progress;
    public final ObservableField<String> downloadedSizeLabel;
    public final ObservableField<String> sizeLabel;
    public final ObservableField<Boolean> locked;
    private final DownloadListener downloadListener;
    public final CachingModelWithEpisode cachingModel;
    public ObservableField<Boolean> downloaded;
    public ObservableField<String> thumbnail;
    public final ObservableField<Integer> type;
    public final ObservableField<Boolean> showPlay;
    public final ObservableField<Boolean> available;
    private final Activity activity;
    /**
     * onPlayClick uses these ids and both flags to decide whether playback is allowed or the
     * subscription broadcast is sent instead.
     */
    private final List<Long> labelIds;
    private final boolean labelCheckEnabled;
    private final boolean freeCheckEnabled;
    public final List<CachingModelWithEpisode> episodes;
    private final Context context;
    private final int position;
    public final ObservableField<String> timeRemaining;
    /**
     * Speed-sampling state kept between calls to onDownloadProgress; the last values act as the
     * baseline for the next sample.
     */
    private long lastTimeNanos;
    private long currentTimeNanos;
    private double elapsedSeconds;
    private long lastBytes;
    private long currentBytes;
    /**
     * While true, the next progress callback only records a baseline and gives no estimate;
     * cancel, start, retry and the queued, stopped and failed states set it back to true.
     */
    private boolean firstSample = true;
    /**
     * Bytes are divided by this so that speed and remaining size are both in megabytes.
     */
    private final double megabyte = 1024.0 * 1024.0;
    private final double nanosPerSecond = 1_000_000_000.0;

    /**
     * Only the type 2 and 12 branch sets this; observeDownload, applyDownloadState, onPlayClick
     * and onRetry all read it.
     */
    private ListRailsModel railModel = null;
    public ObservableField<Boolean> isVideo;

    /**
     * Both listeners are kept in fields so that observeDownload can unregister the previous pair
     * before it registers new ones.
     */
    private PlayerEventListener playerEventListener;
    private DownloadManager.Listener exoDownloadListener;

    /**
     * Created only in the type 2 and 12 branch and left null for album and playlist rows.
     */
    public DownloadButtonProgress.ButtonClickListener buttonClickListener;

    public DownloadItemViewModel(Context context, Activity activity, List<Long> labelIds, boolean labelCheckEnabled, boolean freeCheckEnabled, CachingModelWithEpisode cachingModel, List<CachingModelWithEpisode> episodes, Boolean hasVideos, Boolean hasAudios, Boolean isLocked, int position, DownloadListener listener, boolean available) {
        this.activity = activity;
        this.cachingModel = cachingModel;
        this.labelIds = labelIds;
        this.labelCheckEnabled = labelCheckEnabled;
        this.freeCheckEnabled = freeCheckEnabled;
        this.episodes = episodes;
        this.context = context;
        this.downloadListener = listener;
        this.position = position;
        this.locked = new ObservableField<>(isLocked);
        sizeLabel = new ObservableField<>();
        downloadedSizeLabel = new ObservableField<>();
        timeRemaining = new ObservableField<>();

        // The stored type selects which branch below parses the cached JSON and which fields get
        // set.
        type = new ObservableField<>(cachingModel.cachingDownloadModel.getType());
        this.available = new ObservableField<>(available);
        // Play is shown when the caller reports either videos or audios.
        if (hasVideos) {
            showPlay = new ObservableField<>(true);
        } else if (hasAudios) {
            showPlay = new ObservableField<>(true);
        } else
            showPlay = new ObservableField<>(false);

        if (type.get() == 14 || type.get() == 16) {
            // The album JSON stored on the cached model supplies the title, and for type 16 also
            // the singer and thumbnail.
            AlbumDetailRespModel albumModel = new Gson().fromJson(cachingModel.cachingDownloadModel.getModelValue(), AlbumDetailRespModel.class);
            title = new ObservableField<>(albumModel.getDetails().getName());
            // Only type 16 shows a singer and thumbnail; type 14 gets empty strings for both.
            if (type.get() == 16) {
                singers = new ObservableField<>(albumModel.getDetails().getSingerName());
                thumbnail = new ObservableField<>(albumModel.getDetails().getThumbnail());
            } else {
                singers = new ObservableField<>("");
                thumbnail = new ObservableField<>("");
            }
            progress = new ObservableField<>(-1);
            isVideo = new ObservableField<>(false);

            Download download;
            downloadedSizeLabel.set("");
            long finalSize = 0;
            int downloadedSongCount = 0;
            // Each episode's file path, with m3u8 replaced by mpd, is its id in the repository;
            // only completed downloads are counted and add their bytes. For example, three
            // episodes with two completed at 4 MB and 6 MB give a count of 2 and a total of 10 MB.
            for (int e = 0; e < cachingModel.episodes.size();e++) {
                download = DownloadUtil.getInstance().getDownloadRepository().getDownload(cachingModel.episodes.get(e).getFilePath().replace("m3u8", "mpd"));
                if (download != null && download.state == Download.STATE_COMPLETED) {
                    downloadedSongCount += 1;
                    finalSize += download.getBytesDownloaded();
                }
            }

            sizeLabel.set("");
            // The " | size" suffix appears only when some bytes completed; a total of zero leaves
            // the label empty.
            if (finalSize != 0)
                sizeLabel.set(" | " + Helper.formatFileSize(finalSize));

            if (downloadedSongCount > 0) {
                // A languageId above 1 picks the localized word, otherwise "songs"; zero completed
                // episodes give an empty subtitle.
                if (LauncherActivity.languageId > 1) {
                    subtitle = new ObservableField<>(downloadedSongCount + " أغاني");
                } else
                    subtitle = new ObservableField<>(downloadedSongCount + " songs");
            } else
                subtitle = new ObservableField<>("");
        } else if (type.get() == 15) {
            PlaylistDetailRespModel playlistModel = new Gson().fromJson(cachingModel.cachingDownloadModel.getModelValue(), PlaylistDetailRespModel.class);
            // A playlist with id 0 takes its title from a string resource instead of the model
            // name; this branch sets no singers.
            if (playlistModel.getId() == 0) {
                title = new ObservableField<>(ApplicationContext.getInstance().getString(R.string.my_tentime));
            } else
                title = new ObservableField<>(playlistModel.getName());
            thumbnail = new ObservableField<>("");
            progress = new ObservableField<>(-1);
            isVideo = new ObservableField<>(false);

            Download download;
            downloadedSizeLabel.set("");
            long finalSize2 = 0;
            int downloadedSongCount2 = 0;
            // Same counting as the album branch: only completed mpd ids add to the count and the
            // size.
            for (int e = 0; e < cachingModel.episodes.size();e++) {
                download = DownloadUtil.getInstance().getDownloadRepository().getDownload(cachingModel.episodes.get(e).getFilePath().replace("m3u8", "mpd"));
                if (download != null && download.state == Download.STATE_COMPLETED) {
                    downloadedSongCount2 += 1;
                    finalSize2 += download.getBytesDownloaded();
                }
            }
            sizeLabel.set("");
            if (finalSize2 != 0)
                sizeLabel.set(" | " + Helper.formatFileSize(finalSize2));

            if (downloadedSongCount2 > 0) {
                if (LauncherActivity.languageId > 1) {
                    subtitle = new ObservableField<>(downloadedSongCount2 + " أغاني");
                } else
                    subtitle = new ObservableField<>(downloadedSongCount2 + " songs");
            } else
                subtitle = new ObservableField<>("");
        } else if (type.get() == 2 || type.get() == 12) {
            railModel = new Gson().fromJson(cachingModel.cachingDownloadModel.getModelValue(), ListRailsModel.class);
            // Only this branch sets the downloaded flag from the cached model.
            downloaded = new ObservableField<>(cachingModel.cachingDownloadModel.getDownloaded());
            title = new ObservableField<>(railModel.getName());
            singers = new ObservableField<>(railModel.getSingers());
            if (railModel.getSingers() != null && railModel.getSingers().length() > 0) {
                singers = new ObservableField<>(railModel.getSingers());
            }
            subtitle = new ObservableField<>(Methods.getTimeToStringWithTimeName(railModel.getDuration() * 1000));
            thumbnail = new ObservableField<>(railModel.getThumbnail());
            progress = new ObservableField<>(-1);
            // Type 12 marks a video, which makes observeDownload and the click handlers use the
            // video path instead of the mp3 URL.
            isVideo = new ObservableField<>(cachingModel.cachingDownloadModel.getType() == 12);

            // Must run after railModel and isVideo are set, because it builds the download id from
            // them.
            observeDownload();

            buttonClickListener = new DownloadButtonProgress.ButtonClickListener() {
                @Override
                public void onCancelClick(View view) {
                    // Cancel Download
                    firstSample = true;
                    timeRemaining.set("");
                    // Shows -2 at once, before the repository reports the stopped state back
                    // through the listener.
                    progress.set(-2);
                    DownloadUtil.getInstance().getDownloadRepository().pauseDownload(railModel, isVideo.get());

                }

                @Override
                public void onStartClick(View view) {
                    // When offline, only a snackbar error is shown, which needs the context to be
                    // an Activity.
                    if (Helper.isOnline()) {
                        // Start Download
                        firstSample = true;
                        timeRemaining.set("");
                        observeDownload();
                        progress.set(0);
                        DownloadUtil.getInstance().getDownloadRepository().startDownload(railModel, isVideo.get());
                    } else
                        SnackS.snackError((Activity) context, context.getString(R.string.dont_have_internet), true);
                }
            };
        }
    }

    /**
     * Works out this row's download id, applies its current state at once and subscribes to later
     * changes; it assumes railModel and isVideo are set.
     */
    private void observeDownload() {
        // The mp3 URL or the video path, with m3u8 replaced by mpd, is the id shared by the
        // repository, the DownloadManager events and the progress callbacks.
        String url = (isVideo.get() ? railModel.getVideo().getPath() : railModel.getMp3Url()).replace("m3u8", "mpd");
        // An empty id shows -1 and registers no listeners.
        if (url.equals("")) {
            progress.set(-1);
            return;
        }

        // Applying the stored state straight away makes the row correct before any callback
        // arrives.
        applyDownloadState(
                DownloadUtil.getInstance().getDownloadRepository().getDownloadState(url.replace("m3u8", "mpd")),
                DownloadUtil.getInstance().getDownloadRepository().getStopReason(url.replace("m3u8", "mpd")),
                url.replace("m3u8", "mpd")
        );

        // Removing the previous registrations keeps a single listener pair per row when this runs
        // again from onStartClick.
        DownloadUtil.getInstance().getDownloadManager().removeListener(exoDownloadListener);
        DownloadUtil.getInstance().getNotificationChannel().removeProgressListener(playerEventListener);

        exoDownloadListener = new DownloadManager.Listener() {
            @Override public void onInitialized(DownloadManager downloadManager) { DownloadManager.Listener.super.onInitialized(downloadManager); }

            @Override
            public void onDownloadChanged(DownloadManager downloadManager, Download download, @Nullable Exception finalException) {
                // The manager reports every download, so only events whose request id matches this
                // row's id are applied.
                if (url.equals(download.request.id))
                    applyDownloadState(download.state, download.stopReason, download.request.id);
            }

            @Override public void onDownloadRemoved(DownloadManager downloadManager, Download download) { DownloadManager.Listener.super.onDownloadRemoved(downloadManager, download); }

            @Override public void onIdle(DownloadManager downloadManager) { DownloadManager.Listener.super.onIdle(downloadManager); }

            @Override public void onRequirementsStateChanged(DownloadManager downloadManager, Requirements requirements, int notMetRequirements) { DownloadManager.Listener.super.onRequirementsStateChanged(downloadManager, requirements, notMetRequirements); }

            @Override public void onWaitingForRequirementsChanged(DownloadManager downloadManager, boolean waitingForRequirements) { DownloadManager.Listener.super.onWaitingForRequirementsChanged(downloadManager, waitingForRequirements); }

            @Override public void onDownloadsPausedChanged(DownloadManager downloadManager, boolean downloadsPaused) { DownloadManager.Listener.super.onDownloadsPausedChanged(downloadManager, downloadsPaused); }
        };

        DownloadUtil.getInstance().getDownloadManager().addListener(exoDownloadListener);

        // The lambda captures the id so that onDownloadProgress can ignore callbacks for other
        // downloads.
        playerEventListener = (downID, progressPercentage) -> onDownloadProgress(url, downID, progressPercentage);
        DownloadUtil.getInstance().getNotificationChannel().addProgressListener(playerEventListener);
    }

    /**
     * Handles progress callbacks for this row's id: it updates the downloaded-size label and, from
     * successive samples, estimates the time remaining.
     */
    private void onDownloadProgress(String url, String albels, int progressPercentage) {
        if (url.equals(albels)) {
            Download download = DownloadUtil.getInstance().getDownloadRepository().getDownload(albels);
            // Without a repository record, the time is cleared and the downloaded size shows zero.
            if (download != null) {
                downloadedSizeLabel.set(Helper.formatFileSize(download.getBytesDownloaded()));
                // Negative percentages update only the labels and progress, never the estimate.
                if (progressPercentage >= 0) {
                    if (!firstSample) {
                        currentTimeNanos = System.nanoTime();
                        currentBytes = download.getBytesDownloaded();

                        double deltaBytes = Math.abs((currentBytes - lastBytes) / megabyte);
                        double deltaSeconds = (currentTimeNanos - lastTimeNanos) / nanosPerSecond;
                        // The sum keeps fractions, so 3 + 2.7 stores 5.7.
                        elapsedSeconds += deltaSeconds;

                        // Speed in megabytes per second since the last sample; for example, 2 MB
                        // over 1 s gives 2.
                        double averageSpeed = deltaBytes / deltaSeconds;

                        // A sample at 0 percent counts as 1, so the division below never divides
                        // by zero.
                        double totalProgress = (progressPercentage <= 0) ? (double) progressPercentage + 1 : (double) progressPercentage;

                        // Estimated total minus the bytes so far: 30 MB at 25 percent gives 30 /
                        // 0.25 = 120 MB in total, so 90 MB remain.
                        double remainingBytes = currentBytes / (totalProgress / 100.0) / megabyte - currentBytes / megabyte;

                        // The estimate refreshes only after more than 10 accumulated seconds, and
                        // the counter then resets to zero.
                        if (elapsedSeconds > 10) {
                            if (averageSpeed > 0f) {
                                // Continuing the example, 90 / 2 = 45 is truncated to a long;
                                // ceil(45 / 60) = 1 is above zero, so the label is set, while a
                                // quotient of 0 leaves it unchanged.
                                long timeToDownloadMilliseconds = (long) (remainingBytes / averageSpeed);
                                double ceiled = Math.ceil(timeToDownloadMilliseconds / 60.0);
                                if (ceiled > 0)
                                    timeRemaining.set(Methods.getTimeAsMinutes(timeToDownloadMilliseconds));
                            }
                            elapsedSeconds = 0;
                        }

                        // The current sample becomes the baseline for the next callback.
                        lastTimeNanos = currentTimeNanos;
                        lastBytes = currentBytes;
                    } else {
                        lastTimeNanos = System.nanoTime();
                        lastBytes = download.getBytesDownloaded();
                        firstSample = false;
                        // Starting the counter at 11 makes the first full sample after the
                        // baseline pass the 10-second check and show an estimate right away.
                        elapsedSeconds = 11;
                        timeRemaining.set("");
                    }

                }
            } else {
                timeRemaining.set("");
                downloadedSizeLabel.set(Helper.formatFileSize(0));
            }

            // Locked rows never receive progress updates.
            if (!locked.get())
                progress.set(progressPercentage);
        }
    }

    /**
     * Sets the size labels from the expected file size, then maps an ExoPlayer or app download
     * state to a progress code and clears the labels as that state requires.
     */
    private void applyDownloadState(int state, int stopReason, String download_id) {
        Download download = DownloadUtil.getInstance().getDownloadRepository().getDownload(download_id);

        // Audio uses the rail's resolution size and video uses the video's resolution size; when
        // either is missing, the size shows zero and the time is cleared.
        if (!isVideo.get()) {
            if (railModel.getResolution() == null) {
                timeRemaining.set("");
                sizeLabel.set(Helper.formatFileSize(0));
            } else
                sizeLabel.set(Helper.formatFileSize(railModel.getResolution().getSize()));
        } else {
            if (railModel.getVideo() == null || railModel.getVideo().getResolution() == null) {
                sizeLabel.set(Helper.formatFileSize(0));
                timeRemaining.set("");
            } else
                sizeLabel.set(Helper.formatFileSize(railModel.getVideo().getResolution().getSize()));
        }
        downloadedSizeLabel.set(Helper.formatFileSize(download != null ? download.getBytesDownloaded() : 0));

        switch (state) {
            case Download.STATE_QUEUED:
                firstSample = true;
                timeRemaining.set("");
                progress.set(0);
                break;
            case Download.STATE_STOPPED:
                firstSample = true;
                timeRemaining.set("");
                // Stop reason 21 maps to progress 0; any other stop reason maps to -2.
                progress.set(stopReason == 21 ? 0 : -2);
                break;
            case Download.STATE_COMPLETED:
                // On completion, the expected size is replaced by the bytes actually downloaded
                // and the downloaded-size label is cleared.
                progress.set(100);
                downloadedSizeLabel.set("");
                timeRemaining.set("");
                sizeLabel.set(Helper.formatFileSize(download.getBytesDownloaded()));
                break;
            case Download.STATE_FAILED:
                firstSample = true;
                timeRemaining.set("");
                progress.set(-3);
                downloadedSizeLabel.set("");
                break;
            case Download.STATE_DOWNLOADING:
                // Resets the bar to 0; onDownloadProgress then supplies the real percentages.
                progress.set(0);
                break;
            case Download.STATE_REMOVING:
                progress.set(-1);
                timeRemaining.set("");
                break;
            case CacheController.STATE_NONE:
                // App-specific state: still pending only while the repository tracks the id
                if (!DownloadUtil.getInstance().getDownloadRepository().pendingDownloads.contains(download_id)) {
                    timeRemaining.set("");
                    progress.set(-3);
                    downloadedSizeLabel.set("");
                } else
                    progress.set(0);
                break;
        }
    }

    public void onClickProfile(View view) {
        // Locked rows ignore clicks.
        if (locked.get())
            return;
        AlbumDownloadFragment profile = new AlbumDownloadFragment();
        Bundle data = new Bundle();
        // The fragment gets the cached id and the title under the keys ID and NAME; the activity
        // must be an ExploreActivity.
        data.putLong("ID", cachingModel.cachingDownloadModel.getId());
        data.putString("NAME", title.get());
        profile.setArguments(data);
        ((ExploreActivity) activity).setActionBarVisible(false);
        ((ExploreActivity) activity).replaceFragment(profile);
        ((ExploreActivity) activity).setMusicFragment(profile);
    }

    public void onPlayClick(View view) {
        if (locked.get())
            return;

        // An expired DRM licence opens the dialog with code -2 and stops here.
        if (cachingModel.cachingDownloadModel.getDrmExpired()) {
            Methods.ShowDialogActivity(-2, activity);
            return;
        }

        // Play is allowed when the label check is on and the rail's label is listed or the rail is
        // free, or when the free check is on and the rail is free.
        if (labelCheckEnabled && (labelIds.contains(railModel.getLabelId()) || railModel.getFree()) || (freeCheckEnabled && railModel.getFree())) {
            if (isVideo.get())
                downloadListener.onDownloadsReady(DownloadUtil.getInstance().getDownloadRepository().isDownloaded(railModel.getVideo().getPath().replace("m3u8", "mpd")), position, cachingModel.cachingDownloadModel, episodes);
            else {
                // For audio, the playback mode is set to 0 before the listener gets the downloaded
                // flag, position, cached model and episodes.
                PlaybackPrefs.setMode(0);
                downloadListener.onDownloadsReady(DownloadUtil.getInstance().getDownloadRepository().isDownloaded(railModel.getMp3Url().replace("m3u8", "mpd")), position, cachingModel.cachingDownloadModel, episodes);
            }
        } else {
            // Any other case sends a broadcast with action "SubscriptionExpired".
            Intent pop = new Intent("SubscriptionExpired");
            context.sendBroadcast(pop);
        }
    }

    /**
     * Resets sampling and progress, then restarts the download; unlike onStartClick, it does not
     * register the listeners again, so updates arrive through those observeDownload already
     * attached.
     */
    public void onRetry() {
        firstSample = true;
        timeRemaining.set("");
        progress.set(-1);
        DownloadUtil.getInstance().getDownloadRepository().startDownload(railModel, isVideo.get());
    }
}
