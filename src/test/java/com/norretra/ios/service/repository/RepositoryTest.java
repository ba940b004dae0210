/*
 * Runs a JDK HttpServer on a free local port and points the app at it through the api.base.url
 * system property. It then calls three Repository methods taken from the app's dependency graph.
 * The handler records each request's headers by path. It answers languages with 200 and a two-item
 * list, profiles with 406, and every other path with 471 and an empty object. Answer collects
 * listener callbacks while the main looper is pumped. The 406 case is detected by the restart
 * intent, because no callback arrives for it.
 */
package com.norretra.ios.service.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.musicPlayer.service.PlayService;
import com.norretra.ios.service.repository.model.req.BaseReqModel;
import com.norretra.ios.service.repository.model.req.MyProfilesReqModel;
import com.norretra.ios.service.repository.model.resp.LanguagesRespModel;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.MainActivity;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.callback.ResponseListener;
import app.di.AppGraph;

/**
 * An API call goes from the app's Repository through its Retrofit and OkHttp client to a server
 * on this machine, carrying the session's bearer and TK; error answers take their paths.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    /**
     * Last headers seen per request path; concurrent because the server's handler thread writes
     * while the test thread reads.
     */
    private final Map<String, Headers> requests = new ConcurrentHashMap<>();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port; the real one is read back from getAddress when the
        // base URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.put(path, exchange.getRequestHeaders());
            // 471 is the default for any unmatched path, so such a call ends at the listener's
            // onError with 471, as the last step asserts.
            int code = 471;
            String body = "{}";
            if (path.equals("/securedapp/api/Languages/GetLanguages")) {
                code = 200;
                body = "[{\"id\":1,\"name\":\"English\"},{\"id\":2,\"name\":\"Arabic\"}]";
            } else if (path.equals("/securedapp/api/Profiles/GetMyProfiles")) {
                code = 406;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Set only after start, so the URL carries the port actually bound.
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort());
        // The music player's service, which the app's screens start and the 406 path clears.
        Robolectric.buildService(PlayService.class).create();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared so that later tests do not point at a stopped server.
        System.clearProperty("api.base.url");
    }

    @Test
    public void callCarriesSessionHeadersAnd406LosesTheSessionWhileOtherCodesReachTheListener() throws Exception {
        AppGraph graph = (AppGraph) ApplicationContext.getInstance().getAppComponent();
        UserSessionManager session = graph.userSessionManager();
        session.setTK("tk-4711");
        session.setBearer("bearer-0815");
        Repository repository = graph.repository();

        Answer<List<LanguagesRespModel>> languages = new Answer<>();
        repository.getLanguages(new Object(), languages);
        languages.await();
        assertEquals(2, languages.value.size());
        assertEquals("Arabic", languages.value.get(1).getName());
        Headers headers = requests.get("/securedapp/api/Languages/GetLanguages");
        // The bearer goes out with a lowercase "bearer " prefix, and TK travels in its own header.
        assertEquals("bearer bearer-0815", headers.getFirst("Authorization"));
        assertEquals("tk-4711", headers.getFirst("TK"));

        Answer<List<MyProfilesRespModel>> profiles = new Answer<>();
        repository.getMyProfiles(new MyProfilesReqModel(1L), profiles);
        // No listener answer is awaited here. waitForRequest instead waits until the server has
        // seen the path and the app has queued an activity start.
        waitForRequest("/securedapp/api/Profiles/GetMyProfiles");
        Intent restart = shadowOf(ApplicationContext.getInstance()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("GOTOLOGIN", false));
        assertNull("the session-lost path does not answer the caller", profiles.code);

        Answer<SubscriptionsRespModel> subscription = new Answer<>();
        repository.getUserSubscription(new BaseReqModel(1L), subscription);
        subscription.await();
        // A non-406 error code reaches onError unchanged: 471 in, 471 out.
        assertEquals(Integer.valueOf(471), subscription.code);
    }

    /**
     * Pumps the main looper every 20 ms for up to 60 s. On timeout it returns silently, leaving
     * the following assertions to report the failure.
     */
    private void waitForRequest(String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Both conditions are needed, since the server logs the request before the app handles
            // the response and starts the restart on the main looper.
            if (requests.containsKey(path) && shadowOf(ApplicationContext.getInstance()).peekNextStartedActivity() != null) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /** Keeps the one answer a listener gets; results arrive on the main looper. */
    private static final class Answer<T> implements ResponseListener<T> {
        T value;
        Integer code;

        @Override
        public void onSuccess(T response) {
            value = response;
        }

        @Override
        public void onError(int type) {
            code = type;
        }

        /**
         * Idles the main looper every 20 ms, since the listener runs there. It stops at the first
         * value or code, or after 60 s, then asserts that one came.
         */
        void await() throws InterruptedException {
            long end = System.currentTimeMillis() + 60000;
            while (value == null && code == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue("no answer came", value != null || code != null);
        }
    }
}
