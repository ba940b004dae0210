/*
 * Holds a fixed count of zero, an enabled flag that starts true and a selected index for binding.
 */
package app.onboarding;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class DefaultStateModel {

    public final int count = 0;
    public final ObservableBoolean isEnabled = new ObservableBoolean(true);
    /**
     * Created without a value, so get() returns null until an index is set.
     */
    public final ObservableField<Integer> selectedIndex = new ObservableField<>();
}
