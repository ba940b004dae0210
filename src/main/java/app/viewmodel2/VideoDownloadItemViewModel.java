/*
 * Turns one cached download record into the observable state of a downloads-list row, parsing its
 * stored JSON as a series or a film and deciding once, at construction, whether the profile may
 * play it. A film row seeds its state from the download repository, then listens to the download
 * manager and to the notification channel's progress callbacks. Both paths funnel into uiProgress
 * and statusText. Film rows must have release called to unregister both listeners. Taps are routed
 * to selection, episode browsing or playback.
 */
package app.viewmodel2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.gson.Gson;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.service.repository.model.resp.GetMovieDetailsRespModel;
import com.norretra.ios.service.repository.model.resp.LabelIndicatorsRespModel;
import com.norretra.ios.service.repository.model.resp.SerieRespModel;
import com.norretra.ios.service.room.roomModel.CachingModelWithEpisode;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.utils.SnackS;
import com.norretra.ios.view.custom.DownloadButtonProgress;
import com.norretra.ios.view.ui.activity.DownloadEpisodeActivity;

import java.util.Collections;
import java.util.List;

import app.analytics.AudioPlayer;
import app.callback.FlagListener;
import app.config2.CacheController;
import app.config2.DownloadUtil;
import app.player.PlayerEventListener;
import app.ui.fragment.DownloadsFragment;

/**
 * Row state of one entry of the video downloads list: a film, with its download's progress and
 * size, or a series, with the number of its downloaded episodes. uiProgress holds the percent done
 * (0 queued, 100 done), -1 for nothing to show, -2 stopped and -3 failed. While paused is true the
 * list is in edit mode: the row shows its check box and a tap selects it.
 */
public class VideoDownloadItemViewModel {
    public final ObservableField<Integer> iconRes = new ObservableField<>(R.drawable.default_16_9);
    public final ObservableField<String> imageUrl = new ObservableField<>();
    /** The title. */
    public final ObservableField<String> description = new ObservableField<>();
    /** A film's running time. */
    public final ObservableField<String> subtitle = new ObservableField<>("");
    /** A series' count of downloaded episodes. */
    public final ObservableField<String> episodeName = new ObservableField<>("");
    public final ObservableField<Boolean> labelled = new ObservableField<>(false);
    public final ObservableField<String> labelImageUrl = new ObservableField<>();
    public final ObservableField<Boolean> checked;
    public final ObservableField<String> formattedTotalSize = new ObservableField<>("");
    public final ObservableBoolean processing = new ObservableBoolean(true);
    public final ObservableField<Integer> uiProgress = new ObservableField<>(-1);
    public final ObservableField<Boolean> isSeries;
    public final ObservableField<Boolean> paused;
    public final ObservableField<String> statusText = new ObservableField<>("");
    /**
     * Reset to false on every applyState call, so only the stopped state leaves it true.
     */
    public final ObservableField<Boolean> statusInactive = new ObservableField<>(false);
    public final DownloadButtonProgress.ButtonClickListener progState;
    public final CachingModelWithEpisode item;

    private final Activity activity;
    private final DownloadsFragment fragment;
    private final FlagListener selectionListener;
    /**
     * Computed once in the constructor, so later changes to the profile's rights do not reach an
     * existing row.
     */
    private final boolean allowed;
    /**
     * Empty for a series, whose row never observes a download and so never compares against it.
     */
    private final String requestId;
    /**
     * Both listeners stay null for a series; release checks for null before removing them.
     */
    private DownloadManager.Listener downloadListener;
    private PlayerEventListener progressListener;

    /**
     * labelCheckEnabled and freeCheckEnabled are the profile's download rights: a title plays when
     * its label is among labelIds or it is free, or, with only the free right, when it is free.
     */
    public VideoDownloadItemViewModel(Activity activity, DownloadsFragment fragment, CachingModelWithEpisode item, List<Long> labelIds,
                                  boolean labelCheckEnabled, boolean freeCheckEnabled, boolean checked, boolean editMode,
                                  FlagListener selectionListener) {
        this.activity = activity;
        this.fragment = fragment;
        this.item = item;
        this.selectionListener = selectionListener;
        this.checked = new ObservableField<>(checked);
        this.paused = new ObservableField<>(editMode);
        // Only type 3 is parsed as a series; every other type is parsed as a film.
        boolean series = item.cachingDownloadModel.getType() == 3;
        this.isSeries = new ObservableField<>(series);
        Gson gson = new Gson();
        Long labelId;
        boolean free;
        long indicatorId;
        if (series) {
            SerieRespModel.SerieDetailRespModel serie = gson.fromJson(item.cachingDownloadModel.getModelValue(), SerieRespModel.class).getDetails();
            description.set(serie.getName());
            imageUrl.set(serie.getThumbnail());
            labelId = serie.getLabelId();
            free = serie.isFree();
            indicatorId = serie.getLabelIndicatorId();
            // A null episode list counts as zero, giving a label such as "0" followed by the
            // episodes string.
            int count = item.episodes == null ? 0 : item.episodes.size();
            episodeName.set(count + " " + activity.getString(R.string.episodes));
            long size = 0;
            // Each episode's size is looked up by the request ID derived from its file path; with
            // episodes of 100 MB and 50 MB the row shows 150 MB.
            for (int i = 0; i < count; i++) {
                size += DownloadUtil.getInstance().getDownloadRepository().getDownloadSize(CacheController.requestId(item.episodes.get(i).getFilePath()));
            }
            // A total of zero, including a series with no episodes, leaves the size text blank
            // instead of formatting 0.
            formattedTotalSize.set(size > 0 ? Helper.formatFileSize(size) : "");
            requestId = "";
        } else {
            GetMovieDetailsRespModel.MovieDetailRespModel movie = gson.fromJson(item.cachingDownloadModel.getModelValue(), GetMovieDetailsRespModel.class).getDetails();
            description.set(movie.getName());
            imageUrl.set(movie.getThumbnail());
            // The duration is taken as seconds and converted to milliseconds, so 90 becomes 90000.
            subtitle.set(Methods.getTimeToStringWithTimeName(movie.getDuration() * 1000L));
            labelId = movie.getLabelId();
            free = movie.isFree();
            indicatorId = movie.getLabelIndicatorId();
            requestId = CacheController.requestId(item.cachingDownloadModel.getFilePath());
        }
        // The && binds tighter than ||. With the label right off, the free right on and a non-free
        // title, both halves are false and play is refused.
        allowed = labelCheckEnabled && (labelIds.contains(labelId) || free) || (freeCheckEnabled && free);
        LabelIndicatorsRespModel indicator = Helper.getLabelIndicator(indicatorId);
        // Without an indicator, labelled keeps its false default and no label image is set.
        if (indicator != null) {
            labelled.set(true);
            labelImageUrl.set(indicator.getThumbnail());
        }
        progState = new DownloadButtonProgress.ButtonClickListener() {
            @Override
            public void onStartClick(View view) {
                if (Helper.isOnline()) {
                    // Showing 0 before the resume call lets the row read as queued until the
                    // manager reports a real state.
                    uiProgress.set(0);
                    DownloadUtil.getInstance().getDownloadRepository().resumeDownload(item.cachingDownloadModel.getFilePath());
                } else {
                    // Offline, the row's state is left untouched and only an error snackbar shows.
                    SnackS.snackError(activity, R.string.dont_have_internet, true);
                }
            }

            @Override
            public void onStopClick(View view) {
                // The row shows stopped at once rather than waiting for the manager's state
                // change.
                uiProgress.set(-2);
                DownloadUtil.getInstance().getDownloadRepository().stopDownload(item.cachingDownloadModel.getFilePath());
            }
        };
        // A series row keeps uiProgress at -1, since its progress is not tracked here.
        if (!series) {
            observeDownload();
        }
    }

    /** Seeds the film's state from the repository and follows its download from then on. */
    private void observeDownload() {
        CacheController repository = DownloadUtil.getInstance().getDownloadRepository();
        // The current state is applied before the listener is added, so the row is correct
        // immediately; the listener reports only later changes.
        applyState(repository.getDownloadState(requestId), repository.getStopReason(requestId));
        downloadListener = new DownloadManager.Listener() {
            @Override
            public void onDownloadChanged(DownloadManager manager, Download download, @Nullable Exception finalException) {
                // The manager reports every download to each listener, so only events for this
                // film's request ID are applied.
                if (requestId.equals(download.request.id)) applyState(download.state, download.stopReason);
            }
        };
        DownloadUtil.getInstance().getDownloadManager().addListener(downloadListener);
        progressListener = (id, percent) -> {
            // Ticks are accepted only while the row reads 0 to 99. A late tick therefore cannot
            // overwrite a stopped, failed, removed or completed row.
            if (requestId.equals(id) && uiProgress.get() != null && uiProgress.get() >= 0 && uiProgress.get() < 100) {
                // Clamping keeps an active download from reading as queued or done: 0 becomes 1
                // and 100 becomes 99.
                uiProgress.set(Math.max(1, Math.min(99, percent)));
                statusText.set(Helper.formatFileSize(repository.getDownloadSize(requestId)));
            }
        };
        DownloadUtil.getInstance().getNotificationChannel().addProgressListener(progressListener);
    }

    private void applyState(int state, int stopReason) {
        CacheController repository = DownloadUtil.getInstance().getDownloadRepository();
        statusInactive.set(false);
        switch (state) {
            case Download.STATE_COMPLETED:
                uiProgress.set(100);
                statusText.set("");
                formattedTotalSize.set(Helper.formatFileSize(repository.getDownloadSize(requestId)));
                break;
            case Download.STATE_DOWNLOADING:
                // The repository's progress is truncated to an int and clamped, so 99.7 shows 99
                // and 0.4 shows 1.
                uiProgress.set(Math.max(1, Math.min(99, (int) repository.getProgress(requestId))));
                statusText.set(Helper.formatFileSize(repository.getDownloadSize(requestId)));
                break;
            case Download.STATE_QUEUED:
            case Download.STATE_RESTARTING:
                uiProgress.set(0);
                statusText.set(activity.getString(R.string.download_queued));
                break;
            case Download.STATE_STOPPED:
                uiProgress.set(-2);
                statusInactive.set(true);
                statusText.set(activity.getString(R.string.download_paused));
                break;
            case Download.STATE_FAILED:
                uiProgress.set(-3);
                statusText.set(activity.getString(R.string.download_failed));
                break;
            case Download.STATE_REMOVING:
                uiProgress.set(-1);
                break;
            default:
                // Asked for, not yet in the manager: waiting; otherwise its files are gone.
                uiProgress.set(repository.pendingDownloads.contains(requestId) ? 0 : -3);
                break;
        }
    }

    /** Stops following the download; the adapter calls it when the row shows another entry. */
    public void release() {
        // Without this call, the manager and the channel keep referencing this row and keep
        // updating it after it has been rebound.
        if (downloadListener != null) DownloadUtil.getInstance().getDownloadManager().removeListener(downloadListener);
        if (progressListener != null) DownloadUtil.getInstance().getNotificationChannel().removeProgressListener(progressListener);
    }

    /**
     * In edit mode a tap selects the row. Otherwise a series opens its downloaded episodes, and a
     * downloaded film plays from the cache when the profile may watch it.
     */
    public void onPlayClick() {
        // A null checked value counts as false, so the first tap in edit mode selects the row.
        if (Boolean.TRUE.equals(paused.get())) {
            checked.set(!Boolean.TRUE.equals(checked.get()));
            selectionListener.onToggle(checked.get());
            return;
        }
        if (Boolean.TRUE.equals(isSeries.get())) {
            Bundle bundle = new Bundle();
            // The episode screen receives the whole parsed series response under SERIE, plus the
            // record's ID.
            bundle.putSerializable("SERIE", new Gson().fromJson(item.cachingDownloadModel.getModelValue(), SerieRespModel.class));
            bundle.putLong("ID", item.cachingDownloadModel.getId());
            fragment.onNavigate(DownloadEpisodeActivity.class, false, false, bundle);
            return;
        }
        // A film that is not fully downloaded ignores the tap.
        if (uiProgress.get() == null || uiProgress.get() != 100) {
            return;
        }
        // DRM expiry is checked before the play rights, so an expired film shows the dialog even
        // when allowed is true.
        if (item.cachingDownloadModel.getDrmExpired()) {
            Methods.ShowDialogActivity(-2, activity);
        } else if (allowed) {
            // Other audio is paused and the running player is notified before the offline player
            // opens with the cached record and its file path.
            AudioPlayer.getInstance().pauseAndNotify();
            NewPlayerActivity.sendPlayerActionWithProgress(activity, 13, 0);
            Bundle bundle = new Bundle();
            bundle.putSerializable("DOWNLOAD_CACHING_MODEL", item.cachingDownloadModel);
            bundle.putBoolean("IS_OFFLINE_DOWNLOADED", true);
            bundle.putString("FILEPATH", item.cachingDownloadModel.getFilePath());
            bundle.putLong("TYPE", 1L);
            DownloadUtil.isNetworkAvailable = true;
            fragment.onNavigate(NewPlayerActivity.class, false, true, bundle);
        } else {
            // When the profile's rights refuse play, a SubscriptionExpired broadcast is sent
            // instead of opening the player.
            activity.sendBroadcast(new Intent("SubscriptionExpired"));
        }
    }

    /** Cancels the film's download: its files and its row go. */
    public void onDeleteClick() {
        // Setting -1 first hides the progress at once; a later STATE_REMOVING event maps to the
        // same value.
        uiProgress.set(-1);
        DownloadUtil.getInstance().getDownloadRepository().deleteVideoDownloads(Collections.singletonList(item), null);
    }
}
