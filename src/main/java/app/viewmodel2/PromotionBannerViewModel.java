/*
 * Builds the bindable state for one promotion banner from the rail at a given index and routes a
 * tap on it. The constructor copies the default thumbnail and, when Helper.getLabelIndicator finds
 * one, the label thumbnail. onClick reads the same list entry again when the banner is tapped.
 */
package app.viewmodel2;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.norretra.ios.service.repository.model.resp.LabelIndicatorsRespModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.OnRailRowClick;

import app.manager.NavigationBridge;

import java.util.List;

public class PromotionBannerViewModel {
    public final ObservableField<String> thumbnail;
    public final ObservableField<Boolean> hasLabel;
    public final ObservableField<String> labelThumbnail;
    public final boolean isTablet;
    public ObservableField<Boolean> isSelected;
    private final Context context;
    private final List<ListRailsModel> rails;
    private final int position;

    public PromotionBannerViewModel(Context context, List<ListRailsModel> rails, int position) {
        this.isSelected = new ObservableField<>(false);
        this.thumbnail = new ObservableField<>();
        this.hasLabel = new ObservableField<>(false);
        this.labelThumbnail = new ObservableField<>();
        this.rails = rails;
        this.context = context;
        this.position = position;

        this.thumbnail.set(rails.get(position).getDefaultThumbnail());
        // A null indicator means no label, so hasLabel is false and labelThumbnail stays null.
        LabelIndicatorsRespModel label = Helper.getLabelIndicator(rails.get(position).getLabelIndicatorId());
        if (label != null) {
            this.hasLabel.set(true);
            this.labelThumbnail.set(label.getThumbnail());
        } else {
            this.hasLabel.set(false);
        }

        // Read once at construction, so the value does not follow later changes from Helper.
        isTablet = Helper.getIsTablet();
    }


    public void onClick() {
        // Types 6, 7 and 9 open a live stream through NavigationBridge with the id, list and
        // index; other types use OnRailRowClick with the "promotion_banner" tag and false as the
        // second argument.
        if (rails.get(position).getItemType() == 7 || rails.get(position).getItemType() == 6 || rails.get(position).getItemType() == 9) {
            NavigationBridge.getInstance().openLiveStream(rails.get(position).getId(), rails, position);
        } else {
            if (rails.get(position).getItemType() != 10) {
                rails.get(position).getItemType();
            }
            OnRailRowClick.onclick(rails.get(position), false, context, "promotion_banner");
        }

    }
}
