// Stand-in for the checkout.com Frames Android SDK (not served): a failure to reach checkout.com.
package com.checkout.android_sdk.network;

public class NetworkError extends Exception {
    public NetworkError(String message) {
        super(message);
    }
}
