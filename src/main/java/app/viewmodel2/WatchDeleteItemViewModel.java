/*
 * Computes the state of one card in a delete-from-watch list from a single ListRailsModel. It
 * chooses the thumbnail and label image by item type, decides between locked and enabled from the
 * watch limits, and scales the watched share of the item to a bar width. A second block of fields
 * points at the same ObservableField objects under other names, so both names always read and
 * notify the same values.
 */
package app.viewmodel2;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.LabelIndicatorsRespModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Helper;

public class WatchDeleteItemViewModel {
    public final ObservableField<String> thumbnail;
    public final ObservableField<Integer> placeholderRes;
    public final ObservableField<Boolean> isEnabled;
    public final ObservableField<Boolean> isLocked;
    public final ObservableField<Boolean> hasProgress;
    public final ObservableField<Integer> progress;
    public final ObservableField<String> description;
    public final ObservableField<Boolean> isBadgeVisible;
    public final ObservableField<Boolean> isOverlayVisible;
    public final ObservableField<String> labelThumbnail;
    public final ObservableField<Boolean> hasLabel;
    public final ObservableField<Boolean> isVisible;
    public final ObservableField<Boolean> isHighlighted;
    public final ObservableField<Boolean> isLoading;
    // The same state under the names the card's layout (delete_watch_item) binds.
    public final ObservableField<Integer> count;
    public final ObservableField<String> subtitle;
    public final ObservableField<String> title;
    public final ObservableField<Boolean> isPlaying;
    public final ObservableField<Boolean> isFavorite;
    public final ObservableField<Boolean> isHidden;
    public final ObservableField<Boolean> isSelected;
    public final ObservableField<Boolean> isChecked;
    public final ObservableField<Boolean> isLoaded;
    public final ObservableField<Boolean> isError;

    public WatchDeleteItemViewModel(ListRailsModel rail, int maxWidth) {
        isHighlighted = new ObservableField<>(false);
        isVisible = new ObservableField<>(true);
        thumbnail = new ObservableField<>();
        isLoading = new ObservableField<>(true);
        isEnabled = new ObservableField<>(false);
        isLocked = new ObservableField<>(false);
        hasProgress = new ObservableField<>(false);
        progress = new ObservableField<>(0);
        description = new ObservableField<>();
        isBadgeVisible = new ObservableField<>(false);
        isOverlayVisible = new ObservableField<>(false);
        labelThumbnail = new ObservableField<>();
        hasLabel = new ObservableField<>(false);
        placeholderRes = new ObservableField<>(R.drawable.default_9_16);
        // Each pair shares one instance, so a set() through either name is the same change. For
        // example, setting isLocked later also changes isLoaded, and setting thumbnail also
        // changes subtitle.
        count = placeholderRes;
        subtitle = thumbnail;
        title = labelThumbnail;
        isPlaying = isOverlayVisible;
        isFavorite = isBadgeVisible;
        isHidden = hasLabel;
        isSelected = hasProgress;
        isChecked = isVisible;
        isLoaded = isLocked;
        isError = isLoading;

        // Loading starts true and is cleared right away, since everything below is computed
        // synchronously; isError, its alias, follows it.
        isLoading.set(false);

        LabelIndicatorsRespModel labelIndicator = Helper.getLabelIndicator(rail.getLabelIndicatorId());

        // Item types above 9, or exactly 6 or 7, use the plain thumbnail and the square label
        // image; all other types use the default thumbnail and the portrait label.
        if (rail.getItemType() > 9 || rail.getItemType() == 6 || rail.getItemType() == 7) {
            thumbnail.set(rail.getThumbnail());
            if (labelIndicator == null) {
                hasLabel.set(false);
            } else {
                labelThumbnail.set(labelIndicator.getSquareThumbnail());
                hasLabel.set(true);
            }
        } else {
            thumbnail.set(rail.getDefaultThumbnail());
            if (labelIndicator == null) {
                hasLabel.set(false);
            } else {
                labelThumbnail.set(labelIndicator.getPortraitThumbnail());
                hasLabel.set(true);
            }
        }
        // Null limit flags are written back onto the rail as false, so the unboxing in the
        // restriction check cannot hit null.
        if (rail.getHasLimitedMinutes() == null) rail.setHasLimitedMinutes(false);
        if (rail.getHasLimitedEpisodes() == null) rail.setHasLimitedEpisodes(false);
        // The card is locked when a minute or episode limit is set and the user cannot watch.
        // Otherwise isEnabled marks unwatchable items that have no limit.
        boolean isRestricted = ((rail.getHasLimitedEpisodes() && !rail.getCanWatch()) ||
                (rail.getHasLimitedMinutes() && !rail.getCanWatch()));
        if (isRestricted) {
            isLocked.set(true);
        } else {
            isEnabled.set(!rail.getCanWatch());
        }
        description.set(rail.getDescription());
        // hasProgress turns on for any positive elapsed time, but the width is computed only when
        // the duration is positive, so a zero duration leaves a shown bar at width 0.
        if (rail.getElapsedTime() > 0) {
            hasProgress.set(true);
            if (rail.getDuration()>0) {
                // The result is truncated by integer division; for example, 30 elapsed of 120 with
                // a maxWidth of 400 gives 100.
                progress.set(rail.getElapsedTime() * maxWidth / rail.getDuration());
            }
        }
    }
}
