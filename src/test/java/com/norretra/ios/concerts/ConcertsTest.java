/*
 * Checks the concerts behind the live tab's rail under Robolectric, using the concerts package's
 * Phone helper, which starts logged in with the demo account. Before each test it opens the home
 * screen, and the tests open the concert lists from there. The tests compare the lists per tab,
 * open one concert's pager, buy a ticket for oneself or for a friend, and get a free pass. Each
 * step is checked through the requests the server recorded, the extras on the started activities
 * and the server's stored tickets. Tab positions and the list arguments differ: position 1 shows
 * list 3 (live) and position 2 shows list 1 (coming).
 */
package com.norretra.ios.concerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import apistub.ApiServer;

import com.norretra.ios.view.ui.activity.BuyTicketActivity;
import com.norretra.ios.view.ui.activity.CheckoutActivity;
import com.norretra.ios.view.ui.activity.ConcertDetailsActivity;
import com.norretra.ios.view.ui.activity.SelectPaymentActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.config.DrawerMenuBuilder;
import app.ui.fragment.BuyTicketDetailsFragment;
import app.ui.fragment.ConcertViewAllFragment;

/**
 * The concerts of the live tab's rail: its lists by tab, one concert's pager, buying a ticket for
 * oneself (it ends unpaid) and for a friend found by phone, and a free concert's free pass.
 */
@RunWith(RobolectricTestRunner.class)
public class ConcertsTest {

    private Phone phone;

    @BeforeClass
    public static void startApi() {
        ApiServer.start();
    }

    @Before
    public void openHome() {
        // A new Phone per test, so the explore screen and session come fresh; the server itself is
        // not reset here.
        phone = new Phone();
        phone.openExplore();
    }

    /**
     * Names in the order the tab's list holds its rails.
     */
    private static List<String> names(ConcertViewAllFragment lists, int tab) {
        List<String> out = new ArrayList<>();
        Phone.list(lists, tab).rails.forEach(r -> out.add(r.getName()));
        return out;
    }

    /** Taps a concert of the "Soon" tab: its pager opens on it. */
    private ConcertDetailsActivity openComing(String name) {
        ConcertViewAllFragment lists = phone.openConcerts();
        // Tab position 2 holds the coming list, whose argument is 1, hence list(lists, 1) below.
        lists.binding.tabs.getTabAt(2).select();
        phone.settle();
        phone.tap(Phone.list(lists, 1).requireView(), name);
        return phone.follow(phone.explore, ConcertDetailsActivity.class);
    }

    /**
     * Picks the buy screen's page whose tabConcert argument equals type (1 for oneself, 2 for a
     * friend); a fragment without arguments makes requireArguments throw.
     */
    private BuyTicketDetailsFragment page(BuyTicketActivity buy, int type) {
        for (Fragment f : buy.getSupportFragmentManager().getFragments()) {
            if (f.requireArguments().getInt(DrawerMenuBuilder.tabConcert) == type) {
                return (BuyTicketDetailsFragment) f;
            }
        }
        throw new AssertionError("no page " + type);
    }

    @Test
    public void theListsByTabAndOneConcertsPager() {
        ConcertViewAllFragment lists = phone.openConcerts();
        // The first list request asks for life cycle "0", which fills the all tab checked next.
        assertEquals("0", phone.api.callsTo("Rails/GetViewMoreRailById").get(0).field("concertLifeCycle"));
        assertEquals(10, names(lists, 0).size());
        assertEquals(List.of("Live in the Old City", "Rooftop Session"), names(lists, 3));

        lists.binding.tabs.getTabAt(2).select();
        phone.settle();
        // Selecting tab position 2 sends a new request with life cycle "1" for the coming list.
        assertEquals("1", phone.last("Rails/GetViewMoreRailById").field("concertLifeCycle"));
        List<String> coming = names(lists, 1);
        assertTrue(coming.toString(), coming.contains("Spring Songs") && !coming.contains("Winter Recital"));

        phone.tap(Phone.list(lists, 1).requireView(), "Free Evening Gala");
        ConcertDetailsActivity pager = phone.follow(phone.explore, ConcertDetailsActivity.class);
        // The pager holds the whole coming list and opens on the tapped concert's index in it.
        assertEquals(coming.size(), pager.binding.pager.getAdapter().getItemCount());
        assertEquals(coming.indexOf("Free Evening Gala"), pager.binding.pager.getCurrentItem());
        String shown = Phone.texts(pager.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Free Evening Gala") && shown.contains("Free pass"));
    }

    @Test
    public void aTicketForMyselfEndsUnpaid() {
        ConcertDetailsActivity pager = openComing("Summer Night Concert");
        phone.tap(pager.getWindow().getDecorView(), "Buy ticket");
        BuyTicketActivity buy = phone.follow(pager, BuyTicketActivity.class);
        // Page 1 is the ticket for oneself; its submit goes straight to the payment methods.
        page(buy, 1).binding.submitButton.performClick();
        phone.settle();

        SelectPaymentActivity methods = phone.follow(buy, SelectPaymentActivity.class);
        assertTrue(methods.getIntent().getBooleanExtra("IS_CONCERT", false));
        phone.tap(methods.getWindow().getDecorView(), "Credit card");
        // Choosing the method sends Concerts/SelectTicket for concert 802, the one tapped in the
        // list.
        assertEquals("802", phone.last("Concerts/SelectTicket").field("concertId"));
        CheckoutActivity checkout = phone.follow(methods, CheckoutActivity.class);
        phone.tap(checkout.getWindow().getDecorView(), "Pay");

        String shown = Phone.texts(checkout.getWindow().getDecorView());
        assertTrue(shown, shown.contains("error 423"));
        // The payment failed with 423, so the server recorded no ticket 802 for the account.
        assertFalse(phone.api.data().catalogue.tickets(phone.account).contains(802L));
    }

    @Test
    public void aFriendIsFoundByAPhoneTheServerKnows() {
        ConcertDetailsActivity pager = openComing("Summer Night Concert");
        phone.tap(pager.getWindow().getDecorView(), "Buy ticket");
        BuyTicketActivity buy = phone.follow(pager, BuyTicketActivity.class);
        // Tab position 1 shows page type 2, the friend's ticket.
        buy.binding.tabs.getTabAt(1).select();
        phone.settle();
        BuyTicketDetailsFragment friend = page(buy, 2);

        friend.binding.phoneInput.setText("790000000");
        friend.binding.submitButton.performClick();
        phone.settle();
        assertEquals(404, phone.last("Concerts/VerifyFriendEmail").status());
        // The label keeps the text the app shows for a 404, though a phone number was entered.
        assertEquals("This email does not exist", friend.binding.labelFour.getText().toString());

        friend.binding.phoneInput.setText("791234567");
        friend.binding.submitButton.performClick();
        phone.settle();
        // The typed nine digits are sent with the country code put in front: "791234567" becomes
        // "962791234567".
        assertEquals("962791234567", phone.last("Concerts/VerifyFriendEmail").field("emailOrPhoneNumber"));
        assertEquals(200, phone.last("Concerts/VerifyFriendEmail").status());

        // A second submit after the friend was found moves on to payment, carrying the friend's
        // account id as FRIEND_ID.
        friend.binding.submitButton.performClick();
        phone.settle();
        SelectPaymentActivity methods = phone.follow(buy, SelectPaymentActivity.class);
        assertEquals(phone.api.data().accountByLogin("962791234567").id, methods.getIntent().getLongExtra("FRIEND_ID", 0));
    }

    @Test
    public void aFreeConcertGivesAFreePass() {
        phone.playFreeConcert();

        // Tapping Play on the free concert sends Concerts/GetFreePass for concert 806.
        assertEquals("806", phone.last("Concerts/GetFreePass").field("concertId"));
        assertTrue(phone.api.data().catalogue.tickets(phone.account).contains(806L));
    }
}
