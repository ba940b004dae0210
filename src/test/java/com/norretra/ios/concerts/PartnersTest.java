/*
 * Checks that the home screen loads the partners and that the drawer menu's Partners entry lists
 * them. It opens the drawer, scrolls the menu until the entry appears, and taps it. On the
 * partners screen it taps one partner and checks the view intent that opens its page.
 */
package com.norretra.ios.concerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.norretra.ios.R;
import com.norretra.ios.view.ui.activity.PartnersDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The partners the home screen loads: the menu's "Partners" entry opens them; a partner opens its
 * page.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnersTest {

    @BeforeClass
    public static void startApi() {
        ApiServer.start();
    }

    @Test
    public void thePartnersAndOnesPage() {
        // No server reset is needed here: the test only reads the partners and starts no request
        // that changes data.
        Phone phone = new Phone();
        phone.openExplore();
        assertEquals(200, phone.last("Partners/GetPartners").status());

        View home = phone.explore.getWindow().getDecorView();
        phone.tap(home, "Open the menu");
        // The drawer slides in as the screen draws its frames; its last entries are scrolled to.
        Canvas frame = new Canvas(Bitmap.createBitmap(home.getWidth(), home.getHeight(), Bitmap.Config.ARGB_8888));
        RecyclerView menu = home.findViewById(R.id.recyclerview);
        // The loop stops after one minute of wall-clock time; if Partners is still missing, the
        // tap below fails and lists the shown texts.
        long end = System.currentTimeMillis() + 60_000;
        while (Phone.find(home, "Partners") == null && System.currentTimeMillis() < end) {
            // Scrolls to the last menu row, draws a frame to move the drawer and list along, and
            // settles before looking again.
            menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
            home.draw(frame);
            phone.settle();
        }
        phone.tap(home, "Partners");
        PartnersDetailsActivity partners = phone.follow(phone.explore, PartnersDetailsActivity.class);
        String shown = Phone.texts(partners.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Go to Sound Partner") && shown.contains("Go to Stage Partner"));

        phone.tap(partners.getWindow().getDecorView(), "Go to Stage Partner");
        // The partner opens outside the app as an ACTION_VIEW intent on its own address, so the
        // intent is read rather than a new screen followed.
        Intent page = shadowOf(partners).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://stage-partner.example/", page.getDataString());
    }
}
