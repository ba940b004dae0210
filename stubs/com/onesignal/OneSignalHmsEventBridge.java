// Stand-in for the OneSignal SDK (not served): takes HMS push tokens and messages; shows each message as a notification that opens the app.
package com.onesignal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.huawei.hms.push.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

public final class OneSignalHmsEventBridge {
    private static final String CHANNEL_ID = "push";
    private static int lastNotificationId;

    private OneSignalHmsEventBridge() {
    }

    public static void onNewToken(Context context, String token) {
        OneSignal.setPushToken(token);
    }

    /**
     * Shows the message's "title" and "alert" (or "body") as a notification, unless push is
     * disabled or the data is not a JSON object. Tapping it opens the message's "launchURL" (or
     * "url") as a link to the app, or else the app's launcher screen.
     */
    public static void onMessageReceived(Context context, RemoteMessage message) {
        if (OneSignal.isPushDisabled() || message == null) {
            return;
        }
        JSONObject data;
        try {
            data = new JSONObject(message.getData());
        } catch (JSONException e) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        String text = data.optString("alert", data.optString("body"));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(data.optString("title", null))
                .setContentText(text)
                .setAutoCancel(true);
        synchronized (OneSignalHmsEventBridge.class) {
            int id = ++lastNotificationId;
            Intent open = openIntent(context, data.optString("launchURL", data.optString("url")));
            if (open != null) {
                builder.setContentIntent(PendingIntent.getActivity(context, id, open,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            }
            manager.notify(id, builder.build());
        }
    }

    /** The link as a view intent for this app, or without one the app's launch intent. */
    private static Intent openIntent(Context context, String url) {
        if (url != null && !url.isEmpty()) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return launch == null ? null : launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
