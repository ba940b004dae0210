/*
 * Turns one entry of a rail list into bindable tile state (image, placeholder, lock, label and
 * progress) and handles a tap on that tile. The constructor picks a layout from the isHorizontal
 * and isFullWidth flags and the item type. It also writes false back into the shared
 * ListRailsModel when the limited-minutes or limited-episodes flag is missing. The second group of
 * public fields holds the same ObservableField objects as the first, so a set through either name
 * reaches both bindings. onClick reads the list again and hands off to OnRailRowClick.
 */
package app.viewmodel2;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.LabelIndicatorsRespModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.OnRailRowClick;

import app.base.BaseActivity;

import java.util.List;

public class RailItemViewModel {

    public final ObservableField<Boolean> showTicketLock;
    public final ObservableField<Boolean> showLock;
    public final ObservableField<Boolean> isLandscape;
    public final ObservableField<Boolean> showProgress;
    public final ObservableField<Boolean> imageLoaded;
    public final ObservableField<Integer> elapsedProgress;
    public final ObservableField<Integer> lifeCycle;
    public final ObservableField<Boolean> hasTicket;
    public final ObservableInt imageResId = new ObservableInt(R.drawable.default_9_16);
    public final ObservableField<String> thumbnail;
    public final ObservableField<Boolean> showLabel;
    public final ObservableField<String> labelThumbnail;
    public ObservableField<Boolean> selected;
    /** The names the search tile (ItemImageSearchRailBindingImpl) reads for the fields above. */
    public final ObservableField<Boolean> display;
    public final ObservableField<Boolean> available;
    public final ObservableField<Boolean> soldOut;
    public final ObservableField<Boolean> badge;
    public final ObservableField<Boolean> featured;
    public final ObservableField<Integer> status;
    public final ObservableField<Integer> count;
    /**
     * The same ObservableInt object as imageResId, not a copy.
     */
    public final ObservableInt index = imageResId;
    public final ObservableField<Boolean> purchased;
    private final int position;
    private final List<ListRailsModel> rails;
    private final Context context;

    /**
     * isFullWidth and isHorizontal are unboxed where read, so a null argument throws a
     * NullPointerException at that point.
     */
    public RailItemViewModel(List<ListRailsModel> rails, int position, Context context, int width, Boolean isFullWidth, Boolean isHorizontal) {
        this.selected = new ObservableField<>(false);
        this.thumbnail = new ObservableField<>();
        this.imageLoaded = new ObservableField<>(false);
        this.isLandscape = new ObservableField<>(false);
        this.showProgress = new ObservableField<>(false);
        this.showLock = new ObservableField<>(false);
        this.showTicketLock = new ObservableField<>(false);
        this.elapsedProgress = new ObservableField<>(0);
        this.lifeCycle = new ObservableField<>(0);
        this.hasTicket = new ObservableField<>(false);
        this.showLabel = new ObservableField<>(false);
        this.labelThumbnail = new ObservableField<>();
        // Each alias is assigned after its source field is created, so both names refer to one
        // instance.
        this.display = imageLoaded;
        this.available = isLandscape;
        this.soldOut = showLabel;
        this.badge = showProgress;
        this.featured = showLock;
        this.status = lifeCycle;
        this.count = elapsedProgress;
        this.purchased = hasTicket;
        this.position = position;
        this.rails = rails;
        this.context = context;
        // A position equal to the list size is accepted and leaves every field at its default,
        // with no image or lock state; only positions below the size read the model.
        if (position != rails.size()) {
            if (isHorizontal) {
                this.lifeCycle.set(rails.get(position).getLifeCycle());
                this.hasTicket.set(rails.get(position).getHasTicket());
            }
            // Null limited flags are replaced with false on the model itself, so the unboxing in
            // the lock check below does not throw on them, and other readers of the same list also
            // see false.
            if (rails.get(position).getHasLimitedMinutes() == null) {
                rails.get(position).setHasLimitedMinutes(false);
            }
            if (rails.get(position).getHasLimitedEpisodes() == null){
                rails.get(position).setHasLimitedEpisodes(false);
            }
            // A limited-episodes or limited-minutes item that cannot be watched shows the ticket
            // lock, and showLock then stays false.
            boolean showLockTiketCondition = (rails.get(position).getHasLimitedEpisodes() && !rails.get(position).getCanWatch()) || (rails.get(position).getHasLimitedMinutes() && !rails.get(position).getCanWatch());
            if (showLockTiketCondition) {
                showTicketLock.set(true);
            } else {
                // Otherwise the plain lock shows unless the item can be watched, or it is type 23
                // with a lifecycle other than 5.
                showLock.set(!(rails.get(position).getCanWatch() || (rails.get(position).getItemType() == 23 && (rails.get(position).getItemType() != 23 || rails.get(position).getLifeCycle() != 5))));
            }
            if (isHorizontal) {
                imageResId.set(R.drawable.default_16_9);
                isLandscape.set(false);
                imageLoaded.set(false);
                thumbnail.set(Helper.getImageWithSid(rails.get(position).getLandscapeThumbnail(), context,0));
            } else {
                // Types 6, 7 and 9, and type 23 when not full width, get the square placeholder
                // and the plain thumbnail, with isLandscape set true.
                if (rails.get(position).getItemType() == 6 || rails.get(position).getItemType() == 7 || rails.get(position).getItemType() == 9 || (!isFullWidth && rails.get(position).getItemType() == 23)) {
                    imageResId.set(R.drawable.default_1_1);
                    isLandscape.set(true);
                    thumbnail.set(Helper.getImageWithSid(rails.get(position).getThumbnail(), context,0));
                } else {

                    // Only this portrait path looks up a label indicator, and it uses the
                    // indicator's portrait thumbnail.
                    LabelIndicatorsRespModel label = Helper.getLabelIndicator(rails.get(position).getLabelIndicatorId());
                    if (label != null) {
                        showLabel.set(true);
                        labelThumbnail.set(label.getPortraitThumbnail());
                    } else {
                        showLabel.set(false);
                    }

                    imageResId.set(R.drawable.default_9_16);
                    imageLoaded.set(true);
                    thumbnail.set(Helper.getImageWithSid(rails.get(position).getItemType() == 23 ? rails.get(position).getPortraitThumbnail() : rails.get(position).getDefaultThumbnail(), context,0));

                    // Progress shows for any positive elapsed time, but its width is computed only
                    // when the duration is non-zero. For example, 300 elapsed of 600 with width
                    // 200 gives 300 * 200 / 600 = 100, with integer division truncating.
                    if (rails.get(position).getElapsedTime() > 0) {
                        showProgress.set(true);
                        if (rails.get(position).getDuration() != 0) {
                            elapsedProgress.set(rails.get(position).getElapsedTime() * width / rails.get(position).getDuration());
                        }
                    }
                }
            }
        }

    }


    public void onClick() {
        // Non-live types call OnRailRowClick with true as the second argument only when the first
        // list item is type 11, then hide the keyboard; context must be a BaseActivity for that
        // cast.
        if (!(rails.get(position).getItemType() == 7 || rails.get(position).getItemType() == 6 || rails.get(position).getItemType() == 9)) {

            OnRailRowClick.onclick(rails.get(position), rails.get(0).getItemType() == 11, context, "search");
            Helper.hideSoftKeyboard(((BaseActivity) context));
        } else {
            // Types 6, 7 and 9 first store the whole list and the position in OnRailRowClick, then
            // call onclick with false.
            OnRailRowClick.setRail(rails);
            OnRailRowClick.setPosition(position);
            OnRailRowClick.onclick(rails.get(position), false, context, "search");

        }

    }
}
