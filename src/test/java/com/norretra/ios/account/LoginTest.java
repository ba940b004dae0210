/*
 * Checks phone-and-password log-in end to end under Robolectric, with each request checked through
 * the server's recorded calls. The API server is started once for the class and reset before each
 * test, and each test seeds one account with a known phone and password. The logIn helper walks
 * from app start through the landing screen into NewLoginActivity and submits the form. The tests
 * then check the status codes and form fields the server recorded, the screen the app started
 * next, and the texts found in the top activity's view tree.
 */
package com.norretra.ios.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import apistub.ApiServer;
import apistub.DataStore;

import com.github.vkay94.dtpv.otptextview.OtpTextView;
import com.norretra.ios.R;
import com.norretra.ios.view.ui.activity.DialogCodeActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.NewLoginActivity;
import com.norretra.ios.view.ui.activity.ProfileLoginActivity;
import com.norretra.ios.view.ui.activity.SelectProfileActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Log-in with phone and password, the form's own checks, the server's refusals, and a profile
 * with a PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Digits without the plus: the account is seeded with this form, while logIn is given "+" +
     * PHONE, so the app must match the two.
     */
    private static final String PHONE = "962785550123";
    private Screens screens;
    private DataStore.Account account;

    /**
     * Started once per class; each test gets its own state from the reset in freshData, not from a
     * new server.
     */
    @BeforeClass
    public static void startApi() {
        ApiServer.start();
    }

    /**
     * The reset must come before addAccount, or the seeded account would be cleared with
     * everything else; a new Screens per test means no activity state is carried over from the
     * last test.
     */
    @Before
    public void freshData() {
        ApiServer.current().reset();
        screens = new Screens();
        // Kept so tests can change the stored account (a profile PIN) or compare its profile ids
        // with what the app sent.
        account = screens.api.data().addAccount(PHONE, "secret12", "Sara");
    }

    /** From the start of the app, the landing screen's log-in button and the log-in form. */
    private void logIn(String contact, String password) {
        // The app is started again on every call, so a second logIn in one test begins from the
        // landing screen, not from the form left by the first.
        screens.startApp();
        screens.tap("secondButton");
        assertTrue(screens.follow() instanceof NewLoginActivity);
        screens.type("etExtraThree", contact);
        screens.type("etSecondField", password);
        // No outcome is asserted here; callers check the recorded call or the shown messages,
        // because some cases must send no request at all.
        screens.tap("btnSubmit");
    }

    /** The texts shown on the screen (snack bars included). */
    private String shownTexts() {
        StringBuilder out = new StringBuilder();
        collect(screens.top.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * Depth-first walk that appends each TextView's text (EditText included, as a subclass) and
     * recurses into ViewGroup children; visibility is not checked, so a match proves the text is
     * in the tree, not that it is on screen.
     */
    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    @Test
    public void phoneAndPasswordLeadToTheProfilesAndThePickedProfileToTheLauncher() {
        logIn("+" + PHONE, "secret12");
        assertEquals(200, screens.api.lastCall("Auth/login").status());
        assertTrue(screens.follow() instanceof SelectProfileActivity);

        // On the profile screen, "backButton" is the control that picks a profile: it sends
        // Users/SelectProfile with the first profile's id and starts the launcher, as checked
        // below.
        screens.tap("backButton");
        Intent next = screens.started();
        // The recorded form field is text, so the numeric id is turned into a string before
        // comparing.
        assertEquals(String.valueOf(account.profiles.get(0).id), screens.api.lastCall("Users/SelectProfile").field("profileId"));
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("closeExploreActvity", false));
    }

    @Test
    public void aWrongPasswordShowsTheServersCodeAndTheFourthOneWarnsOfTheLastAttempt() {
        logIn("+" + PHONE, "wrong123");
        assertEquals(412, screens.api.lastCall("Auth/login").status());
        // The whole shown text is the failure message, so a failing run prints what was actually
        // on screen.
        assertTrue(shownTexts(), shownTexts().contains(screens.top.getString(R.string.code_412)));

        // The form keeps the wrong password, so these three taps make attempts two to four; the
        // fourth gets 492 from the server, which the app shows by starting DialogCodeActivity with
        // the code as its "ID" extra rather than as a text.
        for (int attempt = 2; attempt <= 4; attempt++) {
            screens.tap("btnSubmit");
        }
        assertEquals(492, screens.api.lastCall("Auth/login").status());
        Intent dialog = screens.started();
        assertEquals(DialogCodeActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals(492, dialog.getIntExtra("ID", 0));
    }

    @Test
    public void anEmptyPasswordOrABadEmailIsStoppedByTheFormWithoutARequest() {
        logIn("+" + PHONE, "");
        assertTrue(shownTexts(), shownTexts().contains(screens.top.getString(R.string.required_password)));

        // logIn starts the app again, so this email case does not depend on what the
        // empty-password attempt left in the form.
        logIn("sara@example", "secret12");
        assertTrue(shownTexts(), shownTexts().contains(screens.top.getString(R.string.error_invalid_email)));
        // lastCall is null only if neither attempt since the reset reached Auth/login, which
        // covers both form errors at once.
        assertNull(screens.api.lastCall("Auth/login"));
    }

    @Test
    public void aProfileWithAPinRefusesAWrongPinAndOpensWithTheRightOne() {
        // Set on the stored data before logging in, so selecting this profile needs the PIN.
        account.profiles.get(0).pin = "135790";
        logIn("+" + PHONE, "secret12");
        assertTrue(screens.follow() instanceof SelectProfileActivity);
        screens.tap("backButton");
        assertTrue(screens.follow() instanceof ProfileLoginActivity);

        OtpTextView pin = screens.view("otpInput");
        screens.typeCode("otpInput", "111111");
        assertEquals(414, screens.api.lastCall("Users/SelectProfile").status());
        // After the 414 refusal the PIN field is emptied, so the next code is typed into a blank
        // field rather than appended.
        assertEquals("", pin.getOtp());

        // Matches the PIN stored above, so this second code is accepted with 200.
        screens.typeCode("otpInput", "135790");
        Intent next = screens.started();
        assertEquals(200, screens.api.lastCall("Users/SelectProfile").status());
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
    }
}
