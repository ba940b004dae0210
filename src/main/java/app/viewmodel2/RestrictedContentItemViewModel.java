/*
 * Backs one tile in a restricted-content list, choosing the thumbnail and placeholder by
 * orientation, an optional label image, and a locked or restricted flag for the item at the given
 * position. A click first closes the IdCloseListener if one was given. Singer lists then navigate
 * directly, while other lists report the item's id back to that listener. Non-singer lists
 * therefore need a listener.
 */
package app.viewmodel2;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.LabelIndicatorsRespModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.OnRailRowClick;

import app.callback.IdCloseListener;
import app.manager.NavigationBridge;

import java.util.List;
import java.util.Objects;

public class RestrictedContentItemViewModel {
    public final ObservableField<Boolean> isPortrait;
    public ObservableField<Boolean> isSelected = new ObservableField<>(false);
    public final ObservableField<String> thumbnail;
    public final ObservableField<Integer> placeholder;
    public final ObservableField<Boolean> isLocked;
    public final ObservableField<Boolean> isRestricted;
    public final ObservableField<Boolean> hasLabel;
    public final ObservableField<String> labelThumbnail;
    private final Context context;
    private final ListRailsModel rail;
    private final boolean isSingers;
    private final IdCloseListener listener;

    public RestrictedContentItemViewModel(List<ListRailsModel> railsList, int _position, Context context, boolean isPortrait, boolean isSingers, IdCloseListener listener) {
        thumbnail = new ObservableField<>();
        placeholder = new ObservableField<>(R.drawable.default_16_9);
        isLocked = new ObservableField<>(false);;
        isRestricted = new ObservableField<>(false);;
        hasLabel = new ObservableField<>(false);
        labelThumbnail = new ObservableField<>();
        this.isPortrait = new ObservableField<>();
        this.context = context;
        this.rail = railsList.get(_position);
        this.listener = listener;
        this.isPortrait.set(isPortrait);
        this.isSingers = isSingers;

        String image;
        // Portrait tiles use the item's thumbnail with the default_1_1 placeholder. Other tiles
        // use its default thumbnail with default_9_16. Either image goes through
        // Helper.getImageWithSid with the argument 25.
        if (isPortrait) {
            placeholder.set(R.drawable.default_1_1);
            image = railsList.get(_position).getThumbnail();
        } else {
            placeholder.set(R.drawable.default_9_16);
            image = railsList.get(_position).getDefaultThumbnail();
        }
        thumbnail.set(Helper.getImageWithSid(image, context, 25));

       LabelIndicatorsRespModel labelModel = Helper.getLabelIndicator(railsList.get(_position).getLabelIndicatorId());

        // A label shows only when the indicator id resolves to a model. Its portrait thumbnail is
        // then used whatever the tile's orientation.
        if (labelModel != null) {
            hasLabel.set(true);
            labelThumbnail.set(labelModel.getPortraitThumbnail());
        } else {
            hasLabel.set(false);
        }

        // As in the related-channel tile, null limit flags are written back as false on the shared
        // item before the test below reads them.
        if (railsList.get(_position).getHasLimitedMinutes() == null) {

            railsList.get(_position).setHasLimitedMinutes(false);
        }
        if (railsList.get(_position).getHasLimitedEpisodes() == null) {

            railsList.get(_position).setHasLimitedEpisodes(false);
        }

        // Limited items that cannot be watched are marked restricted, and any other unwatchable
        // item is locked, so at most one of the two flags is set.
        if (railsList.get(_position).getHasLimitedEpisodes() && !railsList.get(_position).getCanWatch() || railsList.get(_position).getHasLimitedMinutes() && !railsList.get(_position).getCanWatch()) {
            isRestricted.set(true);
        } else {
            isLocked.set(!railsList.get(_position).getCanWatch());
        }
    }

    public void onClick() {
        if (listener != null) {
            listener.close();
        }
        if (isSingers) {
            // A portrait singer tile sets NavigationBridge to not subscribed and not expired, with
            // offline state true for this item, then starts the album of the first singer.
            // getSingersList() must hold at least one entry here.
            if (Boolean.TRUE.equals(isPortrait.get())) {
                NavigationBridge.getInstance().setSubscribed(false);
                NavigationBridge.getInstance().setExpired(false);
                NavigationBridge.getInstance().setOfflineState(true, rail.getId());
                NavigationBridge.getInstance().setStartTime(rail.getSingersList().get(0).getId().intValue());
                NavigationBridge.getInstance().openAlbum(false, rail.getSingersList().get(0).getId().intValue(),false,false,"");
            } else {
                OnRailRowClick.onclick(rail, false, context,"redistricted_content");

            }
        } else {
            // In other lists the id goes to the listener. Portrait tiles select it, item type 1
            // toggles with false, type 2 toggles with true, and any other type does nothing.
            // Objects.requireNonNull throws a NullPointerException if no listener was given.
            if (Boolean.TRUE.equals(isPortrait.get())) {
                Objects.requireNonNull(listener).onIdSelected(rail.getId());
            } else if (rail.getItemType() == 1) {
                Objects.requireNonNull(listener).onIdToggled(rail.getId(), false);
            } else if (rail.getItemType() == 2) {
                Objects.requireNonNull(listener).onIdToggled(rail.getId(), true);
            }
        }
    }
}
