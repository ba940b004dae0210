/*
 * Walks from the launcher through the login screen to the forgot-password screen, enters an e-mail
 * and submits. On the channel screen, rows one and three are shown with their e-mail and WhatsApp
 * labels and row two is hidden. Picking row three and submitting sends ForgotPassword/SendCode,
 * and the app moves on to the code-confirmation screen.
 */
package com.norretra.ios.rest;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.norretra.ios.view.ui.activity.ChooseCommunicationChannelActivity;
import com.norretra.ios.view.ui.activity.ForgotPasswordActivity;
import com.norretra.ios.view.ui.activity.ForgotPasswordPhoneEmailComfirmationActivity;
import com.norretra.ios.view.ui.activity.MainActivity;
import com.norretra.ios.view.ui.activity.NewLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A password reset for an account with an e-mail and a WhatsApp number: the user picks where the code goes. */
@RunWith(RobolectricTestRunner.class)
public class ResetChannelTest extends RestTestBase {

    @Test
    public void theChannelScreenOffersEmailAndWhatsAppAndTheCodeGoesToThePickedOne() {
        RestPhone phone = new RestPhone();
        phone.launch();
        phone.followTo(MainActivity.class);
        phone.tap("secondButton");
        phone.followTo(NewLoginActivity.class);
        phone.tap("tvForgotPass");
        phone.followTo(ForgotPasswordActivity.class);
        phone.type("editText", "sara@example.com");
        phone.tap("submitButton");

        phone.followTo(ChooseCommunicationChannelActivity.class);
        assertEquals(View.VISIBLE, phone.view("optionOneRow").getVisibility());
        assertEquals("E-mail: sara@example.com", phone.text("optionOneLabel"));
        assertEquals(View.VISIBLE, phone.view("optionThreeRow").getVisibility());
        assertEquals("WhatsApp: 962795550123", phone.text("optionThreeLabel"));
        assertEquals(View.GONE, phone.view("optionTwoRow").getVisibility());

        phone.tap("optionThreeRow");
        assertEquals("2", phone.awaitCall("ForgotPassword/SendCode", () -> phone.tap("submitButton")).field("channel"));
        phone.followTo(ForgotPasswordPhoneEmailComfirmationActivity.class);
    }
}
