/*
 * Reports whether the device's active network uses Wi-Fi or cellular transport, querying
 * ConnectivityManager afresh with the stored Context on every call. Each check also counts a VPN
 * transport as a match, so isConnectingToInternet, which ORs them, is true whenever the active
 * network reports Wi-Fi, cellular or VPN.
 */
package com.norretra.ios.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class ConnectionDetector {
    private final Context _context;

    public ConnectionDetector(Context context) {
        this._context = context;
    }

    public boolean is3gConnected() {
        ConnectivityManager cm = (ConnectivityManager) _context.getSystemService(
                Context.CONNECTIVITY_SERVICE);

        boolean connected=false;
        // If there is no active network, or no capabilities are returned for it, connected stays
        // false.
        Network activeNetwork = cm.getActiveNetwork();
        if(activeNetwork!=null) {
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (caps != null)
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
                    connected=true;
        }
        return connected;
    }

    /**
     * Checking for wifi connection
     * */
    public boolean isConnectedWIFI() {
        ConnectivityManager cm = (ConnectivityManager) _context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        boolean connected=false;
        Network activeNetwork = cm.getActiveNetwork();
        if (activeNetwork != null) {
            // Only transport types are checked here; no capability such as internet access is
            // consulted.
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (caps != null)
                if(caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
                    connected=true;
        }

        return connected;
    }

    /**
     * Checking for all possible internet providers
     * **/


    public boolean isConnectingToInternet() {
        // Wi-Fi is tried first and short-circuits, so a VPN-only network returns true without the
        // cellular check being run.
        return isConnectedWIFI() || is3gConnected();
    }
}
