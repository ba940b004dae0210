// Stand-in for the OTP text view library (not served): hears what is typed into an OtpTextView.
package com.github.vkay94.dtpv.otptextview;

/**
 * onOtpComplete is the one a screen must handle; the others are there for screens that care.
 */
public interface OtpListener {
    /** All digits have been entered. */
    void onOtpComplete(String otp);

    /** The user typed or deleted a digit. */
    default void onInteraction() {
    }

    /** The code changed, by the user or by setOTP. */
    default void onOtpChanged() {
    }

    /** The code became empty. */
    default void onClear() {
    }
}
