package com.norretra.ios.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Row of short lines, one per page of a pager, centred in the view; the line of the current page
 * is drawn solid and longer, the others faded.
 */
public class LineIndicator extends View {

    private static final int COLOR_SELECTED = Color.WHITE;
    private static final int COLOR_OTHER = 0x66FFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineLength;
    private final float gap;
    private ViewPager2 viewPager2;
    private int selected;

    public LineIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        lineLength = 12 * density;
        gap = 6 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setViewPager(ViewPager2 viewPager) {
        viewPager2 = viewPager;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }
        });
        selectPage(viewPager.getCurrentItem());
    }

    /** Pages of the pager set; 0 before one is set or while it has no adapter. */
    protected int pageCount() {
        return viewPager2 == null || viewPager2.getAdapter() == null ? 0 : viewPager2.getAdapter().getItemCount();
    }

    protected void selectPage(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        // The selected line is twice as long as the others.
        float total = (count + 1) * lineLength + (count - 1) * gap;
        float x = (getWidth() - total) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float length = i == selected ? 2 * lineLength : lineLength;
            paint.setColor(i == selected ? COLOR_SELECTED : COLOR_OTHER);
            canvas.drawLine(x, y, x + length, y, paint);
            x += length + gap;
        }
    }
}
