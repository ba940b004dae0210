/*
 * Backs one tile in a user's list of rails. The constructor reads the rail at position and fills
 * name, episode count, indicator badge and lock state. It then sets the tile up for subscriber or
 * non-subscriber mode. Subscribers get a disabled tile without an image, which unless skip is set
 * starts selected and reports index 0 to the index listener; others get an enabled tile with an
 * image. The remove action reports the rail's id, type, position and name to the range listener,
 * while row taps open the rail only for non-subscribers.
 */
package app.viewmodel2;

import android.content.Context;
import android.os.Build;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.LabelIndicatorsRespModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.OnRailRowClick;

import app.callback.IndexPickListener;
import app.callback.RangeListener;

import java.util.List;

public class MyListItemViewModel {
    private final List<ListRailsModel> rails;
    private final Context context;
    private final int position;
    private final RangeListener listener;
    private final boolean isSubscriber;
    public final ObservableField<Boolean> selected = new ObservableField<>(false);
    public final ObservableField<Boolean> enabled = new ObservableField<>(false);
    public final ObservableField<Boolean> loaded = new ObservableField<>(false);
    public ObservableField<Boolean> highlighted = new ObservableField<>(false);
    public ObservableField<Integer> placeholderRes = new ObservableField<>(R.drawable.default_16_9);
    // drawable resource id
    public final ObservableField<Integer> iconRes = new ObservableField<>(2131231408);
    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final ObservableField<Boolean> locked = new ObservableField<>(false);
    public final ObservableField<Boolean> limited = new ObservableField<>(false);
    public final ObservableField<String> railName = new ObservableField<>();
    public final ObservableField<String> episodeCountText = new ObservableField<>();
    public final ObservableField<Boolean> hasIndicator = new ObservableField<>(false);
    public final ObservableField<String> indicatorThumbnail = new ObservableField<>();

    public MyListItemViewModel(IndexPickListener indexListener, Context context, int position, List<ListRailsModel> rails, boolean skip, boolean isSubscriber, RangeListener listener) {
        this.isSubscriber = isSubscriber;
        this.listener = listener;
        this.position = position;
        this.context = context;
        this.rails = rails;
        // An empty list leaves every field at its default. Otherwise position must be within
        // rails.
        if (rails.size() > 0) {
            LabelIndicatorsRespModel indicator = Helper.getLabelIndicator(rails.get(position).getLabelIndicatorId());
            if (indicator != null) {
                hasIndicator.set(true);
                indicatorThumbnail.set(indicator.getThumbnail());
            } else {
                hasIndicator.set(false);
            }
            railName.set(rails.get(position).getName());
            if (rails.get(position).getEpisodeCount() > 0) {
                episodeCountText.set(rails.get(position).getEpisodeCount() + " " + context.getString(R.string.episodes));
            }
            // Null flags are written back as false on the shared rail model so the test below
            // never unboxes a null Boolean.
            if (rails.get(position).getHasLimitedMinutes() == null) {
                rails.get(position).setHasLimitedMinutes(false);
            }
            if (rails.get(position).getHasLimitedEpisodes() == null) {
                rails.get(position).setHasLimitedEpisodes(false);
            }
            // A rail that can't be watched because of limited episodes or minutes is marked
            // limited and left unlocked. Otherwise locked mirrors the opposite of canWatch.
            if ((rails.get(position).getHasLimitedEpisodes() && !rails.get(position).getCanWatch()) || (rails.get(position).getHasLimitedMinutes() && !rails.get(position).getCanWatch())) {
                limited.set(true);
            } else {
                locked.set(!rails.get(position).getCanWatch());
            }
            loaded.set(true);
            if (isSubscriber) {
                enabled.set(false);
                if (!skip) {
                    selected.set(true);
                    indexListener.onIndexPicked(0);
                } else {
                    selected.set(false);
                }
            } else {
                enabled.set(true);
                imageUrl.set(Helper.getImageWithSid(rails.get(position).getThumbnail(), context, 0));
            }
        }
        // API 23 and below switch to ic_close_v_6, and newer versions keep the initial icon.
        this.iconRes.set(Build.VERSION.SDK_INT <= 23 ? R.drawable.ic_close_v_6 : 2131231408);
    }

    /**
     * Looks the rail up again at call time, so the list must still hold it at position.
     */
    public void onRailAction() {
        this.listener.onRangeSet(this.rails.get(this.position).getId(), this.rails.get(this.position).getItemType(), this.position, this.rails.get(this.position).getName());
    }

    /** The tile's remove icon, under the name the tile's layout (fragment_image_mytt) binds. */
    public void onBottomAction() {
        onRailAction();
    }

    public void onRowClick() {
        if (!this.isSubscriber) {
            OnRailRowClick.onclick(this.rails.get(this.position), false, this.context, "rail");
        }
    }
}
