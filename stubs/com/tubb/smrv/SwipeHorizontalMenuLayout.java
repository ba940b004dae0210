// Stand-in for tubb SwipeMenuRecyclerView (not served): a list row layout that holds a row and its swipe menu.
package com.tubb.smrv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Only kept in lists by the code; it lays its children out like a FrameLayout.
 */
public class SwipeHorizontalMenuLayout extends FrameLayout {
    public SwipeHorizontalMenuLayout(Context context) {
        super(context);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
