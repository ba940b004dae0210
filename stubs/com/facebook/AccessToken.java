// Stand-in for the Facebook SDK (not served): the token of a signed-in Facebook account.
package com.facebook;

import org.json.JSONObject;

/**
 * A token with the account's user id and public profile (the fields a Graph "me" request may
 * ask for). Only a test makes one, to hand to LoginManager.setTestAccount.
 */
public final class AccessToken {
    private final String token;
    private final String userId;
    private final JSONObject profile;

    public AccessToken(String token, String userId, JSONObject profile) {
        this.token = token;
        this.userId = userId;
        this.profile = profile;
    }

    public String getToken() {
        return token;
    }

    /** The account's Facebook user id. */
    public String n() {
        return userId;
    }

    JSONObject getProfile() {
        return profile;
    }
}
