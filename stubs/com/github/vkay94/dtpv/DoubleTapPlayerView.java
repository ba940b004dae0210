// Stand-in for vkay94 DoubleTapPlayerView (not served): ExoPlayer's PlayerView that hands double taps to a YouTubeOverlay.
package com.github.vkay94.dtpv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.github.vkay94.dtpv.youtube.YouTubeOverlay;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * A single tap works as in PlayerView (it shows or hides the controls). A double tap goes to the
 * YouTubeOverlay beside this view, which seeks back or forward; one in the middle, or with no
 * overlay taking it, counts as a single tap.
 */
public class DoubleTapPlayerView extends PlayerView {
    private final GestureDetector gestureDetector;
    private YouTubeOverlay overlay;

    public DoubleTapPlayerView(Context context) {
        this(context, null);
    }

    public DoubleTapPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleTapPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (overlay == null || !overlay.onDoubleTap(e.getX(), getWidth())) {
                    performClick();
                }
                return true;
            }
        });
    }

    /** Called by the YouTubeOverlay that sits beside this view, so double taps reach it. */
    public void setDoubleTapOverlay(YouTubeOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (overlay == null) {
            return super.onTouchEvent(event);
        }
        return gestureDetector.onTouchEvent(event);
    }
}
