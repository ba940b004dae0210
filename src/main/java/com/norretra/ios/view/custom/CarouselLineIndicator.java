/*
 * Follows a ViewPager: setViewPager registers a listener that passes each selected page to
 * selectPage and selects the current page once; pageCount reads the pager's adapter once a pager
 * is set.
 */
package com.norretra.ios.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * {@link LineIndicator} for a carousel's {@link ViewPager}.
 */
public class CarouselLineIndicator extends LineIndicator {

    private ViewPager viewPager;

    public CarouselLineIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }
        });
        // The listener reports only later changes, so the starting page is selected here.
        selectPage(viewPager.getCurrentItem());
    }

    @Override
    protected int pageCount() {
        // Before setViewPager the count comes from LineIndicator; a pager with no adapter gives 0.
        if (viewPager != null) {
            return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        }
        return super.pageCount();
    }
}
