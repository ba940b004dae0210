package com.norretra.ios.utils;

import android.os.Bundle;

/**
 * An analytics event a view model asks its screen to log: the event name and its parameters.
 */
public class FirebaseEvent {
    private final Bundle bundle;
    private final String event;

    public FirebaseEvent(Bundle bundle, String event) {
        this.bundle = bundle;
        this.event = event;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public String getEvent() {
        return event;
    }
}
