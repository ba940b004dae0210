package com.norretra.ios.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * The mirror of {@link DecryptionInterceptor}: a request body is replaced by its encrypted text,
 * under the same encoded key, which is handed to Encryptor as it stands. When the key or the body
 * cannot be encrypted the call fails.
 */
public class EncryptionInterceptor implements Interceptor {
    private static final String ENCODED_KEY = "aoEaAk4PMq+ndokvk3H13qoBNOYdHAuVjhyA53+XIejBZuNgn7pD0MAl7QgKB/htxHpEMwfcFEaDTh15wcpdPMR4eb9RPjzxCo/7tzQqLywW7H7an6wHum871oOeqZnE";

    public EncryptionInterceptor(Context context) {
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        if (body == null) {
            return chain.proceed(request);
        }
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String encrypted;
        try {
            encrypted = Encryption.encryptData(buffer.readUtf8(), Encryptor.decrypt(ENCODED_KEY));
        } catch (Exception e) {
            throw new IOException("request body not encrypted", e);
        }
        MediaType type = body.contentType();
        return chain.proceed(request.newBuilder()
                .method(request.method(), RequestBody.create(encrypted, type))
                .build());
    }
}
