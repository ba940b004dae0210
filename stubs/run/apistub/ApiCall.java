// Stand-in for the app's backend API: one request as the server received it, and its answer (the request log).
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** One logged request: the path, the JSON body, the session token, and the answer given. */
public class ApiCall {

    public final String path;
    /** The request body; an empty body reads as {}. */
    public final JsonElement body;
    /** The TK header (the session token the app got at log-in), or null. */
    public final String tk;
    volatile int status;
    volatile String answer;

    ApiCall(String path, JsonElement body, String tk) {
        this.path = path;
        this.body = body;
        this.tk = tk;
    }

    /** The HTTP status of the answer (0 while it is being answered). */
    public int status() {
        return status;
    }

    /** The JSON text of the answer. */
    public String answer() {
        return answer;
    }

    /** A top-level field of the body as text, or null when absent (e.g. {@code field("languageId")}). */
    public String field(String name) {
        JsonObject o = bodyObject();
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A top-level number of the body, or the fallback when absent. */
    public long number(String name, long fallback) {
        String v = field(name);
        try {
            return v == null ? fallback : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** True when the body holds the boolean field with the value true. */
    public boolean flag(String name) {
        return "true".equalsIgnoreCase(field(name));
    }

    JsonObject bodyObject() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : null;
    }

    @Override
    public String toString() {
        return "POST " + path + " " + body + " -> " + status;
    }
}
