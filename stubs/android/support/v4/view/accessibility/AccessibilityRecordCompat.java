// Stand-in for the Android support library (com.android.support:support-compat, not on Maven Central): the record of an accessibility event, as the nispok snackbar uses it.
package android.support.v4.view.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

/** Sets the source view of the wrapped event. */
public final class AccessibilityRecordCompat {

    private final AccessibilityRecord record;

    AccessibilityRecordCompat(AccessibilityRecord record) {
        this.record = record;
    }

    public void setSource(View source) {
        record.setSource(source);
    }
}
