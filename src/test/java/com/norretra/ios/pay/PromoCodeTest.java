/*
 * These tests cover the promo code screen, opened as the payment screen opens it, and the scratch
 * card screen. Each checks the request sent, its status and the message shown. An empty code sends
 * no request at all, and the account keeps no plan in every case.
 */
package com.norretra.ios.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import apistub.ApiServer;

import com.norretra.ios.R;
import com.norretra.ios.view.ui.activity.PromoCodeActivity;
import com.norretra.ios.view.ui.activity.ScratchCardActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A promo code: a known one shows its discount, an unknown one the error, an empty one sends
 * nothing. A scratch card with an unknown number is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoCodeTest {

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
    public void knownCodeShowsItsDiscountUnknownTheErrorEmptySendsNothing() {
        // As the payment screen opens it for a plan that takes a code, paid by card.
        Bundle extras = new Bundle();
        extras.putLong("SUBSCRIPTION_ID", 2);
        extras.putLong("PAYMENT_ID", 1);
        extras.putLong("BANK_TYPE", 11);
        extras.putString("Plan", "Premium");
        pay.open(PromoCodeActivity.class, extras);

        // With the field empty, the tap must not send a request, only show the required-field
        // error.
        pay.tap("cancelButton");
        assertNull(pay.api.lastCall("Subscriptions/SelectSubscription"));
        pay.waitForText(pay.string(R.string.error_field_required));

        pay.type("nameInput", "NOPE");
        // An unknown code is sent, the server answers 422, and its message is shown.
        assertEquals(422, pay.await("Subscriptions/SelectSubscription", () -> pay.tap("cancelButton")).status());
        pay.waitForText(pay.string(R.string.code_422));

        // Sent exactly as typed, in lower case. The discount text shows the code in upper case.
        pay.type("nameInput", "save20");
        assertEquals("save20", pay.await("Subscriptions/SelectSubscription", () -> pay.tap("cancelButton")).field("uniquePromoCode"));
        pay.waitForText("SAVE20: 20% off, 5.59 USD instead of 6.99");
        // Applying a code only prices the plan; the account's subscription stays 0.
        assertEquals(0, pay.account.subscriptionId);
    }

    @Test
    public void scratchCardWithAnUnknownNumberIsRefused() {
        pay.open(ScratchCardActivity.class, null);
        pay.type("inputField", "1234-5678");
        // The request path is PayBySketchCard as written. An unknown number is answered 422.
        assertEquals(422, pay.await("Payments/PayBySketchCard", () -> pay.tap("submitButton")).status());
        pay.waitForText(pay.string(R.string.the_scratch_card_is_invalid_please_check_data));
        assertEquals(0, pay.account.subscriptionId);
    }
}
