// Stand-in for the Facebook SDK (not served): a Graph API request, answered from the signed-in test account.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the "me" request exists. There is no Graph server: the answer is the profile held by the
 * access token, cut down to the fields asked for in the "fields" parameter. A token without a
 * profile gets an error answer.
 */
public final class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters != null ? parameters : new Bundle();
    }

    /** Sends the request; the callback runs later on the main thread. */
    public void j() {
        final GraphResponse response = answer();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCompleted(response.getJSONObject(), response);
            }
        });
    }

    private GraphResponse answer() {
        JSONObject profile = accessToken != null ? accessToken.getProfile() : null;
        if (profile == null) {
            return new GraphResponse(null, new FacebookException("No Facebook account is signed in"));
        }
        String fields = parameters.getString("fields");
        if (fields == null) {
            return new GraphResponse(profile, null);
        }
        JSONObject answer = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                String name = field.trim();
                if (profile.has(name)) {
                    answer.put(name, profile.get(name));
                }
            }
        } catch (JSONException e) {
            return new GraphResponse(null, new FacebookException(e.getMessage()));
        }
        return new GraphResponse(answer, null);
    }

    /** Receives the JSON body of a Graph answer (null on error) and the whole answer. */
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    /** Receives a whole Graph answer. */
    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
