package com.norretra.ios;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast: on success it hands the code found in the message (its
 * first run of four or more digits) to the listener; when the retriever gave up waiting it tells
 * the listener so.
 */
public class MySMSBroadcastReceiver extends BroadcastReceiver {

    private static final Pattern CODE = Pattern.compile("\\d{4,}");

    /** Told about the code of a retrieved SMS, or that none came in time. */
    public interface SmsRetrieverListener {
        void onSuccess(String code);

        void onTimeout();
    }

    public SmsRetrieverListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || extras == null || listener == null) {
            return;
        }
        Status status = extras.getParcelable(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
            Matcher matcher = CODE.matcher(message == null ? "" : message);
            if (matcher.find()) {
                listener.onSuccess(matcher.group());
            }
        } else if (status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
            listener.onTimeout();
        }
    }
}
