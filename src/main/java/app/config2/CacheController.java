package app.config2;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadIndex;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.upstream.DataSource;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.exoPlayer.utils.DemoDownloadService;
import com.norretra.ios.service.repository.model.resp.AlbumDetailRespModel;
import com.norretra.ios.service.repository.model.resp.GetMovieDetailsRespModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.PlaylistDetailRespModel;
import com.norretra.ios.service.repository.model.resp.SerieRespModel;
import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CashingDrmKeyOffLine;
import com.norretra.ios.service.usersession.UserSessionManager;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.norretra.ios.service.room.roomModel.CachingModelWithEpisode;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.ConnectivityWithCancelCallback;
import app.logging.Logger;

/**
 * The download repository of one profile: it mirrors the DownloadManager's downloads by their
 * request id (the media URL in its "mpd" form), answers what is downloaded and how far, and keeps
 * the offline DRM licences in Room.
 */
public class CacheController {
    /**
     * A state for a URL that has no download.
     */
    public static final int STATE_NONE = 1000;

    public CachingRepository repository;
    public UserSessionManager userSessionManager;

    /**
     * Request ids whose download was asked for and is not yet in the manager.
     */
    public final List<String> pendingDownloads = new ArrayList<>();

    private final Context context;
    private final DataSource.Factory dataSourceFactory;
    private final DownloadManager downloadManager;
    private final Map<String, Download> downloads = new HashMap<>();
    private final List<app.callback.DownloadQueueListener> queueListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public CacheController(Context context, DataSource.Factory dataSourceFactory, DownloadManager downloadManager) {
        this.context = context.getApplicationContext();
        this.dataSourceFactory = dataSourceFactory;
        this.downloadManager = downloadManager;
        ApplicationContext.getInstance().getAppComponent().injectReceiver(this);
        downloadManager.addListener(new DownloadManager.Listener() {
            @Override
            public void onDownloadChanged(DownloadManager manager, Download download, @Nullable Exception finalException) {
                synchronized (downloads) {
                    downloads.put(download.request.id, download);
                    pendingDownloads.remove(download.request.id);
                }
                notifyQueue();
                if (download.state == Download.STATE_COMPLETED && reloadCallback != null) reloadCallback.run();
            }

            @Override
            public void onDownloadRemoved(DownloadManager manager, Download download) {
                synchronized (downloads) {
                    downloads.remove(download.request.id);
                }
                notifyQueue();
                if (reloadCallback != null) reloadCallback.run();
            }
        });
        restoreDownloads();
    }

    public DataSource.Factory getDataSourceFactory() {
        return dataSourceFactory;
    }

    /**
     * Reloads the downloads from the manager's index.
     */
    public void restoreDownloads() {
        DownloadIndex index = downloadManager.getDownloadIndex();
        try (DownloadCursor cursor = index.getDownloads()) {
            synchronized (downloads) {
                downloads.clear();
                while (cursor.moveToNext()) {
                    Download download = cursor.getDownload();
                    downloads.put(download.request.id, download);
                }
            }
        } catch (IOException e) {
            Logger.error(e);
        }
    }

    /**
     * Lets the downloads run again, unless the user paused them.
     */
    public void resumeDownloads() {
        if (!DownloadUtil.isDownloadPaused) {
            downloadManager.resumeDownloads();
        }
    }

    /**
     * Downloads wait while the player streams, so they don't take its bandwidth.
     */
    public void onPlayerOpened() {
        downloadManager.pauseDownloads();
    }

    @Nullable
    public Download getDownload(String url) {
        synchronized (downloads) {
            return downloads.get(url);
        }
    }

    /**
     * The request to play a stream URL from the cache (its download is kept under the URL's
     * {@link #requestId}), or null when it has no usable download.
     */
    @Nullable
    public DownloadRequest getDownloadRequest(String url) {
        Download download = getDownload(requestId(url));
        return download != null && download.state != Download.STATE_FAILED ? download.request : null;
    }

    /**
     * One of Download's STATE_ values, or STATE_NONE when the URL has no download.
     */
    public int getDownloadState(String url) {
        Download download = getDownload(url);
        return download == null ? STATE_NONE : download.state;
    }

    public int getStopReason(String url) {
        Download download = getDownload(url);
        return download == null ? Download.STOP_REASON_NONE : download.stopReason;
    }

    public boolean isDownloaded(String url) {
        Download download = getDownload(url);
        return download != null && download.state == Download.STATE_COMPLETED;
    }

    /**
     * Percent done of the URL's download; 0 when it has none or its length is not known yet.
     */
    public float getProgress(String url) {
        Download download = getDownload(url);
        if (download == null) return 0;
        float percent = download.getPercentDownloaded();
        return percent < 0 ? 0 : percent;
    }

    /**
     * Bytes of the URL's download held in the cache.
     */
    public long getDownloadSize(String url) {
        Download download = getDownload(url);
        return download == null ? 0 : download.getBytesDownloaded();
    }

    /**
     * Bytes that all downloads of this profile hold in the cache now.
     */
    public long getDownloadedSize() {
        long size = 0;
        synchronized (downloads) {
            for (Download download : downloads.values()) {
                size += download.getBytesDownloaded();
            }
        }
        return size;
    }

    /**
     * Bytes that all downloads of this profile will hold once done: a download whose length is
     * not known yet counts with what it holds.
     */
    public long getTotalDownloadedSize() {
        long size = 0;
        synchronized (downloads) {
            for (Download download : downloads.values()) {
                size += download.contentLength > 0 ? download.contentLength : download.getBytesDownloaded();
            }
        }
        return size;
    }

    /**
     * The name ExoPlayer's Util.inferContentType reads the stream type from: the URL's path, or
     * for a download the path of the URL it was made from.
     */
    public String getContentPath(String url) {
        String path = Uri.parse(resolveManifestUrl(url)).getPath();
        return path == null ? url : path;
    }

    /**
     * The URL a download was made from, or the URL itself when it has none.
     */
    public String resolveManifestUrl(String url) {
        Download download = getDownload(url);
        return download == null ? url : download.request.uri.toString();
    }

    /**
     * The URL to play a video path from: its downloaded "mpd" form when that is downloaded.
     */
    public String buildVideoUrl(String path) {
        if (path == null) return null;
        String downloaded = path.replace("m3u8", "mpd");
        return isDownloaded(downloaded) ? downloaded : path;
    }

    /**
     * True for a path that is not downloaded: its progress is not kept while offline.
     */
    public boolean isRestrictedPath(String path) {
        return path == null || !isDownloaded(path.replace("m3u8", "mpd"));
    }

    private long profileId() {
        return userSessionManager != null && userSessionManager.getProfile() != null
                ? userSessionManager.getProfile().getId() : 0L;
    }

    /**
     * The stored offline licence key set of a manifest URL, or null.
     */
    @Nullable
    public byte[] getLicense(String manifestUrl) {
        CashingDrmKeyOffLine row = repository.findByUrl(manifestUrl, profileId());
        return row == null ? null : row.getOffLineKey();
    }

    public void saveLicense(String manifestUrl, byte[] keySetId) {
        if (repository.findByUrl(manifestUrl, profileId()) == null) {
            repository.insert(new CashingDrmKeyOffLine(manifestUrl, "", profileId(), keySetId));
        } else {
            repository.updateDrmOffLineKey(manifestUrl, keySetId, profileId());
        }
    }

    /**
     * The request id of a video path: its "mpd" form, as the player looks it up.
     */
    public static String requestId(String path) {
        return path.replace("m3u8", "mpd");
    }

    /**
     * Starts downloading a video path in the download service; its name goes with the request.
     */
    public void startDownload(String path, String name) {
        String id = requestId(path);
        synchronized (downloads) {
            if (!pendingDownloads.contains(id)) pendingDownloads.add(id);
        }
        DownloadRequest request = new DownloadRequest.Builder(id, Uri.parse(id))
                .setData(Util.getUtf8Bytes(name == null ? "" : name))
                .build();
        DownloadService.sendAddDownload(context, DemoDownloadService.class, request, false);
    }

    /**
     * Stops a download where it is; it can go on later.
     */
    public void stopDownload(String path) {
        DownloadService.sendSetStopReason(context, DemoDownloadService.class, requestId(path), 1, false);
    }

    /**
     * Lets a stopped download go on.
     */
    public void resumeDownload(String path) {
        DownloadService.sendSetStopReason(context, DemoDownloadService.class, requestId(path), Download.STOP_REASON_NONE, false);
    }

    /**
     * Removes a download and what it holds in the cache.
     */
    public void removeDownload(String path) {
        String id = requestId(path);
        synchronized (downloads) {
            pendingDownloads.remove(id);
        }
        DownloadService.sendRemoveDownload(context, DemoDownloadService.class, id, false);
    }

    public void addDownload(GetMovieDetailsRespModel movie) {
        startDownload(movie.getDetails().getVideo().getPath(), movie.getDetails().getName());
        saveFilm(movie);
    }

    public void stopDownload(GetMovieDetailsRespModel movie) {
        stopDownload(movie.getDetails().getVideo().getPath());
    }

    public void removeDownload(GetMovieDetailsRespModel movie) {
        removeDownload(movie.getDetails().getVideo().getPath());
    }

    /**
     * Starts downloading the episode at this position of the season at seasonIndex.
     */
    public void prepareEpisodeDownload(SerieRespModel serie, int seasonIndex, long episodePosition) {
        SerieRespModel.SerieDetailRespModel.SerieSeasonDetails.EpisodeDetails episode =
                serie.getDetails().getSeasonDetails().get(seasonIndex).getEpisodeDetails().get((int) episodePosition);
        startDownload(episode.getVideo().getPath(), episode.getName());
        saveEpisode(serie, seasonIndex, (int) episodePosition);
    }

    /**
     * Cancels the download of an episode of a series: the download and its stored row go.
     */
    public void removeDownload(long episodeId, long serieId) {
        new Thread(() -> {
            CachingEpisodeDownloadModel row = repository.findEpisodeDownloadByIdSync(episodeId, serieRowId(serieId), profileId());
            if (row != null) {
                removeDownload(row.getFilePath());
                repository.deleteEpisode(row.getId(), profileId());
                deleteSerieIfEmpty(row.getSerieModelId());
            }
        }).start();
    }

    /**
     * Downloads an episode again from its video path: a stopped download goes on, a missing one
     * starts.
     */
    public void updateEpisode(long episodeId, long serieId, String path) {
        if (getDownload(requestId(path)) != null) {
            resumeDownload(path);
        } else {
            startDownload(path, String.valueOf(episodeId));
        }
    }

    /**
     * Answers on the main thread whether the film with this id is stored as downloaded.
     */
    public void checkDownloaded(long movieId, ConnectivityWithCancelCallback listener) {
        new Thread(() -> {
            CachingDownloadModel row = repository.findDownloadById(movieId, profileId());
            boolean downloaded = row != null && row.getDownloaded();
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> listener.onResult(downloaded));
        }).start();
    }

    /**
     * Answers on the main thread whether this episode of the series is stored as downloaded.
     */
    public void checkEpisodeDownloaded(long episodeId, long serieId, ConnectivityWithCancelCallback listener) {
        new Thread(() -> {
            CachingEpisodeDownloadModel row = repository.findEpisodeDownloadByIdSync(episodeId, serieRowId(serieId), profileId());
            boolean downloaded = row != null && row.getDownloaded();
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> listener.onResult(downloaded));
        }).start();
    }

    // ---- songs and video clips ----

    /** Percent done of the URL's download, or -1 when it has none. */
    public int getPercent(String url) {
        return getDownload(requestId(url)) == null ? -1 : (int) getProgress(requestId(url));
    }

    public int getState(String url) {
        return getDownloadState(requestId(url));
    }

    /** The path a song downloads from: its video clip, or its mp3. */
    private static String pathOf(ListRailsModel item, boolean video) {
        return video ? item.getVideo().getPath() : item.getMp3Url();
    }

    /** Starts downloading a song's mp3, or with video its clip. */
    public void enqueueDownload(ListRailsModel item, boolean video) {
        startDownload(pathOf(item, video), item.getName());
        saveSong(item, video);
    }

    public void deleteDownload(ListRailsModel item, boolean video) {
        removeDownload(pathOf(item, video));
    }

    /**
     * Starts downloading every song of an album (or of a playlist), then runs done.
     */
    public void downloadAll(int listType, AlbumDetailRespModel album, PlaylistDetailRespModel playlist, Runnable done) {
        List<ListRailsModel> songs = album != null ? album.getSongs() : playlist != null ? playlist.getList() : null;
        if (songs != null) {
            for (ListRailsModel song : songs) {
                if (song.getMp3Url() != null) enqueueDownload(song, false);
            }
        }
        if (done != null) done.run();
    }

    /**
     * Answers on the main thread whether the download of the song with this id failed: the player
     * panel then shows it as failed, and otherwise the download's own state.
     */
    public void checkDownload(long musicId, ConnectivityWithCancelCallback listener) {
        long profile = profileId();
        io.execute(() -> {
            CachingDownloadModel row = repository.findDownloadById(musicId, 2, profile);
            boolean failed = row != null && getDownloadState(requestId(row.getFilePath())) == Download.STATE_FAILED;
            onMain(() -> listener.onResult(failed));
        });
    }

    public void startDownload(ListRailsModel item, boolean video) {
        enqueueDownload(item, video);
    }

    public void pauseDownload(ListRailsModel item, boolean video) {
        stopDownload(pathOf(item, video));
    }

    /** Removes every download of this profile. */
    public void removeAll() {
        synchronized (downloads) {
            pendingDownloads.clear();
        }
        DownloadService.sendRemoveAllDownloads(context, DemoDownloadService.class, false);
        long profile = profileId();
        io.execute(() -> {
            repository.deleteAllDownloadedEpisodes(profile);
            repository.deleteAllDownloadedVideo(profile);
        });
    }

    /**
     * The account's data leaves the device: its downloads go, then done runs on the main thread.
     */
    public void deleteUserData(long userId, Runnable done) {
        removeAll();
        io.execute(() -> onMain(done));
    }

    /** Told how many downloads are still queued or running whenever a download changes. */
    public void addQueueListener(app.callback.DownloadQueueListener listener) {
        if (listener != null) queueListeners.add(listener);
    }

    public void removeQueueListener(app.callback.DownloadQueueListener listener) {
        queueListeners.remove(listener);
    }

    private Runnable reloadCallback;

    /** Run when a download completes or goes, so a downloads list can load itself again. */
    public void setReloadCallback(Runnable reloadCallback) {
        this.reloadCallback = reloadCallback;
    }

    private void notifyQueue() {
        int queued = 0;
        synchronized (downloads) {
            for (Download download : downloads.values()) {
                if (download.state == Download.STATE_QUEUED || download.state == Download.STATE_DOWNLOADING
                        || download.state == Download.STATE_RESTARTING) {
                    queued++;
                }
            }
        }
        for (app.callback.DownloadQueueListener listener : queueListeners) {
            listener.onEvent(queued);
        }
    }

    // ---- the download rows (Room) and the download screens ----

    /** Room work runs here, one task after another, off the main thread. */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    private static void onMain(@Nullable Runnable done) {
        if (done != null) new Handler(Looper.getMainLooper()).post(done);
    }

    private long accountId() {
        return userSessionManager != null ? userSessionManager.getAccountID() : 0L;
    }

    /** The row id of a series stored for this profile, found by the series' own id (0 if none). */
    private long serieRowId(long serieId) {
        CachingDownloadModel row = repository.findDownloadById(serieId, 3, profileId());
        return row == null ? 0L : row.getId();
    }

    /** Keeps a film's download row (type 1): the list shows it and the player reads its details. */
    private void saveFilm(GetMovieDetailsRespModel movie) {
        GetMovieDetailsRespModel.MovieDetailRespModel details = movie.getDetails();
        String json = new Gson().toJson(movie);
        long profile = profileId();
        long account = accountId();
        io.execute(() -> {
            if (repository.findDownloadById(details.getId(), 1, profile) == null) {
                repository.insertDownload(new CachingDownloadModel(details.getId(), json, new Date(), null, 1,
                        details.getVideo().getPath(), false, false, false, 0, sizeOf(details.getVideo()), "", 0, 0,
                        account, profile, details.getLabelId() == null ? 0 : details.getLabelId(),
                        details.getAudioType(), details.getSubtitleType()));
            }
        });
    }

    /** Keeps a series' row (type 3) and the row of its episode at these indices under it. */
    private void saveEpisode(SerieRespModel serie, int seasonIndex, int episodeIndex) {
        SerieRespModel.SerieDetailRespModel.SerieSeasonDetails.EpisodeDetails episode =
                serie.getDetails().getSeasonDetails().get(seasonIndex).getEpisodeDetails().get(episodeIndex);
        String serieJson = new Gson().toJson(serie);
        String episodeJson = new Gson().toJson(episode);
        long serieId = serie.getDetails().getId();
        long profile = profileId();
        long account = accountId();
        io.execute(() -> {
            long rowId = serieRowId(serieId);
            if (rowId == 0) {
                Long label = serie.getDetails().getLabelId();
                rowId = repository.insertDownload(new CachingDownloadModel(serieId, serieJson, new Date(), null, 3, "",
                        false, false, false, 0, 0, "", 0, 0, account, profile, label == null ? 0 : label, "", ""));
            }
            if (repository.findEpisodeDownloadByIdSync(episode.getId(), rowId, profile) == null) {
                repository.insertDownloadEpisode(new CachingEpisodeDownloadModel(episode.getId(), episodeJson, new Date(), null,
                        rowId, episode.getVideo().getPath(), false, false, false, 0, sizeOf(episode.getVideo()), "", 0, 0,
                        account, profile, seasonIndex, episodeIndex, episode.getAudioType(), episode.getSubtitleType()));
            }
        });
    }

    /** Keeps a song's row: type 2 for its mp3, 12 for its video clip. */
    private void saveSong(ListRailsModel item, boolean video) {
        String json = new Gson().toJson(item);
        String path = pathOf(item, video);
        long profile = profileId();
        long account = accountId();
        io.execute(() -> {
            if (repository.getCountForMusic(path, profile) == 0) {
                repository.insertDownload(new CachingDownloadModel(item.getId(), json, new Date(), null, video ? 12 : 2, path,
                        false, false, false, 0, 0, "", 0, 0, account, profile, item.getLabelId() == null ? 0 : item.getLabelId(), "", ""));
            }
        });
    }

    private static long sizeOf(@Nullable com.norretra.ios.service.repository.model.resp.VideoRespModel video) {
        return video == null || video.getResolution() == null ? 0 : video.getResolution().getSize();
    }

    /** A series whose last episode went leaves the list too. */
    private void deleteSerieIfEmpty(long serieRowId) {
        if (repository.findAllEpisodeOfSerieSync(serieRowId, profileId()).isEmpty()) {
            repository.deleteMovieSeries(serieRowId, profileId());
        }
    }

    /** Removes each entry of the downloads list (a film, a series, a song or an album) and its files. */
    private void deleteEntries(List<CachingModelWithEpisode> entries, Runnable done) {
        List<CachingModelWithEpisode> gone = new ArrayList<>(entries);
        long profile = profileId();
        io.execute(() -> {
            for (CachingModelWithEpisode entry : gone) {
                String path = entry.cachingDownloadModel.getFilePath();
                if (path != null && !path.isEmpty()) removeDownload(path);
                if (entry.episodes != null) {
                    for (CachingEpisodeDownloadModel episode : entry.episodes) {
                        removeDownload(episode.getFilePath());
                        repository.deleteEpisode(episode.getId(), profile);
                    }
                }
                repository.deleteMovieSeries(entry.cachingDownloadModel.getId(), profile);
            }
            onMain(done);
        });
    }

    public void deleteVideoDownloads(List<CachingModelWithEpisode> entries, Runnable done) {
        deleteEntries(entries, done);
    }

    public void deleteMusicDownloads(List<CachingModelWithEpisode> entries, Runnable done) {
        deleteEntries(entries, done);
    }

    /** Deletes every download of a profile, files and rows, then runs done on the main thread. */
    public void deleteAllDownloads(long profileId, Runnable done) {
        synchronized (downloads) {
            pendingDownloads.clear();
        }
        DownloadService.sendRemoveAllDownloads(context, DemoDownloadService.class, false);
        io.execute(() -> {
            repository.deleteAllDownloadedEpisodes(profileId);
            repository.deleteAllDownloadedVideo(profileId);
            onMain(done);
        });
    }

    /** Every download waits (the mobile-data setting forbids them now). */
    public void stopAllDownloads() {
        DownloadService.sendPauseDownloads(context, DemoDownloadService.class, false);
    }

    public void resumeAllDownloads() {
        DownloadService.sendResumeDownloads(context, DemoDownloadService.class, false);
    }

    /** Downloads (again) these episodes of a series, then runs done on the main thread. */
    public void startDownloads(List<CachingEpisodeDownloadModel> episodes, Runnable done) {
        for (CachingEpisodeDownloadModel episode : new ArrayList<>(episodes)) {
            if (getDownload(requestId(episode.getFilePath())) != null) {
                resumeDownload(episode.getFilePath());
            } else {
                startDownload(episode.getFilePath(), String.valueOf(episode.getModelId()));
            }
        }
        onMain(done);
    }

    /** Stops these episodes' downloads where they are. */
    public void pauseDownloads(List<CachingEpisodeDownloadModel> episodes, long serieId, Runnable done) {
        for (CachingEpisodeDownloadModel episode : new ArrayList<>(episodes)) {
            stopDownload(episode.getFilePath());
        }
        onMain(done);
    }

    /** Deletes these episodes (files and rows); the series goes with its last one. */
    public void deleteDownloads(List<CachingEpisodeDownloadModel> episodes, long serieId, Runnable done) {
        List<CachingEpisodeDownloadModel> gone = new ArrayList<>(episodes);
        long profile = profileId();
        io.execute(() -> {
            for (CachingEpisodeDownloadModel episode : gone) {
                removeDownload(episode.getFilePath());
                repository.deleteEpisode(episode.getId(), profile);
            }
            if (!gone.isEmpty()) deleteSerieIfEmpty(gone.get(0).getSerieModelId());
            onMain(done);
        });
    }

    /** Downloads the episode at these indices, when the series has one there. */
    public void downloadSerie(SerieRespModel serie, int seasonIndex, int episodeIndex) {
        List<SerieRespModel.SerieDetailRespModel.SerieSeasonDetails> seasons = serie.getDetails().getSeasonDetails();
        if (seasonIndex >= 0 && seasonIndex < seasons.size() && episodeIndex >= 0
                && episodeIndex < seasons.get(seasonIndex).getEpisodeDetails().size()) {
            prepareEpisodeDownload(serie, seasonIndex, episodeIndex);
        }
    }

    /** Removes a song of a downloaded album or playlist: its file and its row under the album. */
    public void deleteDownload(ListRailsModel item, long albumRowId, boolean video) {
        removeDownload(pathOf(item, video));
        long profile = profileId();
        io.execute(() -> repository.deleteMusicFromAlbumPlayList(item.getId(), albumRowId, profile));
    }
}
