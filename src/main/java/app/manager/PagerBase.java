package app.manager;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager adapter over a list: one page per item. The list is read at each count, so a list that
 * is refilled in place only needs notifyDataSetChanged.
 */
public abstract class PagerBase extends PagerAdapter {
    private final List<?> items;

    protected PagerBase(List<?> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }
}
