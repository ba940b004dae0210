/*
 * OkHttp interceptor that runs the request and, for 2xx responses, reads the whole body as a
 * string, decrypts it with Encryption.decryptData and a key produced by Encryptor.decrypt, then
 * rebuilds the response with the plaintext and the original Content-Type. Unsuccessful responses
 * are returned unchanged.
 */
package com.norretra.ios.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.logging.Logger;

public class DecryptionInterceptor implements Interceptor {

    // Successful responses arrive encrypted; their body is replaced by the decrypted text.
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.isSuccessful()){
            Response.Builder builder = response.newBuilder();
            String mediaType = response.header("Content-Type");
            // A missing or empty Content-Type falls back to application/json, so MediaType.parse
            // always gets a value.
            mediaType = TextUtils.isEmpty(mediaType) ? "application/json" : mediaType;
            // string() reads and closes the original body, so it must be replaced before the
            // response is returned; a null body throws NullPointerException.
            String encrypted = Objects.requireNonNull(response.body()).string();
            String decrypted = null;
            try {
                decrypted = Encryption.decryptData(encrypted, Encryptor.decrypt("aoEaAk4PMq+ndokvk3H13qoBNOYdHAuVjhyA53+XIejBZuNgn7pD0MAl7QgKB/htxHpEMwfcFEaDTh15wcpdPMR4eb9RPjzxCo/7tzQqLywW7H7an6wHum871oOeqZnE"));
            } catch (Exception e) {
                Logger.logError(e);
                throw new IOException(e);
            }
            // When decryption fails, the error is logged and rethrown as an I/O failure, and the
            // call fails.
            Objects.requireNonNull(decrypted);
            Objects.requireNonNull(mediaType);
            builder.body(ResponseBody.create(decrypted, MediaType.parse(mediaType)));
            response = builder.build();
        }
        return response;
    }
}
