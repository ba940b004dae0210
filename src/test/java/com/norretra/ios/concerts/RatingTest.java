package com.norretra.ios.concerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RatingBar;

import apistub.ApiServer;

import com.norretra.ios.R;
import com.norretra.ios.view.ui.activity.RatingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rating a concert, as the player opens the rating screen when a concert is left: the rating is
 * sent, the screen thanks and its button closes it; a rating of no stars is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    private Phone phone;
    private RatingActivity rating;

    @Before
    public void open() {
        ApiServer.start();
        phone = new Phone();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RatingActivity.class)
                .putExtra("NAME", "Winter Recital").putExtra("ID", 805L);
        rating = Robolectric.buildActivity(RatingActivity.class, intent).setup().get();
        phone.settle();
    }

    private String shown() {
        return Phone.texts(rating.getWindow().getDecorView());
    }

    @Test
    public void theRatingIsSentAndThanked() {
        assertTrue(shown(), shown().contains("Did you enjoy Winter Recital?"));
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4);
        phone.tap(rating.getWindow().getDecorView(), "Submit");

        assertEquals("4", phone.last("Concerts/AddRating").field("rating"));
        assertEquals("805", phone.last("Concerts/AddRating").field("concertId"));
        assertEquals(4, phone.api.data().catalogue.rating(phone.account, 805));
        assertTrue(shown(), shown().contains("Thank you") && shown().contains("Done"));

        phone.tap(rating.getWindow().getDecorView(), "Done");
        assertTrue(rating.isFinishing());
    }

    @Test
    public void noStarsAreRefused() {
        phone.tap(rating.getWindow().getDecorView(), "Submit");

        assertEquals(400, phone.last("Concerts/AddRating").status());
        assertEquals(0, phone.api.data().catalogue.rating(phone.account, 805));
        assertFalse(shown(), shown().contains("Thank you"));
        assertFalse(rating.isFinishing());
    }
}
