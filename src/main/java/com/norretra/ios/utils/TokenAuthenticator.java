package com.norretra.ios.utils;

import android.content.Context;

import com.norretra.ios.service.repository.AuthorizeApi;
import com.norretra.ios.service.repository.model.req.AuthorizeReqModel;
import com.norretra.ios.service.repository.model.resp.AuthorizeRespModel;
import com.norretra.ios.service.usersession.UserSessionManager;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Answers a 401 by asking /Id/Authorize for a new bearer, keeping it in the session and sending
 * the request once more with it. A second 401 for the same request, or no bearer, gives up.
 */
public class TokenAuthenticator implements Authenticator {
    private final UserSessionManager session;
    private final Context context;

    public TokenAuthenticator(UserSessionManager session, Context context) {
        this.session = session;
        this.context = context;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        if (response.priorResponse() != null) {
            return null;
        }
        AuthorizeApi api = new Retrofit.Builder()
                .baseUrl(AuthorizeApi.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AuthorizeApi.class);
        // The client id and secret are not part of the app's sources; they are sent empty.
        AuthorizeRespModel answer = api.authorize(new AuthorizeReqModel("", "", context.getPackageName()))
                .execute().body();
        if (answer == null || answer.getBearer() == null || answer.getBearer().isEmpty()) {
            return null;
        }
        session.setBearer(answer.getBearer());
        return response.request().newBuilder()
                .header("Authorization", "bearer " + answer.getBearer())
                .build();
    }
}
