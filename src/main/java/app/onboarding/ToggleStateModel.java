/*
 * Holds observable loading, enabled, checked, visible and selected flags for a toggle control;
 * only visible starts true.
 */
package app.onboarding;

import androidx.databinding.ObservableField;

public class ToggleStateModel {

    public final ObservableField<Boolean> isLoading = new ObservableField<>(false);
    public final ObservableField<Boolean> isEnabled = new ObservableField<>(false);
    public final ObservableField<Boolean> isChecked = new ObservableField<>(false);
    public final ObservableField<Boolean> isVisible = new ObservableField<>(true);
    public final ObservableField<Boolean> isSelected = new ObservableField<>(false);
}
