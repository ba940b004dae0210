package com.norretra.ios.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiCall;
import apistub.ApiServer;
import apistub.DataStore;

import host.WidevineDrm;

import com.google.android.exoplayer2.ExoPlayer;
import com.norretra.ios.R;
import com.norretra.ios.TestPhone;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.exoPlayer.utils.notfications.MusicService;
import com.norretra.ios.musicPlayer.service.PlayService;
import com.norretra.ios.view.ui.activity.EpisodePlaylistActivity;
import com.norretra.ios.view.ui.activity.ExploreActivity;
import com.norretra.ios.view.ui.activity.MovieSerieDetailActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;
import com.norretra.ios.view.ui.activity.SubscriptionDialogActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Date;

import app.manager.NavigationBridge;
import app.ui.fragment.BrowseFragment;
import app.ui.fragment.MovieSerieDetailFragment;

/**
 * A film's and a series' details opened from home, and the player as they start it, over the API
 * stand-in's catalogue: the free film plays and keeps its progress, the series moves to the next
 * episode, the locked film ends at the subscribe prompt and an unknown title at "not found".
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidevineDrm.class)
public class DetailsAndPlayerTest extends TestPhone {

    static {
        // Screens get their own display, as on a phone (the player reads its rotation).
        System.setProperty("robolectric.createActivityContexts", "true");
    }

    private DataStore.Account account;

    public DetailsAndPlayerTest() {
        super(Duration.ofMillis(100), 10, Duration.ZERO);
    }

    /** The API stand-in runs before the application is created (the app reads its address). */
    @BeforeClass
    public static void startApi() {
        ApiServer.start();
    }

    /** The demo account logged in with its first profile, on the home screen. */
    @Before
    public void openHome() {
        ApiServer.start(); // clears the stand-in's data and log left by the test before
        account = api.data().accountByLogin("demo@example.com");
        // The phone runs the services the screens bind to.
        bindService(PlayService.class, new Intent());
        bindService(MusicService.class, new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE));
        logIn(account, account.profiles.get(0), true);
        explore = Robolectric.buildActivity(ExploreActivity.class).setup().get();
        settle();
    }

    @Test
    public void freeFilmPlaysFromItsDetailsAndClosingKeepsItsProgress() {
        MovieSerieDetailFragment details = openFromHome("The Long Road");
        String page = texts(details.requireView());
        assertTrue(page, page.contains("The Long Road") && page.contains("A film about the long road.")
                && page.contains("Sami Khoury") && page.contains("Rana Aziz, Karim Saleh"));
        // The page's loading state is the detail's own: no progress dialog stays over it.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        NewPlayerActivity player = play(details).get();
        assertEquals(1L, player.playerConfig.getType());
        ExoPlayer exo = player.exoPlayerController.getExoPlayer();
        waitFor("playback at 3 s", () -> exo.isPlaying() && exo.getCurrentPosition() >= 3000);

        // Watched on without a touch for a minute (the player reads the wall clock for that, which
        // the host doesn't move): the progress goes to the server.
        player.lastInteraction = new Date(System.currentTimeMillis() - 61_000);
        waitFor("progress saved", () -> api.lastCall("ContinueWatching/AddRemove") != null);
        ApiCall saved = api.lastCall("ContinueWatching/AddRemove");
        assertEquals("101", saved.field("movieId"));
        long elapsed = saved.number("elapsedTime", 0);
        assertTrue("elapsed " + elapsed, elapsed > 0 && elapsed <= exo.getCurrentPosition() / 1000);

        closePlayer();
        assertEquals(101L, api.data().catalogue.watching(account).get(0).itemId);
        explore.onBackPressed();
        settle();
        ((BrowseFragment) top()).binding.recyclerView.scrollToPosition(0);
        settle();
        String home = texts(top().requireView());
        assertTrue(home, home.contains("Continue watching\nView all\nThe Long Road\n"));
    }

    @Test
    public void tapOnTheVideoBringsTheControlsBackAndPausePlayWorks() {
        NewPlayerActivity player = play(openDetails(101)).get();
        ExoPlayer exo = player.exoPlayerController.getExoPlayer();
        waitFor("controls hidden while playing", () -> exo.isPlaying() && !player.binding.playerView.isControllerVisible());
        player.binding.playerView.performClick();
        Rect onScreen = new Rect();
        looper.idle();
        assertTrue("pause on screen", player.pauseButton.isShown() && player.pauseButton.getGlobalVisibleRect(onScreen));
        tap(player.pauseButton);
        waitFor("paused, play shown", () -> !exo.isPlaying() && player.playButton.isShown());
        tap(player.trackButton);
        assertTrue("track picker with the stream's subtitles", texts(dialog()).contains("Text\nNone\nAuto\nEnglish\nArabic"));
        // The subtitles picked are kept for the film on the server.
        tap(dialog(), "Arabic");
        tap(dialog(), "OK");
        waitFor("the choice saved", () -> api.lastCall("Users/ChangeAudioSubtitle") != null);
        assertEquals("ar", api.lastCall("Users/ChangeAudioSubtitle").field("subtitleType"));
        tap(player.playButton);
        waitFor("playing again", exo::isPlaying);
    }

    @Test
    public void thePickerOpenWhenThePlayerIsRecreatedClosesAndOpensAgain() {
        NewPlayerActivity player = play(openDetails(101)).get();
        waitFor("playing", player.exoPlayerController.getExoPlayer()::isPlaying);
        tap(player.trackButton);
        // A change the player leaves to the system (dark mode, say) re-creates it.
        playerController.recreate();
        settle();
        assertFalse("picker closed", ShadowDialog.getLatestDialog().isShowing());
        NewPlayerActivity again = playerController.get();
        waitFor("playing again", () -> again.exoPlayerController.getExoPlayer() != null
                && again.exoPlayerController.getExoPlayer().isPlaying());
        tap(again.trackButton);
        assertTrue("track picker", texts(dialog()).contains("Text\nNone\nAuto\nEnglish\nArabic"));
    }

    @Test
    public void aMomentsLossOfTheSoundFocusLeavesTheFilmPlaying() {
        NewPlayerActivity player = play(openDetails(101)).get();
        ExoPlayer exo = player.exoPlayerController.getExoPlayer();
        waitFor("playing", exo::isPlaying);
        // A notification sound takes the focus and gives it back at once, as the system tells it.
        player.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        player.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        looper.idleFor(Duration.ofSeconds(1));
        assertTrue("still playing", exo.getPlayWhenReady() && !player.inCall);
    }

    @Test
    public void filmWatchedIntoItsLastTwentiethLeavesContinueWatching() {
        NewPlayerActivity player = play(openDetails(107)).get();
        ExoPlayer exo = player.exoPlayerController.getExoPlayer();
        player.lastInteraction = new Date(System.currentTimeMillis() - 61_000);
        waitFor("progress saved", () -> api.lastCall("ContinueWatching/AddRemove") != null);
        assertEquals(107L, api.data().catalogue.watching(account).get(0).itemId);

        // 116 s of the 120 s media: within its last 5 %.
        exo.seekTo(116_000);
        waitFor("end saved", () -> api.lastCall("ContinueWatching/AddRemove").flag("remove"));
        for (apistub.Catalogue.Watching w : api.data().catalogue.watching(account)) {
            assertTrue(w.itemId != 107L);
        }
    }

    @Test
    public void seriesSecondSeasonPlaysItsFirstEpisodeThenTheNext() {
        MovieSerieDetailFragment details = openFromHome("Family Table");
        View season2 = boundRow(details.binding.seasonsRecycler, 1);
        assertEquals("Season 2", ((TextView) season2.findViewById(R.id.tvCategoryName)).getText().toString());
        season2.findViewById(R.id.tvCategoryName).performClick();
        settle();
        RecyclerView episodes = details.binding.episodesRecycler;
        assertEquals(3, episodes.getAdapter().getItemCount());
        boundRow(episodes, 0).findViewById(R.id.ivThumbnail).performClick();
        settle();

        NewPlayerActivity player = startedPlayer().get();
        assertEquals("Family Table S2 E1", player.playerConfig.getPlaybackState().getName());
        ExoPlayer exo = player.exoPlayerController.getExoPlayer();
        waitFor("episode 1 playing", () -> exo.isPlaying() && exo.getCurrentPosition() >= 1000);

        player.skipNextButton.performClick();
        waitFor("episode 2 playing", () -> "Family Table S2 E2".equals(player.playerConfig.getPlaybackState().getName())
                && exo.isPlaying() && exo.getCurrentPosition() >= 1000);
        assertEquals(1, player.playerConfig.getEpisodePosition().getSeasonIndex());
        assertEquals(1, player.playerConfig.getEpisodePosition().getEpisodeIndex());
    }

    @Test
    public void theSelectedSeasonBoundIntoAnotherRowIsTheHighlightedOne() {
        RecyclerView seasons = openFromHome("Family Table").binding.seasonsRecycler;
        // Scrolled off, the first season's row is bound again for the second, and the first
        // season comes back in another row.
        View old = seasons.findViewHolderForAdapterPosition(0).itemView;
        seasons.getAdapter().bindViewHolder(seasons.findViewHolderForAdapterPosition(0), 1);
        View first = boundRow(seasons, 0);
        assertTrue("first season highlighted", first.getBackground() != null
                && shadowOf(first.getBackground()).getCreatedFromResId() == R.drawable.rounded_corner_shape);
        assertEquals(R.drawable.rounded_corner_shape_transparent, shadowOf(old.getBackground()).getCreatedFromResId());
    }

    @Test
    public void anEpisodePickedFromThePlayersListPlays() {
        NewPlayerActivity player = play(openFromHome("Family Table")).get();
        tap(player.playlistButton);
        ShadowActivity.IntentForResult asked = shadowOf(player).getNextStartedActivityForResult();
        EpisodePlaylistActivity list = Robolectric.buildActivity(EpisodePlaylistActivity.class, asked.intent).setup().get();
        settle();
        RecyclerView rows = list.binding.recyclerView;
        // The episode playing shows its border; a tap on another one's thumbnail picks it.
        assertNotNull(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.borderView).getBackground());
        tap(rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.thumbImage));
        assertTrue(list.isFinishing());
        shadowOf(player).receiveResult(asked.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        ExoPlayer exo = player.exoPlayerController.getExoPlayer();
        waitFor("episode 3 playing", () -> "Family Table S1 E3".equals(player.playerConfig.getPlaybackState().getName())
                && exo.isPlaying() && exo.getCurrentPosition() >= 1000);
    }

    @Test
    public void aFilmsLikeDislikeAndMyListShowWhenOpenedAgainAndATapRemovesIt() {
        MovieSerieDetailFragment details = openDetails(103);
        // The like art sends a like and the dislike art a dislike; each shows its own state.
        assertTrue(shows(details.binding.releaseIcon, R.drawable.ic_like_outline)
                && shows(details.binding.badgeIcon, R.drawable.ic_dislike_outline));
        details.binding.releaseIcon.performClick();
        waitFor("liked", () -> api.lastCall("Users/LikeUnLike") != null);
        assertEquals(false, api.lastCall("Users/LikeUnLike").flag("isDislike"));
        details.binding.badgeIcon.performClick();
        waitFor("disliked", () -> api.lastCall("Users/LikeUnLike").flag("isDislike"));
        details.binding.listIcon.performClick();
        waitFor("added", () -> api.data().catalogue.myList(account).contains(103L));
        explore.onBackPressed();
        settle();
        details = openDetails(103);
        assertTrue(shows(details.binding.releaseIcon, R.drawable.ic_like_outline)
                && shows(details.binding.badgeIcon, R.drawable.ic_dislike_filled));
        details.binding.listIcon.performClick();
        waitFor("removed", () -> !api.data().catalogue.myList(account).contains(103L));
        assertTrue(api.lastCall("MyList/Add").flag("remove"));
    }

    @Test
    public void filmLinkShowsItsTitleAndDescriptionAndPlayPlays() {
        explore = Robolectric.buildActivity(ExploreActivity.class, new Intent(app, ExploreActivity.class)
                .putExtra("URL", "https://app.example/movies/101")).setup().get();
        MovieSerieDetailActivity details = follow(explore, MovieSerieDetailActivity.class);
        String page = texts(details.getWindow().getDecorView());
        assertTrue(page, page.contains("The Long Road") && page.contains("A film about the long road."));
        tap(details.getWindow().getDecorView(), "Play");
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(NewPlayerActivity.class.getName(), intent.getComponent().getClassName());
        playerController = Robolectric.buildActivity(NewPlayerActivity.class, intent).setup();
        ExoPlayer exo = playerController.get().exoPlayerController.getExoPlayer();
        waitFor("playback", () -> exo.isPlaying() && exo.getCurrentPosition() >= 1000);
    }

    @Test
    public void lockedFilmEndsAtTheSubscribePrompt() {
        MovieSerieDetailFragment details = openFromHome("Harbour Lights");
        details.requireView().findViewById(R.id.playButton).performClick();
        settle();
        Intent next = shadowOf(explore).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SubscriptionDialogActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(null, shadowOf(explore).getNextStartedActivity());
    }

    @Test
    public void unknownTitleOpensNotFound() {
        NavigationBridge.getInstance().openMovieSerieDetail(999, false, false);
        Intent next = waitForStarted();
        assertEquals(OfflineModeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is404", false));
    }

    // ---- the phone ----

    private ActivityController<NewPlayerActivity> playerController;

    /** Taps the home card with this title and waits for its details. */
    private MovieSerieDetailFragment openFromHome(String title) {
        // The title's card on a rail, scrolled to.
        RecyclerView rails = ((BrowseFragment) top()).binding.recyclerView;
        for (int i = 1; find(rails, title) == null && i < rails.getAdapter().getItemCount(); i++) {
            rails.scrollToPosition(i);
            settle();
        }
        tap(rails, title);
        return shownDetails();
    }

    /** Opens a title's details as a tap on its card does (for a film no rail shows at once). */
    private MovieSerieDetailFragment openDetails(long id) {
        NavigationBridge.getInstance().openMovieSerieDetail(id, false, false);
        return shownDetails();
    }

    private MovieSerieDetailFragment shownDetails() {
        waitFor("details shown", () -> top() instanceof MovieSerieDetailFragment
                && (((MovieSerieDetailFragment) top()).viewModel.movieData != null
                || ((MovieSerieDetailFragment) top()).viewModel.serieData != null));
        settle();
        return (MovieSerieDetailFragment) top();
    }

    /** Presses play on the details and starts the player they asked for. */
    private ActivityController<NewPlayerActivity> play(MovieSerieDetailFragment details) {
        details.requireView().findViewById(R.id.playButton).performClick();
        settle();
        return startedPlayer();
    }

    private ActivityController<NewPlayerActivity> startedPlayer() {
        Intent intent = waitForStarted();
        assertEquals(NewPlayerActivity.class.getName(), intent.getComponent().getClassName());
        playerController = Robolectric.buildActivity(NewPlayerActivity.class, intent).setup();
        settle();
        return playerController;
    }

    private void closePlayer() {
        playerController.pause().stop().destroy();
        settle();
    }

    /** Whether the icon draws this drawable resource. */
    private static boolean shows(ImageView icon, int drawableId) {
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == drawableId;
    }

    /** The screen the app started next (the player opens 200 ms after the tap). */
    private Intent waitForStarted() {
        Intent[] started = new Intent[1];
        waitFor("a screen started", () -> (started[0] = shadowOf(explore).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Taps the first shown view with this text (or its nearest clickable parent). */
    private void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("\"" + text + "\" not shown:\n" + texts(root), view);
        tap(view);
    }

    /** The first shown view under view with this text (or picture description), none inside a pager. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE || view instanceof androidx.viewpager.widget.ViewPager) {
            return null;
        }
        if ((view instanceof TextView && text.contentEquals(((TextView) view).getText()))
                || (!(view instanceof TextView) && text.equals(String.valueOf(view.getContentDescription())))) {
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
}
