/*
 * Builds the bindable state for one category card from the rail at a given index in a shared list,
 * then routes a tap on that card. The constructor reads the ListRailsModel once and copies its
 * thumbnail, name, joined categories, optional logo and optional label indicator into
 * ObservableField values for data binding, so later changes to the model do not reach these
 * fields. onClick reads the same list entry again to choose between opening a live stream and the
 * generic rail click handler.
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

public class CategoryCardViewModel {

    public final ObservableField<String> thumbnail;
    public final ObservableField<Boolean> hasLabel;
    public final ObservableField<String> labelThumbnail;
    public ObservableField<Boolean> isSelected;
    public ObservableField<Boolean> isDisliked;
    public ObservableField<String> name;
    public ObservableField<String> categoryText;
    public ObservableField<Boolean> showCategories;
    public ObservableField<String> logoThumbnail;
    public ObservableField<Boolean> showLogo;
    public ObservableField<Boolean> isEnabled;
    /**
     * Kept together with position so onClick can pass the whole list and the index onward;
     * position must be a valid index, or the constructor's first rails.get throws.
     */
    public final List<ListRailsModel> rails;
    public final boolean isTablet;
    private final Context context;
    private final int position;

    public CategoryCardViewModel(Context context, List<ListRailsModel> rails, int position) {
        this.isSelected = new ObservableField<>(false);
        this.thumbnail = new ObservableField<>();
        this.hasLabel = new ObservableField<>(false);
        this.labelThumbnail = new ObservableField<>();
        this.isDisliked = new ObservableField<>(false);
        this.name = new ObservableField<>("");
        this.categoryText = new ObservableField<>("");
        this.showCategories = new ObservableField<>(true);
        this.showLogo = new ObservableField<>(true);
        this.logoThumbnail = new ObservableField<>("");
        this.isEnabled = new ObservableField<>(true);

        this.rails = rails;
        this.context = context;
        this.position = position;

        this.thumbnail.set(rails.get(position).getDefaultThumbnail());
        isDisliked.set(false);
        isSelected.set(false);
        name.set(rails.get(position).getName());
        // Joins the categories with " . " between entries and none after the last, so ["Drama",
        // "Comedy"] becomes "Drama . Comedy"; a null or empty list leaves the text empty.
        StringBuilder builder = new StringBuilder("");
        if (rails.get(position).getCategories() != null && rails.get(position).getCategories().size() > 0){
            for (int index = 0; index < this.rails.get(position).getCategories().size(); index++){
                builder.append(index == this.rails.get(position).getCategories().size()-1 ? this.rails.get(position).getCategories().get(index) : this.rails.get(position).getCategories().get(index) + " . ");
            }
        }
        categoryText.set(String.valueOf(builder));
        // An empty joined text hides the category row; otherwise showCategories keeps its initial
        // true.
        if (String.valueOf(builder).isEmpty())
            showCategories.set(false);
        // A null logo URL hides the logo, and logoThumbnail then stays the empty string.
        if (this.rails.get(position).getLogoThumbnail() != null) {
            showLogo.set(true);
            logoThumbnail.set(this.rails.get(position).getLogoThumbnail());
        } else {
            showLogo.set(false);
        }

        // A null result from Helper.getLabelIndicator means no label badge, so hasLabel is false
        // and labelThumbnail stays null.
        LabelIndicatorsRespModel label = Helper.getLabelIndicator(this.rails.get(position).getLabelIndicatorId());
        if (label != null){
            this.hasLabel.set(true);
            this.labelThumbnail.set(label.getThumbnail());
        }else{
            this.hasLabel.set(false);
        }

        isTablet = Helper.getIsTablet();
    }


    public void onClick() {
        // Item types 6, 7 and 9 go to NavigationBridge.openLiveStream with the item id plus the
        // full list and index; every other type goes through OnRailRowClick with the source tag
        // "promotion_banner".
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
