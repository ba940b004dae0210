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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log-in with an MTV account: an unknown one is refused; a known one sets its password here and is logged in. */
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
        phone.followTo(MtvPasswordActivity.class);
        phone.type("inputField", "omar2024");
        phone.awaitCall("Auth/AddPasswordMtv", () -> phone.tap("submitButton"));

        assertNotNull(mtv.account);
        assertEquals(DataStore.md5("omar2024"), mtv.account.passwordMd5);
        phone.follow();
        UserSessionManager session = new UserSessionManager(phone.app);
        assertTrue(session.getIsLoggedIn());
        assertEquals(mtv.account.id, session.getAccountID());
    }
}
