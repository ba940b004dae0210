/*
 * Holds one search-result rail and pages its items into a RecyclerView adapter. The constructor
 * copies the rail's items into pending, moves a first batch into displayed, sizes a grid by device
 * and orientation, and builds the adapter over displayed. onLoadMore then moves further batches
 * from the front of pending and notifies the adapter of the inserted range. hasRemaining is
 * recomputed from pending after each taken batch. onSeeAllClick and getTitle map the rail's item
 * type to a count for the CountListener and to a heading.
 */
package app.viewmodel2;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.utils.Helper;

import app.callback.CountListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.rails.SearchRailItemAdapter;

public class SearchRailViewModel extends BaseObservable {

    /**
     * paged selects the device-dependent batch sizes below. Without it, the first batch is at most
     * 10 items and the adapter count comes from Helper.
     */
    public final boolean paged, recommended;
    /**
     * displayed is passed to the adapter. onLoadMore appends to it and then calls
     * notifyItemRangeInserted for the new range.
     */
    final List<ListRailsModel> displayed;
    /**
     * pending starts with all of the rail's items. The take helpers and onLoadMore remove items
     * from its front.
     */
    final List<ListRailsModel> pending;
    public final ObservableField<Boolean> hasRemaining = new ObservableField<>(false);
    public final SearchRailItemAdapter adapter;
    public final GridLayoutManager gridLayoutManager;
    public final LinearLayoutManager linearLayoutManager;
    public final Rail rail;
    private final boolean isTablet;
    private final CountListener listener;
    private final Context context;
    private int position;

    public SearchRailViewModel(Rail rail, Context context, boolean paged, boolean recommended, boolean isConcertPage, CountListener listener) {
        isTablet = Helper.getIsTablet(context);
        this.rail = rail;
        this.context = context;
        this.paged = paged;
        this.recommended = recommended;
        this.displayed = new ArrayList<>();
        this.pending = new ArrayList<>();
        this.listener = listener;

        // Initialize layout managers
        int spanCount = 3;
        // Phones always use 3 columns. Tablets use 4 for item type 3 or portrait orientation, and
        // 5 otherwise; a landscape tablet showing type 1 items gets 5.
        if (!Helper.getIsTablet(context)) {
            spanCount = 3;
        } else {
            spanCount = (rail.getItemType() == 3 || context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) ? 4 : 5;
        }
        gridLayoutManager = new GridLayoutManager(context, spanCount);
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        pending.addAll(rail.getList());
        // Initialize displayed list based on condition
        if (paged) {
            if (!isTablet) {
                if (pending.size() > 6) {
                    displayed.addAll(takeSixItems());
                } else {
                    displayed.addAll(pending);
                }
            } else {
                if (rail.getItemType() != 3) {
                    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                        if (pending.size() > 8) {
                            displayed.addAll(takeEightItems());
                        } else {
                            displayed.addAll(pending);
                        }
                    } else {
                        if (pending.size() <= 10) {
                            displayed.addAll(pending);
                        } else {
                            displayed.addAll(takeTenItems());
                        }
                    }
                } else {
                    if (pending.size() <= 10) {
                        displayed.addAll(pending);
                    } else {
                        displayed.addAll(takeTenItems());
                    }
                }
            }
        } else {
            if (pending.size() <= 10) {
                displayed.addAll(pending);
            } else {
                displayed.addAll(takeTenItems());
            }
        }

        // Initialize adapter
        double count;
        // Concert pages and unpaged rails get their adapter count from Helper, while paged rails
        // reuse the grid's span count.
        if (isConcertPage) {
            count = Helper.getCountConcert(context, true);
        } else {
            if (paged) {
                count = spanCount;
            } else {
                count = Helper.getCount(context);
            }
        }

        adapter = new SearchRailItemAdapter(context, displayed, count, paged, isConcertPage);
    }

    /**
     * Called after each taken batch so that hasRemaining follows whether pending still has items.
     */
    private void updateEmptyState() {
        hasRemaining.set(pending.size() > 0 ? true : false);
    }

    /**
     * Moves the first ten pending items in order. remove(0) throws IndexOutOfBoundsException if
     * fewer than ten remain, so callers only call this when pending holds more than ten.
     */
    private Collection<? extends ListRailsModel> takeTenItems() {
        List<ListRailsModel> tenItems = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            tenItems.add(pending.remove(0));
        }
        updateEmptyState();
        return tenItems;
    }

    /**
     * Works like takeTenItems with six items. The caller first checks that more than six are
     * pending.
     */
    private Collection<? extends ListRailsModel> takeSixItems() {
        List<ListRailsModel> takeSix = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            takeSix.add(pending.remove(0));
        }
        updateEmptyState();
        return takeSix;
    }

    /**
     * Works like takeTenItems with eight items. The caller first checks that more than eight are
     * pending.
     */
    private Collection<? extends ListRailsModel> takeEightItems() {
        List<ListRailsModel> takeEight = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            takeEight.add(pending.remove(0));
        }
        updateEmptyState();
        return takeEight;
    }


    public void onSeeAllClick(View view) {
        // Reports a count keyed by item type: 23 for types 45 and 9, 3 for type 3, and 5 for every
        // other type.
        if (rail.getItemType() == 45 || rail.getItemType() == 9) {
            listener.onCountChanged(23);
        } else if (rail.getItemType() == 3) {
            listener.onCountChanged(3);
        } else {
            listener.onCountChanged(5);
        }
    }

    public String getTitle() {
        // Recommended rails and plain search rails each have their own string for item types 1, 2,
        // 3 and 5. Any other type falls back to the rail's own name.
        if (recommended) {
            if (rail.getItemType() == 3) {
                return context.getString(R.string.recommended_live);
            } else if (rail.getItemType() == 1) {
                return context.getString(R.string.recommended_movies_plays);
            } else if (rail.getItemType() == 2) {
                return context.getString(R.string.tv_show_serie);
            } else if (rail.getItemType() == 5) {
                return context.getString(R.string.recommended_shows);
            } else {
                return rail.getName();
            }
        } else {
            if (rail.getItemType() == 1) {
                return context.getString(R.string.movies_plays_search);
            } else if (rail.getItemType() == 3) {
                return context.getString(R.string.live_stream_channels);
            } else if (rail.getItemType() == 2) {
                return context.getString(R.string.tv_shows);
            } else if (rail.getItemType() == 5) {
                return context.getString(R.string.shows);
            } else {
                return rail.getName();
            }
        }
    }

    public void onLoadMore(View view) {
        // New items are appended after the current end, so the inserted range starts at the old
        // size.
        int insertionPoint = displayed.size();

        int takeItems = 0;
        int orientation = context.getResources().getConfiguration().orientation;
        // Tablets take 10 in landscape
        // and 8 in portrait, and phones take 6. Unlike the constructor, item type is not
        // considered here.
        takeItems = isTablet ? (orientation == Configuration.ORIENTATION_LANDSCAPE ? 10 : 8) : 6;

        // With more pending than one batch, exactly takeItems items are moved. A phone with 6
        // shown and 15 pending moves 6, notifies 6 items starting at position 6, and leaves 9.
        if (pending.size() > takeItems) {
            for (int i = 0; i < takeItems; i++) {
                displayed.add(pending.remove(0));
            }
            this.adapter.notifyItemRangeInserted(insertionPoint, takeItems);
        } else {
            // Otherwise everything left is moved. The notification reads pending.size() before
            // clear(), because after clearing the count would be 0. With 6 shown and 4 pending, it
            // notifies 4 items at position 6.
            displayed.addAll(pending);
            this.adapter.notifyItemRangeInserted(insertionPoint, pending.size());
            pending.clear();
        }

        // After the last batch pending is empty, so hasRemaining turns false.
        updateEmptyState();
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
