package com.norretra.ios.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * Trailer playback helpers: the media source for a trailer url, full screen on and off, keeping
 * the screen awake, and moving to the next or previous trailer of a rail type through the
 * callback its adapter registered.
 */
public final class TrailerUtils {
    private static final Map<Integer, VideoCallBack> CALLBACKS = new HashMap<>();

    private TrailerUtils() {
    }

    /**
     * Moves between the trailers of one rail type.
     */
    public interface VideoCallBack {
        void nextVideo();

        void previousVideo();
    }

    public static void setPreviousVideoCallBack(int type, VideoCallBack callBack) {
        CALLBACKS.put(type, callBack);
    }

    public static void nextVideo(int type) {
        VideoCallBack callBack = CALLBACKS.get(type);
        if (callBack != null) {
            callBack.nextVideo();
        }
    }

    public static void previousVideo(int type) {
        VideoCallBack callBack = CALLBACKS.get(type);
        if (callBack != null) {
            callBack.previousVideo();
        }
    }

    /**
     * DASH (.mpd) and HLS (.m3u8) get their own sources, anything else is played as a file.
     */
    public static MediaSource createLeafMediaSource(Uri uri, DrmSessionManager drmSessionManager) {
        DataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
        MediaItem mediaItem = MediaItem.fromUri(uri);
        switch (Util.inferContentType(uri)) {
            case C.CONTENT_TYPE_DASH:
                return new DashMediaSource.Factory(dataSourceFactory)
                        .setDrmSessionManagerProvider(item -> drmSessionManager)
                        .createMediaSource(mediaItem);
            case C.CONTENT_TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory)
                        .setDrmSessionManagerProvider(item -> drmSessionManager)
                        .createMediaSource(mediaItem);
            default:
                return new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .setDrmSessionManagerProvider(item -> drmSessionManager)
                        .createMediaSource(mediaItem);
        }
    }

    /**
     * Hides the system bars; with rotate the screen also turns to landscape.
     */
    public static void fullScreen(Activity activity, boolean rotate) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        if (rotate) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    /**
     * Shows the system bars again; with rotate the screen also turns back to portrait.
     */
    public static void outFullScreen(Activity activity, boolean rotate) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        if (rotate) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public static void screenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void screenOff(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
