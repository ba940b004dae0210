package com.norretra.ios.pay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import apistub.ApiServer;
import apistub.DataStore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norretra.ios.musicPlayer.service.PlayService;
import com.norretra.ios.service.repository.model.resp.GlobalConfigurationsRespModel;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.usersession.UserSessionManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Plays the phone for the payment tests: the demo account logged in as the log-in, profile and
 * launcher screens leave the session (with the global configuration's payment pages), a screen
 * opened as the app opens it, taps and typing, the app's requests to the API stand-in let finish,
 * and the screen the app started next opened in turn.
 */
final class Pay {

    final ApiServer api = ApiServer.current();
    final DataStore.Account account = api.data().accountByLogin("demo@example.com");
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    Activity top;

    /** The demo account with its master profile (or its second, non-master one). */
    Pay logIn(boolean master) {
        UserSessionManager session = new UserSessionManager(app);
        DataStore.Profile profile = account.profiles.get(master ? 0 : 1);
        MyProfilesRespModel model = new MyProfilesRespModel();
        model.setId(profile.id);
        model.setName(profile.name);
        model.setMasterProfile(master);
        model.setPreferredLanguage(DataStore.ENGLISH);
        session.setTK(account.tk);
        session.setSID(account.sid);
        session.setAccountID(account.id);
        session.setIsLoggedIn(true);
        session.setProfile(model);
        session.setIsProfileSelected(true);
        session.setIsMasterProfile(master);
        session.setCurrentLanguage(DataStore.ENGLISH);
        // What the launcher keeps from the global configuration.
        JsonObject config = globalConfiguration();
        session.setCurrentSubscription(config.get("subscriptionId").getAsLong());
        session.savePreLong(config.get("priorityOrder").getAsLong(), "PRIORITY_ORDER");
        session.savePreInt(config.get("isCanceled").getAsBoolean() ? 1 : 0, "CANCELLED");
        session.setGlobalConfigPaymentDetails(new Gson().fromJson(config.get("paymentDetails"),
                GlobalConfigurationsRespModel.PaymentDetails.class));
        // Every screen binds the music service; the phone creates it once, as the system would.
        Intent service = new Intent(app, PlayService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class),
                Robolectric.buildService(PlayService.class, service).create().get().onBind(service));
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

    /** Opens a screen with these extras, as the app's own navigation does. */
    Activity open(Class<? extends Activity> screen, android.os.Bundle extras) {
        Intent intent = new Intent(app, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return open(intent);
    }

    private Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            top = Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        settle();
        return top;
    }

    /** The screen the app started last; waits for one (at most 60 s, for a loaded machine). */
    Intent started() {
        Intent[] newest = new Intent[1];
        waitFor("the app opened no screen", () -> (newest[0] = startedNow()) != null);
        return newest[0];
    }

    /** The screen the app started last once it has settled, or null when it started none. */
    Intent startedNow() {
        settle();
        Intent newest = null;
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            newest = i;
        }
        return newest;
    }

    /** Opens the screen the app started last; fails when it started none. */
    Activity follow() {
        return open(started());
    }

    /**
     * Lets the main looper run with the clock until the condition holds; fails with the message
     * after 60 s (a generous bound for a loaded machine).
     */
    void waitFor(String message, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                looper.idle();
                return;
            }
            pause();
        }
        throw new AssertionError(message);
    }

    /** Waits until the screen (or a dialog on it) shows this text. */
    void waitForText(String text) {
        waitFor("not shown: " + text, () -> texts().contains(text));
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Lets the main looper run with the wall clock (a request leaves on another thread) until the
     * API stand-in has been quiet a while.
     */
    void settle() {
        long start = System.currentTimeMillis();
        long end = start + 10_000;
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(20));
            if (System.currentTimeMillis() - start > 300 && api.inFlight() == 0 && api.millisSinceLastActivity() > 250) {
                looper.idle();
                return;
            }
            pause();
        }
    }

    /**
     * Does the action and waits (at most 60 s, for a loaded machine) until the app's request to
     * the path ending with pathEnd has been answered; then lets the app handle the answer.
     */
    apistub.ApiCall await(String pathEnd, Runnable action) {
        int before = api.callsTo(pathEnd).size();
        action.run();
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(10));
            pause();
            java.util.List<apistub.ApiCall> calls = api.callsTo(pathEnd);
            if (calls.size() > before && calls.get(calls.size() - 1).status() != 0) {
                settle();
                return calls.get(calls.size() - 1);
            }
        }
        throw new AssertionError("the app sent no request to " + pathEnd);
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

    /** Taps the view with this id name: in the newest showing dialog that holds one, else on the screen. */
    void tap(String idName) {
        waitFor("no view " + idName + " is shown", () -> find(idName) != null && find(idName).isShown());
        find(idName).performClick();
        settle();
    }

    void type(String idName, String text) {
        waitFor("no view " + idName + " is shown", () -> find(idName) != null && find(idName).isShown());
        View v = find(idName);
        assertTrue(idName + " is not a text field", v instanceof EditText);
        ((EditText) v).setText(text);
        settle();
    }

    View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        java.util.List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && dialog.getWindow() != null) {
                View v = dialog.getWindow().getDecorView().findViewById(id);
                if (v != null) {
                    return v;
                }
            }
        }
        return top.findViewById(id);
    }

    /** The texts shown: the screen's, then those of the dialogs showing. */
    String texts() {
        StringBuilder out = new StringBuilder();
        collect(top.getWindow().getDecorView(), out);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                collect(dialog.getWindow().getDecorView(), out);
            }
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    String string(int resId, Object... args) {
        return app.getString(resId, args);
    }
}
