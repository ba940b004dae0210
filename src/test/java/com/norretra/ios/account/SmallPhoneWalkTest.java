/*
 * Walks from the first screen through a sign-up start, a log-in, the music tab and the drawer menu
 * under a 360 by 740 dp portrait configuration. Drawing is native, so drawing the window produces
 * real frames. Every tap goes through touch, which asserts that the control is shown, sized,
 * wholly inside the window and clipped nowhere. It then sends a down and up event at its centre
 * through the activity. Typing touches the field first, so text fields pass the same checks, and
 * waits use the helper's polling until a recorded API call or the drawer state shows the step
 * finished.
 */
package com.norretra.ios.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.norretra.ios.R;
import com.norretra.ios.TestPhone;
import com.norretra.ios.view.ui.activity.BirthdayActivity;
import com.norretra.ios.view.ui.activity.ExploreActivity;
import com.norretra.ios.view.ui.activity.MainActivity;
import com.norretra.ios.view.ui.activity.NewLoginActivity;
import com.norretra.ios.view.ui.activity.SelectPlanActivity;
import com.norretra.ios.view.ui.activity.SelectProfileActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The way in from the first screen on a phone of 360 by 740 dp (a sign-up begun, then a log-in), by
 * touches at the centre of each control as a finger gives them: each control must be shown whole on the screen, not 0 px, and
 * take the touch itself (one lying under another lets the touch go to that one).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmallPhoneWalkTest {

    /**
     * Uses the account package's Screens helper; no account is seeded, since the log-in uses one
     * the server data already holds.
     */
    private Screens phone;

    @BeforeClass
    public static void startApi() {
        ApiServer.start();
    }

    @Before
    public void freshData() {
        ApiServer.current().reset();
        phone = new Screens();
    }

    @Test
    public void startASignUpPickAGenderThenLogInOpenTheMusicTabAndTheSubscriptionFromTheMenusAccountByTouch() {
        Activity landing = phone.startApp();
        assertTrue(landing instanceof MainActivity);

        touch(landing, landing.findViewById(R.id.firstButton));
        Activity login = phone.follow();
        assertTrue(login instanceof NewLoginActivity);
        type(login, R.id.etExtraOne, "Lina Haddad");
        type(login, R.id.etExtraTwo, "lina@example.com");
        type(login, R.id.etFirstField, "lina1234");
        touch(login, login.findViewById(R.id.cbAgreeOne));
        touch(login, login.findViewById(R.id.btnCancel));
        Activity birthday = phone.follow();
        assertTrue(birthday instanceof BirthdayActivity);
        // Tapping the header is expected to lay out the gender list; row 1 (the second row) is
        // then touched and must show "Female" as the picked value.
        touch(birthday, birthday.findViewById(R.id.headerLayout));
        RecyclerView genders = birthday.findViewById(R.id.genderRecycle);
        touch(birthday, genders.getChildAt(1));
        assertEquals("Female", ((TextView) birthday.findViewById(R.id.spinnerName)).getText().toString());
        // "imageView11" closes the birthday screen; the NewLoginActivity under it is reused below,
        // not reopened.
        touch(birthday, birthday.findViewById(R.id.imageView11));
        assertTrue(birthday.isFinishing());

        // Switches the same form from sign-up to log-in, so the log-in fields are touched on the
        // activity opened at the start.
        touch(login, login.findViewById(R.id.tvLabelFour));
        type(login, R.id.etExtraThree, "demo@example.com");
        type(login, R.id.etSecondField, "demo1234");
        touch(login, login.findViewById(R.id.btnSubmit));
        assertEquals(200, phone.api.lastCall("Auth/login").status());

        Activity profiles = phone.follow();
        assertTrue(profiles instanceof SelectProfileActivity);
        touch(profiles, profiles.findViewById(R.id.backButton));
        assertEquals(200, phone.api.lastCall("Users/SelectProfile").status());
        // The first screen started after the profile pick is followed, then the one it starts in
        // turn, which must be ExploreActivity.
        phone.follow();
        Activity home = phone.follow();
        assertTrue(home instanceof ExploreActivity);

        touch(home, home.findViewById(R.id.frame4));
        // The music tab is judged loaded once the rails request is recorded, since there is no
        // screen change to follow.
        phone.waitFor("the music rails", () -> phone.api.lastCall("v2/rails/getallrails") != null);

        View window = home.getWindow().getDecorView();
        // The drawer toggle has no text, so it is found by its content description.
        touch(home, TestPhone.find(window, home.getString(R.string.navigation_drawer_open)));
        // The drawer slides in as the screen draws its frames.
        Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // isDrawerOpen is true only once the drawer is fully open, so touches on its entries land
        // on final positions.
        phone.waitFor("the menu open", () -> {
            window.draw(frame);
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        // Searched only inside nav_view, so the same text elsewhere on the home screen cannot be
        // touched instead.
        touch(home, TestPhone.find(home.findViewById(R.id.nav_view), home.getString(R.string.account)));
        // isDrawerVisible is false only when the drawer is fully off the screen, a stricter end
        // than no longer being open.
        phone.waitFor("the menu closed", () -> {
            window.draw(frame);
            return !drawer.isDrawerVisible(GravityCompat.START);
        });
        // the frame after the drawer's last one clears its shade, which takes touches till then
        window.draw(frame);
        View subscription = TestPhone.find(window, home.getString(R.string.pay_my_subscription));
        // On failure, lists every text in the window to show what the screen offered instead.
        assertNotNull(TestPhone.texts(window), subscription);
        touch(home, subscription);
        assertEquals(SelectPlanActivity.class.getName(), phone.started().getComponent().getClassName());
    }

    /** Touches the field, then types into it. */
    private void type(Activity screen, int field, String text) {
        // Touched first so the field must pass the same shown, sized and on-screen checks as any
        // control; the text is then set directly rather than typed key by key.
        touch(screen, screen.findViewById(field));
        ((TextView) screen.findViewById(field)).setText(text);
        phone.settle();
    }

    /** A finger's tap at the centre of the control, through the screen's window. */
    private void touch(Activity screen, View control) {
        assertNotNull("no such control on " + screen, control);
        // Controls without an id (such as list rows) are named by toString so failure messages
        // still say which one failed.
        String name = control.getId() == View.NO_ID ? control.toString()
                : screen.getResources().getResourceEntryName(control.getId());
        assertTrue(name + " is not shown", control.isShown());
        assertTrue(name + " is 0 px", control.getWidth() > 0 && control.getHeight() > 0);
        Rect seen = new Rect();
        View window = screen.getWindow().getDecorView();
        // The visible rect must be exactly the control's size and end inside the window; a 48 px
        // button with its bottom 10 px cut off gives a visible height of 38 and fails.
        assertTrue(name + " lies off the screen", control.getGlobalVisibleRect(seen)
                && seen.width() == control.getWidth() && seen.height() == control.getHeight()
                && seen.right <= window.getWidth() && seen.bottom <= window.getHeight());
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY(), 0);
        // Up comes 80 ms after down at the same point, well below the long-press timeout, so the
        // control sees a plain tap.
        MotionEvent up = MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, seen.exactCenterX(), seen.exactCenterY(), 0);
        // Dispatched through the activity, so the window's own hit testing decides which view
        // receives the touch.
        screen.dispatchTouchEvent(down);
        screen.dispatchTouchEvent(up);
        // Events from obtain go back to the shared pool once dispatched.
        down.recycle();
        up.recycle();
        phone.settle();
    }
}
