/*
 * Acts as a one-shot layout listener: after the next layout pass it scrolls the holder's trailer
 * carousel to the adapter's trailerPosition, then removes itself so later layouts leave the
 * position alone.
 */
package app.rails;

import android.view.ViewTreeObserver;

class ScrollToSelectedListener implements ViewTreeObserver.OnGlobalLayoutListener {


final RailListAdapter.TrailerCarouselHolder holder;

ScrollToSelectedListener(RailListAdapter.TrailerCarouselHolder holder) {
    this.holder = holder;
}

@Override
    public void onGlobalLayout() {
        holder.binding.carouselView.scrollToPosition(holder.getOuter().trailerPosition);
        holder.binding.carouselView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        }
