// Stand-in for the Google Cast framework (not served): a cast context that finds no devices.
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.media.MediaRouteSelector;

/**
 * One per process. Its route selector asks the media router for cast devices; nothing here
 * provides such routes, so no device is ever offered and no session starts.
 */
public final class CastContext {
    static final String CATEGORY_CAST = "com.google.android.gms.cast.CATEGORY_CAST";

    private static CastContext instance;

    private final MediaRouteSelector selector;

    private CastContext() {
        selector = new MediaRouteSelector.Builder().addControlCategory(CATEGORY_CAST).build();
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) {
            instance = new CastContext();
        }
        return instance;
    }

    MediaRouteSelector getRouteSelector() {
        return selector;
    }
}
