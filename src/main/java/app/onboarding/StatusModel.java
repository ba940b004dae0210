/*
 * Holds a status panel's enabled flag, set from the constructor, plus busy, visible, title and
 * subtitle state with fixed defaults.
 */
package app.onboarding;

import androidx.databinding.ObservableField;

public class StatusModel {

    public final ObservableField<Boolean> isEnabled;

    /**
     * The initialized fields below are set before this body runs, even though they are declared
     * after it.
     */
    public StatusModel(boolean enabled) {
        isEnabled = new ObservableField<>(enabled);
    }

    public final ObservableField<Boolean> isBusy = new ObservableField<>(false);
    public final ObservableField<Boolean> isVisible = new ObservableField<>(true);
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> subtitle = new ObservableField<>("");
}
