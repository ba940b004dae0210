package app.onboarding;

import androidx.databinding.ObservableField;

/**
 * enabled is a plain field, so changing it does not refresh bound views. isSelected starts at the
 * given default, visible at true.
 */
public class ToggleItem {
    public final ObservableField<Boolean> isSelected;
    public final ObservableField<Boolean> visible = new ObservableField<>(true);
    public boolean enabled;
    public final ObservableField<String> label ;

    public ToggleItem(boolean enable, boolean defaults) {
        this.enabled = enable;
        this.isSelected = new ObservableField<>(defaults);
        this.label = new ObservableField<>("");
    }
}
