/*
 * Holds the bound state of one row in a season's episode list, where the row is either the season
 * trailer or one episode chosen by index. The constructor fills the title, thumbnail, duration,
 * watch progress and label from the season and serie models. For downloadable episodes it calls
 * observeDownloads, which registers listeners with DownloadUtil's download manager and
 * notification channel. Those listeners, the repository check and the download button callbacks
 * all feed downloadPercent, and they identify the episode's download by its video path with "m3u8"
 * replaced by "mpd". Play and thumbnail clicks pause any audio, then open the player, a login
 * screen or a subscription dialog.
 */
package app.viewmodel2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.service.repository.model.resp.LabelIndicatorsRespModel;
import com.norretra.ios.service.repository.model.resp.SerieRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.custom.DownloadButtonProgress;
import com.norretra.ios.view.ui.activity.ExploreActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.MainActivity;
import com.norretra.ios.view.ui.activity.MovieSerieDetailActivity;

import app.analytics.AudioPlayer;
import app.base.BaseActivity;
import app.callback.DismissListener;
import app.callback.IdListener;
import app.config2.CacheController;
import app.config2.DownloadUtil;
import app.manager.NavigationBridge;
import app.player.PlayerEventListener;

public class SeasonEpisodeViewModel {
    public final ObservableField<String> title;
    public final ObservableField<String> description;
    public final ObservableField<String> thumbnail;
    public final ObservableInt placeholderRes = new ObservableInt();
    public final ObservableField<String> duration ;
    public final ObservableField<Integer> dimension ;
    public final ObservableField<String> episodeName2 ;
    public final ObservableField<Integer> progress ;
    public final ObservableField<Boolean> hasProgress;
    public final ObservableField<Boolean> hideDownload ;
    public final ObservableField<Boolean> isTablet;
    public final ObservableField<Boolean> showTrailerBadge;
    public final ObservableField<String> synopsis ;
    public final ObservableField<Boolean> hasLabel ;
    public final ObservableField<String> labelThumbnail ;
    public final boolean canDownload;
    public final DownloadButtonProgress.ButtonClickListener buttonListener;
    public ObservableField<Boolean> isLoading = new ObservableField<>(false);
    /**
     * Holds 0 to 100 from progress callbacks, or -1, -2 or -3 as set by the status mapping and the
     * click handlers. It is created only in the episode branch of the constructor, so it stays
     * null on trailer rows.
     */
    public ObservableField<Integer> downloadPercent;
    // The episode row's binding reads some of these under its own names.
    public final ObservableField<String> name;
    public final ObservableField<String> titleText;
    public final ObservableField<String> subtitleText;
    public final ObservableField<Boolean> isPaid;
    public final ObservableField<Boolean> isSelected;
    public final ObservableField<Integer> maxProgress = new ObservableField<>(0);
    public final DownloadButtonProgress.ButtonClickListener progressState;
    public final boolean showExtraInfo;
    public final ObservableField<Boolean> enabled = new ObservableField<>(true);
    public final ObservableField<Boolean> isVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> isExpanded = new ObservableField<>(false);
    public final ObservableField<Integer> count = new ObservableField<>(0);
    public final ObservableInt index = new ObservableInt(0);
    public ObservableField<String> subtitle;
    /**
     * The generated episode-number label; together with episodeName it stays null on trailer rows.
     */
    private String episodeTitle;
    private final int seasonNumber;
    private final boolean isTrailer;
    private final SerieRespModel serie;
    private final Context context;
    private final int seasonIndex;
    private final SerieRespModel.SerieDetailRespModel.SerieSeasonDetails season;
    private final IdListener idListener;
    private final DismissListener dismissListener;
    private final UserSessionManager session;
    private String episodeName;
    /**
     * Index into season.getEpisodeDetails() for this row, and -1 on a trailer row.
     */
    private int episodeIndex;
    /**
     * Kept in fields so that observeDownloads can unregister exactly the instances it registered
     * on an earlier call.
     */
    private DownloadManager.Listener downloadListener;
    private PlayerEventListener progressListener;

    public SeasonEpisodeViewModel(int seasonNumber, boolean isTrailer, SerieRespModel.SerieDetailRespModel.SerieSeasonDetails season, Context context, SerieRespModel serie, int seasonIndex, IdListener idListener, DismissListener dismissListener, int maxProgress, UserSessionManager session, CachingRepository cachingRepository, boolean canDownload) {

        description = new ObservableField<>();
        thumbnail = new ObservableField<>();
        progress = new ObservableField<>(0);
        title = new ObservableField<>();
        hasProgress = new ObservableField<>(false);
        duration = new ObservableField<>();
        episodeName2 = new ObservableField<>();
        subtitle = new ObservableField<>();
        dimension = new ObservableField<>(0);
        hideDownload = new ObservableField<>(true);
        isTablet = new ObservableField<>(false);
        showTrailerBadge = new ObservableField<>(false);
        synopsis = new ObservableField<>();
        hasLabel = new ObservableField<>(false);
        labelThumbnail = new ObservableField<>();
        this.canDownload = canDownload;
        // These point the second names at the very same field objects, so setting episodeName2
        // also updates name and hasProgress also drives isSelected; none of them holds separate
        // state.
        name = episodeName2;
        titleText = thumbnail;
        subtitleText = labelThumbnail;
        isPaid = hasLabel;
        isSelected = hasProgress;
        showExtraInfo = canDownload;

        this.isTrailer = isTrailer;
        this.idListener = idListener;
        this.dismissListener = dismissListener;
        this.seasonNumber = seasonNumber;
        this.context = context;
        this.serie = serie;
        this.seasonIndex = seasonIndex;
        this.season = season;
        this.session = session;

        // The seasonNumber argument serves as this row's position. With a trailer, position 0
        // becomes index -1 (the trailer branch below) and position 3 becomes episode 2; without a
        // trailer, position and index are equal.
        this.episodeIndex = seasonNumber;

        if (Helper.getIsTablet(context)){
            isTablet.set(true);
        } else {
            isTablet.set(false);
        }

        // Portrait on any device gives 30 and landscape gives 40; any other orientation value
        // keeps the initial 0.
        if ((context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && Helper.getIsTablet(context)) || context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            dimension.set(30);
        } else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            dimension.set(40);
        }

        // The trailer takes the first slot, so episodes are shifted by one
        if (isTrailer){
            this.episodeIndex--;
        }

        placeholderRes.set(R.drawable.default_16_9);

        // Uses the first entry of the season's trailer list, which must be non-empty. Downloads
        // stay hidden, and downloadPercent is never created on this path.
        if (isTrailer && this.seasonNumber == 0){
            title.set(context.getString(R.string.season)+" "+season.getSeasonNumber()+": "+context.getString(R.string.trailer));
            thumbnail.set(Helper.getImageWithSid(season.getSeasonTrailers().get(0).getThumbnail(), context,0));
            synopsis.set(season.getSeasonTrailers().get(0).getDescription());
            showTrailerBadge.set(true);
            hideDownload.set(true);
        } else {
            showTrailerBadge.set(false);
            hideDownload.set(season.getEpisodeDetails().get(this.episodeIndex).isHideDownload());

            thumbnail.set(Helper.getImageWithSid(season.getEpisodeDetails().get(this.episodeIndex).getThumbnail(),context,0));
            this.episodeName = season.getEpisodeDetails().get(this.episodeIndex).getName();
            this.episodeTitle = context.getString(R.string.episode)+" "+season.getEpisodeDetails().get(this.episodeIndex).getEpisodeNumber();

            // A missing or empty name is replaced by the episode-number label built above. That
            // label is also written into the serie model at seasonIndex, so later readers of
            // serie, such as the player started in onPlayClick, see a name.
            if (episodeName != null && !episodeName.isEmpty()) {
                episodeName2.set(episodeName);
            } else {
                episodeName2.set(episodeTitle);
                serie.getDetails().getSeasonDetails().get(seasonIndex).getEpisodeDetails().get(this.episodeIndex).setName(episodeTitle);
            }
            description.set(season.getEpisodeDetails().get(this.episodeIndex).getDescription());
            duration.set(season.getEpisodeDetails().get(this.episodeIndex).getDuration()+" "+context.getString(R.string.min));
            // Starts from the percentage stored on the episode, which onDownloadProgress keeps
            // current, so a row rebuilt later shows the last reported value.
            downloadPercent = new ObservableField<>(season.getEpisodeDetails().get(this.episodeIndex).getPercentage());

            // Elapsed time above 1 is scaled to the bar by multiplying before dividing: elapsed 30
            // of duration 120 with maxProgress 100 gives 25. A zero duration leaves the bar shown
            // at 0, and a watched episode without that elapsed time shows a full bar.
            if (season.getEpisodeDetails().get(this.episodeIndex).getElapsedTime() > 1){
                hasProgress.set(true);
                if (season.getEpisodeDetails().get(this.episodeIndex).getDuration() !=0)
                    progress.set((int) (season.getEpisodeDetails().get(this.episodeIndex).getElapsedTime() * maxProgress/ season.getEpisodeDetails().get(this.episodeIndex).getDuration()));
            } else if (season.getEpisodeDetails().get(this.episodeIndex).isWatched()){
                hasProgress.set(true);
                progress.set(maxProgress);
            }

            if (canDownload) {
                observeDownloads();
            } else {
                downloadPercent.set(-1);
            }
        }

        // The label comes from the serie rather than the episode, so every row of one serie shows
        // the same label or none.
        LabelIndicatorsRespModel labelIndicator = Helper.getLabelIndicator(serie.getDetails().getLabelIndicatorId());
        if (labelIndicator != null) {
            hasLabel.set(true);
            labelThumbnail.set(labelIndicator.getThumbnail());
        } else {
            hasLabel.set(false);
        }

        buttonListener = new DownloadButtonProgress.ButtonClickListener() {
            @Override
            public void onDownloadClick(View view) {
                // LauncherActivity.isRooted is a static flag read at click time. When it is set,
                // context is cast to BaseActivity to show the error, so this path needs a
                // BaseActivity context.
                if (!LauncherActivity.isRooted) {
                    // A download is allowed when the episode can be both downloaded and watched,
                    // or when it is free and the session's CAN_DOWNLOAD_FREE preference is 1;
                    // otherwise the subscription dialog opens.
                    if ((season.getEpisodeDetails().get(episodeIndex).isCanDownload() && season.getEpisodeDetails().get(episodeIndex).isCanWatch()) || ( (season.getEpisodeDetails().get(episodeIndex).isFree() && session.getPrefInt("CAN_DOWNLOAD_FREE") ==1)) ) {
                        Helper.checkConnectivityDownload(context, (isConnected, connection) -> {
                            checkStorageThenDownload(context, season, session, cachingRepository, idListener, isConnected, connection);

                        }, session);
                    } else {
                        NavigationBridge.getInstance().openSubscribeDialogForItem(context, season.getEpisodeDetails().get(episodeIndex), 1, null);
                    }
                } else {
                    ((BaseActivity) context).showErrorSnackRes2(R.string.youre_not_allowed_to_do_this_action_because_you_have_a_rooted_device);
                }


            }

            private void checkStorageThenDownload(Context context, SerieRespModel.SerieDetailRespModel.SerieSeasonDetails season, UserSessionManager session, CachingRepository cacheRepository, IdListener idListener, boolean isConnected, String connection) {
                // Casts context to Activity. The storage helper is given the size of this
                // episode's video resolution and reports back through onStorageChecked.
                Helper.checkIfStorageAvailable((Activity) context, season.getEpisodeDetails().get(episodeIndex).getVideo().getResolution().getSize(), session, cacheRepository, isAvailable -> {
                    onStorageChecked(idListener, season, isAvailable);
                });

            }

            @Override
            public void onCancelClick(View view) {
                // Sets -2, the same value applyDownloadStatus gives a stopped download whose stop
                // reason is not 21, and reports the episode index through onIdAdded.
                downloadPercent.set(-2);
                idListener.onIdAdded(episodeIndex);

            }

            private void onStorageChecked(IdListener idListener, SerieRespModel.SerieDetailRespModel.SerieSeasonDetails season, boolean available) {
                // Reports the index through onIdRemoved first, then sets -3 when the stream type
                // of the mpd-keyed path is non-zero and 0 otherwise.
                idListener.onIdRemoved(episodeIndex);
                if (DownloadUtil.getInstance().getStreamType(season.getEpisodeDetails().get(episodeIndex).getVideo().getPath().replace("m3u8", "mpd")) != 0) {
                    downloadPercent.set(-3);
                } else {
                    downloadPercent.set(0);
                }
            }

        };
        progressState = buttonListener;

    }





    private void observeDownloads() {
        // The index check has to come first, because get(-1) on a trailer row would throw before
        // the null check could run.
        if (episodeIndex<0){
            downloadPercent.set(-1);
            return;
        }

        if (season.getEpisodeDetails().get(episodeIndex) == null){
            downloadPercent.set(-1);
            return;
        }

        // The repository's result is passed to refreshDownloadState, which sets the starting
        // status; the listeners registered below follow later changes.
        DownloadUtil.getInstance().getDownloadRepository().checkEpisodeDownloaded(season.getEpisodeDetails().get(episodeIndex).getId(), serie.getDetails().getId(), enabled -> {
            refreshDownloadState(enabled);
        });

        // Eliminar listeners previos para evitar duplicados
        DownloadUtil.getInstance().getDownloadManager().removeListener(downloadListener);
        DownloadUtil.getInstance().getNotificationChannel().removeProgressListener(progressListener);

        // Crear nuevos listeners
        downloadListener = new DownloadManager.Listener() {
            @Override
            public void onDownloadChanged(DownloadManager downloadManager, Download download, @Nullable Exception finalException) {
                // The manager reports changes for every download, so only the one whose request id
                // equals this episode's mpd-keyed path updates the row.
                if (season.getEpisodeDetails().get(episodeIndex).getVideo().getPath().replace("m3u8", "mpd").equals(download.request.id)) {
                    applyDownloadStatus(download.state, download.stopReason);
                }
            }

            @Override
            public void onInitialized(DownloadManager downloadManager) {
                // This and the remaining callbacks only delegate to the interface defaults and
                // change no row state.
                DownloadManager.Listener.super.onInitialized(downloadManager);
            }

            @Override
            public void onDownloadsPausedChanged(DownloadManager downloadManager, boolean downloadsPaused) {
                DownloadManager.Listener.super.onDownloadsPausedChanged(downloadManager, downloadsPaused);
            }

            @Override
            public void onIdle(DownloadManager downloadManager) {
                DownloadManager.Listener.super.onIdle(downloadManager);
            }

            @Override
            public void onRequirementsStateChanged(DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {
                DownloadManager.Listener.super.onRequirementsStateChanged(downloadManager, requirements, notMetRequirements);
            }

            @Override
            public void onWaitingForRequirementsChanged(DownloadManager downloadManager, boolean isWaitingForRequirements) {
                DownloadManager.Listener.super.onWaitingForRequirementsChanged(downloadManager, isWaitingForRequirements);
            }

            @Override
            public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
                DownloadManager.Listener.super.onDownloadRemoved(downloadManager, download);
            }
        };

        // Agregar listener al DownloadManager
        DownloadUtil.getInstance().getDownloadManager().addListener(downloadListener);

        // Agregar listener al NotificationListener
        progressListener = this::onDownloadProgress;
        // The method reference is stored first because a new this::onDownloadProgress is not
        // guaranteed to equal the one registered, and the next call's removeProgressListener needs
        // that same object.
        DownloadUtil.getInstance().getNotificationChannel().addProgressListener(progressListener);
    }

    private void refreshDownloadState(boolean isEnabled) {
        int downloadState;
        int stopReason;

        // A non-zero stream type together with a true result from the repository is shown as a
        // failed download (-3). Otherwise the stored state and stop reason for the mpd key decide
        // the value.
        if (DownloadUtil.getInstance().getStreamType(season.getEpisodeDetails().get(episodeIndex).getVideo().getPath().replace("m3u8", "mpd")) != 0 && isEnabled) {
            downloadState = Download.STATE_FAILED;
            stopReason = -1;
        } else {
            downloadState = DownloadUtil.getInstance().getDownloadRepository().getDownloadState(season.getEpisodeDetails().get(episodeIndex).getVideo().getPath().replace("m3u8", "mpd"));
            stopReason = DownloadUtil.getInstance().getDownloadRepository().getStopReason(season.getEpisodeDetails().get(episodeIndex).getVideo().getPath().replace("m3u8", "mpd"));
        }

        applyDownloadStatus(downloadState, stopReason);
    }

    private void onDownloadProgress(String contentId, int percent) {
        // contentId is compared with the mpd-keyed path. Matching progress is both shown and saved
        // on the episode, so the constructor can read it back later.
        if (season.getEpisodeDetails().get(episodeIndex).getVideo().getPath().replace("m3u8", "mpd").equals(contentId)) {
            downloadPercent.set(percent);
            season.getEpisodeDetails().get(episodeIndex).setPercentage(percent);
        }

    }



    private void startPlayerIntent(Intent intent) {
        context.startActivity(intent);
    }

    private void applyDownloadStatus(int downloadState, int stopReason) {
        // Stopped gives 0 for stop reason 21 and -2 otherwise; failed gives -3, completed 100,
        // queued or downloading 0, and removing or CacheController.STATE_NONE -1. Any other state
        // leaves the current value, and running percentages arrive separately through
        // onDownloadProgress.
        switch (downloadState) {

            case Download.STATE_STOPPED:
                if (stopReason == 21){
                    downloadPercent.set(0);
                } else {
                    downloadPercent.set(-2);
                }

                break;

            case Download.STATE_FAILED:
                downloadPercent.set(-3);
                break;

            case Download.STATE_COMPLETED:
                downloadPercent.set(100);
                break;

            case Download.STATE_QUEUED:
            case Download.STATE_DOWNLOADING:
                downloadPercent.set(0);
                break;

            case Download.STATE_REMOVING:
            case CacheController.STATE_NONE:
                downloadPercent.set(-1);
                break;

            default:
                break;
        }
    }

    public void onThumbnailClick() {
        onPlayClick();
    }

    public void onProgressActionClick() {
        startDownload();
    }

    public void onPlayClick() {
        // Audio is saved and paused before the branches, so it stops even when a login screen or
        // dialog opens instead of the player.
        if (AudioPlayer.getInstance().isPlaying()){
            AudioPlayer.getInstance().saveProgressSnapshot();
            AudioPlayer.getInstance().pause();
        }
        // The trailer opens the player with NEW_TASK and CLEAR_TASK, which clears the current
        // task's activities, and the start is posted 200 ms later on the main looper.
        if (isTrailer && seasonNumber == 0){
            NewPlayerActivity.sendPlayerActionWithProgress(context,13,0);

            Intent intent = new Intent(context, NewPlayerActivity.class);
            intent.putExtra("SERIE", serie);
            intent.putExtra("SEASON", seasonIndex);
            intent.putExtra("ISTRAILER", true);
            if (episodeName != null && episodeName.isEmpty())
                intent.putExtra("NEWNAME",episodeTitle);
            intent.putExtra("TYPE", 2L);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            new Handler(Looper.getMainLooper()).postDelayed(() -> startPlayerIntent(intent), 200);
        } else {
            // When logged out, context is cast to MovieSerieDetailActivity to open MainActivity
            // with request code 112. The playback path casts it to ExploreActivity, so the
            // activity type required depends on the branch taken.
            if (!session.getIsLoggedIn()){
                ((MovieSerieDetailActivity)context).launchActivityForResult(MainActivity.class, false, true,  null, 112);
            } else {
                if (!season.getEpisodeDetails().get(episodeIndex).isCanWatch()){
                    NavigationBridge.getInstance().openSubscribeDialogForItem(context, season.getEpisodeDetails().get(episodeIndex), 1, null);
                } else {
                    NewPlayerActivity.sendPlayerActionWithProgress(context,13,0);

                    // The dismiss listener runs before the player is launched with the serie, the
                    // season index and this row's episode index.
                    dismissListener.onDismiss();

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SERIE", serie);
                    bundle.putInt("SEASON", seasonIndex);
                    bundle.putInt("EPISODE", episodeIndex);
                    if (episodeName != null && episodeName.isEmpty())
                        bundle.putString("NEWNAME",episodeTitle);
                    bundle.putLong("TYPE", 2L);
                    ((ExploreActivity)context).launchActivityForResult(NewPlayerActivity.class, true, true, bundle, 112);
                }

            }
        }

    }


    public void startDownload() {
        // Resets the row to -1 and passes idListener the raw video path, not the mpd-keyed form
        // that the listeners compare against.
        downloadPercent.set(-1);
        idListener.onIdNamed(episodeIndex,season.getEpisodeDetails().get(episodeIndex).getVideo().getPath());
    }
}
