// Stand-in for androidx.databinding (runtime not served): ObservableField, one observable value.
package androidx.databinding;

import java.io.Serializable;

/**
 * Holds one value; {@link #set} with a different value tells the callbacks (property id 0).
 */
public class ObservableField<T> extends BaseObservable implements Serializable {

    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
