// Stand-in for NPAW Youbora lib6 (not served): the settings and content metadata of a tracking session.
package com.npaw.youbora.lib6.plugin;

import android.os.Bundle;

/**
 * Each setter stores its value under the option's name. There is no Youbora service here, so the
 * values are only kept.
 */
public class Options {
    /**
     * Nothing in this stub reads these values back, since it has no getters, so a value that is
     * set can never be read. The Youbora Options class pairs each of these setters with a getter
     * that returns the stored value.
     */
    private final Bundle values = new Bundle();

    public void setAccountCode(String accountCode) {
        values.putString("accountCode", accountCode);
    }

    public void setNonFatalErrors(String[] errors) {
        values.putStringArray("errors.nonFatal", errors);
    }

    public void setHttpSecure(boolean httpSecure) {
        values.putBoolean("httpSecure", httpSecure);
    }

    public void setUsername(String username) {
        values.putString("username", username);
    }

    public void setDeviceType(String deviceType) {
        values.putString("device.type", deviceType);
    }

    public void setUserType(String userType) {
        values.putString("user.type", userType);
    }

    public void setAppName(String appName) {
        values.putString("app.name", appName);
    }

    public void setAppReleaseVersion(String version) {
        values.putString("app.releaseVersion", version);
    }

    public void setAdCustomDimension1(String value) {
        values.putString("ad.customDimension.1", value);
    }

    public void setContentResource(String resource) {
        values.putString("content.resource", resource);
    }

    public void setContentTitle(String title) {
        values.putString("content.title", title);
    }

    public void setContentDuration(Double duration) {
        values.putSerializable("content.duration", duration);
    }

    public void setContentId(String id) {
        values.putString("content.id", id);
    }

    public void setProgram(String program) {
        values.putString("content.program", program);
    }

    public void setContentGenre(String genre) {
        values.putString("content.genre", genre);
    }

    public void setContentMetadata(Bundle metadata) {
        values.putBundle("content.metadata", metadata);
    }

    public void setContentIsLive(Boolean live) {
        values.putSerializable("content.isLive", live);
    }

    public void setContentTvShow(String tvShow) {
        values.putString("content.tvShow", tvShow);
    }

    public void setContentSeason(String season) {
        values.putString("content.season", season);
    }

    public void setContentEpisodeTitle(String episodeTitle) {
        values.putString("content.episodeTitle", episodeTitle);
    }

    public void setContentType(String type) {
        values.putString("content.type", type);
    }

    public void setContentPlaybackType(String playbackType) {
        values.putString("content.playbackType", playbackType);
    }
}
