/*
 * ViewPager transformer that scales and shifts each page according to how far its centre sits from
 * the pager's centre, so side pages shrink and are drawn inward.
 */
package com.norretra.ios.utils;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class CustPagerTransformer implements ViewPager.PageTransformer {
    private ViewPager viewPager;
    private final int maxTranslateOffsetX;

    public CustPagerTransformer(Context context){
        // 180dp is converted once to pixels, rounding to the nearest pixel.
        this.maxTranslateOffsetX = dp2px(context,180);

    }

    private int dp2px(Context context,float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale +0.5f);
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (viewPager == null) {
            // The parent is cached on first use, so every page passed in must be a direct child of
            // a ViewPager.
            viewPager =(ViewPager) page.getParent();
        }

       int leftInViewPager = page.getLeft() - viewPager.getScrollX();

        int centerOffSet= leftInViewPager+page.getMeasuredWidth()/2-viewPager.getMeasuredWidth()/2;

       // Example with a pager 1000 px wide and a page centre 500 px right of the pager centre:
       // offsetRate is 0.19, scale is 0.81, and at density 2 the page shifts by -68.4 px.
       float offsetRate= centerOffSet * 0.38f / viewPager.getMeasuredWidth();

       float scaleFactor=1-Math.abs(offsetRate);

       // Pages more than about 2.63 pager widths from centre would get a scale of 0 or less, so
       // they are left untransformed.
       if(scaleFactor>0){

           page.setScaleX(scaleFactor);
           page.setScaleY(scaleFactor);
           page.setTranslationX(-maxTranslateOffsetX*offsetRate);
       }

    }
}
