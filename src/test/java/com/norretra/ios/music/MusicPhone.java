package com.norretra.ios.music;

import android.view.View;
import android.widget.TextView;

import apistub.ApiCall;
import apistub.DataStore;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.TestPhone;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.usersession.UserSessionManager;

import org.robolectric.shadows.ShadowDialog;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import app.analytics.AudioPlayer;
import app.di.AppGraph;

/**
 * Plays the phone for the music tests: a user logged in with a profile (the session the log-in
 * leaves), the system's part in binding PlayService, the home screen, and waiting for the app's
 * requests and the player.
 */
final class MusicPhone extends TestPhone {

    final DataStore.Account account;

    MusicPhone() {
        super(Duration.ofMillis(50), 1, Duration.ZERO);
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
        bindPlayService();
    }

    /**
     * The music player is one object for the whole process (as on a phone): a test closes the home
     * screen (its view models stop listening to the player) and releases the player, so the next
     * one starts with none running.
     */
    @Override
    public void close() {
        super.close();
        AudioPlayer.getInstance().releasePlayer();
    }

    /** Opens the album from the music tab's Albums rail and plays the song. */
    void playFromAlbum(String album, String song) {
        tapText("Music");
        open(album);
        waitFor("the album's songs", () -> screenTexts().contains(song));
        tapText(screen(), song);
        waitFor(song + " to play", () -> AudioPlayer.getInstance().isPlaying()
                && song.equals(AudioPlayer.getInstance().getCurrentTrack().getName()));
    }

    /** Taps the text and waits for the screen it opens on top of the tab. */
    void open(String text) {
        Fragment before = top();
        tapText(text);
        waitFor("a screen opened by " + text, () -> top() != before);
    }

    /** Waits until the n-th request to the path (1 = the first) is answered, and returns it. */
    ApiCall call(String path, int n) {
        waitFor(n + " answered " + path, () -> api.callsTo(path).size() >= n && api.callsTo(path).get(n - 1).status() != 0);
        settle();
        return api.callsTo(path).get(n - 1);
    }

    /** Taps the visible view showing or described by exactly this text (or its clickable parent). */
    void tapText(String text) {
        tapText(explore.getWindow().getDecorView(), text);
    }

    /** Taps the view with this id name in the row (list item) that shows this text. */
    void tapInRow(String text, String idName) {
        waitFor("\"" + text + "\" to show", () -> find(explore.getWindow().getDecorView(), text) != null);
        View view = find(explore.getWindow().getDecorView(), text);
        int id = id(idName);
        while (view.findViewById(id) == null && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.findViewById(id).performClick();
        settle();
    }

    void tap(View root, String idName) {
        view(root, idName).performClick();
        settle();
    }

    void type(View root, String idName, String text) {
        TextView field = view(root, idName);
        field.setText(text);
        settle();
    }

    /** Taps the visible view showing this text in the dialog shown last. */
    void tapTextInDialog(String text) {
        waitFor("\"" + text + "\" in a dialog", () -> ShadowDialog.getLatestDialog() != null && find(dialog(), text) != null);
        tapText(dialog(), text);
    }

    /** The view of the screen on top of the current tab (not the music panel). */
    View screen() {
        return top().requireView();
    }

    /** The visible texts of the screen on top of the current tab only. */
    String screenTexts() {
        return texts(screen());
    }
}
