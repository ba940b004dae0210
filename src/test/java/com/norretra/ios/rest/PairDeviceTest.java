package com.norretra.ios.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import apistub.DataStore;

import com.github.vkay94.dtpv.otptextview.OtpTextView;
import com.norretra.ios.view.ui.activity.ExploreActivity;
import com.norretra.ios.view.ui.activity.MainActivity;
import com.norretra.ios.view.ui.activity.NewLoginActivity;
import com.norretra.ios.view.ui.activity.PairActivity;
import com.norretra.ios.view.ui.activity.SelectProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A logged-in user opens a TV's pairing link and enters the code the TV shows: a wrong code is refused, the right one pairs it. */
@RunWith(RobolectricTestRunner.class)
public class PairDeviceTest extends RestTestBase {

    @Test
    public void theCodeTheDeviceShowsPairsItAndAWrongCodeIsRefused() {
        RestPhone phone = new RestPhone();
        DataStore.DevicePairing tv = phone.api.data().addDevicePairing("Bedroom TV");
        DataStore.Account demo = phone.api.data().accountByLogin("demo@example.com");
        phone.launch();
        phone.followTo(MainActivity.class);
        phone.tap("secondButton");
        phone.followTo(NewLoginActivity.class);
        phone.type("etExtraThree", "demo@example.com");
        phone.type("etSecondField", "demo1234");
        phone.tap("btnSubmit");
        phone.followTo(SelectProfileActivity.class);
        phone.tap("backButton");
        phone.followTo(ExploreActivity.class);

        phone.openLink(tv.link());
        phone.followTo(PairActivity.class);
        // Picks a six-digit code that cannot match the seeded one. If the pairing's code is 111111
        // the wrong one is 222222; otherwise it is 111111.
        String wrong = tv.code.equals("111111") ? "222222" : "111111";
        assertEquals(413, phone.awaitCall("Auth/loginDevice", () -> phone.type("otpInput", wrong)).status());
        assertNull(tv.pairedTo);
        // A refused code leaves the OTP view empty, so the right code typed next starts from a
        // blank field.
        assertEquals("", otp(phone));

        assertEquals(200, phone.awaitCall("Auth/loginDevice", () -> phone.type("otpInput", tv.code)).status());
        assertSame(demo, tv.pairedTo);
    }

    private static String otp(RestPhone phone) {
        return ((OtpTextView) phone.view("otpInput")).getOtp();
    }
}
