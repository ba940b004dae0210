/*
 * Adapts an RxJava Single to a ResponseListener by passing successes straight through and turning
 * errors into int codes for the listener. An HTTP 406 is handled differently: it clears the audio
 * player queue and, unless the login screen is active, restarts MainActivity in a fresh task with
 * a GOTOLOGIN extra, and the listener is never told.
 */
package com.norretra.ios.utils;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.view.ui.activity.MainActivity;

import app.analytics.AudioPlayer;
import app.callback.ResponseListener;
import app.ui.LoginActivity;

import io.reactivex.observers.DisposableSingleObserver;

public class BaseDisposableSingleObserver<T> extends DisposableSingleObserver<T> {
    final ResponseListener<T> data;
    public BaseDisposableSingleObserver(ResponseListener<T> data) {
        this.data = data;
    }


    @Override
    public void onError(final @NonNull Throwable e) {
        if(e instanceof HttpException){
            int code=((HttpException) e).code();
            // Any other HTTP status is passed on as is; for example, a 500 response calls
            // data.onError(500).
            if(code== 406)
            {
                AudioPlayer.getInstance().clearQueue();
                if(!LoginActivity.isActive)
                {
                    Bundle bundle=new Bundle();
                    bundle.putBoolean("GOTOLOGIN",true);
                    Intent intent = new Intent(ApplicationContext.getAppContext(), MainActivity.class);
                    // NEW_TASK is required because the start comes from the application context
                    // rather than from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    intent.putExtras(bundle);
                    ApplicationContext.getAppContext().startActivity(intent);
                }
            }else
                data.onError(code);
        } else if(Helper.isOnlinePing()){
            // A non-HTTP failure gives -10 when Helper.isOnlinePing() is true; otherwise it gives
            // -1, and the error text also goes to Helper.handleError.
            data.onError(-10);
        }else {
            data.onError(-1);
            Helper.handleError(0,e.toString(),null);
        }
    }

    @Override
    public void onSuccess(final @NonNull T o) {
        data.onSuccess(o);
    }
}
