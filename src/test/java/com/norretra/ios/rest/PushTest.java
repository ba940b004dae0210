/*
 * Builds the app's HMS message service under Robolectric, gives it a token, then hands it a push
 * message as a Bundle. It then reads what the NotificationManager shadow recorded. After
 * onNewToken the test first checks that OneSignal reports a device user id. It then checks the
 * single notification's title and where its content intent leads.
 */
package com.norretra.ios.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.push.RemoteMessage;
import com.norretra.ios.service.usersession.YourHmsMessageService;
import com.norretra.ios.view.ui.activity.ContactSupportActivity;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push message handed to the app's HMS service shows a notification that opens the screen its link names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends RestTestBase {

    @Test
    public void aPushMessageOpensTheScreenItsLinkNames() throws Exception {
        RestPhone phone = new RestPhone();
        YourHmsMessageService service = Robolectric.buildService(YourHmsMessageService.class).create().get();
        service.onNewToken("hms-token-1");
        assertTrue(OneSignal.getDeviceState().getUserId() != null);

        // The Bundle uses the keys title, alert and launchURL; the title is asserted as the
        // notification's content title below.
        Bundle data = new Bundle();
        data.putString("title", "We are here");
        data.putString("alert", "Tell us how we can help");
        data.putString("launchURL", "https://app.example/support");
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) phone.app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("We are here", shadowOf(shown).getContentTitle().toString());
        // RestPhone.open also follows every screen the app starts after the intent, so the support
        // screen must be the one the app finally settles on.
        assertTrue(phone.open(shadowOf(shown.contentIntent).getSavedIntent()) instanceof ContactSupportActivity);
    }
}
