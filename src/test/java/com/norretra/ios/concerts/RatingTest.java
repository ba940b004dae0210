package com.norretra.ios.concerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;

import androidx.media.MediaBrowserServiceCompat;

import apistub.ApiServer;

import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.exoPlayer.utils.notfications.MusicService;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.view.ui.activity.ConcertDetailsActivity;
import com.norretra.ios.view.ui.activity.RatingActivity;

import host.WidevineDrm;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Rating a concert: the concert's Play opens the player in its concert mode; when the concert
 * ends unrated the rating screen opens; no stars can't be sent; the rating is sent and thanked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidevineDrm.class)
public class RatingTest {

    @BeforeClass
    public static void startApi() {
        // Screens get their own display, as on a phone (the player reads its rotation).
        System.setProperty("robolectric.createActivityContexts", "true");
        ApiServer.start();
    }

    @Test
    public void aConcertPlayedToItsEndIsRated() {
        Phone phone = new Phone();
        // The system runs the media session service the player binds to.
        MusicService session = Robolectric.buildService(MusicService.class).create().get();
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), MusicService.class);
        Intent browse = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(name);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(browse, name, session.onBind(browse));
        phone.openExplore();

        ConcertDetailsActivity pager = phone.playFreeConcert();

        NewPlayerActivity player = phone.follow(pager, NewPlayerActivity.class);
        assertEquals(12L, player.playerConfig.getType());
        assertEquals(806L, ((ListRailsModel) player.getIntent().getSerializableExtra("INTENT_CONCERT_3D_LIVE")).getId());
        // The concert plays to its end (the looper's clock moves, bounded by the wall clock).
        long end = System.currentTimeMillis() + 60_000;
        while (shadowOf(player).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            phone.waitReal(0);
        }
        RatingActivity rating = phone.follow(player, RatingActivity.class);
        String shown = Phone.texts(rating.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Did you enjoy Rooftop Session?"));

        assertFalse(rating.findViewById(R.id.submitButton).isEnabled());
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4);
        phone.tap(rating.getWindow().getDecorView(), "Submit");
        assertEquals("4", phone.last("Concerts/AddRating").field("rating"));
        assertEquals("806", phone.last("Concerts/AddRating").field("concertId"));
        assertEquals(4, phone.api.data().catalogue.rating(phone.account, 806));
        shown = Phone.texts(rating.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Thank you") && shown.contains("Done"));

        phone.tap(rating.getWindow().getDecorView(), "Done");
        assertTrue(rating.isFinishing());
    }
}
