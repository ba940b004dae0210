package com.norretra.ios.profiles;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import apistub.DataStore;

import com.google.gson.Gson;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.TestPhone;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.usersession.UserSessionManager;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.di.AppGraph;

/**
 * Plays the phone for the profile and settings tests: opens a screen as its caller would, types,
 * taps and picks, lets the app's requests to the API stand-in finish, follows the screen the app
 * opened next and hands a picker's result back to the screen that asked for it.
 */
final class Walk extends TestPhone {

    /** The screen opened last by the app, as it was asked for. */
    Intent lastStarted;

    Walk() {
        super(Duration.ZERO, 1, Duration.ZERO);
    }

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
        bindPlayService();
    }

    /** The screen the app started last, or null when it started none. */
    @Override
    public Intent started() {
        Intent newest = super.started();
        if (newest != null) {
            lastStarted = newest;
        }
        return newest;
    }

    /** Hands the result the picker finished with to the screen that opened it, which is on top again. */
    void returnTo(Activity caller, Activity picker, Intent pickerIntent) {
        shadowOf(caller).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        top = caller;
        settle();
    }

    /** Taps the view showing this text, in the open dialog first, else on the screen. */
    void tapText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean inDialog = dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
        tapText(inDialog ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView(), text);
    }

    void menu(int itemId) {
        shadowOf(top).clickMenuItem(itemId);
        settle();
    }

    /** Every text on the screen and in an open dialog. */
    String shown() {
        return shownTexts();
    }
}
