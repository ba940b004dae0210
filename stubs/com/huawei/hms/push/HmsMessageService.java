// Stand-in for Huawei HMS Push (not served): the service that push tokens and messages are handed to.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Subclasses override the two hooks. Nothing here talks to a push server, so the hooks run only
 * when a test calls them.
 */
public class HmsMessageService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
