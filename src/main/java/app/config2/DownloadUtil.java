/*
 * Holds one process-wide set of ExoPlayer download and playback objects: a per-profile database,
 * an on-disk SimpleCache, a DownloadManager with the CacheController that wraps it, and network,
 * renderer and Widevine DRM factories. These objects are created lazily under the instance lock.
 * getDownloadManager and getDownloadRepository both run initDownloadManager first, which builds
 * the database provider, the cache and the HTTP factory in that order. Offline licences are
 * fetched on a background thread and stored through the CacheController, keyed by manifest URL,
 * and the DRM session manager reads them back from there.
 */
package app.config2;

import android.net.Uri;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.ext.cronet.CronetDataSource;
import com.google.android.exoplayer2.ext.cronet.CronetUtil;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.source.dash.DashUtil;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.service.repository.model.resp.SerieRespModel;
import com.norretra.ios.service.usersession.UserSessionManager;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.Executors;

import org.chromium.net.CronetEngine;

import app.player.ProfileDatabaseProvider;
import app.player.DownloadNotificationFactory;

public class DownloadUtil {

    /**
     * Static values shared process-wide beside the singleton; they are plain fields with no
     * volatile or locking, so a thread may read a stale value written on another.
     */
    public static long lastPosition = 0;
    public static SerieRespModel currentSerie = null;
    public static String profileId = "";
    public static String profileName = "";
    public static boolean isDownloadPaused = false;
    public static boolean isAutoResume = true;
    public static boolean isNetworkAvailable = false;
    public static boolean isWifiOnly = false;
    public static boolean isStreamEnabled = true;
    public static long lastDownloadId = -1;
    public static boolean isLicenseRequested = false;
    public static long lastLicenseId = -1;
    public static boolean isSubtitleEnabled = true;
    public static boolean isAudioEnabled = true;
    public static boolean isDebugEnabled;
    public static boolean isNotificationEnabled = true;
    public static boolean isRetryEnabled = true;
    public static boolean isCacheEnabled = true;
    public static boolean isDrmEnabled = false;
    public static boolean isOffline = false;
    public static String defaultLanguage = "";
    public static long currentSerieId = 0;
    public static boolean isYoutubePlay = false;
    public static boolean isloacalFileUri = false;
    public static boolean isExomediaCalled = false;
    /**
     * True while an advert plays over the video; the up-next countdown then does not advance.
     */
    public static boolean isAdPlaying = false;
    /**
     * Filled by injection; initDownloadManager and getDatabaseProvider call getProfile on it
     * without a null check, so it must be set before either runs.
     */
    public UserSessionManager userSessionManager;
    /**
     * Built eagerly when the class initializes, so the constructor's injection already runs on the
     * first touch of DownloadUtil, including its static fields.
     */
    private final static DownloadUtil instance = new DownloadUtil();
    private DatabaseProvider databaseProvider;
    private File downloadDirectory;
    private Cache downloadCache;
    private DownloadManager downloadManager;
    private CacheController downloadRepository;
    /**
     * Relative folder under the download directory, changed to downloads/<profile id> when a
     * profile exists; it only takes effect the first time getDownloadCache builds the cache, and
     * later changes do not move an existing cache.
     */
    private String downloadPath = "downloads";
    private DownloadNotificationFactory notificationChannel;

    /**
     * Private, so the eager instance is the only one; it hands itself to the application
     * component's injectService for field injection.
     */
    private DownloadUtil() {
        ApplicationContext.getInstance().getAppComponent().injectService(this);
    }

    public static synchronized DownloadUtil getInstance() {
        return instance;
    }

    /**
     * Builds the DownloadManager and CacheController once; later calls only recompute
     * downloadPath. The database provider and cache fetched on the first call stay tied to
     * whichever profile was active then.
     */
    private synchronized void initDownloadManager() {
        if (userSessionManager.getProfile() != null) {
            downloadPath = "downloads/" + userSessionManager.getProfile().getId();
        }

        if (downloadManager == null) {
            downloadManager =
                    new DownloadManager(
                            /* context= */ ApplicationContext.getAppContext(),
                            getDatabaseProvider(),
                            getDownloadCache(),
                            createHttpDataSourceFactory(),
                            /* executor= */ Executors.newFixedThreadPool(6));

            // Downloads run one at a time, although the manager is given a six-thread executor.
            downloadManager.setMaxParallelDownloads(1);
            // The repository reads through createDataSourceFactory, which serves cached bytes and
            // goes to the network for the rest, and it shares this DownloadManager.
            downloadRepository = new CacheController(ApplicationContext.getAppContext(), createDataSourceFactory(), downloadManager);
        }
    }


    /**
     * The upstream is a DefaultDataSourceFactory over the HTTP factory, so URIs that are not HTTP,
     * such as local files, are also handled upstream of the cache.
     */
    public synchronized DataSource.Factory createDataSourceFactory() {
        return createCacheDataSourceFactory(
                new DefaultDataSourceFactory(ApplicationContext.getAppContext(), createHttpDataSourceFactory()),
                getDownloadCache());
    }

    /**
     * Prefers a Cronet-backed factory and falls back to DefaultHttpDataSource when no CronetEngine
     * can be built; each call attempts a new engine and, when that succeeds, creates a new
     * single-thread executor.
     */
    public synchronized HttpDataSource.Factory createHttpDataSourceFactory() {
        HttpDataSource.Factory dataSourceFactory = null;


        CronetEngine cronetEngine = CronetUtil.buildCronetEngine(ApplicationContext.getAppContext(), "User-Agent", false);
        if (cronetEngine != null) {
            dataSourceFactory = new CronetDataSource.Factory(cronetEngine, Executors.newSingleThreadExecutor());
        }


        // We failed to instantiate a CronetEngine.
        if (dataSourceFactory == null) {
            // sets CookieHandler (globally)
            CookieManager cookieManager = new CookieManager();
            // Only cookies whose domain matches the server that set them are accepted; the handler
            // is installed for the whole process, again on each fallback call.
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
            CookieHandler.setDefault(cookieManager);
            dataSourceFactory = new DefaultHttpDataSource.Factory();
        }

        return dataSourceFactory;
    }

    /**
     * Reads try the cache first and fetch missing data from upstream without storing it.
     * FLAG_IGNORE_CACHE_ON_ERROR makes a failed cache read switch to the upstream source instead
     * of failing the load.
     */
    protected synchronized CacheDataSource.Factory createCacheDataSourceFactory(
            DataSource.Factory upstreamFactory, Cache cache) {
        return new CacheDataSource.Factory()
                .setCache(cache)
                .setCacheWriteDataSinkFactory(null) // Disable writing.
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                .setUpstreamDataSourceFactory(upstreamFactory);
    }

    /**
     * Decoder fallback lets playback try a lower-priority decoder when the first one fails to
     * initialize, and PREFER mode puts extension renderers ahead of the platform ones.
     */
    public synchronized RenderersFactory createRenderersFactory() {
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(ApplicationContext.getAppContext());
        renderersFactory.setEnableDecoderFallback(true);
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        return renderersFactory;
    }

    /**
     * Licence requests to the given URL go through a freshly built HTTP factory, Cronet when one
     * can be built.
     */
    public HttpMediaDrmCallback createDrmCallback(String drmLicenseUrl) {

        HttpDataSource.Factory licenseDataSourceFactory = createHttpDataSourceFactory();
        HttpMediaDrmCallback drmCallback =
                new HttpMediaDrmCallback(drmLicenseUrl, licenseDataSourceFactory);

        return drmCallback;
    }


    /**
     * Runs on a new thread so the network work stays off the caller; a licence already stored for
     * this manifest URL ends the thread without any request.
     */
    public void requestOfflineLicense(String manifestUrl) {


        new Thread() {
            public void run() {

                byte[] licence = getDownloadRepository().getLicense(manifestUrl);

                if(licence != null ){
                    return;
                }

                try {

                    OfflineLicenseHelper offlineLicenseHelper =
                            OfflineLicenseHelper.newWidevineInstance(
                                    "https://drm.streaming.example/proxy?drmType=widevine", createHttpDataSourceFactory(), new DrmSessionEventListener.EventDispatcher());
                    // Loads the manifest for the asset to be download.
                    HttpDataSource mpdDataSource = createHttpDataSourceFactory().createDataSource();
                    // The manifest and the DRM-bearing format are read through the same data
                    // source, and only period 0 is inspected, so the licence comes from the first
                    // period's DRM init data.
                    DashManifest dashManifest = DashUtil.loadManifest(mpdDataSource, Uri.parse(manifestUrl));
                    // Loads a format with its DRM init data from the first period.
                    Format format = DashUtil.loadFormatWithDrmInitData(mpdDataSource, dashManifest.getPeriod(0));
                    byte[] offlineLicenseKeySetId = offlineLicenseHelper.downloadLicense(format);

                    // The returned key set id is stored under the manifest URL, the same key that
                    // createDrmSessionManager looks up.
                    getDownloadRepository().saveLicense(manifestUrl, offlineLicenseKeySetId);

                }catch (Exception e){
                    // try again
                    requestOfflineLicense(manifestUrl);
                }

            }
        }.start();

    }

    /**
     * Builds a single-session Widevine manager against the licence proxy, then looks for a stored
     * offline key set id on a background thread. That thread can finish after this method has
     * returned, so the playback mode is applied asynchronously and only when a stored licence
     * exists.
     */
    public DrmSessionManager createDrmSessionManager(String manifestUrl) {

        HttpMediaDrmCallback drmCallback = createDrmCallback("https://drm.streaming.example/proxy?drmType=widevine");

        DefaultDrmSessionManager drmSessionManager = new DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(Util.getDrmUuid("widevine"), FrameworkMediaDrm.DEFAULT_PROVIDER).setMultiSession(false).build(drmCallback);

        new Thread() {
            public void run() {

                byte[] licence = getDownloadRepository().getLicense(manifestUrl);

                if(licence != null ){
                    // MODE_PLAYBACK with the stored key set id makes the manager use that offline
                    // licence rather than request a new one.
                    drmSessionManager.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, licence);
                }

            }
        }.start();

        return drmSessionManager;

    }

    /**
     * Created once, for the current profile id or for 0 when there is no profile; a later profile
     * change does not replace it.
     */
    public synchronized DatabaseProvider getDatabaseProvider() {
        if (databaseProvider == null) {

            if (userSessionManager.getProfile() != null) {
                //db for each profile
                databaseProvider = new ProfileDatabaseProvider(ApplicationContext.getAppContext(), userSessionManager.getProfile().getId());
            } else {
                //db for main profile
                databaseProvider = new ProfileDatabaseProvider(ApplicationContext.getAppContext(), 0L);
            }
        }

        return databaseProvider;
    }

    protected synchronized Cache getDownloadCache() {
        if (downloadCache == null) {

            if (userSessionManager != null && userSessionManager.getProfile() != null) {
                downloadPath = "downloads/" + userSessionManager.getProfile().getId();
            }
            // Example: profile id 42 gives <download directory>/downloads/42; without a profile
            // the folder is <download directory>/downloads.
            File downloadContentDirectory = new File(getDownloadDirectory(), downloadPath);
            // NoOpCacheEvictor never removes content, so cached downloads stay until they are
            // deleted explicitly; the cache index goes into the same per-profile database.
            downloadCache =
                    new SimpleCache(
                            downloadContentDirectory, new NoOpCacheEvictor(), getDatabaseProvider());
        }
        return downloadCache;
    }

    synchronized File getDownloadDirectory() {
        if (downloadDirectory == null) {
            // getExternalFilesDir returns null when shared storage is unavailable, and then
            // internal app storage is used; the choice is then kept for the life of the process.
            downloadDirectory = ApplicationContext.getAppContext().getExternalFilesDir(/* type= */ null);
            if (downloadDirectory == null) {
                downloadDirectory = ApplicationContext.getAppContext().getFilesDir();
            }
        }
        return downloadDirectory;
    }

    /**
     * Runs lazy setup on every call; after the first call it only recomputes downloadPath.
     */
    public synchronized DownloadManager getDownloadManager() {
        initDownloadManager();
        return downloadManager;
    }

    /**
     * Created once, with the fixed channel id download_channel.
     */
    public synchronized DownloadNotificationFactory getNotificationChannel() {
        if (notificationChannel == null) {

            notificationChannel = new DownloadNotificationFactory(ApplicationContext.getAppContext(), "download_channel");

        }
        return notificationChannel;
    }


    public synchronized CacheController getDownloadRepository() {
        initDownloadManager();
        return downloadRepository;
    }

    /**
     * Delegates to the repository and builds the download stack first if it does not exist yet.
     */
    public int getDownloadStatus(String url) {
        return getDownloadRepository().getDownloadState(url);
    }

    /**
     * Replaces every m3u8 substring with mpd before resolving. Example: .../video.m3u8 becomes
     * .../video.mpd; if the resolved URL ends with .mpd the result is 0, otherwise 1.
     */
    public int getStreamType(String streamUrl) {

        streamUrl = streamUrl.replace("m3u8", "mpd");

        String manifestUrl = getDownloadRepository().resolveManifestUrl(streamUrl);

        return manifestUrl.endsWith(".mpd") ? 0 : 1;
    }


}
