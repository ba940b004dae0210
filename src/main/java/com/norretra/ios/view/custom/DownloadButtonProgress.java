package com.norretra.ios.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round download button with four states: idle (ring and down arrow), downloading (progress arc
 * and stop square), complete (filled circle and check mark) and error (red ring and down arrow,
 * so the download can be tried again). The state is set from outside; a click is handed to the
 * {@link ButtonClickListener} as a start in the idle and error states, and as a stop while
 * downloading.
 */
public class DownloadButtonProgress extends View {

    public static final int STATE_IDLE = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_DOWNLOADING = 3;
    public static final int STATE_COMPLETE = 4;

    private static final int COLOR_IDLE = Color.WHITE;
    private static final int COLOR_TRACK = 0x55FFFFFF;
    private static final int COLOR_PROGRESS = 0xFF2196F3;
    private static final int COLOR_COMPLETE = 0xFF4CAF50;
    private static final int COLOR_ERROR = 0xFFF44336;

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    private int currState = STATE_IDLE;
    private int maxProgress = 100;
    private int currentProgress = 0;
    private ButtonClickListener buttonClickListener;

    public DownloadButtonProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = 2 * getResources().getDisplayMetrics().density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStyle(Paint.Style.FILL);
        setOnClickListener(this::onButtonClick);
    }

    private void onButtonClick(View view) {
        if (buttonClickListener == null) {
            return;
        }
        if (currState == STATE_IDLE || currState == STATE_ERROR) {
            buttonClickListener.onDownloadClick(view);
        } else if (currState == STATE_DOWNLOADING) {
            buttonClickListener.onCancelClick(view);
        }
    }

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public int getCurrState() {
        return currState;
    }

    public void setIdleState() {
        setState(STATE_IDLE);
    }

    public void setErrorState() {
        setState(STATE_ERROR);
    }

    /**
     * Enters the downloading state with the progress back at 0.
     */
    public void setDownloadingState() {
        currentProgress = 0;
        setState(STATE_DOWNLOADING);
    }

    public void setCompleteState() {
        setState(STATE_COMPLETE);
    }

    private void setState(int state) {
        currState = state;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = Math.max(1, maxProgress);
        invalidate();
    }

    /**
     * The value is kept between 0 and the max progress.
     */
    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = Math.max(0, Math.min(currentProgress, maxProgress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - strokePaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float icon = radius / 2f;
        switch (currState) {
            case STATE_DOWNLOADING:
                strokePaint.setColor(COLOR_TRACK);
                canvas.drawCircle(cx, cy, radius, strokePaint);
                strokePaint.setColor(COLOR_PROGRESS);
                canvas.drawArc(arcBounds, -90f, 360f * currentProgress / maxProgress, false, strokePaint);
                fillPaint.setColor(COLOR_IDLE);
                canvas.drawRect(cx - icon / 2f, cy - icon / 2f, cx + icon / 2f, cy + icon / 2f, fillPaint);
                break;
            case STATE_COMPLETE:
                fillPaint.setColor(COLOR_COMPLETE);
                canvas.drawCircle(cx, cy, radius, fillPaint);
                strokePaint.setColor(COLOR_IDLE);
                canvas.drawLine(cx - icon, cy, cx - icon / 3f, cy + icon * 2f / 3f, strokePaint);
                canvas.drawLine(cx - icon / 3f, cy + icon * 2f / 3f, cx + icon, cy - icon / 2f, strokePaint);
                break;
            default:
                strokePaint.setColor(currState == STATE_ERROR ? COLOR_ERROR : COLOR_IDLE);
                canvas.drawCircle(cx, cy, radius, strokePaint);
                canvas.drawLine(cx, cy - icon, cx, cy + icon, strokePaint);
                canvas.drawLine(cx - icon / 2f, cy + icon / 2f, cx, cy + icon, strokePaint);
                canvas.drawLine(cx + icon / 2f, cy + icon / 2f, cx, cy + icon, strokePaint);
                break;
        }
    }

    /**
     * Receives the clicks. The download screens name the start {@code onDownloadClick} or
     * {@code onStartClick} and the stop {@code onCancelClick}, {@code onStopClick} or
     * {@code onDeleteClick}; each name hands on to the next, so whichever one a listener
     * overrides is reached.
     */
    public interface ButtonClickListener {
        /** Clicked in the idle or error state: start the download. */
        default void onDownloadClick(View view) {
            onStartClick(view);
        }

        default void onStartClick(View view) {
        }

        /** Clicked while downloading: stop the download. */
        default void onCancelClick(View view) {
            onStopClick(view);
        }

        default void onStopClick(View view) {
            onDeleteClick(view);
        }

        default void onDeleteClick(View view) {
        }
    }
}
