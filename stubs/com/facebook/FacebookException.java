// Stand-in for the Facebook SDK (not served): an error from a Facebook login or Graph request.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
