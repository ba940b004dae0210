// Stand-in for vkay94 DoubleTapPlayerView's YouTubeOverlay (not served): double-tap seeking over a player, YouTube style.
package com.github.vkay94.dtpv.youtube;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.vkay94.dtpv.DoubleTapPlayerView;
import com.google.android.exoplayer2.Player;

/**
 * Sits beside a DoubleTapPlayerView in the same parent and takes its double taps: one on the left
 * third seeks the attached player back by {@link #SEEK_SECONDS}, one on the right third forward.
 * Each seek tells the listener, in order: c() (the animation starts), a(seconds) or b(seconds),
 * and onAnimationEnd() once the label has been shown for {@link #ANIMATION_MS}.
 */
public class YouTubeOverlay extends FrameLayout {
    public static final int SEEK_SECONDS = 10;
    static final long ANIMATION_MS = 650;

    private final TextView label;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endAnimation = this::endAnimation;
    private Player player;
    private b_2 listener;
    private boolean enabled = true;

    public YouTubeOverlay(Context context) {
        this(context, null);
    }

    public YouTubeOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setTextSize(18f);
        label.setVisibility(View.GONE);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof DoubleTapPlayerView) {
                    ((DoubleTapPlayerView) parent.getChildAt(i)).setDoubleTapOverlay(this);
                }
            }
        }
    }

    /** Sets the listener told about each seek and its animation. */
    public void j(b_2 listener) {
        this.listener = listener;
    }

    /** The player that double taps seek. */
    public void attachPlayer(Player player) {
        this.player = player;
    }

    /** True stops double taps from seeking (e.g. during a phone call); false lets them seek again. */
    public void o(boolean blocked) {
        enabled = !blocked;
    }

    public void setOverlayEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOverlayVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles a double tap at x in a view of the given width; returns false when it does not
     * seek (overlay blocked, no player, or a tap in the middle third).
     */
    public boolean onDoubleTap(float x, int width) {
        if (!enabled || player == null || width <= 0) {
            return false;
        }
        boolean back;
        if (x < width / 3f) {
            back = true;
        } else if (x > width * 2 / 3f) {
            back = false;
        } else {
            return false;
        }
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        long target = back ? Math.max(0, position - SEEK_SECONDS * 1000L) : position + SEEK_SECONDS * 1000L;
        if (!back && duration > 0) {
            target = Math.min(duration, target);
        }
        player.seekTo(target);

        label.setText(back ? "\u00ab " + SEEK_SECONDS + "s" : SEEK_SECONDS + "s \u00bb");
        label.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | (back ? Gravity.START : Gravity.END)));
        label.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.c();
            if (back) {
                listener.a(SEEK_SECONDS);
            } else {
                listener.b(SEEK_SECONDS);
            }
        }
        handler.removeCallbacks(endAnimation);
        handler.postDelayed(endAnimation, ANIMATION_MS);
        return true;
    }

    private void endAnimation() {
        label.setVisibility(View.GONE);
        if (listener != null) {
            listener.onAnimationEnd();
        }
    }

    /** Told about each double-tap seek. */
    public interface b_2 {
        /** The player was sought back by this many seconds. */
        void a(int seconds);

        /** The player was sought forward by this many seconds. */
        void b(int seconds);

        /** The seek animation starts. */
        void c();

        /** The seek animation has ended. */
        void onAnimationEnd();
    }
}
