// Stand-in for the checkout.com Frames Android SDK (not served): which checkout.com environment a form talks to.
package com.checkout.android_sdk.Utils;

public enum Environment {
    SANDBOX,
    LIVE
}
