package app.viewmodel2;

import androidx.databinding.ObservableField;

/**
 * Fixed apart from the URL, which is wrapped so bound views see later changes to it.
 */
public class ThumbnailItem {
    public final ObservableField<String> thumbnailUrl;
    public final Integer placeholderResId;
    public final boolean isSelected;
    public final String title;

    public ThumbnailItem(String thumbnailUrl, String title, Integer placeholderResId, boolean isSelected) {
        this.thumbnailUrl = new ObservableField<>(thumbnailUrl);
        this.title = title;
        this.isSelected = isSelected;
        this.placeholderResId = placeholderResId;
    }
}
