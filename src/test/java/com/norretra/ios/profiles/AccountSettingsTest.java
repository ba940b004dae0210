/*
 * Drives the account-settings screens under Robolectric against the in-process ApiServer. Each
 * test opens a screen with Walk, types and taps as a user would, and then checks two things: the
 * status and fields of the last request walk.api recorded for an endpoint, and the resulting
 * fields of the DataStore account. A fresh server, Walk and signed-in account are made before
 * every test, so no state carries between tests. The account's password is "secret12"; tests type
 * it as the correct one and vary it to get refusals.
 */
package com.norretra.ios.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Switch;

import apistub.ApiServer;
import apistub.DataStore;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.CancelSubscriptionActivity;
import com.norretra.ios.view.ui.activity.ChangeEmailActivity;
import com.norretra.ios.view.ui.activity.ChangeLanguageActivity;
import com.norretra.ios.view.ui.activity.ChangePasswordActivity;
import com.norretra.ios.view.ui.activity.ChangePhoneNumberActivity;
import com.norretra.ios.view.ui.activity.ContactSupportActivity;
import com.norretra.ios.view.ui.activity.ForgotPasswordPhoneEmailComfirmationActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.NewLoginActivity;
import com.norretra.ios.view.ui.activity.SkipVideoSettingsActivity;
import com.norretra.ios.view.ui.activity.TermsConditionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account settings: password, e-mail, phone, skip intro, support, terms, fingerprint, About, the profile page's language, deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    /**
     * Its api hands back the last recorded call for an endpoint path, or null when the app never
     * called that path, which the assertNull checks rely on.
     */
    private Walk walk;
    /**
     * The tests read this account's fields after the app's requests to see what the server
     * changed.
     */
    private DataStore.Account account;

    @Before
    public void signIn() {
        // The server is started before the Walk is built and the account added, since both go
        // through walk.api.
        ApiServer.start();
        walk = new Walk();
        // The email and password here are the ones logIn types and the tests treat as correct;
        // signIn picks the account's first profile.
        account = walk.api.data().addAccount("layla@example.com", "secret12", "Layla");
        // Sets the logged-in session directly rather than through the login screen, so each test
        // starts in a signed-in app.
        walk.signIn(account);
    }

    /**
     * Goes through the login screen with the fixed email and the given password, then returns the
     * status of the last Auth/login call, e.g. 200 when the server accepts the password.
     */
    private int logIn(String password) {
        Bundle extras = new Bundle();
        extras.putBoolean("IS_LOGIN", true);
        walk.open(NewLoginActivity.class, extras);
        walk.type("etExtraThree", "layla@example.com");
        walk.type("etSecondField", password);
        walk.tap("btnSubmit");
        return walk.api.lastCall("Auth/login").status();
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndTheNewOneLogsIn() {
        // On this screen passwordInput takes the old password, emailInput the new one, and
        // clearButton sends them; the wrong old password first gets 412.
        walk.open(ChangePasswordActivity.class, null);
        walk.type("passwordInput", "wrong123");
        walk.type("emailInput", "newpass1");
        walk.tap("clearButton");
        assertEquals(412, walk.api.lastCall("Auth/ChangePassword").status());
        // Passing walk.shown() as the message prints every visible text when the check fails.
        assertTrue(walk.shown(), walk.shown().contains(walk.top.getString(R.string.code_412)));

        walk.type("passwordInput", "secret12");
        walk.tap("clearButton");
        assertEquals(200, walk.api.lastCall("Auth/ChangePassword").status());
        // The server keeps the password as its MD5, so the check compares against DataStore.md5 of
        // the new password.
        assertEquals(DataStore.md5("newpass1"), account.passwordMd5);

        // Logging out first lets the login screen run as for a signed-out user; the old password
        // must now get 412 and the new one 200.
        ApplicationContext.getInstance().logout();
        assertEquals(412, logIn("secret12"));
        assertEquals(200, logIn("newpass1"));
    }

    @Test
    public void theEmailAndThePhoneChangeThroughTheirCodesAndBadEntriesSendNothing() {
        walk.open(ChangeEmailActivity.class, null);
        walk.type("passwordInput", "secret12");
        // Submitting with only the password shows email_field; then the malformed "sara@" shows
        // error_invalid_email, and neither attempt reaches Users/ChangeEmail.
        walk.tap("submitButton");
        assertTrue(walk.shown(), walk.shown().contains(walk.top.getString(R.string.email_field)));
        walk.type("emailInput", "sara@");
        walk.tap("submitButton");
        assertTrue(walk.shown(), walk.shown().contains(walk.top.getString(R.string.error_invalid_email)));
        assertNull(walk.api.lastCall("Users/ChangeEmail"));

        walk.type("emailInput", "sara.new@example.com");
        walk.tap("submitButton");
        // A valid address leads to the confirmation screen, where the code the server put on the
        // account is typed; the address changes only after that verification call.
        assertTrue(walk.follow() instanceof ForgotPasswordPhoneEmailComfirmationActivity);
        walk.typeCode("otpView", account.verificationCode);
        assertEquals(200, walk.api.lastCall("Users/ChangeEmailVerification").status());
        assertEquals("sara.new@example.com", account.emailOrPhone);

        walk.open(ChangePhoneNumberActivity.class, null);
        // On the phone screen phoneEditText takes the password and codeEditText the number; blanks
        // and a two-digit "12" are each refused with invalid_number before any request is sent.
        walk.type("phoneEditText", "secret12");
        walk.tap("continueButton");
        assertTrue(walk.shown(), walk.shown().contains(walk.top.getString(R.string.phone_field)));
        walk.type("codeEditText", "   ");
        walk.tap("continueButton");
        assertTrue(walk.shown(), walk.shown().contains(walk.top.getString(R.string.invalid_number)));
        walk.type("codeEditText", "12");
        walk.tap("continueButton");
        assertTrue(walk.shown(), walk.shown().contains(walk.top.getString(R.string.invalid_number)));
        assertNull(walk.api.lastCall("Users/ChangePhoneNumber"));

        // A full international number goes through the same code confirmation as the email.
        walk.type("codeEditText", "+962795551234");
        walk.tap("continueButton");
        assertTrue(walk.follow() instanceof ForgotPasswordPhoneEmailComfirmationActivity);
        walk.typeCode("otpView", account.verificationCode);
        assertEquals(200, walk.api.lastCall("Users/ChangePhoneNumberVerification").status());
    }

    @Test
    public void skipIntroSupportTermsAndLanguage() {
        walk.open(SkipVideoSettingsActivity.class, null);
        // One tap on toggleSwitch must set the account's skipVideoIntro on the server.
        walk.tap("toggleSwitch");
        assertTrue(account.skipVideoIntro);

        walk.open(ContactSupportActivity.class, null);
        walk.type("nameInput", "Layla");
        walk.type("phoneInput", "layla@example.com");
        walk.type("codeInput", "The film stops.");
        // The Send button is found by its text; the server must receive the typed message in its
        // message field and answer 200.
        walk.tapText(walk.top.getString(R.string.profiles_send));
        assertEquals("The film stops.", walk.api.lastCall("Users/ContactSupport").field("message"));
        assertEquals(200, walk.api.lastCall("Users/ContactSupport").status());

        Bundle extras = new Bundle();
        extras.putBoolean("PRIVACY", false);
        walk.open(TermsConditionsActivity.class, extras);
        // With PRIVACY false the screen must show the sample text the ApiServer serves.
        assertTrue(walk.shown(), walk.shown().contains("The stand-in's own sample text."));

        // Explore is put on top and its item "118" selected; the view with id darkModeSwitch
        // starts unchecked, and tapping it sets the session's allow-fingerprint value to "true".
        walk.top = walk.openExplore();
        walk.explore.onItemSelected("118", null);
        Switch fingerprint = walk.view("darkModeSwitch");
        assertFalse(fingerprint.isChecked());
        walk.tap(fingerprint);
        assertEquals("true", new UserSessionManager(walk.app).getAllowFingerprint());
        walk.tapText(walk.top.getString(R.string.profiles_about));
        // About is checked through the last started intent, which must name
        // TermsConditionsActivity.
        assertEquals(TermsConditionsActivity.class.getName(), walk.started().getComponent().getClassName());

        walk.explore.onItemSelected("PROFILE", null);
        // Settling after PROFILE lets the profile page's requests finish before its language row
        // is tapped.
        walk.settle();
        walk.tapText(walk.top.getString(R.string.language));
        assertTrue(walk.follow() instanceof ChangeLanguageActivity);
        walk.tapText("العربية");
        // Saving the Arabic row stores it as the first profile's preferred language and restarts
        // the app from LauncherActivity.
        walk.menu(R.id.action_save);
        assertEquals(DataStore.ARABIC, account.profiles.get(0).preferredLanguage);
        Intent restart = walk.started();
        assertEquals(LauncherActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void aDeletedAccountGoesBackToTheStartAndCannotLogIn() {
        Bundle extras = new Bundle();
        extras.putBoolean("DELETE_ACCOUNT", true);
        walk.open(CancelSubscriptionActivity.class, extras);
        walk.type("inputField", "wrong123");
        walk.tap("submitButton");
        // DELETE_ACCOUNT true makes this screen ask for the password to delete the account; a
        // wrong one gets 412.
        assertEquals(412, walk.api.lastCall("Users/DeleteAccount").status());

        walk.type("inputField", "secret12");
        walk.tap("submitButton");
        assertEquals(200, walk.api.lastCall("Users/DeleteAccount").status());
        // After deletion the app goes to LauncherActivity with ACCOUNT_DELETED true, and logging
        // in with the old password then gets 411 rather than the 412 of a wrong password.
        Intent start = walk.started();
        assertEquals(LauncherActivity.class.getName(), start.getComponent().getClassName());
        assertTrue(start.getBooleanExtra("ACCOUNT_DELETED", false));

        assertEquals(411, logIn("secret12"));
    }
}
