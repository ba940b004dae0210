// Stand-in for the Facebook SDK (not served): holds the callback that a login started with it reports to.
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginResult;

/**
 * Created per screen with {@link Factory#create()}. Login outcomes reach the callback
 * registered on it through LoginManager.registerCallback.
 */
public interface CallbackManager {

    /**
     * Hands an activity result to the login it belongs to. No login here goes through another
     * activity, so there is never one to hand on: returns false.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new Impl();
        }
    }

    /** The one implementation: holds the login callback. */
    final class Impl implements CallbackManager {
        private FacebookCallback<LoginResult> loginCallback;

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            return false;
        }

        public void setLoginCallback(FacebookCallback<LoginResult> callback) {
            loginCallback = callback;
        }

        public FacebookCallback<LoginResult> getLoginCallback() {
            return loginCallback;
        }
    }
}
