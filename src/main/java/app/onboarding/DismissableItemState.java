/*
 * Tracks one list item's bindable state by position: dismissed starts true and opened false, and
 * dismiss() flips both at once.
 */
package app.onboarding;

import androidx.databinding.ObservableField;

public class DismissableItemState {
    public final ObservableField<Integer> position;
    public final ObservableField<Boolean> dismissed = new ObservableField<>(true);
    public final ObservableField<Boolean> opened;

    public DismissableItemState(int itemPosition) {
        this.position = new ObservableField<>(itemPosition);
        this.opened = new ObservableField<>(false);
    }

    public void dismiss() {
        dismissed.set(false);
        opened.set(true);
    }
}
