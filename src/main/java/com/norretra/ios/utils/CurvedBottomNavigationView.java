/*
 * Bottom navigation view that, on each size change, rebuilds a Path outlining its full rectangle
 * with a notch cut into the middle of the top edge. It then fills that path in onDraw, after the
 * normal rendering. The notch is two cubic curves that meet at the bottom centre and are sized by
 * fixed pixel constants. The paint and the view background are both set transparent, so as
 * configured the path draws nothing visible.
 */
package com.norretra.ios.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class CurvedBottomNavigationView extends BottomNavigationView {

    private Paint mPaint;
    private Path mPath;

    private final Point mFirstCurveStartPoint = new Point();
    private final Point mFirstCurveEndPoint = new Point();
    private final Point mFirstCurveControlPoint1 = new Point();
    private final Point mFirstCurveControlPoint2 = new Point();

    /**
     * Not final because onSizeChanged replaces it with the first curve's end point.
     */
    private Point mSecondCurveStartPoint = new Point();
    private final Point mSecondCurveEndPoint = new Point();
    private final Point mSecondCurveControlPoint1 = new Point();
    private final Point mSecondCurveControlPoint2 = new Point();

    public CurvedBottomNavigationView(Context context) {
        super(context);
        init();
    }

    public CurvedBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CurvedBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPath = new Path();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(Color.TRANSPARENT);

        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The path is drawn after super.onDraw, so a non-transparent paint would cover the menu
        // items.
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int width = getWidth();
        int height = getHeight();

        // These sizes are raw pixels, not dp, so the notch's size on screen changes with display
        // density.
        int fabSize= 128;
        int fabMargin= 21;
        int curveRoundness= 16;
        // the coordinates (x,y) of the start point before curve
        mFirstCurveStartPoint.set(width/2 -(fabSize) - (fabMargin), 0);
        // the coordinates (x,y) of the end point after curve
        mFirstCurveEndPoint.set(width/2, fabSize -(fabSize/4));
        // This aliases the same Point object, so the second curve always starts exactly where the
        // first one ends.
        mSecondCurveStartPoint = mFirstCurveEndPoint;
        // same thing for the second curve
        mSecondCurveEndPoint.set(width/2 +(fabSize) + (fabMargin), 0);


        // the coordinates (x,y)  of the 1st control point on a cubic curve
        mFirstCurveControlPoint1.set(mFirstCurveStartPoint.x + (curveRoundness*5), mFirstCurveStartPoint.y);
        // the coordinates (x,y)  of the 2nd control point on a cubic curve
        mFirstCurveControlPoint2.set(mFirstCurveEndPoint.x - (fabSize) + (curveRoundness*4), mFirstCurveEndPoint.y);

        // Worked example with a width of 1080: the first curve runs (391,0) to (540,96) with
        // controls (471,0) and (476,96), and the second runs (540,96) to (689,0) with controls
        // (604,96) and (609,0).
        mSecondCurveControlPoint1.set(mSecondCurveStartPoint.x + (fabSize) - (curveRoundness*4), mSecondCurveStartPoint.y);
        mSecondCurveControlPoint2.set(mSecondCurveEndPoint.x - (curveRoundness*5), mSecondCurveEndPoint.y);

        // Reset drops the outline from the previous size; without it, each size change would
        // append another shape to the path.
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(mFirstCurveStartPoint.x, mFirstCurveStartPoint.y);

        mPath.cubicTo(mFirstCurveControlPoint1.x, mFirstCurveControlPoint1.y,
                mFirstCurveControlPoint2.x, mFirstCurveControlPoint2.y,
                mFirstCurveEndPoint.x, mFirstCurveEndPoint.y);

        mPath.cubicTo(mSecondCurveControlPoint1.x, mSecondCurveControlPoint1.y,
                mSecondCurveControlPoint2.x, mSecondCurveControlPoint2.y,
                mSecondCurveEndPoint.x, mSecondCurveEndPoint.y);

        // After the notch the path runs along the top edge to the right corner, then down, along
        // the bottom, and closes back at the origin.
        mPath.lineTo(width, 0);
        mPath.lineTo(width, height);
        mPath.lineTo(0, height);
        mPath.close();
    }

}
