// Stand-in for Devlight's HorizontalInfiniteCycleViewPager (not served on Maven Central): a ViewPager that cycles round.
package com.norretra.ios.utils.infinitecycleviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose auto-scroll goes round: after the last page comes the first (and before the
 * first the last when scrolling backwards). The adapter holds the real items, so the real item
 * is the current item.
 */
public class HorizontalInfiniteCycleViewPager extends ViewPager {

    private static final long AUTO_SCROLL_INTERVAL_MS = 5000L;

    private boolean forward = true;
    private final Runnable autoScrollStep = this::autoScrollStep;

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves one page every 5 s, to higher positions when {@code forward} is true.
     */
    public void startAutoScroll(boolean forward) {
        this.forward = forward;
        removeCallbacks(autoScrollStep);
        postDelayed(autoScrollStep, AUTO_SCROLL_INTERVAL_MS);
    }

    public void stopAutoScroll() {
        removeCallbacks(autoScrollStep);
    }

    public int getRealItem() {
        return getCurrentItem();
    }

    private void autoScrollStep() {
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        if (count > 1) {
            int next = (getCurrentItem() + (forward ? 1 : -1) + count) % count;
            // The jump back round is not animated.
            setCurrentItem(next, forward ? next != 0 : next != count - 1);
        }
        postDelayed(autoScrollStep, AUTO_SCROLL_INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
