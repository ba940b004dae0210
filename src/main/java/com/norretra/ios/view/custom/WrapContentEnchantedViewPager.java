package com.norretra.ios.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

/**
 * Wrap-content pager (see {@link CarouselViewPager}) that shows its neighbour pages at the sides:
 * {@link #setMargin} sets the side margin, and {@link #useScale()} / {@link #useAlpha()} shrink
 * and fade the pages as they leave the centre.
 */
public class WrapContentEnchantedViewPager extends CarouselViewPager {

    private static final float MIN_SCALE = 0.9f;
    private static final float MIN_ALPHA = 0.5f;

    private boolean scale;
    private boolean alpha;

    public WrapContentEnchantedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
        setOffscreenPageLimit(3);
    }

    /**
     * Pads both sides by the given dimension, so the neighbour pages show there.
     */
    public void setMargin(@DimenRes int marginRes) {
        int margin = getResources().getDimensionPixelSize(marginRes);
        setPadding(margin, getPaddingTop(), margin, getPaddingBottom());
        setPageMargin(margin / 4);
    }

    public void useScale() {
        scale = true;
        setPageTransformer(false, this::transformPage);
    }

    public void useAlpha() {
        alpha = true;
        setPageTransformer(false, this::transformPage);
    }

    /**
     * Position is the page's offset from the centre in page widths; the padding is left out so
     * the centred page counts as 0.
     */
    private void transformPage(@NonNull View page, float position) {
        int pageWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float offset = pageWidth == 0 ? position
                : (page.getLeft() - getScrollX() - getPaddingLeft()) / (float) pageWidth;
        float distance = Math.min(1f, Math.abs(offset));
        if (scale) {
            float factor = 1f - (1f - MIN_SCALE) * distance;
            page.setScaleX(factor);
            page.setScaleY(factor);
        }
        if (alpha) {
            page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
        }
    }
}
