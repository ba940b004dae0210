package com.norretra.ios.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import apistub.ApiServer;

import com.norretra.ios.view.ui.activity.ChooseCommunicationChannelActivity;
import com.norretra.ios.view.ui.activity.ForgotPasswordPhoneEmailComfirmationActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A password reset for an account with an e-mail and a WhatsApp number: the user picks where the code goes. */
@RunWith(RobolectricTestRunner.class)
public class ResetChannelTest {

    @BeforeClass
    public static void start() {
        ApiServer.start();
        RestPhone.bindRealServices(true);
    }

    @AfterClass
    public static void stop() {
        RestPhone.bindRealServices(false);
    }

    @Test
    public void theChannelScreenOffersEmailAndWhatsAppAndTheCodeGoesToThePickedOne() {
        RestPhone phone = new RestPhone();
        phone.launch();
        phone.tap("secondButton");
        phone.follow();
        phone.tap("tvForgotPass");
        phone.follow();
        phone.type("editText", "sara@example.com");
        phone.tap("submitButton");

        assertTrue(phone.follow() instanceof ChooseCommunicationChannelActivity);
        assertEquals(View.VISIBLE, phone.view("optionOneRow").getVisibility());
        assertEquals("E-mail: sara@example.com", phone.text("optionOneLabel"));
        assertEquals(View.VISIBLE, phone.view("optionThreeRow").getVisibility());
        assertEquals("WhatsApp: 962795550123", phone.text("optionThreeLabel"));
        assertEquals(View.GONE, phone.view("optionTwoRow").getVisibility());

        phone.tap("optionThreeRow");
        phone.tap("submitButton");
        assertEquals("2", phone.api.lastCall("ForgotPassword/SendCode").field("channel"));
        assertTrue(phone.follow() instanceof ForgotPasswordPhoneEmailComfirmationActivity);
    }
}
