/*
 * Checks the error screen shown when the country-code request fails repeatedly at start-up. With
 * three 302 answers in a row, the first two error screens offer retry and the third offers to
 * close the app. Closing finishes the screen and resets the stored ERROR_NUMBER count to 0. Three
 * 500 answers keep offering retry.
 */
package com.norretra.ios.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norretra.ios.R;
import com.norretra.ios.view.ui.activity.ErrorHandlerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.playback.PlaybackPrefs;

/** Server errors in a row at the start: the third 3xx one turns the error screen into close-and-restart. */
@RunWith(RobolectricTestRunner.class)
public class ErrorScreenTest extends RestTestBase {

    private static final String COUNTRY = "GlobalConfigurations/getCountryCode";

    @Test
    public void theThirdRedirectErrorInARowSwitchesToCloseAndClosingResetsTheCount() {
        RestPhone phone = new RestPhone();
        // The next three country-code calls fail with 302; each retry tap makes a new call, which
        // is awaited before the next screen is checked.
        phone.api.failNext(COUNTRY, 302, 3);
        phone.launch();
        for (int shown = 1; shown < 3; shown++) {
            phone.followTo(ErrorHandlerActivity.class);
            assertEquals(phone.app.getString(R.string.retry), phone.text("home_page"));
            phone.awaitCall(COUNTRY, () -> phone.tap("home_page"));
        }
        phone.followTo(ErrorHandlerActivity.class);
        assertEquals(phone.app.getString(R.string.close_error), phone.text("home_page"));
        assertEquals(phone.app.getString(R.string.close_app_desc), phone.text("tvSubTitle2"));

        phone.tap("home_page");
        assertTrue(phone.top.isFinishing());
        assertEquals(0, PlaybackPrefs.getInt("ERROR_NUMBER", 0));
    }

    @Test
    public void otherServerErrorsDoNotCountTowardsClosing() {
        RestPhone phone = new RestPhone();
        // 500 answers leave the third screen still on retry.
        phone.api.failNext(COUNTRY, 500, 3);
        phone.launch();
        for (int shown = 1; shown < 3; shown++) {
            phone.followTo(ErrorHandlerActivity.class);
            phone.awaitCall(COUNTRY, () -> phone.tap("home_page"));
        }
        phone.followTo(ErrorHandlerActivity.class);
        assertEquals(phone.app.getString(R.string.retry), phone.text("home_page"));
    }
}
