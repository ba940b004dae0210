/*
 * Holds a social user id, a token and a language id, plus isMusicApp, which the constructor copies
 * from LauncherActivity's static flag. All four values have getters and setters, so isMusicApp can
 * be overridden on one instance without touching the static flag. The class does not extend
 * BaseReqModel and keeps its own languageId.
 */
package com.norretra.ios.service.repository.model.req;

import com.norretra.ios.view.ui.activity.LauncherActivity;

public class ConnectSocialReqModel {
    private String userId;
    private String token;
    private long languageId;
    private boolean isMusicApp;

    public ConnectSocialReqModel(String userId, String token, long languageId) {
        this.userId = userId;
        this.token = token;
        this.languageId = languageId;
        isMusicApp = LauncherActivity.isMusicApp;
    }

    public long getLanguageId() {
        return languageId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }


    public boolean isMusicApp() {
        return isMusicApp;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    public void setMusicApp(boolean musicApp) {
        isMusicApp = musicApp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
