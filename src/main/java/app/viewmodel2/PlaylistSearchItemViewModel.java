/*
 * Wraps one search-result rail for data binding: when a rail is given, it exposes its thumbnail,
 * name, singers and availability with a default placeholder image. When the rail is null, only
 * hasRail is set, to false.
 */
package app.viewmodel2;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;

import app.callback.RailClickListener;

public class PlaylistSearchItemViewModel {

    private final RailClickListener listener;
    private final ListRailsModel rail;
    public ObservableField<Integer> placeholder;
    public ObservableField<String> thumbnail;
    public ObservableField<String> name;
    public ObservableField<String> singers;
    public final ObservableBoolean hasRail;
    public ObservableBoolean isAvailable;

    public PlaylistSearchItemViewModel(Boolean available, ListRailsModel listRailsModel, RailClickListener listener) {
        this.listener = listener;
        this.rail = listRailsModel;
        if (listRailsModel != null) {
            placeholder = new ObservableField<>(R.drawable.default_1_1);
            thumbnail = new ObservableField<>(listRailsModel.getThumbnail());
            name = new ObservableField<>(listRailsModel.getName());
            singers = new ObservableField<>(listRailsModel.getSingers());
            isAvailable = new ObservableBoolean(available);
        }
        hasRail = new ObservableBoolean(listRailsModel != null);
    }

    /**
     * Does nothing without a rail; otherwise it passes the rail to the click listener.
     */
    public void onClick() {
        if (rail != null) {
            listener.onRailClicked(rail);
        }
    }
}
