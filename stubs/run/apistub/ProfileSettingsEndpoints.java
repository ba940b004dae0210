// Stand-in for the app's backend API: profiles (add, edit, delete, type, language, PIN), avatars, forgotten PINs, account settings, support and legal texts.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


/**
 * The endpoints behind the profile and settings screens. Everything acts on the account whose
 * session token the request carries (TK header; none or unknown: 406) and keeps its changes in the
 * {@link DataStore} for the rest of the run. Passwords are compared as the app sends them (MD5
 * hex), PINs as typed. A code made for a forgotten PIN or for a new e-mail or phone number is six
 * digits, kept on the account and printed as {@code [api] code for <login>: <code>}.
 *
 * <p>Error codes (as in {@link AuthEndpoints}): 400 a request without the fields it needs or
 * naming no profile of the account, 410 the e-mail or phone number belongs to an account already,
 * 412 wrong password, 413 wrong or missing code, 414 wrong PIN, 415 the master profile cannot be
 * deleted, 416 the account has {@value #MAX_PROFILES} profiles already.
 */
public class ProfileSettingsEndpoints {

    static final int MAX_PROFILES = 5;
    static final int AVATARS = 8;

    private static final String API = "/securedapp/api";
    private final ApiServer server;

    public ProfileSettingsEndpoints(ApiServer server) {
        this.server = server;
    }

    public void register() {
        server.handle(API + "/Avatars/GetAvatars", this::avatars);
        server.handle(API + "/Profiles/getProfileTypes", this::profileTypes);
        server.handle(API + "/Profiles/AddProfile", this::addProfile);
        server.handle(API + "/Profiles/EditProfile", this::editProfile);
        server.handle(API + "/Profiles/DeleteProfile", this::deleteProfile);
        server.handle(API + "/Profiles/UpdateProfileType", this::updateType);
        server.handle(API + "/Profiles/UpdateProfilePreferredLanguage", this::updateLanguage);
        server.handle(API + "/Profiles/UpdateProfilePin", this::updatePin);
        server.handle(API + "/Profiles/VerifyProfilePin", this::verifyPin);
        server.handle(API + "/Profiles/ChangeProfilePin", this::changePin);
        server.handle(API + "/v2/Auth/ForgotPin/GetCommunicationChannels", this::pinChannels);
        server.handle(API + "/v2/Auth/ForgotPin/SendCode", this::sendPinCode);
        server.handle(API + "/v2/Auth/ForgotPin/Verify", this::verifyPinCode);
        server.handle(API + "/v2/Auth/ForgotPin/Reset", this::resetPin);
        server.handle(API + "/Users/ChangeEmail", call -> changeLogin(call, "email"));
        server.handle(API + "/Users/ChangeEmailVerification", this::confirmLogin);
        server.handle(API + "/Users/ChangePhoneNumber", call -> changeLogin(call, "phoneNumber"));
        server.handle(API + "/Users/ChangePhoneNumberVerification", this::confirmLogin);
        server.handle(API + "/Auth/ChangePassword", this::changePassword);
        server.handle(API + "/Auth/Logout", this::logout);
        server.handle(API + "/Users/DeleteAccount", this::deleteAccount);
        server.handle(API + "/Users/GetSupportPhoneNumbers", this::supportNumbers);
        server.handle(API + "/Users/ContactSupport", this::contactSupport);
        server.handle(API + "/Legal/GetTermsAndConditions", call -> legal(call, false));
        server.handle(API + "/Legal/GetPrivacyPolicy", call -> legal(call, true));
    }

    /** [{id, thumbnail}]: the avatars a profile can take. */
    JsonElement avatars(ApiCall call) throws ApiError {
        sessionAccount(call);
        JsonArray list = new JsonArray();
        for (long id = 1; id <= AVATARS; id++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("thumbnail", DataStore.avatar(id));
            list.add(o);
        }
        return list;
    }

    /** [{id, type}]: the profile types, named in the request's language. */
    JsonElement profileTypes(ApiCall call) throws ApiError {
        sessionAccount(call);
        long languageId = call.number("languageId", DataStore.ENGLISH);
        JsonArray list = new JsonArray();
        for (DataStore.Named t : server.data().profileTypes) {
            JsonObject o = new JsonObject();
            o.addProperty("id", t.id);
            o.addProperty("type", t.name(languageId));
            list.add(o);
        }
        return list;
    }

    /** A new profile with name, avatar, type, language and PIN. */
    JsonElement addProfile(ApiCall call) throws ApiError {
        DataStore.Account account = sessionAccount(call);
        String name = required(call, "profileName");
        if (account.profiles.size() >= MAX_PROFILES) {
            throw new ApiError(416, "this account has " + MAX_PROFILES + " profiles already");
        }
        DataStore.Profile p = server.data().addProfile(account, name, false);
        p.avatarId = call.number("avatarId", p.avatarId);
        p.typeId = type(call.number("profileType", p.typeId));
        p.preferredLanguage = language(call.number("preferredLanguage", p.preferredLanguage));
        String pin = call.field("pin");
        p.pin = pin == null || pin.isEmpty() ? null : pin;
        return new JsonObject();
    }

    /** New name, avatar, type and language of a profile. */
    JsonElement editProfile(ApiCall call) throws ApiError {
        DataStore.Profile p = profile(call);
        p.name = required(call, "name");
        p.avatarId = call.number("avatarId", p.avatarId);
        p.typeId = type(call.number("profileType", p.typeId));
        p.preferredLanguage = language(call.number("preferredLanguage", p.preferredLanguage));
        if (call.flag("changePin")) {
            p.pin = call.field("pin");
        }
        return new JsonObject();
    }

    /** Deletes a profile other than the master one. */
    JsonElement deleteProfile(ApiCall call) throws ApiError {
        DataStore.Account account = sessionAccount(call);
        DataStore.Profile p = profile(account, call);
        if (p.master) {
            throw new ApiError(415, "the master profile cannot be deleted");
        }
        account.profiles.remove(p);
        return new JsonObject();
    }

    JsonElement updateType(ApiCall call) throws ApiError {
        DataStore.Profile p = profile(call);
        p.typeId = type(call.number("profileType", 0));
        return new JsonObject();
    }

    JsonElement updateLanguage(ApiCall call) throws ApiError {
        DataStore.Profile p = profile(call);
        p.preferredLanguage = language(call.number("preferredLanguage", 0));
        return new JsonObject();
    }

    /** Gives a profile a PIN (six digits). */
    JsonElement updatePin(ApiCall call) throws ApiError {
        DataStore.Profile p = profile(call);
        p.pin = pin(call, "pin");
        return new JsonObject();
    }

    /** {} when the PIN is the profile's, else 414. */
    JsonElement verifyPin(ApiCall call) throws ApiError {
        DataStore.Profile p = profile(call);
        if (p.pin == null || !p.pin.equals(call.field("pin"))) {
            throw new ApiError(414, "wrong PIN");
        }
        return new JsonObject();
    }

    /** The old PIN (empty for a profile without one) is replaced by the new one. */
    JsonElement changePin(ApiCall call) throws ApiError {
        DataStore.Profile p = profile(call);
        String old = call.field("oldPin");
        boolean right = p.pin == null ? old == null || old.isEmpty() : p.pin.equals(old);
        if (!right) {
            throw new ApiError(414, "wrong PIN");
        }
        p.pin = pin(call, "newPin");
        return new JsonObject();
    }

    /** The channels a PIN code can be sent through: the account's own e-mail or phone. */
    JsonElement pinChannels(ApiCall call) throws ApiError {
        DataStore.Account account = sessionAccount(call);
        JsonObject o = new JsonObject();
        o.addProperty("accountId", account.id);
        o.addProperty("sms", !account.isEmail());
        o.addProperty("whatsapp", false);
        o.addProperty("email", account.isEmail());
        o.addProperty("phoneNumber", account.isEmail() ? null : account.emailOrPhone);
        o.add("whatsappNumber", null);
        o.addProperty("emailAddress", account.isEmail() ? account.emailOrPhone : null);
        return o;
    }

    /** Makes the code for resetting a profile's PIN. */
    JsonElement sendPinCode(ApiCall call) throws ApiError {
        DataStore.Account account = sessionAccount(call);
        profile(account, call);
        newCode(account, account.emailOrPhone);
        return new JsonObject();
    }

    JsonElement verifyPinCode(ApiCall call) throws ApiError {
        DataStore.Account account = sessionAccount(call);
        profile(account, call);
        checkCode(account, call.field("verificationCode"));
        return new JsonObject();
    }

    /** With the right code: the profile's new PIN; its wrong-PIN count and block end. */
    JsonElement resetPin(ApiCall call) throws ApiError {
        DataStore.Account account = sessionAccount(call);
        DataStore.Profile p = profile(account, call);
        checkCode(account, call.field("verificationCode"));
        p.pin = pin(call, "newPin");
        account.verificationCode = null;
        p.attempts.failed = 0;
        p.attempts.blockedTillUtc = 0;
        return new JsonObject();
    }

    /**
     * A new e-mail address or phone number (field) for the account, with its password: makes the
     * code that confirms it, sent to the new address.
     */
    JsonElement changeLogin(ApiCall call, String field) throws ApiError {
        DataStore.Account account = sessionAccount(call);
        String login = required(call, field);
        checkPassword(account, call.field("password"));
        DataStore.Account owner = server.data().accountByLogin(login);
        if (owner != null) {
            throw new ApiError(410, "this e-mail or phone number is already registered");
        }
        account.pendingLogin = login;
        newCode(account, login);
        return new JsonObject();
    }

    /** The code of a change: the account's e-mail or phone number becomes the new one. */
    JsonElement confirmLogin(ApiCall call) throws ApiError {
        DataStore.Account account = sessionAccount(call);
        String login = required(call, "emailOrPhoneNumber");
        if (account.pendingLogin == null || !account.pendingLogin.equalsIgnoreCase(login)) {
            throw new ApiError(400, "no change to " + login + " was asked for");
        }
        checkCode(account, call.field("verificationCode"));
        account.emailOrPhone = account.pendingLogin;
        account.pendingLogin = null;
        account.verificationCode = null;
        return new JsonObject();
    }

    JsonElement changePassword(ApiCall call) throws ApiError {
        DataStore.Account account = sessionAccount(call);
        checkPassword(account, call.field("oldPassword"));
        account.passwordMd5 = required(call, "newPassword");
        return new JsonObject();
    }

    JsonElement logout(ApiCall call) throws ApiError {
        sessionAccount(call);
        return new JsonObject();
    }

    /** With the account's password: the account and its profiles are gone. */
    JsonElement deleteAccount(ApiCall call) throws ApiError {
        DataStore.Account account = sessionAccount(call);
        checkPassword(account, call.field("password"));
        server.data().removeAccount(account);
        return new JsonObject();
    }

    JsonElement supportNumbers(ApiCall call) {
        JsonObject o = new JsonObject();
        o.addProperty("globalPhoneNumber", "+962790000000");
        JsonArray local = new JsonArray();
        local.add("+962791111111");
        o.add("localPhoneNumbers", local);
        return o;
    }

    /** A message to support: name, e-mail and text are required. */
    JsonElement contactSupport(ApiCall call) throws ApiError {
        required(call, "name");
        required(call, "email");
        required(call, "message");
        return new JsonObject();
    }

    /** {html}: the terms of use or the privacy policy in the request's language. */
    JsonElement legal(ApiCall call, boolean privacy) {
        boolean arabic = call.number("languageId", DataStore.ENGLISH) == DataStore.ARABIC;
        String title = privacy ? (arabic ? "سياسة الخصوصية" : "Privacy policy") : (arabic ? "الشروط والأحكام" : "Terms and conditions");
        String text = arabic ? "نص تجريبي." : "The stand-in's own sample text.";
        JsonObject o = new JsonObject();
        o.addProperty("html", "<h1>" + title + "</h1><p>" + text + "</p>");
        return o;
    }

    /** Six digits worked out from where the code goes and how many codes the account had, so a repeated walk meets the same codes. */
    private void newCode(DataStore.Account account, String to) {
        int n = ++account.codesMade;
        account.verificationCode = String.format("%06d", Math.floorMod((to + "#" + n).hashCode() * 31 + n * 7919, 1_000_000));
        System.out.println("[api] code for " + to + ": " + account.verificationCode);
    }

    private static void checkCode(DataStore.Account account, String code) throws ApiError {
        if (code == null || account.verificationCode == null || !account.verificationCode.equals(code.trim())) {
            throw new ApiError(413, "wrong verification code");
        }
    }

    private static void checkPassword(DataStore.Account account, String passwordMd5) throws ApiError {
        if (passwordMd5 == null || !account.passwordMd5.equalsIgnoreCase(passwordMd5)) {
            throw new ApiError(412, "wrong password");
        }
    }

    private DataStore.Account sessionAccount(ApiCall call) throws ApiError {
        DataStore.Account account = server.data().accountByToken(call.tk);
        if (account == null) {
            throw ApiError.sessionLost();
        }
        return account;
    }

    private DataStore.Profile profile(ApiCall call) throws ApiError {
        return profile(sessionAccount(call), call);
    }

    private static DataStore.Profile profile(DataStore.Account account, ApiCall call) throws ApiError {
        long id = call.number("profileId", -1);
        for (DataStore.Profile p : account.profiles) {
            if (p.id == id) {
                return p;
            }
        }
        throw new ApiError(400, "no profile " + id + " on this account");
    }

    private long type(long typeId) throws ApiError {
        if (typeId < 1 || typeId > server.data().profileTypes.size()) {
            throw new ApiError(400, "unknown profile type " + typeId);
        }
        return typeId;
    }

    private long language(long languageId) throws ApiError {
        if (server.data().language(languageId) == null) {
            throw new ApiError(400, "unknown language " + languageId);
        }
        return languageId;
    }

    private static String pin(ApiCall call, String field) throws ApiError {
        String pin = required(call, field);
        if (!pin.matches("\\d{6}")) {
            throw new ApiError(400, field + " must be six digits");
        }
        return pin;
    }

    private static String required(ApiCall call, String field) throws ApiError {
        String value = call.field(field);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError(400, field + " is required");
        }
        return value.trim();
    }
}
