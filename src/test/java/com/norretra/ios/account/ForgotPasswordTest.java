/*
 * These tests drive the forgotten-password screens in turn against the ApiServer, which starts
 * once for the class. A shared helper adds an account, starts the app, and walks from log-in
 * through the code check to the new-password form. One test saves a new password and then logs in
 * with it. The other makes the reset call fail and checks that no dialog is left showing.
 */
package com.norretra.ios.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import apistub.ApiServer;
import apistub.DataStore;

import com.norretra.ios.view.ui.activity.ForgotPasswordActivity;
import com.norretra.ios.view.ui.activity.ForgotPasswordPhoneEmailComfirmationActivity;
import com.norretra.ios.view.ui.activity.NewLoginActivity;
import com.norretra.ios.view.ui.activity.NewPasswordActivity;
import com.norretra.ios.view.ui.activity.SelectProfileActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A forgotten password: identify the account, enter the code the server sent, set a new
 * password, then log in with it.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @BeforeClass
    public static void startApi() {
        ApiServer.start();
    }

    @Test
    public void theResetCodeLetsTheUserSetANewPasswordThatThenLogsIn() {
        Screens screens = new Screens();
        // Each test adds its own phone number, so the two accounts never share one.
        DataStore.Account account = openNewPasswordForm(screens, "962785550123", "Sara");
        assertEquals("1", screens.api.lastCall("ForgotPassword/SendCode").field("channel"));
        // The same value goes into both form fields, so they match.
        screens.type("emailInput", "newpass9");
        screens.type("nameInput", "newpass9");
        screens.tap("saveButton");
        // The account record now holds the MD5 of the new password, which shows the reset reached
        // the server.
        assertEquals(DataStore.md5("newpass9"), account.passwordMd5);

        assertTrue(screens.follow() instanceof NewLoginActivity);
        // Logging in with the new password reaching SelectProfileActivity shows that the server
        // accepts it.
        screens.type("etExtraThree", "+962785550123");
        screens.type("etSecondField", "newpass9");
        screens.tap("btnSubmit");
        assertTrue(screens.follow() instanceof SelectProfileActivity);
    }

    @Test
    public void aRefusedNewPasswordLeavesNoSpinnerOverTheForm() {
        Screens screens = new Screens();
        openNewPasswordForm(screens, "962785550124", "Sami");
        // The next Reset call is answered with status 500, as the assertion below confirms.
        screens.api.failNext("ForgotPassword/Reset", 500, 1);
        screens.type("emailInput", "newpass9");
        screens.type("nameInput", "newpass9");
        screens.tap("saveButton");
        assertEquals(500, screens.api.lastCall("ForgotPassword/Reset").status());
        // The last dialog shown is the one over the form during the request; after the failure it
        // must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Makes an account with that phone number, starts the app and walks from Log in through Forgot
     * password and the code sent to the new-password form.
     */
    private static DataStore.Account openNewPasswordForm(Screens screens, String phone, String name) {
        DataStore.Account account = screens.api.data().addAccount(phone, "oldpass1", name);
        screens.startApp();
        screens.tap("secondButton");
        assertTrue(screens.follow() instanceof NewLoginActivity);

        screens.tap("tvForgotPass");
        assertTrue(screens.follow() instanceof ForgotPasswordActivity);
        // The account was added without a plus, but the form takes the number with one.
        screens.type("editText", "+" + phone);
        screens.tap("submitButton");
        assertTrue(screens.follow() instanceof ForgotPasswordPhoneEmailComfirmationActivity);

        // The code is the one the data store holds for this account, typed digit by digit.
        screens.typeCode("otpView", account.verificationCode);
        assertTrue(screens.follow() instanceof NewPasswordActivity);
        return account;
    }
}
