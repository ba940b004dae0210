package app.onboarding;

import androidx.databinding.ObservableField;

/**
 * State of the manage-profiles screen. isSelected starts at the given default, visible at true.
 * label is the centred profile's name; the layout reads it as title and the delete dialog as
 * profileName.
 */
public class ToggleItem {
    public final ObservableField<Boolean> isSelected;
    public final ObservableField<Boolean> visible = new ObservableField<>(true);
    public final ObservableField<Boolean> enabled;
    public final ObservableField<String> label ;
    public final ObservableField<String> title;
    public final ObservableField<String> profileName;

    public ToggleItem(boolean enable, boolean defaults) {
        this.enabled = new ObservableField<>(enable);
        this.isSelected = new ObservableField<>(defaults);
        this.label = new ObservableField<>("");
        this.title = label;
        this.profileName = label;
    }
}
