// Stand-in for Firebase Performance Monitoring (not served): measures nothing and hands the connection back.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    /** Returns the connection unchanged; there is no monitoring service to report its timings to. */
    public static Object instrument(Object connection) {
        return connection;
    }
}
