// Stand-in for androidx.databinding (runtime not served): ObservableBoolean, one observable boolean.
package androidx.databinding;

import java.io.Serializable;

/**
 * Holds one boolean; {@link #set} with a different value tells the callbacks (property id 0).
 */
public class ObservableBoolean extends BaseObservable implements Serializable {

    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
