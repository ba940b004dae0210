/*
 * These tests open the subscribe prompt that a locked film shows, then follow it to the plan list
 * and to a plan's payment methods. A second case checks that a non-master profile gets no way to
 * subscribe. Each test logs in itself, because the two cases need different profiles.
 */
package com.norretra.ios.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.view.ui.activity.SelectPaymentActivity;
import com.norretra.ios.view.ui.activity.SelectPlanActivity;
import com.norretra.ios.view.ui.activity.SubscriptionDialogActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The plans from a locked film: the prompt, the stand-in's plans with their prices and periods,
 * a picked plan's payment methods; and the prompt on a profile that is not the master.
 */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {

    private Pay pay;

    @BeforeClass
    public static void startApi() {
        ApiServer.start();
    }

    @Before
    public void freshData() {
        ApiServer.current().reset();
        // No log-in here: each test picks the master or the second profile.
        pay = new Pay();
    }

    /** The prompt a locked film opens (BaseViewModel.showSubscriptionDialog). */
    private void openLockedFilm() {
        ListRailsModel film = new ListRailsModel();
        film.setId(7);
        film.setName("The Locked Film");
        film.setItemType(1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LIST_CHANNELS", film);
        // Opened directly with the film in the extras, as the prompt receives it.
        pay.open(SubscriptionDialogActivity.class, bundle);
    }

    @Test
    public void lockedFilmLeadsToThePlansAndAPlanToItsPaymentMethods() {
        pay.logIn(true);
        openLockedFilm();
        pay.tap("button");

        // follow() opens the plan screen, and that screen sends the plans request which await
        // waits on.
        pay.await("Subscriptions/GetSubscriptions", pay::follow);
        SelectPlanActivity plans = (SelectPlanActivity) pay.top;
        pay.waitFor("the plans are not listed", () -> plans.planAdapter != null && plans.planAdapter.getCount() == 3);
        assertEquals(3, plans.plans.size());
        // The message is the screen text at the time of the call, and is shown if the wait fails.
        pay.waitFor(pay.texts(), () -> pay.texts().contains("Basic") && pay.texts().contains("3.99")
                && pay.texts().contains("/1 Month"));

        pay.tap("retryButton");
        Intent payment = pay.started();
        assertEquals(SelectPaymentActivity.class.getName(), payment.getComponent().getClassName());
        // The default 0 and the default true for the flags below mean each extra must be present
        // with the asserted value.
        assertEquals(1, payment.getLongExtra("SUBSCRIPTION_ID", 0));
        assertFalse(payment.getBooleanExtra("UPGRADE", true));
        assertFalse(payment.getBooleanExtra("DOWNGRADE", true));
        assertEquals("Basic", payment.getStringExtra("Plan"));

        pay.await("Payments/GetPayments", () -> pay.open(SelectPaymentActivity.class, payment.getExtras()));
        RecyclerView methods = pay.top.findViewById(com.norretra.ios.R.id.imagecontainer);
        // Waits until the fifth row is bound, so the adapter count below is read after the methods
        // have loaded.
        pay.row(methods, 4);
        assertEquals(5, methods.getAdapter().getItemCount());
        pay.waitForText("ZainCash");
    }

    @Test
    public void aProfileThatIsNotTheMasterCannotSubscribe() {
        pay.logIn(false);
        openLockedFilm();
        assertEquals(View.GONE, pay.find("button").getVisibility());
        // startedNow returns null at once rather than waiting, so this shows that opening the
        // prompt started no screen.
        assertNull(pay.startedNow());
    }
}
