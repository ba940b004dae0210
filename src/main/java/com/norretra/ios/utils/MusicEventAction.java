/*
 * Declares the allowed int codes for a MusicEvent's kind as an IntDef annotation. Because
 * retention is SOURCE, the check exists only for lint and the compiler, and plain ints are all
 * that remain at run time.
 */
package com.norretra.ios.utils;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Every constant must also appear in this list, or lint flags it when it is passed to an annotated
 * parameter.
 */
@IntDef({MusicEventAction.onChange, MusicEventAction.onMaxDurationSet, MusicEventAction.onPlayerStart, MusicEventAction.onPlayerPause, MusicEventAction.OnPlayerClose, MusicEventAction.onPublish, MusicEventAction.onBufferingUpdate, MusicEventAction.onSingleModeFinish, MusicEventAction.onStateChanged, MusicEventAction.getBufferPercentage, MusicEventAction.haveVideo, MusicEventAction.canNotListen, MusicEventAction.isMusicOffline, MusicEventAction.refreshCurrentPlaylist, MusicEventAction.updateButtonVisibility})
@Retention(RetentionPolicy.SOURCE)
public @interface MusicEventAction {
    // The values 0 to 14 must stay distinct, since listeners tell events apart only by this
    // number.
    int onChange = 0;
    int onMaxDurationSet = 1;
    int onPlayerStart = 2;
    int onPlayerPause = 3;
    int OnPlayerClose = 4;
    int onPublish = 5;
    int onBufferingUpdate = 6;
    int onSingleModeFinish = 7;
    int onStateChanged = 8;
    int getBufferPercentage = 9;
    int haveVideo = 10;
    int canNotListen = 11;
    int isMusicOffline = 12;
    int refreshCurrentPlaylist = 13;
    int updateButtonVisibility = 14;


}
