/*
 * Fills every observable field once in the constructor from items.get(position), and nothing is
 * recomputed later, so changes to that model after construction do not reach the bound view. The
 * three shape flags pick both the thumbnail and the placeholder. The can-watch and limit flags
 * pick between the locked and limited badges, and elapsed time against duration gives a progress
 * length scaled to width. onClick uses only the stored list, title, position and listener.
 */
package app.viewmodel2;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.LabelIndicatorsRespModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Helper;

import java.util.List;

import app.callback.SearchListener;

/**
 * One tile of a home rail (ImageRailAdapter, bound by the rail item card): its name, picture in
 * the rail's shape, label, watched progress, lock and, for concerts, life cycle and ticket. A tap
 * hands the rail's items and this position to the screen's listener.
 */
public class ImageRailItemViewModel {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> imageUrl = new ObservableField<>();
    /**
     * Portrait placeholder; it stays only when no shape flag matches, since landscape sets 16:9
     * and circular or square set 1:1.
     */
    public final ObservableInt imageResId = new ObservableInt(R.drawable.default_9_16);
    /** The rail's shape: landscape tiles, portrait tiles and round tiles. */
    public final ObservableField<Boolean> isHighlighted = new ObservableField<>(false);
    public final ObservableField<Boolean> isPortrait = new ObservableField<>(false);
    public final ObservableField<Boolean> isCircular = new ObservableField<>(false);
    public final ObservableField<Boolean> hasLabel = new ObservableField<>(false);
    public final ObservableField<String> labelImageUrl = new ObservableField<>();
    public final ObservableField<Boolean> hasProgress = new ObservableField<>(false);
    public final ObservableField<Integer> progress = new ObservableField<>(0);
    /** Not to be watched with this account; limited when only some episodes or minutes are. */
    public final ObservableField<Boolean> isLocked = new ObservableField<>(false);
    public final ObservableField<Boolean> isLimited = new ObservableField<>(false);
    public final ObservableField<Boolean> hasTicket = new ObservableField<>(false);
    public final long lifeCycle;
    public final long railItemType;

    private final List<ListRailsModel> items;
    private final String railTitle;
    private final int position;
    private final SearchListener listener;

    public ImageRailItemViewModel(boolean circular, List<ListRailsModel> items, String railTitle, int position, Context context,
                              long railId, long categoryId, int width, SearchListener listener, boolean landscape,
                              boolean portrait, boolean square, int railItemType, int count) {
        this.items = items;
        this.railTitle = railTitle;
        this.position = position;
        this.listener = listener;
        this.railItemType = railItemType;
        // position must be a valid index into items, or get throws before any field below is set.
        ListRailsModel item = items.get(position);
        this.lifeCycle = item.getLifeCycle();
        title.set(item.getName());
        isCircular.set(circular);
        isHighlighted.set(landscape);
        isPortrait.set(portrait);
        hasTicket.set(item.getHasTicket());

        String picture;
        // Landscape is checked first, then circular, then square: with landscape and circular both
        // true the tile gets the landscape thumbnail and the 16:9 placeholder, while isCircular is
        // still set true.
        if (landscape) {
            picture = item.getLandscapeThumbnail();
            imageResId.set(R.drawable.default_16_9);
        } else if (circular) {
            picture = item.getCircularThumbnail();
            imageResId.set(R.drawable.default_1_1);
        } else if (square) {
            picture = item.getSquareThumbnail();
            imageResId.set(R.drawable.default_1_1);
        } else {
            picture = item.getPortraitThumbnail() != null ? item.getPortraitThumbnail() : item.getDefaultThumbnail();
        }
        // A null choice falls back to the generic thumbnail, so a square tile with no square
        // thumbnail still shows getThumbnail().
        imageUrl.set(Helper.getImageWithSid(picture != null ? picture : item.getThumbnail(), context, 0));

        LabelIndicatorsRespModel label = Helper.getLabelIndicator(item.getLabelIndicatorId());
        if (label != null) {
            hasLabel.set(true);
            labelImageUrl.set(label.getPortraitThumbnail());
        }

        // A null canWatch counts as watchable. isLimited and isLocked are never both true:
        // canWatch false with hasLimitedMinutes true gives limited only, while canWatch false with
        // neither limit flag true gives locked.
        boolean canWatch = item.getCanWatch() == null || item.getCanWatch();
        boolean limited = Boolean.TRUE.equals(item.getHasLimitedEpisodes()) || Boolean.TRUE.equals(item.getHasLimitedMinutes());
        isLimited.set(limited && !canWatch);
        isLocked.set(!limited && !canWatch);

        Integer elapsed = item.getElapsedTime();
        Integer duration = item.getDuration();
        if (elapsed != null && elapsed > 0) {
            hasProgress.set(true);
            // Progress is elapsed as a share of width, multiplied before the integer division:
            // elapsed 30, duration 120 and width 200 give 30 * 200 / 120 = 50. A null or zero
            // duration leaves progress at 0 while hasProgress is still true.
            if (duration != null && duration != 0) {
                progress.set(elapsed * width / duration);
            }
        }
    }

    public void onClick() {
        listener.onSearchResults(railTitle, items, position);
    }
}
