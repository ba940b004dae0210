package com.norretra.ios.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import apistub.DataStore;

import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.LoginMtvActivity;
import com.norretra.ios.view.ui.activity.MainActivity;
import com.norretra.ios.view.ui.activity.MtvPasswordActivity;
import com.norretra.ios.view.ui.activity.NewLoginActivity;
import com.norretra.ios.view.ui.activity.SignUpMTVActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Log-in with an MTV account: an unknown one is refused; a known one sets its password here and is
 * logged in. Sign-up with an MTV account: a wrong MTV password is refused; the right one makes the
 * account, which then sets its password here.
 */
@RunWith(RobolectricTestRunner.class)
public class MtvLoginTest extends RestTestBase {

    @Test
    public void aKnownMtvUserSetsAPasswordAndIsLoggedInAnUnknownOneIsRefused() {
        RestPhone phone = new RestPhone();
        DataStore.MtvAccount mtv = phone.api.data().addMtvAccount("omar@mtv.example", "omar5678", "Omar");
        phone.launch();
        phone.followTo(MainActivity.class);
        phone.tap("secondButton");
        phone.followTo(NewLoginActivity.class);
        phone.tap("ivMtvLogin");
        phone.followTo(LoginMtvActivity.class);

        // the layout's first field (id passwordInput) holds the e-mail, the second the password
        phone.type("passwordInput", "nobody@mtv.example");
        phone.type("emailInput", "omar5678");
        assertEquals(411, phone.awaitCall("Auth/LoginWithMtv", () -> phone.tap("submitButton")).status());
        assertTrue(phone.follow() instanceof LoginMtvActivity);

        phone.type("passwordInput", "omar@mtv.example");
        phone.tap("submitButton");
        setsPasswordAndIsLoggedIn(phone, mtv, "omar2024");
    }

    @Test
    public void anMtvUserSignsUpWithItsMtvPasswordAndSetsAPasswordAWrongOneIsRefused() {
        RestPhone phone = new RestPhone();
        DataStore.MtvAccount mtv = phone.api.data().addMtvAccount("rami@mtv.example", "rami5678", "Rami");
        phone.launch();
        phone.followTo(MainActivity.class);
        phone.tap("firstButton");
        phone.followTo(NewLoginActivity.class);
        phone.tap("ivMtvLogin");
        phone.followTo(SignUpMTVActivity.class);

        phone.type("notesInput", "rami@mtv.example");
        phone.type("inputField", "wrong5678");
        phone.tap("firstCheckBox");
        phone.tap("secondCheckBox");
        assertEquals(412, phone.awaitCall("Auth/RegisterWithMtv", () -> phone.tap("submitButton")).status());
        assertTrue(phone.follow() instanceof SignUpMTVActivity);

        phone.type("inputField", "rami5678");
        phone.tap("submitButton");
        setsPasswordAndIsLoggedIn(phone, mtv, "rami2024");
    }

    /** On the password screen the MTV user sets this password here, and the app is logged in to its account. */
    private static void setsPasswordAndIsLoggedIn(RestPhone phone, DataStore.MtvAccount mtv, String password) {
        phone.followTo(MtvPasswordActivity.class);
        phone.type("inputField", password);
        phone.awaitCall("Auth/AddPasswordMtv", () -> phone.tap("submitButton"));

        assertNotNull(mtv.account);
        assertEquals(DataStore.md5(password), mtv.account.passwordMd5);
        phone.follow();
        UserSessionManager session = new UserSessionManager(phone.app);
        assertTrue(session.getIsLoggedIn());
        assertEquals(mtv.account.id, session.getAccountID());
    }
}
