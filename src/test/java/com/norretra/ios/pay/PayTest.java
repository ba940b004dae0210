package com.norretra.ios.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiCall;
import apistub.ApiServer;

import com.norretra.ios.R;
import com.norretra.ios.utils.FirebaseEvent;
import com.norretra.ios.view.ui.activity.AsiaHawalaActivity;
import com.norretra.ios.view.ui.activity.CheckoutActivity;
import com.norretra.ios.view.ui.activity.PaymentActivity;
import com.norretra.ios.view.ui.activity.SelectPaymentActivity;
import com.norretra.ios.view.ui.activity.ZainCashActivity;

import app.viewmodel.PhoneSubscriptionViewModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Paying for a plan by card, by ZainCash and on a bank's page: each ends in the app's "not paid"
 * outcome, and the account keeps no plan. An upgrade paid by AsiaHawala is tracked as an upgrade.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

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

    /**
     * The payment screen for the Premium plan (as the plan picker opens it), a tap on the method
     * at this row and "yes" on the confirmation: the screen of that method opens.
     */
    private Activity payWith(int row) {
        Bundle plan = new Bundle();
        plan.putLong("SUBSCRIPTION_ID", 2);
        plan.putString("Plan", "Premium");
        plan.putString("Period", "1 Month");
        plan.putString("Price", "6.99");
        plan.putString("Currency", "USD");
        pay.await("Payments/GetPayments", () -> pay.open(SelectPaymentActivity.class, plan));
        RecyclerView methods = pay.top.findViewById(R.id.imagecontainer);
        pay.row(methods, row).performClick();
        pay.settle();
        ApiCall select = pay.await("Subscriptions/SelectSubscription", () -> pay.tap("rightButtonView"));
        assertEquals(200, select.status());
        assertEquals("2", select.field("subscriptionId"));
        return pay.follow();
    }

    @Test
    public void cardZainCashAndBankPageAllEndUnpaid() {
        String notPaid = pay.string(R.string.code_423);

        // Card: the card form cannot make a payment; the app says so and checks nothing.
        Activity card = payWith(0);
        assertTrue(card instanceof CheckoutActivity);
        ViewGroup form = card.findViewById(R.id.checkout_card_form);
        form.getChildAt(1).performClick();
        pay.waitForText(notPaid);
        assertNull(pay.api.lastCall("Payments/CheckPayment"));

        // ZainCash: its page reports a reference; the check answers unpaid and the screen closes.
        Activity zainCash = payWith(1);
        assertTrue(zainCash instanceof ZainCashActivity);
        assertEquals(423, pay.pageCalls(zainCash, "Payments/CheckPayment", "onDone", "zc-4711").status());
        pay.waitFor("ZainCash stays open", zainCash::isFinishing);

        // Bank page: the page reports its token; the check answers unpaid and the error replaces the page.
        Activity bank = payWith(2);
        assertTrue(bank instanceof PaymentActivity);
        ApiCall check = pay.pageCalls(bank, "Payments/CheckPayment", "onPaymentSuccess", "tok-42");
        assertEquals("tok-42", check.field("checkoutId"));
        assertEquals(423, check.status());
        pay.waitForText(notPaid);

        assertEquals(0, pay.account.subscriptionId);
    }

    @Test
    public void anAsiaHawalaUpgradeIsTrackedAsAnUpgrade() {
        // As the payment screen opens it for an upgrade paid by AsiaHawala (method 5).
        Bundle extras = new Bundle();
        extras.putLong("PAYMENT_ID", 5);
        extras.putLong("SUBSCRIPTION_ID", 2);
        extras.putString("HAS_PROMO", "");
        extras.putBoolean("UPGRADE", true);
        extras.putString("Plan", "Premium");
        Activity asia = pay.open(AsiaHawalaActivity.class, extras);
        pay.type("inputText", "07701234567");
        assertEquals(200, pay.await("Subscriptions/SelectSubscription", () -> pay.tap("positiveButton")).status());
        FirebaseEvent tracked = new ViewModelProvider((ComponentActivity) asia).get(PhoneSubscriptionViewModel.class)
                .getFirebaseEvent().getValue().peekContent();
        assertEquals("upgrade", tracked.getBundle().getString("purchase_type"));
    }
}
