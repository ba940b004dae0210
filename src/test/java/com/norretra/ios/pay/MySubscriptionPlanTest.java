package com.norretra.ios.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import apistub.ApiServer;

import com.norretra.ios.R;
import com.norretra.ios.view.ui.activity.CancelSubscriptionActivity;
import com.norretra.ios.view.ui.activity.MySubscriptionActivity;
import com.norretra.ios.view.ui.activity.SelectPlanActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My subscription with a plan (Premium, given by the test's own call): the plan is shown;
 * "change plan" opens the plans as a change, where a lower plan goes to payment as a downgrade
 * and a higher one as an upgrade; "cancel" asks and then opens the cancelling screen for that plan.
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

    /** Swipes the plans to this page and taps the subscribe button: the payment screen's extras. */
    private Intent pick(int page) {
        ViewPager pager = pay.top.findViewById(R.id.pager);
        pager.setCurrentItem(page, false);
        pay.settle();
        pay.tap("retryButton");
        return pay.started();
    }

    @Test
    public void aPlanIsShownAndCanBeChangedOrCancelled() {
        pay.await("Subscriptions/GetUserSubscription", () -> pay.open(MySubscriptionActivity.class, null));
        Activity mine = pay.top;
        pay.waitForText("Premium");

        pay.tap("changePlanButton");
        pay.await("Subscriptions/GetSubscriptions", pay::follow);
        assertTrue(pay.top instanceof SelectPlanActivity);
        assertTrue(pay.top.getIntent().getBooleanExtra("isCurrent", false));
        SelectPlanActivity plans = (SelectPlanActivity) pay.top;
        pay.waitFor("the plans are not listed", () -> plans.planAdapter != null && plans.planAdapter.getCount() == 3);
        Intent basic = pick(0);
        assertTrue(basic.getBooleanExtra("DOWNGRADE", false));
        assertFalse(basic.getBooleanExtra("UPGRADE", true));
        Intent yearly = pick(2);
        assertTrue(yearly.getBooleanExtra("UPGRADE", false));
        assertFalse(yearly.getBooleanExtra("DOWNGRADE", true));

        pay.top = mine;
        pay.tap("cancelPlanButton");
        pay.tap("rightButtonView");
        Intent cancel = pay.started();
        assertEquals(CancelSubscriptionActivity.class.getName(), cancel.getComponent().getClassName());
        assertEquals("Premium", cancel.getStringExtra("Plan"));
    }
}
