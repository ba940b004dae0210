package com.norretra.ios.music;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apistub.ApiCall;
import apistub.ApiServer;
import apistub.DataStore;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.musicPlayer.service.PlayService;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.ExploreActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.analytics.AudioPlayer;
import app.di.AppGraph;

/**
 * Plays the phone for the music tests: a user logged in with a profile (the session the log-in
 * leaves), the system's part in binding PlayService, the home screen, and waiting for the app's
 * requests and the player.
 */
final class MusicPhone {

    final ApiServer api = ApiServer.current();
    final DataStore.Account account;
    private final Application app = RuntimeEnvironment.getApplication();
    ExploreActivity explore;
    private ActivityController<ExploreActivity> exploreController;

    MusicPhone() {
        account = api.data().addAccount("music@example.com", "secret12", "Mona");
        // A subscriber, so every song can be played (the test's own call; the stand-in answers
        // unsubscribed otherwise).
        api.data().setSubscription(account, 1, "2030-01-01", 1893456000L);
        DataStore.Profile profile = account.profiles.get(0);
        UserSessionManager session = ((AppGraph) ((ApplicationContext) app).getAppComponent()).userSessionManager();
        session.setTK(account.tk);
        session.setIsLoggedIn(true);
        session.setIsVerified(true);
        session.setIsProfileSelected(true);
        session.setCurrentLanguage(DataStore.ENGLISH);
        MyProfilesRespModel model = new com.google.gson.Gson().fromJson(
                "{\"id\":" + profile.id + ",\"name\":\"" + profile.name + "\",\"isMasterProfile\":true}",
                MyProfilesRespModel.class);
        session.setProfile(model);
        // The system creates PlayService for the activities that bind it.
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class),
                service.onBind(new Intent(app, PlayService.class)));
    }

    /**
     * The music player is one object for the whole process (as on a phone): a test closes the home
     * screen (its view models stop listening to the player) and releases the player, so the next
     * one starts with none running.
     */
    void close() {
        if (exploreController != null) {
            exploreController.pause().stop().destroy();
        }
        AudioPlayer.getInstance().releasePlayer();
    }

    /** The home screen, as the launcher opens it for a logged-in user. */
    ExploreActivity openExplore() {
        exploreController = Robolectric.buildActivity(ExploreActivity.class, new Intent(app, ExploreActivity.class)).setup();
        explore = exploreController.get();
        settle();
        return explore;
    }

    /** Opens the album from the music tab's Albums rail and plays the song. */
    void playFromAlbum(String album, String song) {
        tapText("Music");
        open(album);
        waitFor("the album's songs", () -> screenTexts().contains(song));
        tapText(screen(), song);
        waitFor(song + " to play", () -> AudioPlayer.getInstance().isPlaying2()
                && song.equals(AudioPlayer.getInstance().getCurrentTrack().getName()));
    }

    /** Taps the text and waits for the screen it opens on top of the tab. */
    void open(String text) {
        Fragment before = top();
        tapText(text);
        waitFor("a screen opened by " + text, () -> top() != before);
    }

    /** Lets time pass on the main looper until the condition holds (at most 60 s of waiting). */
    void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what + "\n" + (explore == null ? "" : texts()),
                    System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the n-th request to the path (1 = the first) is answered, and returns it. */
    ApiCall call(String path, int n) {
        waitFor(n + " answered " + path, () -> api.callsTo(path).size() >= n && api.callsTo(path).get(n - 1).status() != 0);
        settle();
        return api.callsTo(path).get(n - 1);
    }

    /**
     * Runs the main looper until no request to the API stand-in is open or just answered (after
     * at least 400 ms, so a request the step starts has time to go out).
     */
    void settle() {
        long start = System.currentTimeMillis();
        waitFor("the API stand-in", () -> System.currentTimeMillis() - start > 400
                && api.inFlight() == 0 && api.millisSinceLastActivity() > 250);
    }

    /** Taps the visible view showing or described by exactly this text (or its clickable parent). */
    void tapText(String text) {
        tapText(explore.getWindow().getDecorView(), text);
    }

    void tapText(View root, String text) {
        waitFor("\"" + text + "\" to show", () -> find(root, text) != null);
        View view = find(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Taps the view with this id name in the row (list item) that shows this text. */
    void tapInRow(String text, String idName) {
        waitFor("\"" + text + "\" to show", () -> find(explore.getWindow().getDecorView(), text) != null);
        View view = find(explore.getWindow().getDecorView(), text);
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        while (view.findViewById(id) == null && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.findViewById(id).performClick();
        settle();
    }

    /** The view with this id name in the window (or in a dialog's window). */
    @SuppressWarnings("unchecked")
    <V extends View> V view(View root, String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        waitFor("the view " + idName, () -> root.findViewById(id) != null);
        return (V) root.findViewById(id);
    }

    void tap(View root, String idName) {
        view(root, idName).performClick();
        settle();
    }

    void tap(String idName) {
        tap(explore.getWindow().getDecorView(), idName);
    }

    void type(View root, String idName, String text) {
        TextView field = view(root, idName);
        field.setText(text);
        settle();
    }

    /** The dialog or sheet shown last, as its window's root view. */
    View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the visible view showing this text in the dialog shown last. */
    void tapTextInDialog(String text) {
        waitFor("\"" + text + "\" in a dialog", () -> ShadowDialog.getLatestDialog() != null && find(dialog(), text) != null);
        tapText(dialog(), text);
    }

    /** Every visible text of the window, one a line. */
    String texts() {
        StringBuilder out = new StringBuilder();
        collect(explore.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** The screen on top of the current tab. */
    private Fragment top() {
        List<Fragment> screens = explore.getRootWrapper().getChildFragmentManager().getFragments();
        return screens.isEmpty() ? null : screens.get(screens.size() - 1);
    }

    /** The view of the screen on top of the current tab (not the music panel). */
    View screen() {
        return top().requireView();
    }

    /** The visible texts of the screen on top of the current tab only. */
    String screenTexts() {
        StringBuilder out = new StringBuilder();
        collect(screen(), out);
        return out.toString();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || text.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription())) {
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

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
