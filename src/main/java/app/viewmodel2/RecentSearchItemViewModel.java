/*
 * Backs one recent-search row. It keeps the result list and its own position, and on click it
 * opens the detail screen of the entry found there.
 */
package app.viewmodel2;

import android.view.View;

import androidx.databinding.ObservableField;

import com.norretra.ios.service.repository.model.resp.RecentSearchRespModel;

import java.util.List;

import app.manager.NavigationBridge;

public class RecentSearchItemViewModel {
    public ObservableField<String> title;
    public ObservableField<Boolean> isSelected;
    public ObservableField<Integer> icon;

    private int position;
    private List<RecentSearchRespModel> items;

    public RecentSearchItemViewModel(List<RecentSearchRespModel> items, int position) {
        // The list is kept by reference, so the click reads whatever entry sits at position at
        // that moment.
        this.items = items;
        this.position = position;
    }

    /**
     * Opens the detail screen for the entry at position in items, passing its series flag.
     */
    public void onItemClick(View view) {
        NavigationBridge.getInstance().openMovieSerieDetail(items.get(position).getId(), items.get(position).isSerie(),false);
    }
}
