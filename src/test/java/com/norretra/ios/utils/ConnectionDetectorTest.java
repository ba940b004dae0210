/*
 * Sets up the Robolectric ConnectivityManager shadow and reads ConnectionDetector's answers. With
 * Wi-Fi capabilities on the active network, it reports a connection over Wi-Fi and not over mobile
 * data. With the default network inactive and no active network info, it reports no connection.
 */
package com.norretra.ios.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import static org.robolectric.Shadows.shadowOf;

/** The connectivity check that the launcher's offline branch rests on. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionDetectorTest {

    @Test
    public void reportsTheTransportOfTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectionDetector detector = new ConnectionDetector(context);

        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        assertTrue(detector.isConnectingToInternet());
        assertTrue(detector.isConnectedWIFI());
        assertFalse(detector.is3gConnected());

        // Both the default network and the active NetworkInfo are cleared, so the check fails
        // whichever of them the detector consults.
        shadowOf(cm).setDefaultNetworkActive(false);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(detector.isConnectingToInternet());
    }
}
