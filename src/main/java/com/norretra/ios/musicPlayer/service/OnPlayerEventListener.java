/*
 * Declares the callbacks through which playback events reach a listener: track changes, start,
 * pause, close, buffering progress, seek-bar length, playlist refreshes, offline state and whether
 * a track can be heard or has video. getBufferPercentage is the only method where the listener
 * supplies a value instead of receiving one.
 */
package com.norretra.ios.musicPlayer.service;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;

import java.util.List;

public interface OnPlayerEventListener {
    void onChange(ListRailsModel song);

    void onPlayerStart();

    void onPlayerPause();

    void onPublish(ListRailsModel listRailsModel, int position);

    void OnPlayerClose();

    void onBufferingUpdate(int percent);

    void refreshCurrentPlaylist(List<ListRailsModel> playlist, int title);

    int getBufferPercentage();

    void onMaxDurationSet(int maxSeekBar);

    void onStateChanged();

    void onSingleModeFinish();

    void updateButtonVisibility(boolean state);

    void canNotListen(ListRailsModel listRailsModel);

    void isMusicOffline(boolean state);

    void haveVideo(ListRailsModel listRailsModel, boolean state);
}
