/*
 * These Robolectric tests drive the subscription, transaction history and bill screens through a
 * shared Pay helper against the API server's data. Each test starts from reset data with the demo
 * account logged in on its master profile. Pay.await runs an action, waits until the named request
 * has an answer and the app has handled it, then returns that recorded call, so the tests read
 * statuses and sent fields from it. Screens the app starts are read with started() or opened with
 * follow().
 */
package com.norretra.ios.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.google.gson.JsonParser;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.view.ui.activity.BillDetailsActivity;
import com.norretra.ios.view.ui.activity.MySubscriptionActivity;
import com.norretra.ios.view.ui.activity.SelectPaymentActivity;
import com.norretra.ios.view.ui.activity.SelectPlanActivity;
import com.norretra.ios.view.ui.activity.TransactionHistoryActivity;
import com.norretra.ios.view.ui.activity.ZainCashActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * My subscription without a plan leads to the plans; the transaction history for a date range
 * shows that range's records; the bill details of a paid ticket open.
 */
@RunWith(RobolectricTestRunner.class)
public class MySubscriptionTest {

    /**
     * A new Pay is made for each test, so only the static server carries over between tests.
     */
    private Pay pay;

    @BeforeClass
    public static void startApi() {
        ApiServer.start();
    }

    @Before
    public void freshData() {
        // The reset comes before the Pay is built, because building and logging in read the demo
        // account and configuration from the server's current data.
        ApiServer.current().reset();
        pay = new Pay().logIn(true);
    }

    @Test
    public void mySubscriptionWithNoPlanLeadsToThePlans() {
        assertEquals(471, pay.await("Subscriptions/GetUserSubscription", () -> pay.open(MySubscriptionActivity.class, null)).status());
        // Kept before started(), which only reads the next intent, so the subscription screen can
        // still be checked for finishing.
        Activity mine = pay.top;
        Intent next = pay.started();
        assertEquals(SelectPlanActivity.class.getName(), next.getComponent().getClassName());
        // The default is true, so this passes only when the extra is present and false.
        assertFalse(next.getBooleanExtra("isCurrent", true));
        pay.waitFor("my subscription stays open", mine::isFinishing);
    }

    /** Picks a day in the date picker the range dialog opened, and confirms it. */
    private void pickDay(String container, Calendar day) {
        pay.tap(container);
        // Both checks are needed: the latest dialog can still be the range dialog, or a picker
        // that has already closed.
        pay.waitFor("no date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog
                && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as DatePicker.updateDate expects, so it passes through
        // unchanged.
        picker.getDatePicker().updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the positive button's handler write the picked day back before the next step.
        pay.settle();
    }

    @Test
    public void transactionHistoryForADateRangeShowsThatRangesRecords() {
        pay.api.data().catalogue.addTicket(pay.account, 801); // a concert today
        pay.api.data().catalogue.addTicket(pay.account, 808); // a concert in 45 days
        pay.await("Concerts/GetMyTransactions", () -> pay.open(TransactionHistoryActivity.class, null));
        pay.waitForText("Live in the Old City");
        pay.waitForText("Desert Lights Festival");

        // Opens the range dialog whose containers pickDay taps.
        pay.tap("posterImage");
        Calendar today = Calendar.getInstance();
        pickDay("from_container", today);
        pickDay("to_container", today);
        // await counts the calls before the tap, so it needs a second transactions request, not
        // the one sent when the screen opened.
        pay.await("Concerts/GetMyTransactions", () -> pay.tap("ok"));

        // The range goes to the stand-in (its own filtering is the concerts part's), the list shows its answer.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(today.getTime());
        // A range picked as one day d must start at dT00:00:00 and end at dT23:59:59. startsWith
        // allows anything the app appends after the seconds.
        assertTrue(pay.api.lastCall("Concerts/GetMyTransactions").field("startDate").startsWith(day + "T00:00:00"));
        assertTrue(pay.api.lastCall("Concerts/GetMyTransactions").field("endDate").startsWith(day + "T23:59:59"));
        pay.waitForText("Live in the Old City");
    }

    @Test
    public void aPaidTicketsBillDetailsOpen() {
        // Built as the concert screen passes it, with the same id and name as ticket 808.
        ListRailsModel concert = new ListRailsModel();
        concert.setId(808);
        concert.setName("Desert Lights Festival");
        concert.setPrice(25);
        Bundle extras = new Bundle();
        extras.putBoolean("IS_CONCERT", true);
        extras.putSerializable("INTENT_CONCERT", concert);
        pay.await("Payments/GetPayments", () -> pay.open(SelectPaymentActivity.class, extras));
        RecyclerView methods = pay.top.findViewById(R.id.imagecontainer);
        // Row 1 of the payment methods starts the ticket checkout.
        pay.await("Concerts/SelectTicket", () -> pay.row(methods, 1).performClick());

        // The ticket's checkout is paid by the test's own call, then the ZainCash page reports it.
        String ticket = JsonParser.parseString(pay.api.lastCall("Concerts/SelectTicket").answer())
                .getAsJsonObject().get("id").getAsString();
        // Marked paid before the ZainCash screen opens, so its later check finds it paid.
        pay.api.data().markPaid(ticket);
        Activity zainCash = pay.follow();
        assertTrue(zainCash instanceof ZainCashActivity);
        // Calls the page bridge's onDone with the ticket id. The check must be answered 200.
        assertEquals(200, pay.pageCalls(zainCash, "Concerts/CheckPayment", "onDone", ticket).status());

        pay.tap("showBillText");
        assertTrue(pay.follow() instanceof BillDetailsActivity);
        pay.waitForText("Desert Lights Festival");
    }
}
