/*
 * Checks sign-up with a phone number under Robolectric, against an API server reset before each
 * test. signUpToBirthday fills the form and confirms a date on the birthday screen, and
 * signUpToCodeScreen registers the account and checks what the server stored. The tests then type
 * the code the server generated, reopen the birthday screen, let a Facebook sign-up return no
 * profile, or refuse a wrong code and resend it. Each check uses what the UI showed, what was
 * started next, or the stored account.
 */
package com.norretra.ios.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import apistub.ApiServer;
import apistub.DataStore;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.github.vkay94.dtpv.otptextview.OtpTextView;
import com.norretra.ios.view.ui.activity.AccountConfirmationActivity;
import com.norretra.ios.view.ui.activity.AddWhatsAppActivity;
import com.norretra.ios.view.ui.activity.BirthdayActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.NewLoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Sign-up with a phone number: the form, the birthday screen, then the code the server made.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * Without the plus; the form is given "+" + PHONE and the stored account is looked up by these
     * bare digits.
     */
    private static final String PHONE = "962785550123";
    private Screens screens;

    @BeforeClass
    public static void startApi() {
        ApiServer.start();
    }

    /**
     * No account is seeded: sign-up has to create it, and the reset keeps one from an earlier test
     * from being found instead.
     */
    @Before
    public void freshData() {
        ApiServer.current().reset();
        screens = new Screens();
    }

    /** From the start of the app, the sign-up form up to the birthday screen, where 17 May 1990 is picked. */
    private Activity signUpToBirthday() {
        screens.startApp();
        // "firstButton" opens the same NewLoginActivity as log-in, in its sign-up form.
        screens.tap("firstButton");
        assertTrue(screens.follow() instanceof NewLoginActivity);
        screens.type("etExtraOne", "Sara Ali");
        screens.type("etExtraTwo", "+" + PHONE);
        screens.type("etFirstField", "secret12");
        screens.tap("cbAgreeOne");
        // Here "btnCancel" is the button that moves on to BirthdayActivity, as the next assert
        // shows.
        screens.tap("btnCancel");
        assertTrue(screens.follow() instanceof BirthdayActivity);

        screens.tap("bithday");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May: this picks 17 May 1990, which later
        // shows as "1990-05-17" in the stored account and "17 May 1990" on screen.
        picker.updateDate(1990, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the positive button's listener write the date into the screen before the caller
        // reads it.
        screens.settle();
        return screens.top;
    }

    /** From the start of the app, the sign-up form and the birthday screen up to the code screen. */
    private DataStore.Account signUpToCodeScreen() {
        signUpToBirthday();
        screens.tap("registerButton");
        assertTrue(screens.follow() instanceof AccountConfirmationActivity);

        // Found by the bare digits although "+" + PHONE was typed, so the stored login is the
        // number without the plus.
        DataStore.Account account = screens.api.data().accountByLogin(PHONE);
        // The server keeps the MD5 of the password, so it is compared with the hash of the typed
        // text.
        assertEquals(DataStore.md5("secret12"), account.passwordMd5);
        assertEquals("1990-05-17", account.dateOfBirth);
        assertEquals("Sara Ali", account.name);
        // A new account stays unverified until its code is entered, which lets the callers see
        // verification happen.
        assertFalse(account.verified);
        return account;
    }

    @Test
    public void theCodeTheServerMadeVerifiesTheNewAccountAndTheLauncherTakesOver() {
        DataStore.Account account = signUpToCodeScreen();

        // The code is read from the server's stored account, so the test types what the server
        // made rather than a fixed value.
        screens.typeCode("otpField", account.verificationCode);

        assertTrue(screens.follow() instanceof LauncherActivity);
        assertTrue(account.verified);
        assertTrue(screens.top.getIntent().getBooleanExtra("IS_ACCOUNT_CREATED", false));

        // The new account's only profile is taken as the master profile: the launcher goes home and
        // offers to add a WhatsApp number.
        assertEquals(String.valueOf(account.tk), screens.api.lastCall("Profiles/GetMyProfiles").tk);
        Intent next = screens.started();
        assertEquals(AddWhatsAppActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("REGISTER", next.getStringExtra("INTENT_IS_FROM"));
    }

    @Test
    public void backClosesTheBirthdayScreenAndKeepsThePickedDateThoughThePickerWasReopenedAndCancelled() {
        Activity birthday = signUpToBirthday();
        screens.tap("bithday");
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        birthday.onBackPressed();
        assertTrue(birthday.isFinishing());

        // The sign-up form opens the birthday screen again, as "Create account" does.
        screens.open(birthday.getIntent());
        // Read from the reopened screen, so this shows that the confirmed date survives both the
        // cancelled picker and the closed activity.
        assertEquals("17 May 1990", screens.<TextView>view("bithday").getText().toString());
    }

    @Test
    public void aFacebookSignUpWhoseProfileDoesNotComeBackEndsTheLoading() {
        LoginManager.setTestAccount(new AccessToken("fb-token", "fb-1", null)); // Graph answers no profile
        try {
            screens.startApp();
            screens.tap("firstButton");
            assertTrue(screens.follow() instanceof NewLoginActivity);
            screens.tap("ivFacebook");
            // The loading dialog is the latest one; it must have been dismissed even though no
            // profile came back.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Clears the test account in finally, so a Facebook token is not left for the
            // following tests when an assert fails.
            LoginManager.setTestAccount(null);
        }
    }

    @Test
    public void aWrongCodeIsRefusedAndClearedAndAResentCodeReplacesIt() {
        DataStore.Account account = signUpToCodeScreen();
        String first = account.verificationCode;
        OtpTextView otp = screens.view("otpField");

        // Picks a code that is sure to differ from the real one: "000000" unless the server made
        // exactly that, in which case "111111".
        screens.typeCode("otpField", first.equals("000000") ? "111111" : "000000");
        assertFalse(account.verified);
        // A refused code clears the field, so the user starts the next code from empty.
        assertEquals("", otp.getOtp());
        assertEquals(413, screens.api.lastCall("Auth/VerifyAccount").status());

        // The resend button opens up when the 60-second countdown has run out.
        assertFalse(screens.view("verifyButton").isEnabled());
        // 61 seconds, one past the countdown, so the tick that ends it has surely run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(screens.view("verifyButton").isEnabled());
        screens.tap("verifyButton");
        assertNotNull(screens.api.lastCall("Auth/ResendVerificationCode"));
        // Reads the code again after the resend, since the server replaced it; typing `first` here
        // would test the old code instead.
        screens.typeCode("otpField", account.verificationCode);
        assertTrue(account.verified);
    }
}
