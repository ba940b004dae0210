// Stand-in for the Facebook SDK (not served): Facebook login, which reports CANCELLED unless a test gave it an account.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

/**
 * There is no Facebook app or server here, so a login cannot ask anyone. A login started with
 * {@link #j} ends, on the main thread after the caller returns, in onCancel of the callback
 * registered on its CallbackManager; when a test has called {@link #setTestAccount}, it ends in
 * onSuccess with that account's token instead. No session is kept between logins.
 */
public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private static AccessToken testAccount;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** For tests only: the account the next logins sign in with (null: the user cancels). */
    public static synchronized void setTestAccount(AccessToken account) {
        testAccount = account;
    }

    /** Starts a login asking for the given read permissions. */
    public void j(Activity activity, CallbackManager callbackManager, Collection<String> permissions) {
        final AccessToken account;
        synchronized (LoginManager.class) {
            account = testAccount;
        }
        new Handler(Looper.getMainLooper()).post(() -> finishLogin(callbackManager, account));
    }

    private static void finishLogin(CallbackManager callbackManager, AccessToken account) {
        FacebookCallback<LoginResult> callback = callbackManager instanceof CallbackManager.Impl
                ? ((CallbackManager.Impl) callbackManager).getLoginCallback() : null;
        if (callback == null) {
            return;
        }
        if (account == null) {
            callback.onCancel();
        } else {
            callback.onSuccess(new LoginResult(account));
        }
    }

    /** Sets the callback that the logins started with this manager report to (one at a time). */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        if (callbackManager instanceof CallbackManager.Impl) {
            ((CallbackManager.Impl) callbackManager).setLoginCallback(callback);
        }
    }

    public void logOut() {
    }
}
