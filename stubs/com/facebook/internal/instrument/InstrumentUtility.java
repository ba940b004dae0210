// Stand-in for the Facebook SDK (not served): where error reports are kept; there is no server to send them to.
package com.facebook.internal.instrument;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;

import org.json.JSONArray;

import java.io.File;

public final class InstrumentUtility {

    private InstrumentUtility() {
    }

    /**
     * The "instrument" folder in the app's cache, made when missing; null without a context.
     */
    public static File getInstrumentReportDir() {
        Context context = FacebookSdk.getApplicationContext();
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "instrument");
        return dir.exists() || dir.mkdirs() ? dir : null;
    }

    /**
     * Nothing is sent and no answer comes, so the callback is not called and the reports stay.
     */
    public static void sendReports(String type, JSONArray reports, GraphRequest.Callback callback) {
    }
}
