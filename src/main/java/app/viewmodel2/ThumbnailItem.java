/*
 * Data for one thumbnail card: the URL is held in an ObservableField, while the title, placeholder
 * and selection are fixed at construction.
 */
package app.viewmodel2;

import androidx.databinding.ObservableField;

public class ThumbnailItem {
    public final ObservableField<String> thumbnailUrl;
    public final Integer placeholderResId;
    public final boolean isSelected;
    public final String title;
    /** The same values under the names the category card (item_show_categories) binds. */
    public final ObservableField<String> imageUrl;
    public final String name;
    public final boolean selected;

    public ThumbnailItem(String thumbnailUrl, String title, Integer placeholderResId, boolean isSelected) {
        this.thumbnailUrl = new ObservableField<>(thumbnailUrl);
        this.title = title;
        this.isSelected = isSelected;
        this.placeholderResId = placeholderResId;
        // imageUrl is the same field object as thumbnailUrl, so a later set appears under both
        // names; name and selected only copy the fixed values.
        this.imageUrl = this.thumbnailUrl;
        this.name = title;
        this.selected = isSelected;
    }
}
