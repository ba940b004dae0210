package com.norretra.ios.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import apistub.DataStore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norretra.ios.TestPhone;
import com.norretra.ios.service.repository.model.resp.GlobalConfigurationsRespModel;
import com.norretra.ios.service.usersession.UserSessionManager;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Plays the phone for the payment tests: the demo account logged in as the log-in, profile and
 * launcher screens leave the session (with the global configuration's payment pages), a screen
 * opened as the app opens it, taps and typing, the app's requests to the API stand-in let finish,
 * and the screen the app started next opened in turn.
 */
final class Pay extends TestPhone {

    final DataStore.Account account = api.data().accountByLogin("demo@example.com");

    /** The demo account with its master profile (or its second, non-master one). */
    Pay logIn(boolean master) {
        UserSessionManager session = logIn(account, account.profiles.get(master ? 0 : 1), master);
        // What the launcher keeps from the global configuration.
        JsonObject config = globalConfiguration();
        session.setCurrentSubscription(config.get("subscriptionId").getAsLong());
        session.savePreLong(config.get("priorityOrder").getAsLong(), "PRIORITY_ORDER");
        session.savePreInt(config.get("isCanceled").getAsBoolean() ? 1 : 0, "CANCELLED");
        session.setGlobalConfigPaymentDetails(new Gson().fromJson(config.get("paymentDetails"),
                GlobalConfigurationsRespModel.PaymentDetails.class));
        bindPlayService();
        return this;
    }

    /** The launcher's configuration request, as the app sends it for this session. */
    private JsonObject globalConfiguration() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(api.baseUrl()
                    + "/securedapp/api/GlobalConfigurations/GetGlobalConfigurations").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("TK", account.tk);
            try (OutputStream out = c.getOutputStream()) {
                out.write("{\"languageId\":1,\"getPaymentDetails\":true}".getBytes(StandardCharsets.UTF_8));
            }
            String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            api.clearLog();
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen the app started last; waits for one (at most 60 s, for a loaded machine). */
    @Override
    public Intent started() {
        Intent[] newest = new Intent[1];
        waitFor("the app opened no screen", () -> (newest[0] = startedNow()) != null);
        return newest[0];
    }

    /** The screen the app started last once it has settled, or null when it started none. */
    Intent startedNow() {
        return super.started();
    }

    /** Waits until the screen (or a dialog on it) shows this text. */
    void waitForText(String text) {
        waitFor("not shown: " + text, () -> texts().contains(text));
    }

    /**
     * Does the action and waits (at most 60 s, for a loaded machine) until the app's request to
     * the path ending with pathEnd has been answered; then lets the app handle the answer.
     */
    apistub.ApiCall await(String pathEnd, Runnable action) {
        int before = api.callsTo(pathEnd).size();
        action.run();
        waitFor("the app sent no request to " + pathEnd,
                () -> api.callsTo(pathEnd).size() > before && api.lastCall(pathEnd).status() != 0);
        settle();
        return api.lastCall(pathEnd);
    }

    /**
     * What a payment page does when it is done: it calls the app's bridge with these arguments;
     * waits until the app's check of the payment (the path ending with pathEnd) is answered.
     */
    apistub.ApiCall pageCalls(Activity screen, String pathEnd, String method, String... args) {
        android.webkit.WebView page = webView(screen.getWindow().getDecorView());
        Object bridge = shadowOf(page).getJavascriptInterface("ANDROID_APP");
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        return await(pathEnd, () -> {
            try {
                bridge.getClass().getMethod(method, types).invoke(bridge, (Object[]) args);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    private static android.webkit.WebView webView(View v) {
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.webkit.WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    /** The row at this position of a list, once the list shows it. */
    View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        waitFor("the list shows no row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view with this id name, once shown: in the newest showing dialog that holds one, else on the screen. */
    @Override
    public void tap(String idName) {
        waitFor("no view " + idName + " is shown", () -> find(idName) != null && find(idName).isShown());
        super.tap(idName);
    }

    /** The texts shown: the screen's, then those of the dialogs showing. */
    String texts() {
        return shownTexts();
    }

    String string(int resId, Object... args) {
        return app.getString(resId, args);
    }
}
