/*
 * Bound visibility for a view starting as View.GONE, with an enabled flag starting true and a
 * selected flag starting false.
 */
package app.onboarding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class VisibilityState {
    public final ObservableInt visibility = new ObservableInt(View.GONE);

    public final ObservableBoolean isEnabled = new ObservableBoolean(true);
    public final ObservableField<Boolean> isSelected = new ObservableField<>(false);


    public VisibilityState() {
    }
}
