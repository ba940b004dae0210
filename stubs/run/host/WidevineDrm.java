// Stand-in for a phone's Widevine DRM (MediaDrm, a device part): the phone reports the Widevine scheme as supported; it decrypts nothing.
package host;

import android.media.MediaDrm;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;

/**
 * A Robolectric shadow of MediaDrm's scheme queries, as a phone with Widevine answers them. The
 * catalogue's free media is not encrypted, so nothing here opens a DRM session.
 */
@Implements(MediaDrm.class)
public class WidevineDrm {

    /** The Widevine scheme's UUID. */
    public static final UUID WIDEVINE = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    @Implementation
    protected static boolean isCryptoSchemeSupported(UUID uuid) {
        return WIDEVINE.equals(uuid);
    }

    @Implementation
    protected static boolean isCryptoSchemeSupported(UUID uuid, String mimeType) {
        return WIDEVINE.equals(uuid);
    }
}
