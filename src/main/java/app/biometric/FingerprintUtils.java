package app.biometric;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

/**
 * Whether the device can check a fingerprint.
 */
public final class FingerprintUtils {

    private FingerprintUtils() {
    }

    /** The fingerprint service, or null below Android M or when the device has no reader. */
    @SuppressWarnings("deprecation")
    static FingerprintManager getManager(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        FingerprintManager manager = context.getSystemService(FingerprintManager.class);
        return manager != null && manager.isHardwareDetected() ? manager : null;
    }

    /** True when the device has a fingerprint reader and at least one finger is enrolled. */
    @SuppressWarnings("deprecation")
    public static boolean hasEnrolledFingerprints(Context context) {
        FingerprintManager manager = getManager(context);
        return manager != null && manager.hasEnrolledFingerprints();
    }
}
