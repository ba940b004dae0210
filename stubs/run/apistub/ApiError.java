// Stand-in for the app's backend API: an error answer (HTTP status and JSON body) that an endpoint throws.
package apistub;

import com.google.gson.JsonObject;

/**
 * Thrown by an endpoint to answer with an HTTP error status. The app reads the status code
 * (BaseDisposableSingleObserver: 406 = session lost, other codes go to the screen's onError);
 * a few codes also carry a body (448: BlockedResponse).
 */
public class ApiError extends Exception {

    public final int code;
    public final JsonObject body;

    public ApiError(int code, String msg) {
        this(code, message(msg));
    }

    public ApiError(int code, JsonObject body) {
        super(code + " " + body);
        this.code = code;
        this.body = body;
    }

    private static JsonObject message(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", msg);
        return o;
    }

    /** 406: the token is unknown or gone; the app treats it as a lost session and goes to log in. */
    public static ApiError sessionLost() {
        return new ApiError(406, "session expired");
    }
}
