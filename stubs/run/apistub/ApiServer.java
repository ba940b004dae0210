// Stand-in for the app's backend API (/securedapp/api, /musicsecuredapp/api): a JSON-over-HTTP server on 127.0.0.1 over its own small data.
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The API stand-in. Every call is a JSON POST; each answer is computed from the request body, the
 * TK header (the session token) and the {@link DataStore}. Endpoints are registered by one class
 * per group ({@link ConfigEndpoints}, {@link ProfileEndpoints}, ...); a later group adds its class
 * beside them and one line in {@link #registerEndpoints()}.
 *
 * <p>In a test: {@code String url = ApiServer.start();} (also sets the system property
 * {@code api.base.url} that the app's AppModule reads), then {@code ApiServer.current()} for the
 * request log ({@link #calls()}, {@link #lastCall(String)}) and the data ({@link #data()}).
 * Standalone: {@code java apistub.ApiServer [port]}.
 */
public class ApiServer {

    /** The system property the app reads its API base URL from. */
    public static final String BASE_URL_PROPERTY = "api.base.url";

    /** The system property that makes the stand-in fail some requests: PATHEND:STATUS:TIMES. */
    public static final String FAIL_PROPERTY = "api.fail";

    /** Answers one request; throws {@link ApiError} for an HTTP error status. */
    public interface Endpoint {
        JsonElement answer(ApiCall call) throws ApiError;
    }

    private static ApiServer current;
    /** False while the phone has no network: then no server of the stand-in answers (API and media). */
    private static volatile boolean reachable = true;

    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final List<ApiCall> log = new CopyOnWriteArrayList<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    /** Server failures to answer with: path end (lower case) -> [HTTP status, calls left]. */
    private final Map<String, int[]> failures = new ConcurrentHashMap<>();
    private volatile long lastActivityNanos = System.nanoTime();
    private volatile DataStore data = new DataStore();
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        registerEndpoints();
    }

    /** Each group of endpoints registers its paths here. */
    private void registerEndpoints() {
        new ConfigEndpoints(this).register();
        new ProfileEndpoints(this).register();
        new AuthEndpoints(this).register();
        new ProfileSettingsEndpoints(this).register();
        new HomeEndpoints(this).register();
        new MusicEndpoints(this).register();
        new DetailEndpoints(this).register();
        new LiveEndpoints(this).register();
        new ConcertEndpoints(this).register();
        new SearchEndpoints(this).register();
        new PaymentEndpoints(this).register();
        new DownloadEndpoints(this).register();
        new RestEndpoints(this).register();
    }

    /**
     * Starts the stand-in on a free port of 127.0.0.1 (or, when one already runs, clears its data
     * and log), points {@code api.base.url} at it and returns that base URL, e.g.
     * {@code http://127.0.0.1:40123}.
     */
    public static synchronized String start() {
        if (current == null) {
            open(0);
        } else {
            current.reset();
        }
        return current.baseUrl();
    }

    /** Starts a new stand-in on the given port (0 = a free one), makes it current and sets api.base.url. */
    public static synchronized ApiServer open(int port) {
        try {
            ApiServer server = new ApiServer(port);
            server.failFromProperty(System.getProperty(FAIL_PROPERTY));
            server.http.start();
            current = server;
            System.setProperty(BASE_URL_PROPERTY, server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("API stand-in cannot listen on 127.0.0.1:" + port, e);
        }
    }

    /** The running stand-in, or null. */
    public static synchronized ApiServer current() {
        return current;
    }

    /** Standalone: {@code java apistub.ApiServer [port]} (default 8080). */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer server = open(port);
        System.out.println("API stand-in listening on " + server.baseUrl());
    }

    /** The base URL without a trailing slash; every Api path starts with "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The stand-in's data: accounts, profiles, languages, subscription state. */
    public DataStore data() {
        return data;
    }

    /** Adds or replaces the endpoint for a path (matched without regard to case, as the real routes are). */
    public void handle(String path, Endpoint endpoint) {
        endpoints.put(path.toLowerCase(Locale.ROOT), endpoint);
    }

    /** The endpoint for a path (case ignored), or null. */
    public Endpoint endpoint(String path) {
        return endpoints.get(path.toLowerCase(Locale.ROOT));
    }

    /**
     * A server failure: the next {@code times} requests whose path ends with {@code pathEnd}
     * (case ignored) are answered with the HTTP status {@code status} instead of their answer.
     */
    public void failNext(String pathEnd, int status, int times) {
        failures.put(pathEnd.toLowerCase(Locale.ROOT), new int[]{status, times});
    }

    /** {@value #FAIL_PROPERTY}=PATHEND:STATUS:TIMES (e.g. getCountryCode:302:3), for the run command. */
    private void failFromProperty(String value) {
        if (value == null || value.isBlank()) {
            return;
        }
        String[] parts = value.trim().split(":");
        failNext(parts[0], Integer.parseInt(parts[1]), parts.length > 2 ? Integer.parseInt(parts[2]) : 1);
    }

    /** The status of a failure due for this path (and one fewer left), or 0. */
    private int failure(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        for (Map.Entry<String, int[]> e : failures.entrySet()) {
            int[] f = e.getValue();
            synchronized (f) {
                if (lower.endsWith(e.getKey()) && f[1] > 0) {
                    f[1]--;
                    return f[0];
                }
            }
        }
        return 0;
    }

    /** Every request received so far, oldest first. */
    public List<ApiCall> calls() {
        return new ArrayList<>(log);
    }

    /** The requests whose path ends with the given text (case ignored), oldest first. */
    public List<ApiCall> callsTo(String pathEnd) {
        List<ApiCall> out = new ArrayList<>();
        String end = pathEnd.toLowerCase(Locale.ROOT);
        for (ApiCall c : log) {
            if (c.path.toLowerCase(Locale.ROOT).endsWith(end)) {
                out.add(c);
            }
        }
        return out;
    }

    /** The last request whose path ends with the given text, or null. */
    public ApiCall lastCall(String pathEnd) {
        List<ApiCall> calls = callsTo(pathEnd);
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    public void clearLog() {
        log.clear();
    }

    /** Fresh data, an empty log and no failures due. */
    public void reset() {
        reachable = true;
        data = new DataStore();
        log.clear();
        failures.clear();
    }

    /** The phone's network goes (flight mode: the stand-in's servers answer nothing) or comes back. */
    public static void setReachable(boolean on) {
        reachable = on;
    }

    /** While the phone has no network: closes the request's connection unanswered and says so (true). */
    static boolean unreachable(HttpExchange exchange) {
        if (reachable) {
            return false;
        }
        System.out.println("[api] " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " -> no answer (no network)");
        exchange.close();
        return true;
    }

    /** Requests received and not yet answered. */
    public int inFlight() {
        return inFlight.get();
    }

    /** Milliseconds since a request last arrived or was answered. */
    public long millisSinceLastActivity() {
        return (System.nanoTime() - lastActivityNanos) / 1_000_000L;
    }

    public synchronized void stop() {
        http.stop(0);
        executor.shutdownNow();
        synchronized (ApiServer.class) {
            if (current == this) {
                current = null;
            }
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        if (unreachable(exchange)) {
            return;
        }
        inFlight.incrementAndGet();
        lastActivityNanos = System.nanoTime();
        try {
            String path = exchange.getRequestURI().getPath();
            String text = readBody(exchange.getRequestBody());
            JsonElement body;
            ApiCall call;
            int status;
            String answer;
            try {
                body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
            } catch (JsonSyntaxException e) {
                body = null;
            }
            call = new ApiCall(path, body, exchange.getRequestHeaders().getFirst("TK"));
            log.add(call);
            Endpoint endpoint = endpoints.get(path.toLowerCase(Locale.ROOT));
            try {
                if (!"POST".equals(exchange.getRequestMethod())) {
                    throw new ApiError(405, "only POST is served");
                } else if (endpoint == null) {
                    throw new ApiError(404, "no such endpoint: " + path);
                } else if (body == null) {
                    throw new ApiError(400, "the body is not JSON");
                }
                int failure = failure(path);
                if (failure != 0) {
                    throw new ApiError(failure, "server error");
                }
                answer = gson.toJson(endpoint.answer(call));
                status = 200;
            } catch (ApiError e) {
                status = e.code;
                answer = gson.toJson(e.body);
            } catch (RuntimeException e) {
                status = 500;
                answer = "{\"msg\":\"" + e + "\"}";
                e.printStackTrace();
            }
            call.answer = answer;
            call.status = status;
            System.out.println("[api] " + exchange.getRequestMethod() + " " + path + " " + (text.isBlank() ? "{}" : text.trim())
                    + " -> " + status + " " + shorten(answer));
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
            lastActivityNanos = System.nanoTime();
            inFlight.decrementAndGet();
        }
    }

    private static String readBody(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static String shorten(String s) {
        return s.length() <= 300 ? s : s.substring(0, 300) + "...";
    }
}
