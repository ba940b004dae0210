/*
 * Holds an item's fixed index of zero, an enabled flag that starts true and a visibility flag that
 * starts false.
 */
package app.onboarding;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class ItemStateModel {

    public final int index = 0;
    public final ObservableBoolean isEnabled = new ObservableBoolean(true);
    public final ObservableField<Boolean> isVisible = new ObservableField<>(false);
}
