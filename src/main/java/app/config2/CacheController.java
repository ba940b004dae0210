package app.config2;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadIndex;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.upstream.DataSource;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CashingDrmKeyOffLine;
import com.norretra.ios.service.usersession.UserSessionManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.logging.Logger2;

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
            }

            @Override
            public void onDownloadRemoved(DownloadManager manager, Download download) {
                synchronized (downloads) {
                    downloads.remove(download.request.id);
                }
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
            Logger2.error(e);
        }
    }

    /**
     * Lets the downloads run again, unless the user paused them.
     */
    public void resumeDownloads() {
        if (!DownloadHelper2.isDownloadPaused) {
            downloadManager.resumeDownloads();
        }
    }

    /**
     * Downloads wait while the player streams, so they don't take its bandwidth.
     */
    public void onPlayerOpened() {
        downloadManager.pauseDownloads();
    }

    public void onPlayerClosed() {
        resumeDownloads();
    }

    @Nullable
    public Download getDownload(String url) {
        synchronized (downloads) {
            return downloads.get(url);
        }
    }

    /**
     * The request to play a URL from the cache, or null when it has no usable download.
     */
    @Nullable
    public DownloadRequest getDownloadRequest(String url) {
        Download download = getDownload(url);
        return download != null && download.state != Download.STATE_FAILED ? download.request : null;
    }

    /**
     * One of Download's STATE_ values, or STATE_NONE when the URL has no download.
     */
    public int getDownloadState(String url) {
        Download download = getDownload(url);
        return download == null ? STATE_NONE : download.state;
    }

    public int getDownloadStatus(String url) {
        return getDownloadState(url);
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

    public String getContentType(String url) {
        return getContentPath(url);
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
}
