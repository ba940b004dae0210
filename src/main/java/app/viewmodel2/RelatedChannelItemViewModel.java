/*
 * Backs one tile in a related-content rail. The constructor reads the item at the given position,
 * sets the thumbnail and the lock state, and fills in missing limit flags on that shared item. A
 * click either hands the item to a RailListener for signed-out users, or records the rail list and
 * position in OnRailRowClick and then opens the item with the "related_content" source.
 */
package app.viewmodel2;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.OnRailRowClick;

import java.util.List;

import app.callback.RailListener;

public class RelatedChannelItemViewModel {
    public final ObservableField<String> thumbnail;
    public ObservableField<Boolean> isSelected;
    public final ObservableField<Integer> placeholder;
    public final ObservableField<Boolean> isLocked;
    public final ObservableField<Boolean> isRestricted;
    public ObservableField<Boolean> visible;

    private final Context context;
    private final int position;
    private final List<ListRailsModel> rails;
    private final RailListener callback;
    private final ListRailsModel rail;
    private final Boolean isLoggedIn;

    public RelatedChannelItemViewModel(List<ListRailsModel> railsList, int _position, Context context, Boolean isLoggedIn, RailListener callback) {
        thumbnail = new ObservableField<>();
        isSelected = new ObservableField<>(false);
        placeholder = new ObservableField<>(R.drawable.default_1_1);
        isLocked = new ObservableField<>(false);
        isRestricted = new ObservableField<>(false);
        visible = new ObservableField<>(true);

        this.context = context;
        this.isLoggedIn = isLoggedIn;
        this.callback = callback;
        this.position = _position;
        this.rails = railsList;
        this.rail = railsList.get(_position);

        placeholder.set(R.drawable.default_1_1);
        thumbnail.set(Helper.getImageWithSid(railsList.get(_position).getThumbnail(), context, 0));

        // Null limit flags are written back as false on the list's own item. Later reads of that
        // model therefore see false, and the test below can unbox both flags.
        if (railsList.get(_position).getHasLimitedMinutes() == null) {

            railsList.get(_position).setHasLimitedMinutes(false);
        }
        if (railsList.get(_position).getHasLimitedEpisodes() == null) {

            railsList.get(_position).setHasLimitedEpisodes(false);
        }
        // && binds tighter than ||, so a limited item that cannot be watched is marked restricted.
        // Otherwise it is locked exactly when it cannot be watched, so the two flags are never
        // both true.
        if (railsList.get(_position).getHasLimitedEpisodes() && !railsList.get(_position).getCanWatch() || railsList.get(_position).getHasLimitedMinutes() && !railsList.get(_position).getCanWatch()) {
            isRestricted.set(true);
        } else {
            isLocked.set(!railsList.get(_position).getCanWatch());
        }


    }

    public void onClick(View view) {

        // A signed-out user with a callback has the item passed to the callback, and nothing
        // opens. Without a callback, the click falls through to the normal open.
        if (!isLoggedIn && callback != null) {
            this.callback.onRailUpdated(rail);
            return;
        }
        // The rail list and this position are stored in OnRailRowClick before onclick runs, so
        // that shared state matches this tile when the item is opened.
        OnRailRowClick.setRail(rails);
        OnRailRowClick.setPosition(this.position);

        OnRailRowClick.onclick(rail, false, this.context, "related_content");

    }
}
