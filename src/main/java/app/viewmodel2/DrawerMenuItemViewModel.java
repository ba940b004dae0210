/*
 * Backs one row of a navigation drawer built from a list of categories. Position 0 shows the
 * selected profile's avatar and name, and every other position shows the category's title and
 * icon. The observable fields are filled once in the constructor and read by data binding. A click
 * reports the id and URL of the category at the same position to the selection listener.
 */
package app.viewmodel2;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.DrawerCategory;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;

import java.util.List;

import app.logging.Logger;
import app.rails.DrawerCategoryAdapter.ItemSelectionListener;

public class DrawerMenuItemViewModel {


    public final ObservableField<Integer> icon;
    public final ObservableField<String> avatar;
    public final ObservableField<String> name;
    public final ObservableField<String> subtitle;
    public final ObservableField<String> categoryTitle;
    public final ObservableField<Boolean> isSelected;
    public final ObservableField<Boolean> isCategory;
    private final int index;
    private final List<DrawerCategory> categories;
    private final ItemSelectionListener listener;

    public DrawerMenuItemViewModel(int index, List<DrawerCategory> category, ItemSelectionListener listener, MyProfilesRespModel selectedProfile) {
        this.listener = listener;
        this.categories = category;
        this.index = index;
        subtitle = new ObservableField<>("");
        isSelected = new ObservableField<>(false);
        icon = new ObservableField<>(R.drawable.default_1_1);
        isCategory = new ObservableField<>(false);
        categoryTitle = new ObservableField<>("");
        avatar = new ObservableField<>("");
        name = new ObservableField<>("");

        // Row 0 is the profile header. If reading the profile throws, as a null profile would, the
        // error is logged and avatar and name stay empty.
        if (index == 0) {
            isCategory.set(false);
            try {
                avatar.set(selectedProfile.getAvatar());
                name.set(selectedProfile.getName());
            } catch (Exception e) {
                Logger.logError(e);
            }
        } else {
            isCategory.set(true);
            categoryTitle.set(category.get(index).getTitle());
            icon.set(category.get(index).getIcon());
        }

        // Only row 1 can start selected, and only when its category id is not "none". This line
        // calls category.get(index) for row 0 too, so the list needs an entry at index 0.
        isSelected.set(!category.get(index).getId().equals("none") && index == 1);

    }

    public void onClick() {
        listener.onItemSelected(categories.get(index).getId(), categories.get(index).getUrl());
    }
}
