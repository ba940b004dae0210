// Stand-in for com.sothree.slidinguppanel (the served 3.4.0 is built on the old support library, whose classes
// are not served): the first child fills the layout, the second is a panel at the bottom that is hidden, shows
// its top strip (collapsed) or covers the whole layout (expanded).
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState { EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING }

    private static final int COLLAPSED_HEIGHT_DP = 68;

    private PanelState panelState = PanelState.COLLAPSED;
    private float anchorPoint = 1f;
    private boolean touchEnabled = true;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void setPanelState(PanelState state) {
        if (state == null || state == PanelState.DRAGGING || state == panelState)
            return;
        panelState = state;
        View panel = getPanel();
        if (panel != null)
            panel.setVisibility(state == PanelState.HIDDEN ? GONE : VISIBLE);
        requestLayout();
    }

    /** The share of the layout an anchored panel covers (1 = all of it). */
    public void setAnchorPoint(float anchorPoint) {
        if (anchorPoint > 0 && anchorPoint <= 1) {
            this.anchorPoint = anchorPoint;
            requestLayout();
        }
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** As the library with no drag view given: the panel is the drag view, and a tap on it opens or closes it. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View panel = getPanel();
        if (panel != null)
            panel.setOnClickListener(v -> {
                if (!isEnabled() || !touchEnabled)
                    return;
                if (panelState == PanelState.EXPANDED || panelState == PanelState.ANCHORED)
                    setPanelState(PanelState.COLLAPSED);
                else
                    setPanelState(anchorPoint < 1 ? PanelState.ANCHORED : PanelState.EXPANDED);
            });
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int collapsedHeight() {
        return Math.round(COLLAPSED_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            int childHeight = i == 0 && panelState == PanelState.COLLAPSED && getPanel() != null
                    ? height - collapsedHeight() : height;
            child.measure(exactWidth, MeasureSpec.makeMeasureSpec(Math.max(childHeight, 0), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            int top = 0;
            if (i == 1)
                top = panelState == PanelState.EXPANDED ? 0
                        : panelState == PanelState.ANCHORED ? Math.round(height * (1 - anchorPoint))
                        : height - collapsedHeight();
            child.layout(0, top, width, top + child.getMeasuredHeight());
        }
    }
}
