// Stand-in for the MD360Player4Android 360/VR video library (com.asha.vrlib, not served): hands the player a Surface and forwards touches; it draws no sphere.
package com.asha.vrlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.Surface;

/**
 * A 360 video view over a GLSurfaceView. Here the video goes to an off-screen surface, and the
 * display, interaction and projection modes change nothing.
 */
public class MDVRLibrary {
    public static final int DISPLAY_MODE_NORMAL = 101;
    public static final int DISPLAY_MODE_GLASS = 102;

    /** Receives the Surface the video is to be drawn into. */
    public interface SurfaceListener {
        void onSurfaceReady(Surface surface);
    }

    /** Receives the touches on the view. */
    public interface TouchListener {
        void onTouch(MotionEvent event);
    }

    private final Builder builder;
    private Surface surface;

    private MDVRLibrary(Builder builder) {
        this.builder = builder;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Makes the surface and hands it to the surface listener. */
    public void start(Activity activity) {
        if (surface == null) {
            surface = new Surface(new SurfaceTexture(0));
        }
        if (builder.surfaceListener != null) builder.surfaceListener.onSurfaceReady(surface);
    }

    /** Nothing is drawn here, so the VR (split-screen) mode changes nothing. */
    public void setVrMode(boolean vrMode) {
    }

    public void applyVrMode(Context context, int displayMode) {
    }

    public static class Builder {
        private final Activity activity;
        private int displayMode = DISPLAY_MODE_NORMAL;
        private int interactiveMode;
        private int projectionMode;
        private SurfaceListener surfaceListener;
        private TouchListener touchListener;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setDisplayMode(int displayMode) {
            this.displayMode = displayMode;
            return this;
        }

        public Builder setInteractiveMode(int interactiveMode) {
            this.interactiveMode = interactiveMode;
            return this;
        }

        public Builder setProjectionMode(int projectionMode) {
            this.projectionMode = projectionMode;
            return this;
        }

        public Builder setSurfaceListener(SurfaceListener surfaceListener) {
            this.surfaceListener = surfaceListener;
            return this;
        }

        public Builder setTouchListener(TouchListener touchListener) {
            this.touchListener = touchListener;
            return this;
        }

        public MDVRLibrary build(GLSurfaceView view) {
            view.setOnTouchListener((v, event) -> {
                if (touchListener != null) touchListener.onTouch(event);
                return true;
            });
            return new MDVRLibrary(this);
        }
    }
}
