package com.norretra.ios;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.norretra.ios.exoPlayer.utils.ProcessPhoenix;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.ViewModelFactory;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import app.di.AppComponent;
import app.di.AppGraph;
import app.di.AppModule;

/**
 * The application: builds the app's object graph when the process starts and offers it, and the
 * application context, to the rest of the app.
 */
public class ApplicationContext extends Application {
    public static ApplicationContext instance;
    private AppComponent appComponent;
    private ViewModelFactory viewModelFactory;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = AppGraph.builder().applicationContext(this).module(new AppModule()).build();
        appComponent.injectApplication(this);
    }

    public static ApplicationContext getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public ViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    public void setViewModelFactory(ViewModelFactory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    private UserSessionManager session() {
        return ((AppGraph) appComponent).userSessionManager();
    }

    /**
     * The profile the app is signed in with, or null.
     */
    public MyProfilesRespModel getUserProfile() {
        return session().getProfile();
    }

    /**
     * Called after a sign-in, sign-up or verification was saved. Every object of the graph reads
     * the session (token, profile, language) from UserSessionManager at each use, so nothing has
     * to be rebuilt for the new session.
     */
    public void onAccountVerified() {
    }

    /**
     * Restarts the process into the launcher, so the objects built for the previous profile
     * (download folder and database) are built again for the one now selected.
     */
    public void restartApp() {
        ProcessPhoenix.triggerRebirth(this, new Intent(this, LauncherActivity.class));
    }

    /**
     * Clears the signed-in session on this device (the account is gone on the server).
     */
    public void logout() {
        UserSessionManager session = session();
        ((AppGraph) appComponent).cachingRepository().deleteCachingOnLogout();
        session.setIsLoggedIn(false);
        session.setTK("");
        session.setProfile(null);
        session.setIsProfileSelected(false);
        session.setIsPaymentSelected(false);
        session.setIsVerified(false);
        session.savePre("", "phone");
        session.setHasPin(false);
    }
}
