// Stand-in for ExoPlayer's Cronet extension (not served): builds a Cronet engine from an installed Cronet provider, if any.
package com.google.android.exoplayer2.ext.cronet;

import android.content.Context;

import org.chromium.net.CronetEngine;
import org.chromium.net.CronetProvider;

import java.util.ArrayList;
import java.util.List;

public final class CronetUtil {
    private CronetUtil() {
    }

    /**
     * Tries the enabled Cronet providers, the app-packaged one first unless Google Play services'
     * one is preferred, and skips the fallback provider (it is no better than the platform's HTTP
     * stack). Returns null when no provider can build an engine, as here, where none is installed.
     */
    public static CronetEngine buildCronetEngine(Context context, String userAgent, boolean preferGooglePlayServices) {
        List<CronetProvider> providers = new ArrayList<>();
        for (CronetProvider provider : CronetProvider.getAllProviders(context)) {
            if (provider.isEnabled() && !CronetProvider.PROVIDER_NAME_FALLBACK.equals(provider.getName())) {
                boolean appPackaged = CronetProvider.PROVIDER_NAME_APP_PACKAGED.equals(provider.getName());
                if (appPackaged != preferGooglePlayServices) {
                    providers.add(0, provider);
                } else {
                    providers.add(provider);
                }
            }
        }
        for (CronetProvider provider : providers) {
            try {
                return provider.createBuilder().setUserAgent(userAgent).build();
            } catch (SecurityException | UnsatisfiedLinkError e) {
                // this provider cannot run here: try the next one
            }
        }
        return null;
    }
}
