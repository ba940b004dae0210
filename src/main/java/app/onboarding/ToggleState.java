/*
 * Plain holder of observable checked, enabled and message values for binding; both flags start
 * false and the message starts empty.
 */
package app.onboarding;

import androidx.databinding.ObservableField;

public class ToggleState {

    public final ObservableField<Boolean> isChecked = new ObservableField<>(false);
    public final ObservableField<Boolean> isEnabled = new ObservableField<>(false);
    public final ObservableField<String> message = new ObservableField<>("");
}
