package com.norretra.ios.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import apistub.ApiServer;

import com.norretra.ios.view.ui.activity.CancelSubscriptionActivity;
import com.norretra.ios.view.ui.activity.MySubscriptionActivity;
import com.norretra.ios.view.ui.activity.SelectPlanActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My subscription with a plan (given by the test's own call): the plan is shown, "change plan"
 * opens the plans as a change, "cancel" asks and then opens the cancelling screen for that plan.
 */
@RunWith(RobolectricTestRunner.class)
public class MySubscriptionPlanTest {

    private Pay pay;

    @BeforeClass
    public static void startApi() {
        ApiServer.start();
    }

    @Before
    public void freshData() {
        ApiServer.current().reset();
        pay = new Pay();
        pay.api.data().setSubscription(pay.account, 2, "2030-05-01T00:00:00", 1904112000L);
        pay.logIn(true);
    }

    @Test
    public void aPlanIsShownAndCanBeChangedOrCancelled() {
        pay.await("Subscriptions/GetUserSubscription", () -> pay.open(MySubscriptionActivity.class, null));
        assertTrue(pay.texts(), pay.texts().contains("Premium"));

        pay.tap("changePlanButton");
        Intent plans = pay.started();
        assertEquals(SelectPlanActivity.class.getName(), plans.getComponent().getClassName());
        assertTrue(plans.getBooleanExtra("isCurrent", false));

        pay.tap("cancelPlanButton");
        pay.tap("rightButtonView");
        Intent cancel = pay.started();
        assertEquals(CancelSubscriptionActivity.class.getName(), cancel.getComponent().getClassName());
        assertEquals("Premium", cancel.getStringExtra("Plan"));
    }
}
