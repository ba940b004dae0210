// Stand-in for the checkout.com Frames Android SDK (not served): a card that could not be turned into a token.
package com.checkout.android_sdk.Response;

public class CardTokenisationFail {
    private final String message;

    public CardTokenisationFail(String message) {
        this.message = message;
    }
}
