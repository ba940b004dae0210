package com.norretra.ios.profiles;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apistub.ApiServer;
import apistub.DataStore;

import com.google.gson.Gson;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.musicPlayer.service.PlayService;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.usersession.UserSessionManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.di.AppGraph;

/**
 * Plays the phone for the profile and settings tests: opens a screen as its caller would, types,
 * taps and picks, lets the app's requests to the API stand-in finish, follows the screen the app
 * opened next and hands a picker's result back to the screen that asked for it.
 */
final class Walk {

    final ApiServer api = ApiServer.current();
    final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    Activity top;
    /** The screen opened last by the app, as it was asked for. */
    Intent lastStarted;

    /** The session the app keeps after log-in and the choice of its master profile. */
    void signIn(DataStore.Account account) {
        signIn(account, account.profiles.get(0));
    }

    /** The session the app keeps after log-in and the choice of this profile. */
    void signIn(DataStore.Account account, DataStore.Profile profile) {
        UserSessionManager session = ((AppGraph) ApplicationContext.getInstance().getAppComponent()).userSessionManager();
        String json = "{\"id\":" + profile.id + ",\"name\":\"" + profile.name + "\",\"avatar\":\"" + DataStore.avatar(profile.avatarId)
                + "\",\"avatarId\":" + profile.avatarId + ",\"hasPin\":" + (profile.pin != null) + ",\"isMasterProfile\":" + profile.master
                + ",\"preferredLanguage\":1,\"typeId\":" + profile.typeId + "}";
        session.setIsLoggedIn(true);
        session.setTK(account.tk);
        session.setIsVerified(true);
        session.setCurrentLanguage(DataStore.ENGLISH);
        session.setIsMasterProfile(profile.master);
        session.setProfile(new Gson().fromJson(json, MyProfilesRespModel.class));
        session.setIsProfileSelected(true);
        if (account.isEmail()) {
            session.setEmail(account.emailOrPhone);
        }
        // The system creates PlayService for the screens that bind it.
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class),
                service.onBind(new Intent(app, PlayService.class)));
    }

    Activity open(Class<? extends Activity> type, Bundle extras) {
        Intent intent = new Intent(app, type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        top = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return top;
    }

    /** The screen the app started last, or null when it started none. */
    Intent started() {
        settle();
        Intent newest = null;
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            newest = i;
        }
        if (newest != null) {
            lastStarted = newest;
        }
        return newest;
    }

    /** Opens the screen the app started last; fails when it started none. */
    Activity follow() {
        Intent intent = started();
        assertNotNull("the app opened no screen", intent);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            top = Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        settle();
        return top;
    }

    /** Hands the result the picker finished with to the screen that opened it, which is on top again. */
    void returnTo(Activity caller, Activity picker, Intent pickerIntent) {
        shadowOf(caller).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        top = caller;
        settle();
    }

    /**
     * Runs the main looper until no request to the API stand-in is open or just answered (a request
     * the app has just begun takes a moment to reach the stand-in, hence the first 300 ms).
     */
    void settle() {
        long start = System.currentTimeMillis();
        long end = start + 10_000;
        while (System.currentTimeMillis() < end) {
            looper.idle();
            if (System.currentTimeMillis() - start > 300 && api.inFlight() == 0 && api.millisSinceLastActivity() > 250) {
                looper.idle();
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    <V extends View> V view(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        V view = (V) top.findViewById(id);
        assertNotNull("no view " + idName + " on " + top.getClass().getSimpleName(), view);
        return view;
    }

    void type(String idName, String text) {
        TextView field = view(idName);
        field.requestFocus();
        field.setText(text);
        looper.idle();
    }

    /** Types a code into an OTP view, as a person does digit by digit into its field. */
    void typeCode(String idName, String code) {
        ViewGroup otp = view(idName);
        ((TextView) otp.getChildAt(0)).setText(code);
        settle();
    }

    void tap(String idName) {
        click(view(idName));
    }

    /** Taps the view showing this text, in the open dialog first, else on the screen. */
    void tapText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        if (found == null) {
            found = find(top.getWindow().getDecorView(), text);
        }
        assertNotNull("no view shows " + text, found);
        click(found);
    }

    void menu(int itemId) {
        shadowOf(top).clickMenuItem(itemId);
        settle();
    }

    /** Every text on the screen and in an open dialog. */
    String shown() {
        StringBuilder out = new StringBuilder();
        collect(top.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private void click(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() || v.hasOnClickListeners()) {
                v.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("nothing clickable holds " + view);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
