package app.state;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

/**
 * State of the control grid (custom navigation): which of the seven modes can be picked, which one
 * is current, whether the buttons are hidden, and who hears a pick. The bindings rebind on
 * notifyChange().
 */
public class ControlState extends BaseObservable {
    public final ObservableField<Integer> visibility = new ObservableField<>();
    public final ObservableField<Boolean> mode1Enabled = new ObservableField<>();
    public final ObservableField<Boolean> mode2Enabled = new ObservableField<>();
    public final ObservableField<Boolean> mode3Enabled = new ObservableField<>();
    public final ObservableField<Boolean> mode4Enabled = new ObservableField<>();
    public final ObservableField<Boolean> mode5Enabled = new ObservableField<>();
    public final ObservableField<Boolean> mode6Enabled = new ObservableField<>();
    public final ObservableField<Boolean> mode7Enabled = new ObservableField<>();
    public boolean isHiddenButtons;
    public ControlCallbacks callbacks;
    private int currentMode;

    public int getCurrentMode() {
        return currentMode;
    }

    /** Marks the current mode (its icon is tinted) and rebinds. */
    public void setCurrentMode(int currentMode) {
        this.currentMode = currentMode;
        notifyChange();
    }

    /** Hears the mode (1 to 7) the user picks on the grid. */
    public interface ControlCallbacks {
        void selectMode(int mode);
    }
}
