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
        DataStore.Account account = screens.api.data().addAccount("962785550123", "oldpass1", "Sara");
        screens.startApp();
        screens.tap("secondButton");
        assertTrue(screens.follow() instanceof NewLoginActivity);

        screens.tap("tvForgotPass");
        assertTrue(screens.follow() instanceof ForgotPasswordActivity);
        screens.type("editText", "+962785550123");
        screens.tap("submitButton");
        assertTrue(screens.follow() instanceof ForgotPasswordPhoneEmailComfirmationActivity);
        assertEquals("1", screens.api.lastCall("ForgotPassword/SendCode").field("channel"));

        screens.typeCode("otpView", account.verificationCode);
        assertTrue(screens.follow() instanceof NewPasswordActivity);
        screens.type("emailInput", "newpass9");
        screens.type("nameInput", "newpass9");
        screens.tap("saveButton");
        assertEquals(DataStore.md5("newpass9"), account.passwordMd5);

        assertTrue(screens.follow() instanceof NewLoginActivity);
        screens.type("etExtraThree", "+962785550123");
        screens.type("etSecondField", "newpass9");
        screens.tap("btnSubmit");
        assertTrue(screens.follow() instanceof SelectProfileActivity);
    }

    @Test
    public void aRefusedNewPasswordLeavesNoSpinnerOverTheForm() {
        Screens screens = new Screens();
        DataStore.Account account = screens.api.data().addAccount("962785550124", "oldpass1", "Sami");
        screens.startApp();
        screens.tap("secondButton");
        screens.follow();
        screens.tap("tvForgotPass");
        screens.follow();
        screens.type("editText", "+962785550124");
        screens.tap("submitButton");
        screens.follow();
        screens.typeCode("otpView", account.verificationCode);
        assertTrue(screens.follow() instanceof NewPasswordActivity);

        screens.api.failNext("ForgotPassword/Reset", 500, 1);
        screens.type("emailInput", "newpass9");
        screens.type("nameInput", "newpass9");
        screens.tap("saveButton");
        assertEquals(500, screens.api.lastCall("ForgotPassword/Reset").status());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
