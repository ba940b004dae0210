package com.norretra.ios.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretra.ios.TestPhone;
import com.norretra.ios.musicPlayer.service.PlayService;
import com.norretra.ios.view.ui.activity.ExploreActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.LiveStreamingDetailsActivity;
import com.norretra.ios.view.ui.activity.MainActivity;
import com.norretra.ios.view.ui.activity.MovieSerieDetailActivity;
import com.norretra.ios.view.ui.activity.MusicSinglePageActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.function.BooleanSupplier;

import apistub.ApiServer;
import apistub.DataStore;

import app.analytics.AudioPlayer;

/**
 * A shared song's link (https://app.example/.../songs/ID) opened on a phone without a session:
 * the launcher hands it to the landing screen, which opens the single song page; with a session,
 * to the home screen, which opens the same page. An album's link opens the album's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class SongLinkTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startApi() {
        ApiServer.start();
    }

    @Before
    public void onWifiWithThePlayer() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class),
                service.onBind(new Intent(app, PlayService.class)));
    }

    @Test
    public void aSongsLinkOpensItsPageWithItsSingerAndTheAlbumsOtherSongs() {
        ApiServer api = ApiServer.current();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/en/music/songs/702"));
        link.setClass(app, LauncherActivity.class);
        Robolectric.buildActivity(LauncherActivity.class, link).setup();
        Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        Intent page = started(MusicSinglePageActivity.class);
        assertEquals(702L, page.getExtras().getLong("ID"));

        Activity song = Robolectric.buildActivity(MusicSinglePageActivity.class, page).setup().get();
        settle(() -> texts(song.getWindow().getDecorView()).contains("First Light 1"));
        String shown = texts(song.getWindow().getDecorView());
        assertTrue(shown, shown.contains("First Light 2") && shown.contains("Layla Haddad"));
        assertEquals(702L, api.lastCall("v3/Musics/GetMusicDetails").number("id", 0));
    }

    /** Logged in, the launcher opens the home screen, which opens the song's page as the landing screen does. */
    @Test
    public void aSongsLinkOpenedWhileLoggedInOpensItsPage() {
        TestPhone phone = openLoggedIn("https://music.example/music/songs/706");
        assertTrue(phone.follow() instanceof MusicSinglePageActivity);
        phone.waitFor("the song's page", () -> phone.shownTexts().contains("Songs of the Road 2"));
        assertEquals(706L, phone.api.lastCall("v3/Musics/GetMusicDetails").number("id", 0));
    }

    /** Logged in, an album's link opens its page: its name and song count on screen, its songs below. */
    @Test
    public void anAlbumsLinkOpensItsPageWithItsNameAndSongs() {
        TestPhone phone = openLoggedIn("https://streaming.example/music/albums/601");
        assertTrue(phone.follow() instanceof MovieSerieDetailActivity);
        phone.waitFor("the album's page", () -> phone.shownTexts().contains("First Light\n4 songs\n")
                && phone.shownTexts().contains("First Light 4"));
        assertTrue(phone.find("songCountText").getGlobalVisibleRect(new Rect()));
    }

    /** Play all on an album's page starts the album's songs from its first. */
    @Test
    public void playAllOnAnAlbumsLinkStartsItsFirstSong() {
        TestPhone phone = openLoggedIn("https://streaming.example/music/albums/601");
        phone.follow();
        phone.waitFor("the album's songs", () -> phone.shownTexts().contains("First Light 4"));
        phone.tap("playAllButton");
        phone.waitFor("the first song", () -> AudioPlayer.getInstance().getCurrentTrack() != null
                && "First Light 1".equals(AudioPlayer.getInstance().getCurrentTrack().getName()));
    }

    /** Logged in, a link to the site itself (no path) leaves the home screen in front. */
    @Test
    public void aLinkWithoutAPathKeepsTheHomeScreen() {
        TestPhone phone = openLoggedIn("https://app.example/");
        assertNull(phone.started());
    }

    /** Logged out, a live channel's link opens the channel's page. */
    @Test
    public void aVisitorsLiveLinkShowsTheChannel() {
        TestPhone phone = new TestPhone();
        phone.open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/livestreaming/301"))
                .setClass(app, LauncherActivity.class));
        assertTrue(phone.follow() instanceof MainActivity);
        assertTrue(phone.follow() instanceof LiveStreamingDetailsActivity);
        phone.waitFor("the channel", () -> phone.shownTexts().contains("News 24\nNews 24, live.\n"));
    }

    /** Logged in with the demo profile, a link opened from another app: the launcher hands it to the home screen. */
    private TestPhone openLoggedIn(String link) {
        TestPhone phone = new TestPhone();
        DataStore.Account demo = phone.api.data().accountByLogin("demo@example.com");
        phone.logIn(demo, demo.profiles.get(0), true).setIsVerified(true);
        phone.open(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, LauncherActivity.class));
        assertTrue(phone.follow() instanceof ExploreActivity);
        return phone;
    }

    /** Waits for the app to start an activity of the class, and returns (consumes) its intent. */
    private Intent started(Class<?> activity) {
        settle(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            if (next != null && (next.getComponent() == null
                    || !next.getComponent().getClassName().equals(activity.getName()))) {
                shadowOf(app).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        return shadowOf(app).getNextStartedActivity();
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Runs the main thread while the stand-in answers, until done holds (60 s at most). */
    private static void settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out");
    }
}
