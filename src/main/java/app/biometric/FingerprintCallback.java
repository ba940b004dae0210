package app.biometric;

/**
 * Receives what happens in a {@link FingerprintDialog}: the outcome of the fingerprint check and
 * the ways the user can leave the prompt.
 */
public interface FingerprintCallback {

    /** The check stopped for good (code 7: too many attempts, locked out for a while). */
    void onAuthenticationError(int errorCode, CharSequence errString);

    /** A fingerprint of the device owner was recognised. */
    void onAuthenticationSucceeded();

    /** The prompt was closed without a result (back pressed or touched outside). */
    void onPromptClosed();

    /** No prompt can be shown: the device has no usable fingerprint hardware. */
    void onPromptCancelled(String reason);

    /** No fingerprint is enrolled on the device, so the password has to be used for now. */
    void onUsePassword();

    /** A finger was read but not recognised; the prompt stays open. */
    void onAuthenticationFailed();

    /** The user chose the negative button of the prompt. */
    void onNegativeButtonClicked();
}
