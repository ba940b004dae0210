/*
 * Runs download flows end to end in Robolectric. Before each test, openHome logs the demo account
 * in, binds the music services, sets the download preferences and resets the process-wide
 * DownloadUtil. It also reports Wi-Fi with 2 GB free and opens the explore screen. Tests then tap
 * the app's own buttons. turn and appIdle override TestPhone hooks: turn feeds the service intents
 * the app started to one DemoDownloadService controller, and appIdle is true only once its
 * download manager is idle. startedScreen builds the activities the app asked for and records
 * them, so closeScreens can destroy them after each test.
 */
package com.norretra.ios.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.view.View;

import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;
import apistub.DataStore;

import host.WidevineDrm;

import com.google.android.exoplayer2.offline.DownloadService;
import com.norretra.ios.R;
import com.norretra.ios.TestPhone;
import com.norretra.ios.exoPlayer.utils.DemoDownloadService;
import com.norretra.ios.exoPlayer.utils.ServiceExoPlayer;
import com.norretra.ios.exoPlayer.utils.notfications.MusicService;
import com.norretra.ios.musicPlayer.service.PlayService;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.custom.DownloadButtonProgress;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.view.ui.activity.DownloadEpisodeActivity;
import com.norretra.ios.view.ui.activity.ErrorHandlerActivity;
import com.norretra.ios.view.ui.activity.ExploreActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;
import com.norretra.ios.view.ui.activity.SubscriptionDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.analytics.AudioPlayer;
import app.config2.DownloadUtil;
import app.manager.NavigationBridge;
import app.config2.DownloadSessionInjector;
import app.ui.fragment.DownloadSettingsFragment;
import app.ui.fragment.DownloadsFragment;
import app.ui.fragment.MovieSerieDetailFragment;

/**
 * Downloads as the demo account (no subscription) makes them from the details screens, over the
 * API stand-in's catalogue and media files: the download service runs them into the profile's
 * cache, and the downloads tab lists them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidevineDrm.class)
public class DownloadsTest extends TestPhone {

    static {
        // A static block puts the property in place before the runner creates any activity,
        // including for the first test.
        System.setProperty("robolectric.createActivityContexts", "true");
    }

    /**
     * Built lazily by turn at the first DemoDownloadService intent and then reused, so every later
     * intent reaches the same service; while it is null no download was ever requested, which
     * appIdle treats as idle.
     */
    private ServiceController<DemoDownloadService> downloadService;
    /** The screens the app started and the test made. */
    private final List<org.robolectric.android.controller.ActivityController<?>> started = new ArrayList<>();
    /**
     * Each start request gets the next id, beginning at 1, as the system gives each start command
     * its own id.
     */
    private int startId;

    public DownloadsTest() {
        super(Duration.ofMillis(100), 10, Duration.ZERO);
    }

    /** The API stand-in runs before the application is created (the app reads its address). */
    @BeforeClass
    public static void startApi() {
        ApiServer.start();
    }

    @Before
    public void openHome() throws Exception {
        ApiServer.start(); // clears the stand-in's data and log left by the test before
        DataStore.Account account = api.data().accountByLogin("demo@example.com");
        // Binding both services up front lets screens that bind to them get a binder; MusicService
        // is bound with the media browser action in its intent.
        bindService(PlayService.class, new Intent());
        bindService(MusicService.class, new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE));
        UserSessionManager user = logIn(account, account.profiles.get(0), true);
        // What the launcher keeps from the stand-in's configuration for this account.
        user.savePreInt(0, "CAN_DOWNLOAD");
        // With CAN_DOWNLOAD 0 and CAN_DOWNLOAD_FREE 1, the tests expect free titles (101, 104,
        // song 705) to download and the locked film 102 to offer the subscription instead.
        user.savePreInt(1, "CAN_DOWNLOAD_FREE");
        user.savePre("[]", "LABELS");
        // Runs after logIn because it injects this logged-in session into the rebuilt download
        // helper.
        freshDownloadStack(user);
        // Wi-Fi, so the cellular-data setting does not hold back the downloads in most tests.
        onNetwork(NetworkCapabilities.TRANSPORT_WIFI);
        // 2 GB free of 4 GB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000);
        // Opened last, so the home screen starts with the session, download stack, network and
        // storage already in place.
        openExplore();
    }

    /** The screens close (their view models stop listening) and the music player stops. */
    @After
    public void closeScreens() {
        close();
        // Every screen made by startedScreen is paused, stopped and destroyed in the order it was
        // made; the AudioPlayer singleton is released because it outlives the test's application.
        started.forEach(screen -> screen.pause().stop().destroy());
        AudioPlayer.getInstance().releasePlayer();
    }

    @Test
    public void freeFilmDownloadsFromItsDetailsAndIsListedWithItsSize() {
        MovieSerieDetailFragment details = openDetails(101, false);
        List<Integer> shown = new ArrayList<>();
        // Records every value downloadStatus takes, so the test can check that it passed through 0
        // and ended at 100, not only its final state.
        details.viewModel.downloadStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                shown.add(details.viewModel.downloadStatus.get());
            }
        });
        DownloadButtonProgress button = details.requireView().findViewById(R.id.downloadButton);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // settle returns only once appIdle holds, so the download has finished before the
        // assertions.
        settle();
        assertEquals("101", api.lastCall("v2/downloads/download").field("movieId"));
        assertTrue(shown.toString(), shown.contains(0));
        assertEquals(shown.toString(), 100, (int) shown.get(shown.size() - 1));
        assertEquals(DownloadButtonProgress.STATE_COMPLETE, button.getCurrState());

        DownloadsFragment downloads = openDownloads();
        RecyclerView list = downloads.binding.listView;
        assertEquals(1, list.getAdapter().getItemCount());
        String row = texts(boundRow(list, 0));
        long size = DownloadUtil.getInstance().getDownloadRepository().getTotalDownloadedSize();
        // More than 100,000 bytes shows real media data was stored; the row must show that same
        // total formatted by formatFileSize.
        assertTrue(size > 100_000);
        assertTrue(row, row.contains("The Long Road"));
        assertTrue(row, row.contains(com.norretra.ios.utils.Helper.formatFileSize(size)));

        // Selects every row, taps the delete icon, then confirms in the dialog.
        downloads.binding.selectCheckBox.performClick();
        downloads.binding.iconImage.performClick();
        tapInDialog("Delete");
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aStoredFilmIsNotCountedAgainstTheFreeSpaceOfTheNextDownload() {
        openDetails(101, false).requireView().findViewById(R.id.downloadButton).performClick();
        settle();
        long size = DownloadUtil.getInstance().getDownloadRepository().getDownloadedSize();
        // Room for the next film (of the same size) and its reserve, not for the stored one once more.
        int blocks = (int) (size * (150 + LauncherActivity.storageReservePercent) / 100 / 4096);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, blocks, blocks);
        openDetails(104, false).requireView().findViewById(R.id.downloadButton).performClick();
        settle();
        // A logged request for 104 shows the second download got past the free-space check.
        assertEquals("104", api.lastCall("v2/downloads/download").field("movieId"));
    }

    @Test
    public void seriesEpisodesListUnderTheSeriesAreDeletedOneThenAllAndANewDownloadIsListed() {
        MovieSerieDetailFragment details = openDetails(201, true);
        RecyclerView episodes = details.binding.episodesRecycler;
        DownloadButtonProgress first = boundRow(episodes, 0).findViewById(R.id.downloadButton);
        assertEquals(View.VISIBLE, first.getVisibility());
        first.performClick();
        settle();
        assertEquals(DownloadButtonProgress.STATE_COMPLETE, first.getCurrState());
        boundRow(episodes, 1).findViewById(R.id.downloadButton).performClick();
        settle();
        // One download request per episode.
        assertEquals(2, api.callsTo("v2/downloads/download").size());

        DownloadsFragment downloads = openDownloads();
        RecyclerView list = downloads.binding.listView;
        // Both episodes are grouped into a single row under their series, which shows the episode
        // count.
        assertEquals(1, list.getAdapter().getItemCount());
        View series = boundRow(list, 0);
        assertTrue(texts(series), texts(series).contains("Family Table"));
        assertTrue(texts(series), texts(series).contains("2 Episodes"));
        series.performClick();
        settle();
        // Clicking the series row starts DownloadEpisodeActivity by intent; startedScreen builds
        // it from that intent.
        DownloadEpisodeActivity screen = startedScreen(DownloadEpisodeActivity.class);
        RecyclerView shown = screen.binding.itemsList;
        assertEquals(2, shown.getAdapter().getItemCount());
        assertFalse(screen.viewModel.episodeState.isEmpty.get());

        screen.findViewById(R.id.action_edit).performClick();
        boundRow(shown, 0).findViewById(R.id.checkBox).performClick();
        // With edit mode on and the first row checked, textView5 opens the confirmation dialog
        // answered below.
        screen.findViewById(R.id.textView5).performClick();
        tapInDialog("Delete");
        assertEquals(1, shown.getAdapter().getItemCount());
        assertTrue(texts(boundRow(shown, 0)), texts(boundRow(shown, 0)).contains("Family Table S1 E2"));

        screen.findViewById(R.id.action_edit).performClick();
        // Once a single row is left, the screen's first checkbox is that row's.
        screen.findViewById(R.id.checkBox).performClick();
        screen.findViewById(R.id.textView5).performClick();
        tapInDialog("Delete");
        assertEquals(0, shown.getAdapter().getItemCount());
        assertTrue(screen.viewModel.episodeState.isEmpty.get());
        assertEquals(0, DownloadUtil.getInstance().getDownloadManager().getCurrentDownloads().size());
        // The downloads tab is refreshed explicitly before its list is checked against the emptied
        // download manager.
        downloads.viewModel.scheduleRefresh();
        settle();
        assertEquals(0, list.getAdapter().getItemCount());

        openDetails(101, false).requireView().findViewById(R.id.downloadButton).performClick();
        settle();
        explore.onBackPressed();
        settle();
        assertEquals(1, openDownloads().binding.listView.getAdapter().getItemCount());
        assertTrue(texts(boundRow(list, 0)), texts(boundRow(list, 0)).contains("The Long Road"));
    }

    @Test
    public void theServiceThatResumesTheDownloadsShowsAForegroundNotificationTheSystemTakes() {
        ServiceExoPlayer service = Robolectric.buildService(ServiceExoPlayer.class).create().get();
        // Robolectric keeps the notification passed to startForeground; if none was passed this is
        // null and the next line fails the test.
        Notification shown = shadowOf(service).getLastForegroundNotification();
        // The system refuses one without a channel of the app's or a small icon.
        assertNotNull(shown.getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(shown.getChannelId()));
        assertNotNull(shown.getSmallIcon());
    }

    @Test
    public void aRefusedDownloadRequestIsSentAgainOnRetry() {
        // The next single download request is answered with 500. The error screen's home_page
        // button must send it again, and that second call gets 200.
        api.failNext("v2/downloads/download", 500, 1);
        openDetails(101, false).requireView().findViewById(R.id.downloadButton).performClick();
        settle();
        startedScreen(ErrorHandlerActivity.class).findViewById(R.id.home_page).performClick();
        settle();
        assertEquals(2, api.callsTo("v2/downloads/download").size());
        assertEquals(200, api.lastCall("v2/downloads/download").status());
    }

    @Test
    public void lockedFilmIsNotDownloadedAndOffersTheSubscription() {
        MovieSerieDetailFragment details = openDetails(102, false);
        details.requireView().findViewById(R.id.downloadButton).performClick();
        settle();
        // ApiServer.start in openHome clears the log, so a null last call means no download
        // request was sent in this test.
        assertEquals(null, api.lastCall("v2/downloads/download"));
        Intent next = shadowOf(explore).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SubscriptionDialogActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, DownloadUtil.getInstance().getDownloadManager().getCurrentDownloads().size());
    }

    @Test
    public void withoutNetworkTheOfflineScreenLeadsToTheDownloadsAndTheFilmPlaysFromTheCache() throws Exception {
        openDetails(101, false).requireView().findViewById(R.id.downloadButton).performClick();
        settle();
        // The explore screen is finished and the network cut before a new launcher is set up, so
        // the launcher starts offline and opens OfflineModeActivity.
        explore.finish();
        flightMode();

        Robolectric.buildActivity(LauncherActivity.class).setup();
        settle();
        OfflineModeActivity offline = startedScreen(OfflineModeActivity.class);
        offline.findViewById(R.id.offlineDownloads).performClick();
        settle();
        // explore now points to the activity the offline screen started, so top() and later
        // helpers read the new screen.
        explore = startedScreen(ExploreActivity.class);
        DownloadsFragment downloads = (DownloadsFragment) top();
        boundRow(downloads.binding.listView, 0).performClick();
        settle();
        NewPlayerActivity player = startedScreen(NewPlayerActivity.class);
        assertTrue(player.playerConfig.isOfflineDownloaded());
        com.google.android.exoplayer2.ExoPlayer exo = player.exoPlayerController.getExoPlayer();
        // Playback passing 2 s while the server is unreachable shows the media came from the
        // download cache.
        waitFor("playback at 2 s", () -> exo.getCurrentPosition() >= 2000);
        assertTrue(exo.isPlaying());
        assertTrue(exo.getCurrentPosition() >= 2000);
    }

    @Test
    public void cellularDataAsksBeforeItIsAllowedAndDeleteAllEmptiesTheList() {
        // Cellular data is refused, but the phone is on Wi-Fi, so this download still runs.
        new UserSessionManager(app).setCellularDataEnabled(false);
        openDetails(101, false).requireView().findViewById(R.id.downloadButton).performClick();
        settle();
        DownloadSettingsFragment settings = openSettings();
        // Settings shows the total downloaded size formatted by formatSize with 1024 as its unit
        // step.
        assertTrue(texts(settings.requireView()), texts(settings.requireView()).contains(
                com.norretra.ios.utils.Helper.formatSize(app, DownloadUtil.getInstance().getDownloadRepository().getTotalDownloadedSize(), 1024)));

        settings.binding.toggleSwitch.performClick();
        settle();
        // Cancel must leave both the switch and the stored preference off; Yes below turns both
        // on, and reopened settings read it back.
        tapInDialog("Cancel");
        assertFalse(settings.binding.toggleSwitch.isChecked());
        assertFalse(new UserSessionManager(app).getCellularDataEnabled());
        settings.binding.toggleSwitch.performClick();
        settle();
        tapInDialog("Yes");
        assertTrue(settings.binding.toggleSwitch.isChecked());
        assertTrue(new UserSessionManager(app).getCellularDataEnabled());
        explore.onBackPressed();
        settle();
        assertTrue(openSettings().binding.toggleSwitch.isChecked());

        // The button on the settings screen opens the delete-all confirmation.
        top().requireView().findViewById(R.id.mImageButton).performClick();
        settle();
        tapInDialog("Delete");
        assertEquals(0, DownloadUtil.getInstance().getDownloadManager().getCurrentDownloads().size());
        explore.onBackPressed();
        settle();
        assertEquals(0, openDownloads().binding.listView.getAdapter().getItemCount());
    }

    @Test
    public void freeSongDownloadsFromTheMusicPanelIsListedInTheMusicPartAndPlaysWithTheNetworkOff() {
        tapText(window(), "Music");
        tapText(window(), "Songs of the Road");
        tapText(top().requireView(), "Songs of the Road 1");
        waitFor("the song to play", () -> AudioPlayer.getInstance().isPlaying());
        tap("dragView");
        DownloadButtonProgress button = view("downloadButton");
        tap(button);
        // Waits on the button state itself, up to the base's time limit, before checking the
        // request's songId.
        waitFor("the song's download", () -> button.getCurrState() == DownloadButtonProgress.STATE_COMPLETE);
        assertEquals("705", api.lastCall("v2/downloads/download").field("songId"));

        DownloadsFragment downloads = openDownloads();
        tap(downloads.binding.timeText);
        assertEquals(1, downloads.binding.listView.getAdapter().getItemCount());
        assertTrue(texts(boundRow(downloads.binding.listView, 0)).contains("Songs of the Road 1"));

        flightMode();
        boundRow(downloads.binding.listView, 0).performClick();
        // The song must reach 2 s with both the network and the server cut off, so it plays from
        // its download.
        waitFor("the song to play from its download", () -> AudioPlayer.getInstance().getCurrentPosition() >= 2000);
        assertTrue(AudioPlayer.getInstance().isPlaying());
    }

    // ---- the phone ----

    /** The phone's active network goes over this transport. */
    private void onNetwork(int transport) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities carry the transport plus the internet and validated flags, and are
        // attached to the current active network, so capability checks see a validated connection
        // of that transport.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** The phone has no network, and reaches no server: only the cache can give a title now. */
    private void flightMode() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(false);
        shadowOf(cm).setActiveNetworkInfo(null);
        // Both the connectivity state and ApiServer reachability are cut, so neither a network
        // check nor a request that ignores it reaches the server.
        ApiServer.setReachable(false);
    }

    /**
     * The download stack is process-wide and outlives a test's application: each test starts it
     * afresh for its own application and files.
     */
    private static void freshDownloadStack(UserSessionManager user) throws Exception {
        DownloadUtil helper = DownloadUtil.getInstance();
        // Each named private field of the singleton is cleared by reflection so it is built again
        // for this test's application and files.
        for (String name : new String[]{"databaseProvider", "downloadDirectory", "downloadCache", "downloadManager", "downloadRepository"}) {
            Field field = DownloadUtil.class.getDeclaredField(name);
            field.setAccessible(true);
            Object old = field.get(helper);
            // ExoPlayer's SimpleCache locks its folder within the process, so the old cache is
            // released before a new one is made over the same files.
            if (old instanceof com.google.android.exoplayer2.upstream.cache.SimpleCache) {
                ((com.google.android.exoplayer2.upstream.cache.SimpleCache) old).release();
            }
            field.set(helper, null);
        }
        Field helpers = DownloadService.class.getDeclaredField("downloadManagerHelpers");
        helpers.setAccessible(true);
        ((Map<?, ?>) helpers.get(null)).clear();
        DownloadSessionInjector.setUserSessionManager(helper, user);
    }

    /** Runs the download service for the requests the app sent it. */
    @Override
    protected void turn() {
        // Drains every queued started-service intent in order; intents for any other service are
        // consumed and not run.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (!DemoDownloadService.class.getName().equals(intent.getComponent().getClassName())) {
                continue;
            }
            if (downloadService == null) {
                // Created once, from the first download intent; later intents go through
                // withIntent on the same controller.
                downloadService = Robolectric.buildService(DemoDownloadService.class, intent).create();
            }
            downloadService.withIntent(intent).startCommand(0, ++startId);
        }
    }

    /** Opens a title's details as a tap on its card does. */
    private MovieSerieDetailFragment openDetails(long id, boolean serie) {
        NavigationBridge.getInstance().openMovieSerieDetail(id, serie, false);
        settle();
        Fragment top = top();
        assertTrue(top.getClass().getName(), top instanceof MovieSerieDetailFragment);
        return (MovieSerieDetailFragment) top;
    }

    private DownloadSettingsFragment openSettings() {
        NavigationBridge.getInstance().openDownloadSettings();
        settle();
        Fragment top = top();
        assertTrue(top.getClass().getName(), top instanceof DownloadSettingsFragment);
        return (DownloadSettingsFragment) top;
    }

    /** The screen the app started last, of this class, made and shown. */
    private <T extends android.app.Activity> T startedScreen(Class<T> type) {
        Intent intent = null;
        // Consumes every queued started activity and keeps the last one of the requested class;
        // earlier matches and other classes are dropped.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                intent = i;
            }
        }
        assertNotNull(type.getSimpleName() + " not started", intent);
        // setup runs the activity through create, start and resume and makes it visible, as if the
        // system had opened it.
        org.robolectric.android.controller.ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        started.add(screen);
        settle();
        return screen.get();
    }

    /** Taps the button with this text in the dialog on top. */
    private void tapInDialog(String text) {
        // Settling first lets the dialog opened by the previous tap appear before it is looked up.
        settle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        tapText(dialog.getWindow().getDecorView(), text);
    }

    private DownloadsFragment openDownloads() {
        explore.selectFragment(ExploreActivity.TAB_DOWNLOADS);
        settle();
        Fragment top = top();
        assertTrue(top.getClass().getName(), top instanceof DownloadsFragment);
        return (DownloadsFragment) top;
    }

    /** No download is running. */
    @Override
    protected boolean appIdle() {
        // True before any download intent arrived; after that, only once the download manager
        // reports no active work.
        return downloadService == null || DownloadUtil.getInstance().getDownloadManager().isIdle();
    }
}
