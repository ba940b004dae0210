/*
 * Shows a rail's items a page at a time in a ProgramSearchAdapter built over the visibleItems
 * list. Items start in pendingItems and move into visibleItems, first at construction and then on
 * each load-more click. After each move, hasMore is recomputed from what is still pending, and the
 * adapter is told which range was inserted.
 */
package app.viewmodel2;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.utils.Helper;

import app.callback.CountListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.rails.ProgramSearchAdapter;

public class RailViewModel extends BaseObservable {
    public final Rail rail;
    public final ObservableField<Boolean> hasMore = new ObservableField<>(false);
    public final ProgramSearchAdapter adapter;
    private final boolean isTablet;
    public final boolean showTitle;
    public final boolean isRecommended;
    final List<ListRailsModel> visibleItems;
    final List<ListRailsModel> pendingItems;
    private final Context context;
    private int positionIndex;
    private final CountListener navigator;

    public RailViewModel(Rail rail, boolean vertical, Context context, boolean showTitle, boolean isRecommended, CountListener navigator) {
        isTablet = Helper.getIsTablet(context);
        this.rail = rail;
        this.context = context;
        this.showTitle = showTitle;
        this.isRecommended = isRecommended;
        visibleItems = new ArrayList<>();
        pendingItems = new ArrayList<>();
        this.navigator = navigator;

        pendingItems.addAll(rail.getList());
        // A rail with more than 6 items starts with 3 shown and the rest pending, so 10 items give
        // 3 visible, 7 pending and hasMore true. With 6 or fewer, all are shown and hasMore keeps
        // its initial false.
        if (pendingItems.size() > 6) {
            visibleItems.addAll(takeInitialItems());
        } else visibleItems.addAll(pendingItems);

        adapter = new ProgramSearchAdapter(visibleItems);
    }


    private void updateMoreFlag() {
        this.hasMore.set(pendingItems.size() > 0);
    }


    /**
     * Removes the first 3 pending items in order. It is only reached with more than 6 pending, so
     * removal cannot run out.
     */
    private Collection<? extends ListRailsModel> takeInitialItems() {
        List<ListRailsModel> initialItems = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            initialItems.add(pendingItems.remove(0));
        }
        updateMoreFlag();
        return initialItems;
    }

    public void onShowAllClicked(View v) {
        navigator.onCountChanged(3);
    }


    /**
     * Item types 3 and 8 pick fixed string resources, and recommended rails use their own pair;
     * other types use the rail's name.
     */
    public String getTitle() {
        if (isRecommended) {
            if (rail.getItemType() == 3)
                return context.getString(R.string.recommended_live);
            else if (rail.getItemType() == 8)
                return context.getString(R.string.recommended_streams);
            else
                return rail.getName();
        } else {
            if (rail.getItemType() == 3)
                return context.getString(R.string.live_stream);
            else if (rail.getItemType() == 8)
                return context.getString(R.string.stream_search);
            else
                return rail.getName();

        }
    }

    public void onLoadMore(View v) {
        int lastPosition = visibleItems.size();
        // Tablets reveal 10 items per page in landscape and 8 in
        // portrait, phones always 6.
        int num = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 10 : 8;
        // For example, a phone with 7 pending adds 6 and leaves 1, so hasMore stays true and the
        // next click takes the else branch.
        int size = isTablet ? num : 6;
        if (pendingItems.size() > size) {
            for (int i = 0; i < size; i++) {
                visibleItems.add(pendingItems.remove(0));
            }
            adapter.notifyItemRangeInserted(lastPosition, size);
        } else {
            visibleItems.addAll(pendingItems);
            adapter.notifyItemRangeInserted(lastPosition, pendingItems.size());
            pendingItems.clear();
        }
        updateMoreFlag();
    }

    public void setPosition(int position) {
        this.positionIndex = position;
    }
}
