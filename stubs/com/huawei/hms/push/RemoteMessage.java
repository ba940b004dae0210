// Stand-in for Huawei HMS Push (not served): one push message, as handed to HmsMessageService.
package com.huawei.hms.push;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The message's data as key/value pairs. Nothing here receives pushes: only a test makes one and
 * hands it to the service.
 */
public class RemoteMessage {
    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data != null ? new Bundle(data) : new Bundle();
    }

    /** The data as a JSON object text. */
    public String getData() {
        JSONObject json = new JSONObject();
        for (String key : data.keySet()) {
            try {
                json.put(key, String.valueOf(data.get(key)));
            } catch (JSONException e) {
                // keys are never null, so put cannot fail
            }
        }
        return json.toString();
    }
}
