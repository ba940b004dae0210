/*
 * Acts as an RxJava single observer that passes successful values straight to a ResponseListener
 * and turns failures into numeric codes or blocked-account callbacks. For HTTP errors, the status
 * decides the route. A 406 clears the audio queue and relaunches MainActivity with a GOTOLOGIN
 * extra. A 448 decodes the error body into a BlockedResponse for the BlockedListener. A 492 goes
 * to onBlockFailed. Any other status goes to onError. Non-HTTP errors are reported as -1 when the
 * connectivity ping fails, and as -10 otherwise.
 */
package com.norretra.ios.utils;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.service.repository.model.resp.BlockedResponse;
import com.norretra.ios.view.ui.activity.MainActivity;

import app.analytics.AudioPlayer;
import app.callback.BlockedListener;
import app.callback.ResponseListener;

import app.ui.LoginActivity;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.Objects;

import retrofit2.Response;

public class LoginDisposableSingleObserver<T> extends DisposableSingleObserver<T> {

    /**
     * Receives success values and every numeric error code that is not routed to the blocked
     * listener.
     */
    final ResponseListener<T> data;
    /**
     * Receives decoded 448 payloads and the 492 failure code.
     */
    final BlockedListener blockResponseInterface;

    public LoginDisposableSingleObserver(ResponseListener<T> data, BlockedListener blockResponseInterface) {
        this.data = data;

        this.blockResponseInterface = blockResponseInterface;
    }

    @Override
    public void onSuccess(@NonNull T value) {
        data.onSuccess(value);
    }

    @Override
    public void onError(@NonNull Throwable e) {

        int code;

        // Only HTTP failures carry a status; timeouts, parse errors and similar go to the
        // connectivity branch below.
        if (e instanceof HttpException) {
            HttpException error = (HttpException) e;
            code = error.code();
            if (code == 406) {

                // The queue is cleared even when LoginActivity is already active and no navigation
                // follows.
                AudioPlayer.getInstance().clearQueue();
                if (!LoginActivity.isActive) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("GOTOLOGIN", true);
                    Intent intent = new Intent(ApplicationContext.getAppContext(), MainActivity.class);
                    // NEW_TASK is required because the start comes from the application context
                    // rather than an activity, and CLEAR_TASK makes MainActivity the only activity
                    // in the new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtras(bundle);
                    ApplicationContext.getAppContext().startActivity(intent);
                }
            } else if (code == 448) {

                Response<?> response = error.response();
                // A 448 without a response object throws a NullPointerException out of onError
                // instead of reporting a code.
                Objects.requireNonNull(response);
                // Null when the body cannot be read or decrypted, because getBlockResponse then
                // parses an empty string; that case falls back to data.onError(448).
                BlockedResponse blockResponse = Methods.getBlockResponse(response.errorBody());
                if (blockResponse != null) {
                    // The status is copied onto the payload so the listener sees which code
                    // produced it.
                    blockResponse.setResponseCode(code);
                    blockResponseInterface.onBlocked(blockResponse);

                } else data.onError(code);
            } else if (code == 492) {
                blockResponseInterface.onBlockFailed(code);
            } else {
                data.onError(code);
            }
        } else {
            // When offline, -1 is reported and the method returns early, skipping the -10 path;
            // the throwable itself is used if it has no cause.
            if (!Helper.isOnlinePing()) {
                data.onError(-1);
                Throwable cause = e.getCause();
                if (cause == null) cause = e;
                Helper.handleError(0, cause.getMessage(), null);
                return;
            }
            // -10 marks a non-HTTP failure that happened while the device still answered the ping.
            code = -10;
            data.onError(code);
        }
    }

}
