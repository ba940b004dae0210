// Stand-in for the Android support library (com.android.support:support-compat, not on Maven Central): the one call the nispok snackbar makes when it announces itself.
package android.support.v4.view.accessibility;

import android.view.accessibility.AccessibilityEvent;

/** Wraps an accessibility event as the record whose source the snackbar sets. */
public final class AccessibilityEventCompat {

    private AccessibilityEventCompat() {
    }

    public static AccessibilityRecordCompat asRecord(AccessibilityEvent event) {
        return new AccessibilityRecordCompat(event);
    }
}
