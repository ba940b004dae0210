/*
 * Receives Huawei push events and forwards each new push token and each incoming message,
 * unchanged, to the OneSignal HMS bridge, passing this service as the context.
 */
package com.norretra.ios.service.usersession;

import com.onesignal.OneSignalHmsEventBridge;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class YourHmsMessageService extends HmsMessageService {

    @Override
    public void onNewToken(String token){
        OneSignalHmsEventBridge.onNewToken(this, token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message){
        OneSignalHmsEventBridge.onMessageReceived(this, message);
    }
}
