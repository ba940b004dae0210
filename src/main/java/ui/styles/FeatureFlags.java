package ui.styles;

/**
 * Switches read when the HTTP clients are built.
 */
public final class FeatureFlags {
    /**
     * When on, request bodies are encrypted and successful response bodies decrypted
     * (EncryptionInterceptor, DecryptionInterceptor). Off: the API speaks plain JSON.
     */
    public static boolean encryptionEnabled = false;

    private FeatureFlags() {
    }
}
