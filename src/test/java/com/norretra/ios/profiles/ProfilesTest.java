/*
 * Exercises the profile screens under Robolectric against the ApiServer. The tests add a profile
 * whose type, language and PIN are chosen in child screens, rename it, change its picture, switch
 * profiles and delete one, and they set, check, change and reset a PIN. Each child screen is
 * driven by following the intent the app started, acting on it, and handing its result back to the
 * caller with returnTo; pick and the avatar and PIN steps all work this way. Two tests hold the
 * avatars request back with a latch so its reply arrives after the screen is drawn. Each test
 * starts from a fresh server and a signed-in account.
 */
package com.norretra.ios.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;
import apistub.DataStore;

import com.norretra.ios.R;
import com.norretra.ios.view.ui.activity.AddPassCodeActivity;
import com.norretra.ios.view.ui.activity.AddProfileActivity;
import com.norretra.ios.view.ui.activity.ChangeAvatarActivity;
import com.norretra.ios.view.ui.activity.ChangeLanguageActivity;
import com.norretra.ios.view.ui.activity.ChangeMyPinActivity;
import com.norretra.ios.view.ui.activity.EditProfileActivity;
import com.norretra.ios.view.ui.activity.ManageProfilesActivity;
import com.norretra.ios.view.ui.activity.ProfileLoginActivity;
import com.norretra.ios.view.ui.activity.ProfilePinActivity;
import com.norretra.ios.view.ui.activity.ResetPasscodeVerificationActivity;
import com.norretra.ios.view.ui.activity.ResetPinActivity;
import com.norretra.ios.view.ui.activity.SelectProfileActivity;
import com.norretra.ios.view.ui.activity.SelectProfileWithPassCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/** Profiles: add, list, rename, picture, switch to one without a PIN and delete; a PIN given, asked, refused, changed and reset. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {

    private Walk walk;
    private DataStore.Account account;

    @Before
    public void signIn() {
        ApiServer.start();
        walk = new Walk();
        // The account starts with one profile, at index 0, which the tests use as the master.
        account = walk.api.data().addAccount("layla@example.com", "secret12", "Layla");
        walk.signIn(account);
    }

    /** Opens a picker the screen asked for, taps one of its rows and saves: the screen gets the choice. */
    private void pick(String row) {
        // The caller is kept before follow moves top to the picker, so the result can be delivered
        // back to it.
        Activity caller = walk.top;
        Activity picker = walk.follow();
        assertTrue(picker instanceof ChangeLanguageActivity);
        // The intent that opened the picker is needed by receiveResult to match the result to that
        // request.
        Intent asked = walk.lastStarted;
        walk.tapText(row);
        walk.menu(R.id.action_save);
        walk.returnTo(caller, picker, asked);
    }

    @Test
    public void aProfileIsAddedShownRenamedAndDeleted() {
        walk.open(AddProfileActivity.class, null);
        walk.type("etTitle", "Nina");
        // On this screen btnSave opens the picker whose "Kids" row later shows as typeId 2, and
        // btnCancel opens the language picker; the real save is the action_save menu item.
        walk.tap("btnSave");
        pick("Kids");
        walk.tap("btnCancel");
        pick("العربية");
        Activity add = walk.top;
        // The PIN row opens AddPassCodeActivity; its result, the six digits typed, goes back to
        // the add screen before the save.
        walk.tapText(add.getString(R.string.profiles_pin));
        Activity pinScreen = walk.follow();
        assertTrue(pinScreen instanceof AddPassCodeActivity);
        Intent asked = walk.lastStarted;
        walk.typeCode("otpInput", "246810");
        walk.returnTo(add, pinScreen, asked);
        walk.menu(R.id.action_save);

        assertEquals(200, walk.api.lastCall("Profiles/AddProfile").status());
        // The new profile is the last one on the account.
        DataStore.Profile nina = account.profiles.get(account.profiles.size() - 1);
        assertEquals("Nina", nina.name);
        assertEquals(2, nina.typeId);
        assertEquals(DataStore.ARABIC, nina.preferredLanguage);
        assertEquals("246810", nina.pin);

        // manage is kept because the rename and the avatar change move top to other screens, and
        // the delete at the end needs it on top again.
        Activity manage = walk.open(ManageProfilesActivity.class, null);
        assertTrue(walk.shown(), walk.shown().contains("Nina"));
        walk.tapText(manage.getString(R.string.profiles_edit_profile));
        assertTrue(walk.follow() instanceof EditProfileActivity);
        walk.type("searchInput", "Nina B");
        Activity edit = walk.top;
        walk.tapText(edit.getString(R.string.profiles_change_picture));
        Activity avatars = walk.follow();
        asked = walk.lastStarted;
        // Taps the cover image of the bound row at position 2 in the avatar list; this gives
        // avatarId 3 below.
        walk.tap(walk.view(walk.boundRow(walk.view("recyclerView"), 2), "coverImage"));
        walk.menu(R.id.action_save);
        walk.returnTo(edit, avatars, asked);
        walk.tapText(walk.top.getString(R.string.profiles_save_changes));
        assertEquals("Nina B", nina.name);
        assertEquals(3, nina.avatarId);

        // The signed-in master has no PIN, so the PIN field is hidden, submit is enabled at once,
        // and the request carries the master's id.
        walk.open(SelectProfileWithPassCodeActivity.class, null);
        assertFalse(walk.view("otpInput").isShown());
        assertTrue(walk.view("submitButton").isEnabled());
        walk.tap("submitButton");
        assertEquals(String.valueOf(account.profiles.get(0).id), walk.api.lastCall("Users/SelectProfile").field("profileId"));

        // top is set back to manage directly; the delete asks for confirmation, which is tapped
        // through R.string.delete in the dialog.
        walk.top = manage;
        walk.tapText(manage.getString(R.string.profiles_delete_profile));
        walk.tapText(manage.getString(R.string.delete));
        assertEquals(200, walk.api.lastCall("Profiles/DeleteProfile").status());
        assertFalse(account.profiles.contains(nina));
    }

    @Test
    public void addProfileOpensASecondTimeWithTheSecondAvatarDimmed() {
        // The first open is finished at once; the screen is then built a second time with the
        // avatars reply arriving only after setup, and the avatar at position 1 must then show at
        // alpha 0.5.
        walk.open(AddProfileActivity.class, null).finish();
        // As on a phone, the avatars' answer comes after the screen's first frame, not within it.
        withAvatarsHeldBack(() -> walk.top = Robolectric.buildActivity(AddProfileActivity.class).setup().get());
        RecyclerView avatars = walk.view("rvAvatar");
        assertEquals(0.5f, avatars.getLayoutManager().findViewByPosition(1).getAlpha(), 0f);
    }

    @Test
    public void thePinTappedBeforeTheAvatarsCameWaitsForThem() {
        // The avatars' answer is held back, so the screen has none yet when the PIN is tapped.
        withAvatarsHeldBack(() -> {
            walk.top = Robolectric.buildActivity(AddProfileActivity.class).setup().get();
            walk.view("linearLayout14").performClick();
        });
        // Once the held reply has come, the PIN row must still open AddPassCodeActivity.
        walk.tapText(walk.top.getString(R.string.profiles_pin));
        assertTrue(walk.follow() instanceof AddPassCodeActivity);
    }

    @Test
    public void theAvatarTappedInTheRowThatHeldThePickedOneShowsPicked() {
        Bundle extras = new Bundle();
        // The screen opens with avatar 1 already picked, and DataStore.avatar gives its URL.
        extras.putLong("AVATARID", 1);
        extras.putString("AVATAR_URL", DataStore.avatar(1));
        walk.open(ChangeAvatarActivity.class, extras);
        RecyclerView avatars = walk.view("recyclerView");
        // The picked avatar's row, scrolled off, is bound again for the sixth one, which is tapped.
        RecyclerView.ViewHolder row = avatars.findViewHolderForAdapterPosition(0);
        avatars.getAdapter().bindViewHolder(row, 5);
        // Tapping the rebound row must mark it as picked, which shows as a non-null foreground on
        // layoutBorder.
        walk.tap(walk.view(row.itemView, "coverImage"));
        assertNotNull(walk.view(row.itemView, "layoutBorder").getForeground());
    }

    @Test
    public void aProfileWithoutATypeIsNotSent() {
        // Saving with a name but no type shows type_is_required and sends no AddProfile request.
        walk.open(AddProfileActivity.class, null);
        walk.type("etTitle", "Nina");
        walk.menu(R.id.action_save);
        assertTrue(walk.shown(), walk.shown().contains(walk.top.getString(R.string.type_is_required)));
        assertNull(walk.api.lastCall("Profiles/AddProfile"));
    }

    @Test
    public void aPinIsAskedRefusedChangedAndResetWithTheStandInsCode() {
        // ProfilePinActivity with the master's ID and NAME sets its PIN as soon as six digits are
        // typed.
        DataStore.Profile master = account.profiles.get(0);
        Bundle extras = new Bundle();
        extras.putLong("ID", master.id);
        extras.putString("NAME", master.name);
        walk.open(ProfilePinActivity.class, extras);
        walk.typeCode("otpInput", "135790");
        assertEquals("135790", master.pin);

        // A second profile "Kids" is added and the session switched to it, so entering the master
        // again goes through ProfileLoginActivity and its PIN.
        walk.signIn(account, walk.api.data().addProfile(account, "Kids", true));
        walk.open(SelectProfileActivity.class, null);
        walk.tap("backButton");
        assertTrue(walk.follow() instanceof ProfileLoginActivity);
        // A wrong PIN gets 414 from the server; on SelectProfileWithPassCodeActivity the same
        // wrong PIN leaves the screen open.
        walk.typeCode("otpInput", "111111");
        assertEquals(414, walk.api.lastCall("Users/SelectProfile").status());
        walk.open(SelectProfileWithPassCodeActivity.class, null);
        walk.typeCode("otpInput", "111111");
        assertFalse(walk.top.isFinishing());

        extras = new Bundle();
        extras.putLong("PROFILE_ID", master.id);
        // ChangeMyPinActivity takes the old PIN in otp1 and the new one in otp2, and the save menu
        // item sends them.
        walk.open(ChangeMyPinActivity.class, extras);
        walk.typeCode("otp1", "135790");
        walk.typeCode("otp2", "975310");
        walk.menu(R.id.action_save);
        assertEquals("975310", master.pin);

        walk.open(SelectProfileActivity.class, null);
        walk.tap("backButton");
        walk.follow();
        // titleText on the PIN screen starts the reset: the account's verification code first,
        // then the new PIN on ResetPinActivity, after which ForgotPin/Reset sets it.
        walk.tap("titleText");
        assertTrue(walk.follow() instanceof ResetPasscodeVerificationActivity);
        walk.typeCode("otpView", account.verificationCode);
        assertTrue(walk.follow() instanceof ResetPinActivity);
        walk.typeCode("otpView", "112233");
        assertEquals(200, walk.api.lastCall("ForgotPin/Reset").status());
        assertEquals("112233", master.pin);
    }

    @Test
    public void manageProfilesOpensNothingFromItsButtonsOnceItsLastProfileIsDeleted() {
        // A second profile is added, then deleted through the manage screen, leaving only the
        // first; the edit button must then start no screen.
        walk.api.data().addProfile(account, "Nina", false);
        Activity manage = walk.open(ManageProfilesActivity.class, null);
        walk.tapText(manage.getString(R.string.profiles_delete_profile));
        walk.tapText(manage.getString(R.string.delete));
        assertEquals(List.of(account.profiles.get(0)), account.profiles);
        walk.tapText(manage.getString(R.string.profiles_edit_profile));
        assertNull(walk.started());
    }

    /**
     * Holds the avatars' answer back while meanwhile runs, then lets it come and settles; later
     * requests are answered at once again.
     */
    private void withAvatarsHeldBack(Runnable meanwhile) {
        String path = "/securedapp/api/Avatars/GetAvatars";
        // The current handler is kept so it can answer the held call and be put back afterwards.
        ApiServer.Endpoint answer = walk.api.endpoint(path);
        CountDownLatch held = new CountDownLatch(1);
        // The replacement blocks each request on the latch and then answers as the old handler
        // would; it must wait on a thread other than the test's, since the test counts the latch
        // down only after meanwhile has run.
        walk.api.handle(path, call -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                // Restoring the interrupt flag keeps the interruption visible; the answer is still
                // sent.
                Thread.currentThread().interrupt();
            }
            return answer.answer(call);
        });
        meanwhile.run();
        // Releasing the reply and then settling lets the screen take it before the test goes on;
        // putting back the original handler makes later requests get their answer at once.
        held.countDown();
        walk.settle();
        walk.api.handle(path, answer);
    }
}
