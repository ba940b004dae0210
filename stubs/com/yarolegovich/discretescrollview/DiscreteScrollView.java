// Stand-in for yarolegovich DiscreteScrollView (not served): a horizontal RecyclerView that snaps one item to the centre.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Items sit in one row; after a fling or drag the nearest item snaps to the centre and becomes
 * the current one. The side padding lets the first and last items reach the centre too. The item
 * transformer, if set, is applied to every visible item on each layout and scroll.
 */
public class DiscreteScrollView extends RecyclerView {
    private final List<ScrollStateChangeListener<ViewHolder>> scrollStateChangeListeners = new ArrayList<>();
    private ScaleTransformer itemTransformer;
    private int currentPosition = NO_POSITION;
    private int offscreenItems;
    private int reportedPosition = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            protected void calculateExtraLayoutSpace(@NonNull State state, @NonNull int[] extraLayoutSpace) {
                // the offscreen items stay laid out on each side, an item's width apiece
                View child = getChildCount() > 0 ? getChildAt(0) : null;
                int extra = child != null ? child.getWidth() * offscreenItems : 0;
                extraLayoutSpace[0] = extra;
                extraLayoutSpace[1] = extra;
            }
        });
        setClipToPadding(false);
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformer();
    }

    /** How many items beyond the visible ones are kept laid out and ready. */
    public void setOffscreenItems(int items) {
        offscreenItems = items;
        requestLayout();
    }

    public void addScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> listener) {
        @SuppressWarnings("unchecked")
        ScrollStateChangeListener<ViewHolder> cast = (ScrollStateChangeListener<ViewHolder>) listener;
        scrollStateChangeListeners.add(cast);
    }

    public void removeScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> listener) {
        scrollStateChangeListeners.remove(listener);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        if (first != null && first.getWidth() > 0) {
            int side = Math.max(0, (getWidth() - first.getWidth()) / 2);
            if (side != getPaddingLeft() || side != getPaddingRight()) {
                setPadding(side, getPaddingTop(), side, getPaddingBottom());
                // the items keep their places across a padding change: lay the row out again
                // from the item at the start, which now lands in the centre
                int start = getChildAdapterPosition(first);
                post(() -> scrollToPosition(start));
            }
        }
        applyItemTransformer();
        if (currentPosition == NO_POSITION) {
            currentPosition = centredPosition();
        }
        // a layout that moved another item to the centre (the side padding set) tells it, as a scroll would
        int centred = centredPosition();
        if (centred != NO_POSITION && reportedPosition != NO_POSITION && centred != reportedPosition) {
            onScrolled(0, 0);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING) {
            ViewHolder holder = findViewHolderForAdapterPosition(currentPosition);
            for (ScrollStateChangeListener<ViewHolder> listener : scrollStateChangeListeners) {
                if (holder != null) {
                    listener.onScrollStart(holder, currentPosition);
                }
            }
        } else if (state == SCROLL_STATE_IDLE) {
            int position = centredPosition();
            if (position == NO_POSITION) {
                return;
            }
            currentPosition = position;
            ViewHolder holder = findViewHolderForAdapterPosition(position);
            for (ScrollStateChangeListener<ViewHolder> listener : scrollStateChangeListeners) {
                if (holder != null) {
                    listener.onScrollEnd(holder, position);
                }
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyItemTransformer();
        View centred = centredChild();
        if (centred == null || scrollStateChangeListeners.isEmpty()) {
            return;
        }
        int newPosition = getChildAdapterPosition(centred);
        reportedPosition = newPosition;
        float offset = offsetFromCentre(centred);
        for (ScrollStateChangeListener<ViewHolder> listener : scrollStateChangeListeners) {
            listener.onScroll(offset, currentPosition, newPosition,
                    findViewHolderForAdapterPosition(currentPosition), getChildViewHolder(centred));
        }
    }

    private void applyItemTransformer() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            itemTransformer.transformItem(child, offsetFromCentre(child));
        }
    }

    /** The child's distance from the centre, in child widths (negative: left of the centre). */
    private float offsetFromCentre(View child) {
        if (child.getWidth() == 0) {
            return 0f;
        }
        float childCentre = (child.getLeft() + child.getRight()) / 2f;
        return (childCentre - getWidth() / 2f) / child.getWidth();
    }

    private View centredChild() {
        View closest = null;
        float closestOffset = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float offset = Math.abs(offsetFromCentre(child));
            if (offset < closestOffset) {
                closestOffset = offset;
                closest = child;
            }
        }
        return closest;
    }

    private int centredPosition() {
        View centred = centredChild();
        return centred != null ? getChildAdapterPosition(centred) : NO_POSITION;
    }

    /** Told when a scroll starts and ends, and as it goes. */
    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        /**
         * scrollPosition: how far the item nearest the centre is from it, in items; currentPosition:
         * the item current before the scroll; newPosition: the item nearest the centre now.
         */
        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                @Nullable T currentHolder, @Nullable T newCurrent);
    }
}
