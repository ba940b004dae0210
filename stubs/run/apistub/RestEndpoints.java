// Stand-in for the app's backend API: sign-up and log-in with an MTV account (Auth/RegisterWithMtv, Auth/LoginWithMtv, Auth/AddPasswordMtv) and device pairing (Auth/loginDevice).
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * MTV users ({@link DataStore#addMtvAccount}) log in with their MTV e-mail and password; the
 * first time, the answer asks for a password for this app (isPasswordRequired), and
 * AddPasswordMtv then makes the app account (MD5 password as sent) and logs it in. Signing up
 * with the MTV e-mail and password makes the app account without a password of its own (or takes
 * the one that has none yet), which AddPasswordMtv then gives its password. A device
 * ({@link DataStore#addDevicePairing}) shows a link (session code, device token) and a code:
 * loginDevice without a code (0) tells the stand-in the link was opened; with the code and the
 * session token of a logged-in account it pairs the device with that account.
 *
 * <p>Error codes: 411 no MTV user with this e-mail, 412 wrong MTV password, 410 sign-up of an
 * e-mail whose app account has its password already, 415 no device waits
 * with this link, 413 wrong device code, 406 a code sent without a logged-in session.
 */
public class RestEndpoints {

    private static final String API = "/securedapp/api";
    private final ApiServer server;

    public RestEndpoints(ApiServer server) {
        this.server = server;
    }

    public void register() {
        server.handle(API + "/Auth/RegisterWithMtv", this::registerWithMtv);
        server.handle(API + "/Auth/LoginWithMtv", this::loginWithMtv);
        server.handle(API + "/Auth/AddPasswordMtv", this::addPasswordMtv);
        server.handle(API + "/Auth/loginDevice", this::loginDevice);
        for (DataStore.DevicePairing d : server.data().devicePairings()) {
            System.out.println("[api] device waiting to be paired: " + d.description + ", link " + d.link()
                    + ", code " + d.code);
        }
    }

    /**
     * A known MTV user with the right password signs up: its app account (made here, or the one
     * it has without a password) as MtvSignUpResponse, with the log-in's token and the ids.
     */
    JsonElement registerWithMtv(ApiCall call) throws ApiError {
        DataStore data = server.data();
        DataStore.MtvAccount mtv = mtvUser(call);
        synchronized (data) {
            DataStore.Account account = mtv.account != null ? mtv.account : data.accountByLogin(mtv.email);
            if (hasPassword(account)) {
                throw new ApiError(410, "this e-mail is already registered");
            }
            mtv.account = account != null ? account : data.addAccount(mtv.email, "", mtv.name);
        }
        JsonObject o = AuthEndpoints.loginAnswer(mtv.account);
        o.addProperty("userId", mtv.account.id);
        o.addProperty("profileId", mtv.account.profiles.get(0).id);
        o.addProperty("email", mtv.email);
        o.addProperty("isEmailPrimary", true);
        o.addProperty("isBlocked", false);
        o.addProperty("returnMsg", "");
        o.addProperty("mtvId", mtv.mtvId);
        o.addProperty("name", mtv.name);
        return o;
    }

    /** A known MTV user with the right password: its app log-in, or a request for a password. */
    JsonElement loginWithMtv(ApiCall call) throws ApiError {
        DataStore.MtvAccount mtv = mtvUser(call);
        DataStore.Account account = mtv.account;
        JsonObject o = account != null ? AuthEndpoints.loginAnswer(account) : new JsonObject();
        o.addProperty("isPasswordRequired", !hasPassword(account));
        o.addProperty("mtvId", mtv.mtvId);
        o.addProperty("name", mtv.name);
        return o;
    }

    /** The MTV user of the request's e-mail and password: 411 for an unknown e-mail, 412 for a wrong password. */
    private DataStore.MtvAccount mtvUser(ApiCall call) throws ApiError {
        DataStore.MtvAccount mtv = server.data().mtvAccount(String.valueOf(call.field("email")).trim());
        if (mtv == null) {
            throw new ApiError(411, "no MTV account with this e-mail");
        }
        if (!mtv.password.equals(call.field("password"))) {
            throw new ApiError(412, "wrong password");
        }
        return mtv;
    }

    /** Whether the app account has a password of its own (a sign-up made it with the empty one). */
    private static boolean hasPassword(DataStore.Account account) {
        return account != null && !account.passwordMd5.equals(DataStore.md5(""));
    }

    /** Makes (or updates) the MTV user's app account with this password and logs it in. */
    JsonElement addPasswordMtv(ApiCall call) throws ApiError {
        DataStore data = server.data();
        DataStore.MtvAccount mtv = data.mtvAccount(String.valueOf(call.field("MtvId")));
        if (mtv == null) {
            throw new ApiError(411, "no MTV account " + call.field("MtvId"));
        }
        String password = call.field("Password");
        if (password == null || password.isEmpty()) {
            throw new ApiError(400, "Password is required");
        }
        synchronized (data) {
            if (mtv.account == null) {
                mtv.account = data.addAccount(mtv.email, "", mtv.name);
            }
        }
        mtv.account.passwordMd5 = password;
        JsonObject o = new JsonObject();
        o.add("verificationModel", ProfileEndpoints.profile(data, mtv.account.profiles.get(0), DataStore.ENGLISH));
        o.add("loginModel", AuthEndpoints.loginAnswer(mtv.account));
        return o;
    }

    /** Code 0: the device's link was opened; the device's code: the device is paired with the session's account. */
    JsonElement loginDevice(ApiCall call) throws ApiError {
        DataStore.DevicePairing device = server.data().devicePairing(call.field("sessionCode"), call.field("deviceLinkedToken"));
        if (device == null) {
            throw new ApiError(415, "no device waits for this link");
        }
        long code = call.number("pincode", 0);
        if (code == 0) {
            device.scanned = true;
            return new JsonObject();
        }
        DataStore.Account account = server.data().accountByToken(call.tk);
        if (account == null) {
            throw ApiError.sessionLost();
        }
        if (code != Long.parseLong(device.code)) {
            throw new ApiError(413, "wrong device code");
        }
        device.pairedTo = account;
        System.out.println("[api] " + device.description + " paired with " + account.emailOrPhone);
        return new JsonObject();
    }
}
