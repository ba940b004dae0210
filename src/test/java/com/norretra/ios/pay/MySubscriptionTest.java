package com.norretra.ios.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.google.gson.JsonParser;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.view.ui.activity.BillDetailsActivity;
import com.norretra.ios.view.ui.activity.MySubscriptionActivity;
import com.norretra.ios.view.ui.activity.SelectPaymentActivity;
import com.norretra.ios.view.ui.activity.SelectPlanActivity;
import com.norretra.ios.view.ui.activity.ZainCashActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My subscription without a plan leads to the plans; the bill details of a paid ticket.
 */
@RunWith(RobolectricTestRunner.class)
public class MySubscriptionTest {

    private Pay pay;

    @BeforeClass
    public static void startApi() {
        ApiServer.start();
    }

    @Before
    public void freshData() {
        ApiServer.current().reset();
        pay = new Pay().logIn(true);
    }

    @Test
    public void mySubscriptionWithNoPlanLeadsToThePlans() {
        assertEquals(471, pay.await("Subscriptions/GetUserSubscription", () -> pay.open(MySubscriptionActivity.class, null)).status());
        Activity mine = pay.top;
        Intent next = pay.started();
        assertEquals(SelectPlanActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("isCurrent", true));
        assertTrue(mine.isFinishing());
    }

    @Test
    public void aPaidTicketsBillDetailsOpen() {
        ListRailsModel concert = new ListRailsModel();
        concert.setId(808);
        concert.setName("Desert Lights Festival");
        concert.setPrice(25);
        Bundle extras = new Bundle();
        extras.putBoolean("IS_CONCERT", true);
        extras.putSerializable("INTENT_CONCERT", concert);
        pay.await("Payments/GetPayments", () -> pay.open(SelectPaymentActivity.class, extras));
        RecyclerView methods = pay.top.findViewById(R.id.imagecontainer);
        pay.await("Concerts/SelectTicket", () -> pay.row(methods, 1).performClick());

        // The ticket's checkout is paid by the test's own call, then the ZainCash page reports it.
        String ticket = JsonParser.parseString(pay.api.lastCall("Concerts/SelectTicket").answer())
                .getAsJsonObject().get("id").getAsString();
        pay.api.data().markPaid(ticket);
        Activity zainCash = pay.follow();
        assertTrue(zainCash instanceof ZainCashActivity);
        WebView page = find(zainCash.getWindow().getDecorView());
        Object bridge = shadowOf(page).getJavascriptInterface("ANDROID_APP");
        assertEquals(200, pay.await("Concerts/CheckPayment", () -> {
            try {
                bridge.getClass().getMethod("onDone", String.class).invoke(bridge, ticket);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }).status());

        pay.tap("showBillText");
        Activity bill = pay.follow();
        assertTrue(bill instanceof BillDetailsActivity);
        assertTrue(pay.texts(), pay.texts().contains("Desert Lights Festival"));
    }

    private static WebView find(android.view.View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
