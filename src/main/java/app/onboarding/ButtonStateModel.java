/*
 * A button's observable state for data binding: kind is fixed at 0, selected starts false and
 * enabled starts true.
 */
package app.onboarding;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class ButtonStateModel {
    public final int kind;
    public final ObservableField<Boolean> selected;
    public final ObservableBoolean enabled;

    public ButtonStateModel() {
        this.kind = 0;
        this.selected = new ObservableField<>(false);
        this.enabled = new ObservableBoolean(true);
    }
}
