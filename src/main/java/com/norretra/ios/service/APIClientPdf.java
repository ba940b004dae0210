/*
 * Builds a Retrofit client for requests that expect a PDF back. Each request passes through the
 * interceptors in the order they are added: the header interceptor attaches the session's bearer
 * and TK values, the body-level logger prints the exchange with those two headers masked, and the
 * encryption and decryption interceptors run last when the feature flag is on. A
 * TokenAuthenticator built from the same session manager handles authentication challenges. Every
 * call builds a new OkHttpClient and Retrofit instance.
 */
package com.norretra.ios.service;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.DecryptionInterceptor;
import com.norretra.ios.utils.EncryptionInterceptor;
import com.norretra.ios.utils.TokenAuthenticator;

import ui.styles.FeatureFlags;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClientPdf {


    public static Retrofit getClient(final UserSessionManager sessionManager) {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(10, TimeUnit.SECONDS);
        httpClient.readTimeout(10, TimeUnit.SECONDS);
        httpClient.writeTimeout(30, TimeUnit.MINUTES);
        httpClient.authenticator(new TokenAuthenticator(sessionManager, ApplicationContext.getAppContext()));
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();

            // Headers are read from the session manager on every request, so a refreshed token is
            // picked up; addHeader appends, so a header already set on the call would be sent
            // twice.
            Request request = original.newBuilder()
                    .addHeader("Authorization", "bearer "+sessionManager.getBearer())
                    .addHeader("TK", sessionManager.getTK())
                    .addHeader("Accept", "application/pdf")
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Content-Length", String.valueOf(0))

                    .build();

            return chain.proceed(request);
        });

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Keep credentials out of the logs
        loggingInterceptor.redactHeader("Authorization");
        loggingInterceptor.redactHeader("TK");

        // Because it is added before the encryption interceptors, the logger sees requests before
        // they reach them and responses after they have passed back through them.
        httpClient.addInterceptor(loggingInterceptor);

        if (FeatureFlags.encryptionEnabled) {
            httpClient.addInterceptor(new EncryptionInterceptor(ApplicationContext.getAppContext()));
            httpClient.addInterceptor(new DecryptionInterceptor());
        }

        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "https://api.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
    }


}
