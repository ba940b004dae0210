/*
 * Starts LauncherActivity under Robolectric, waits for the MainActivity intent it fires, and
 * builds that landing screen from it, while ApiServer answers and records the app's requests.
 * setUp gives the active network Wi-Fi capabilities and registers a created PlayService binder for
 * screens that bind it. The tests check the order of start-up requests, the languages shown, a
 * language switch that restarts through the launcher once, and the offline branch.
 */
package com.norretra.ios.view.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import com.norretra.ios.musicPlayer.service.PlayService;
import com.norretra.ios.service.repository.model.resp.LanguagesRespModel;
import com.norretra.ios.service.usersession.UserSessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apistub.ApiCall;
import apistub.ApiServer;
import apistub.DataStore;

/**
 * The start of the app as a phone runs it: the manifest's Application, the launcher, its view
 * model and the API stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {
    private Application app;
    private ConnectivityManager connectivity;
    private ApiServer server;

    @Before
    public void setUp() {
        // Started before any activity so the launcher's first requests reach it; current() gives
        // the instance whose log and data the tests read.
        ApiServer.start();
        server = ApiServer.current();
        app = RuntimeEnvironment.getApplication();
        connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        // The system creates PlayService for the screens that bind it.
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        // Maps PlayService's component to this instance's binder, so a screen's bindService
        // connects to it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class),
                service.onBind(new Intent(app, PlayService.class)));
    }

    @Test
    public void newUserIsAskedCountryAndConfigurationThenSeesTheServedLanguages() {
        MainActivity main = startToLanding(new Intent(Intent.ACTION_MAIN));

        List<String> paths = new ArrayList<>();
        // Paths are lowercased so the lookups below do not depend on the path's case.
        for (ApiCall call : server.calls()) paths.add(call.path.toLowerCase());
        int country = paths.indexOf("/securedapp/api/globalconfigurations/getcountrycode");
        int configuration = paths.indexOf("/securedapp/api/globalconfigurations/getglobalconfigurations");
        assertTrue("country asked: " + paths, country >= 0);
        // This also fails when the configuration call is missing, since indexOf then gives -1.
        assertTrue("configuration asked after the country: " + paths, configuration > country);

        settle(() -> main.languageNames.size() == server.data().languages.size());
        List<Long> shown = new ArrayList<>();
        for (LanguagesRespModel language : main.languages) shown.add(language.getId());
        assertEquals(List.of(DataStore.ENGLISH, DataStore.ARABIC), shown);
        assertEquals(2, main.binding.spinner.getAdapter().getCount());
    }

    @Test
    public void pickingTheOtherLanguageStoresItAndRestartsThroughTheLauncher() {
        MainActivity main = startToLanding(new Intent(Intent.ACTION_MAIN));
        settle(() -> main.languageNames.size() == 2);

        main.binding.spinner.setSelection(1);
        // Advances the main looper by 300 ms so that delayed reactions to the selection run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        Intent relaunch = awaitStarted(LauncherActivity.class);
        assertTrue(relaunch.getBooleanExtra("closeExploreActvity", false));
        // The pick is saved in the session before the restart, so the relaunched launcher starts
        // in Arabic.
        assertEquals(DataStore.ARABIC, new UserSessionManager(app).getCurrentLanguage());

        // Clearing the log makes lastCall below refer to the relaunched start only.
        server.clearLog();
        MainActivity arabic = startToLanding(relaunch);
        assertEquals(DataStore.ARABIC, server.lastCall("GetGlobalConfigurations").number("languageId", 0));
        assertEquals("تسجيل الدخول", arabic.binding.secondButton.getText().toString());
        // The Arabic start also lays the screen out right to left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.binding.secondButton.getLayoutDirection());
    }

    @Test
    public void aLanguagePickedOnARecreatedLandingScreenRestartsTheLauncherOnce() {
        Intent start = new Intent(Intent.ACTION_MAIN).setClass(app, LauncherActivity.class);
        Robolectric.buildActivity(LauncherActivity.class, start).setup();
        // Consumes the launcher's MainActivity intent, so the final check sees only what the
        // selection starts.
        ActivityController<MainActivity> landing = Robolectric.buildActivity(MainActivity.class, awaitStarted(MainActivity.class)).setup();
        settle(() -> landing.get().languageNames.size() == 2);
        // The selection is made on the recreated instance; the checks below show it starts the
        // launcher and nothing after it.
        landing.recreate();

        landing.get().binding.spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        awaitStarted(LauncherActivity.class);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withoutNetworkTheLauncherOpensTheOfflineScreen() {
        shadowOf(connectivity).setDefaultNetworkActive(false);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Robolectric.buildActivity(LauncherActivity.class, new Intent(Intent.ACTION_MAIN)).setup();

        awaitStarted(OfflineModeActivity.class);
        assertTrue(server.calls().isEmpty());
    }

    /** Starts the launcher with the intent and the landing screen it opens. */
    private MainActivity startToLanding(Intent launcherIntent) {
        // setClass keeps the caller's action and extras, such as the relaunch flag, and aims the
        // intent at LauncherActivity.
        launcherIntent.setClass(app, LauncherActivity.class);
        Robolectric.buildActivity(LauncherActivity.class, launcherIntent).setup();
        Intent landing = awaitStarted(MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, landing).setup().get();
    }

    /** Waits for the app to start an activity of the class, and returns (consumes) its intent. */
    private Intent awaitStarted(Class<?> activity) {
        // Peeks rather than takes, so an unmatched intent at the head of the queue stays there and
        // the wait runs until timeout.
        settle(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(activity.getName());
        });
        // Consumes the matched intent so a later awaitStarted looks only at newer starts.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Runs the main thread while the stand-in answers, until done holds (10 s at most). */
    private static void settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        fail("timed out");
    }
}
