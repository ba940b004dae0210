/*
 * Bound state for a view that shows a primary part first and can switch to a secondary part, plus
 * a label and loading and enabled flags.
 */
package app.onboarding;

import androidx.databinding.ObservableField;

public class ToggleViewModel {

    public final ObservableField<Boolean> primaryVisible = new ObservableField<>(true);
    public final ObservableField<Boolean> secondaryVisible = new ObservableField<>(false);
    public final ObservableField<String> label = new ObservableField<>("");
    public final ObservableField<Boolean> loading = new ObservableField<>(false);
    public final ObservableField<Boolean> enabled = new ObservableField<>(true);

    /**
     * Works one way only: it hides the primary part and shows the secondary one, and nothing here
     * switches back.
     */
    public void switchState() {
        primaryVisible.set(false);
        secondaryVisible.set(true);
    }
}
