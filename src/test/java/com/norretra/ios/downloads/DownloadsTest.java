package com.norretra.ios.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;
import apistub.DataStore;

import host.WidevineDrm;

import com.google.android.exoplayer2.offline.DownloadService;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.utils.DemoDownloadService;
import com.norretra.ios.exoPlayer.utils.notfications.MusicService;
import com.norretra.ios.musicPlayer.service.PlayService;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.ExploreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.config2.DownloadHelper2;
import app.manager.NavigationBridge;
import app.config2.DownloadSessionInjector;
import app.ui.fragment.DownloadsFragment;
import app.ui.fragment.MovieSerieDetailFragment;

/**
 * Downloads as the demo account (no subscription) makes them from the details screens, over the
 * API stand-in's catalogue and media files: the download service runs them into the profile's
 * cache, and the downloads tab lists them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidevineDrm.class)
public class DownloadsTest {

    static {
        System.setProperty("robolectric.createActivityContexts", "true");
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private ApiServer api;
    private ExploreActivity explore;
    private ServiceController<DemoDownloadService> downloadService;
    private int startId;

    @Before
    public void openHome() throws Exception {
        ApiServer.start();
        api = ApiServer.current();
        DataStore.Account account = api.data().accountByLogin("demo@example.com");
        bindService(PlayService.class, new Intent());
        bindService(MusicService.class, new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE));
        UserSessionManager user = new UserSessionManager(app);
        MyProfilesRespModel profile = new MyProfilesRespModel();
        profile.setId(account.profiles.get(0).id);
        profile.setName(account.profiles.get(0).name);
        profile.setMasterProfile(true);
        profile.setPreferredLanguage(DataStore.ENGLISH);
        user.setTK(account.tk);
        user.setSID(account.sid);
        user.setAccountID(account.id);
        user.setIsLoggedIn(true);
        user.setProfile(profile);
        user.setIsProfileSelected(true);
        user.setIsMasterProfile(true);
        user.setCurrentLanguage(DataStore.ENGLISH);
        // What the launcher keeps from the stand-in's configuration for this account.
        user.savePreInt(0, "CAN_DOWNLOAD");
        user.savePreInt(1, "CAN_DOWNLOAD_FREE");
        user.savePre("[]", "LABELS");
        freshDownloadStack(user);
        onNetwork(NetworkCapabilities.TRANSPORT_WIFI);
        // 2 GB free of 4 GB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000);
        explore = Robolectric.buildActivity(ExploreActivity.class).setup().get();
        settle();
    }

    @Test
    public void freeFilmDownloadsFromItsDetailsAndIsListedWithItsSize() {
        MovieSerieDetailFragment details = openDetails(101, false);
        List<Integer> shown = new ArrayList<>();
        details.viewModel.downloadStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                shown.add(details.viewModel.downloadStatus.get());
            }
        });
        details.requireView().findViewById(R.id.downloadButton).performClick();
        settle();
        System.out.println("DBG shown=" + shown + " rooted=" + com.norretra.ios.view.ui.activity.LauncherActivity.isRooted + " dialog=" + (org.robolectric.shadows.ShadowDialog.getLatestDialog() == null ? null : texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()) + org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()) + " wifi=" + new com.norretra.ios.utils.ConnectionDetector(app).isConnectedWIFI() + " cell=" + new com.norretra.ios.service.usersession.UserSessionManager(app).getCellularDataEnabled() + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " state=" + ((com.norretra.ios.view.custom.DownloadButtonProgress) details.requireView().findViewById(R.id.downloadButton)).getCurrState() + " pending=" + DownloadHelper2.getInstance().getDownloadRepository().pendingDownloads + " next=" + shadowOf(app).peekNextStartedService() + " dl=" + DownloadHelper2.getInstance().getDownloadManager().getCurrentDownloads().size() + " paused=" + DownloadHelper2.getInstance().getDownloadManager().getDownloadsPaused() + " notmet=" + DownloadHelper2.getInstance().getDownloadManager().getNotMetRequirements() + " st=" + DownloadHelper2.getInstance().getDownloadRepository().getDownloadState(details.viewModel.movieData.getDetails().getVideo().getPath()));
        assertEquals("101", api.lastCall("v2/downloads/download").field("movieId"));
        assertTrue(shown.toString(), shown.contains(0));
        assertEquals(shown.toString(), 100, (int) shown.get(shown.size() - 1));

        DownloadsFragment downloads = openDownloads();
        RecyclerView list = downloads.binding.listView;
        assertEquals(1, list.getAdapter().getItemCount());
        String row = texts(row(list, 0));
        long size = DownloadHelper2.getInstance().getDownloadRepository().getTotalDownloadedSize();
        assertTrue(size > 100_000);
        assertTrue(row, row.contains("The Long Road"));
        assertTrue(row, row.contains(com.norretra.ios.utils.Helper.formatFileSize(size)));
    }

    // ---- the phone ----

    /** The phone's active network goes over this transport. */
    private void onNetwork(int transport) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** The screens' bound services, answered as a phone would. */
    private void bindService(Class<? extends android.app.Service> type, Intent intent) {
        ComponentName name = new ComponentName(app, type);
        android.app.Service service = Robolectric.buildService(type).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent.setComponent(name), name, service.onBind(intent));
    }

    /**
     * The download stack is process-wide and outlives a test's application: each test starts it
     * afresh for its own application and files.
     */
    private static void freshDownloadStack(UserSessionManager user) throws Exception {
        DownloadHelper2 helper = DownloadHelper2.getInstance();
        for (String name : new String[]{"databaseProvider", "downloadDirectory", "downloadCache", "downloadManager", "downloadRepository"}) {
            Field field = DownloadHelper2.class.getDeclaredField(name);
            field.setAccessible(true);
            Object old = field.get(helper);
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
    private void runStartedServices() {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (!DemoDownloadService.class.getName().equals(intent.getComponent().getClassName())) {
                continue;
            }
            if (downloadService == null) {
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

    private DownloadsFragment openDownloads() {
        explore.selectFragment(ExploreActivity.TAB_DOWNLOADS);
        settle();
        Fragment top = top();
        assertTrue(top.getClass().getName(), top instanceof DownloadsFragment);
        return (DownloadsFragment) top;
    }

    /**
     * Runs the main looper and the download service until a second has passed with no request to
     * the API stand-in and no download running.
     */
    private void settle() {
        long end = System.currentTimeMillis() + 30_000;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 10) {
            runStartedServices();
            looper.idleFor(Duration.ofMillis(100));
            boolean idle = api.inFlight() == 0 && api.millisSinceLastActivity() > 100
                    && (downloadService == null || DownloadHelper2.getInstance().getDownloadManager().isIdle());
            quiet = idle ? quiet + 1 : 0;
            pause(idle ? 5 : 20);
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private Fragment top() {
        List<Fragment> inner = explore.getRootWrapper().getChildFragmentManager().getFragments();
        return inner.get(inner.size() - 1);
    }

    /** The row a list shows at this position, made and bound by its adapter (as a scroll would). */
    @SuppressWarnings("unchecked")
    private View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        assertNotNull(adapter);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        looper.idle();
        return holder.itemView;
    }

    private void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("\"" + text + "\" not shown:\n" + texts(root), view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
