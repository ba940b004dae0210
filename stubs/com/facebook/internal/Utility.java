// Stand-in for the Facebook SDK (not served): the app sets no data processing options, so nothing is restricted.
package com.facebook.internal;

public final class Utility {

    private Utility() {
    }

    public static boolean isDataProcessingRestricted() {
        return false;
    }
}
