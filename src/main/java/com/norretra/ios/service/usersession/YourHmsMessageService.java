package com.norretra.ios.service.usersession;

import com.onesignal.OneSignalHmsEventBridge;

import push.PushMessage;
import push.PushMessageService;

/**
 * Forwards HMS push token and message callbacks to OneSignal, so its SDK handles them.
 */
public class YourHmsMessageService extends PushMessageService {

    @Override
    public void onNewToken(String token){
        OneSignalHmsEventBridge.onNewToken(this, token);
    }

    @Override
    public void onMessageReceived(PushMessage message){
        OneSignalHmsEventBridge.onMessageReceived(this, message);
    }
}
