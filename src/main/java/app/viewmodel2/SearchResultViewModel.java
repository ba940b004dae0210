/*
 * Backs one search-result row, exposing observable display fields and dispatching a click
 * according to the stored rail's item type.
 */
package app.viewmodel2;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.ObservableField;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.OnRailRowClick;

import app.logging.Logger;
import app.manager.NavigationBridge;

public class SearchResultViewModel {

    public ObservableField<String> title;
    public ObservableField<String> subtitle;
    public ObservableField<String> thumbnail;
    public ObservableField<String> label;
    public ObservableField<Boolean> isSeries, isSelected, isPlayable, isLocked, isNew, isWatched;
    public ObservableField<Integer> progress;
    private ListRailsModel rail;
    private Context context;
    private Activity activity;

    public void onClick() {
        if (rail != null) {
            // Types 1, 2, 3, 4 and 10 open through OnRailRowClick with the "search" source. Type
            // 11 opens an album and type 12 an artist through NavigationBridge. Any other type, or
            // a null rail, does nothing.
            switch (rail.getItemType()) {

                case 1:
                case 2:
                case 3:
                case 4:
                case 10:
                    OnRailRowClick.onclick(rail, true, context,"search");
                    // The keyboard is hidden after navigation starts, and a failure there is only
                    // logged, so the click still completes.
                    try {
                        Helper.hideSoftKeyboard(activity);
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                    break;
                case 11:
                    NavigationBridge.getInstance().onclickAlbum(rail);
                    break;
                case 12:
                    NavigationBridge.getInstance().onClickArtist(rail);
                    break;
            }
        }
    }
}
