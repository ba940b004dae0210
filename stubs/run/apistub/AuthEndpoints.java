// Stand-in for the app's backend API: sign-up, verification, log-in, password reset and profile selection (Auth/*, v2/Auth/*, Users/SelectProfile).
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The account endpoints. Accounts are registered in the {@link DataStore}; passwords are
 * compared as the app sends them (MD5 hex), profile PINs as typed. Every code the stand-in makes
 * (account verification, password reset) is six digits, kept on the account
 * ({@link DataStore.Account#verificationCode}) and printed as a line
 * {@code [api] code for <login>: <code>}.
 *
 * <p>The stand-in's own error codes: 410 the e-mail or phone is already registered, 411 no
 * account with that e-mail or phone, 412 wrong password, 413 wrong or missing code, 414 wrong
 * profile PIN, 400 a request without the fields it needs. The same codes serve a WhatsApp number
 * (Users/AddWhatsAppNumber...): it is the account's once the code made for it is confirmed. Wrong passwords (and wrong PINs of a
 * profile) are counted: the {@value #MAX_ATTEMPTS}th but one answers 492 (one attempt left), the
 * {@value #MAX_ATTEMPTS}th blocks for {@value #BLOCK_MINUTES} minutes and answers 448 with the
 * blocked-till time, as does every try while blocked. A right password or PIN clears the count;
 * a password reset clears the block.
 */
public class AuthEndpoints {

    static final int MAX_ATTEMPTS = 5;
    static final int BLOCK_MINUTES = 30;

    private static final String API = "/securedapp/api";
    private final ApiServer server;

    public AuthEndpoints(ApiServer server) {
        this.server = server;
    }

    public void register() {
        server.handle(API + "/Auth/VerifyEmailOrPhoneNumber", this::isEmailPhoneExists);
        server.handle(API + "/v2/Auth/Register", this::registerAccount);
        server.handle(API + "/Auth/VerifyAccount", this::verifyAccount);
        server.handle(API + "/Auth/ResendVerificationCode", this::resendVerificationCode);
        server.handle(API + "/Auth/login", this::login);
        server.handle(API + "/v2/Auth/ForgotPassword/Identify", this::identify);
        server.handle(API + "/v2/Auth/ForgotPassword/SendCode", this::sendResetCode);
        server.handle(API + "/v2/Auth/ForgotPassword/Verify", this::verifyResetCode);
        server.handle(API + "/v2/Auth/ForgotPassword/Reset", this::resetPassword);
        server.handle(API + "/Users/SelectProfile", this::selectProfile);
        server.handle(API + "/Users/AddWhatsAppNumber", this::setWhatsAppNumber);
        server.handle(API + "/Users/ChangeWhatsAppNumber", this::setWhatsAppNumber);
        server.handle(API + "/Users/RemoveWhatsAppNumber", this::removeWhatsAppNumber);
        server.handle(API + "/Auth/VerifyWhatsAppNumber", this::verifyWhatsAppNumber);
        server.handle(API + "/Auth/ResendWhatsAppVerificationCode", this::resendVerificationCode);
    }

    /** 410 when the e-mail or phone belongs to an account already, else {}. */
    JsonElement isEmailPhoneExists(ApiCall call) throws ApiError {
        String login = required(call, "emailOrPhoneNumber");
        if (server.data().accountByLogin(login) != null) {
            throw new ApiError(410, "this e-mail or phone number is already registered");
        }
        return new JsonObject();
    }

    /**
     * A new, unverified account with one master profile named after the user; answers as a
     * log-in (the session token included) and makes the verification code.
     */
    JsonElement registerAccount(ApiCall call) throws ApiError {
        String login = required(call, "emailOrPhoneNumber");
        String password = required(call, "password");
        String name = call.field("name");
        DataStore data = server.data();
        DataStore.Account account;
        synchronized (data) {
            if (data.accountByLogin(login) != null) {
                throw new ApiError(410, "this e-mail or phone number is already registered");
            }
            account = data.addAccount(login.toLowerCase(), "", name == null || name.isEmpty() ? login : name);
        }
        account.passwordMd5 = password;
        account.verified = false;
        account.dateOfBirth = call.field("dateOfBirth");
        account.genderType = call.number("genderType", 0);
        newCode(account);
        return loginAnswer(account);
    }

    /** The code of the session's account: right marks it verified, wrong answers 413. */
    JsonElement verifyAccount(ApiCall call) throws ApiError {
        DataStore.Account account = sessionAccount(call);
        checkCode(account, call.field("verificationCode"));
        account.verified = true;
        account.verificationCode = null;
        return new JsonObject();
    }

    /** A new verification code for the session's account. */
    JsonElement resendVerificationCode(ApiCall call) throws ApiError {
        newCode(sessionAccount(call));
        return new JsonObject();
    }

    /** E-mail or phone and password; an unverified account logs in too (isVerified false). */
    JsonElement login(ApiCall call) throws ApiError {
        DataStore.Account account = server.data().accountByLogin(required(call, "emailOrPhoneNumber"));
        if (account == null) {
            throw new ApiError(411, "no account with this e-mail or phone number");
        }
        checkAttempt(account.attempts, account.passwordMd5.equalsIgnoreCase(required(call, "password")), 412, true);
        return loginAnswer(account);
    }

    /**
     * The channels a reset code can be sent through: SMS for a phone account, e-mail otherwise,
     * and WhatsApp when the account has a WhatsApp number.
     */
    JsonElement identify(ApiCall call) throws ApiError {
        DataStore.Account account = server.data().accountByLogin(required(call, "emailOrPhoneNumber"));
        if (account == null) {
            throw new ApiError(411, "no account with this e-mail or phone number");
        }
        JsonObject o = new JsonObject();
        o.addProperty("accountId", account.id);
        o.addProperty("sms", !account.isEmail());
        o.addProperty("whatsapp", account.whatsAppNumber != null);
        o.addProperty("email", account.isEmail());
        o.addProperty("phoneNumber", account.isEmail() ? null : account.emailOrPhone);
        o.addProperty("whatsappNumber", account.whatsAppNumber);
        o.addProperty("emailAddress", account.isEmail() ? account.emailOrPhone : null);
        return o;
    }

    /** Makes the reset code of the account (channel 0 e-mail, 1 SMS, 2 WhatsApp). */
    JsonElement sendResetCode(ApiCall call) throws ApiError {
        newCode(accountById(call));
        return new JsonObject();
    }

    /** {} when the code is the account's reset code, else 413. */
    JsonElement verifyResetCode(ApiCall call) throws ApiError {
        checkCode(accountById(call), call.field("verificationCode"));
        return new JsonObject();
    }

    /** With the right code: the new password (MD5 as sent) replaces the old one and the block ends. */
    JsonElement resetPassword(ApiCall call) throws ApiError {
        DataStore.Account account = accountById(call);
        String password = required(call, "newPassword");
        checkCode(account, call.field("verificationCode"));
        account.passwordMd5 = password;
        account.verificationCode = null;
        account.attempts.failed = 0;
        account.attempts.blockedTillUtc = 0;
        return new JsonObject();
    }

    /** Switches the session to a profile of its account; a profile with a PIN needs it. */
    JsonElement selectProfile(ApiCall call) throws ApiError {
        DataStore.Account account = sessionAccount(call);
        long profileId = call.number("profileId", -1);
        DataStore.Profile profile = null;
        for (DataStore.Profile p : account.profiles) {
            if (p.id == profileId) {
                profile = p;
            }
        }
        if (profile == null) {
            throw new ApiError(400, "no profile " + profileId + " on this account");
        }
        if (profile.pin != null) {
            checkAttempt(profile.attempts, profile.pin.equals(call.field("password")), 414, false);
        }
        JsonObject o = new JsonObject();
        o.addProperty("preferredLanguage", profile.preferredLanguage);
        o.addProperty("defaultVideoLanguage", profile.preferredLanguage);
        o.addProperty("defaultSubtitleLanguage", profile.preferredLanguage);
        o.addProperty("isMasterProfile", profile.master);
        return o;
    }

    /**
     * A WhatsApp number for the session's account (from the settings with its password, right
     * after sign-up without one): it waits for the code the stand-in makes.
     */
    JsonElement setWhatsAppNumber(ApiCall call) throws ApiError {
        DataStore.Account account = sessionAccount(call);
        String number = required(call, "whatsAppNumber");
        checkOptionalPassword(account, call.field("password"));
        account.pendingWhatsAppNumber = number;
        newCode(account);
        JsonObject o = new JsonObject();
        o.addProperty("msg", "");
        o.addProperty("isBlocked", false);
        return o;
    }

    /** The account's WhatsApp number is removed (the password is asked). */
    JsonElement removeWhatsAppNumber(ApiCall call) throws ApiError {
        DataStore.Account account = sessionAccount(call);
        checkOptionalPassword(account, call.field("password"));
        account.whatsAppNumber = null;
        JsonObject o = new JsonObject();
        o.addProperty("msg", "");
        o.addProperty("isBlocked", false);
        return o;
    }

    /** With the right code the waiting number becomes the account's WhatsApp number. */
    JsonElement verifyWhatsAppNumber(ApiCall call) throws ApiError {
        DataStore.Account account = sessionAccount(call);
        checkCode(account, call.field("verificationCode"));
        account.whatsAppNumber = account.pendingWhatsAppNumber;
        account.pendingWhatsAppNumber = null;
        account.verificationCode = null;
        return new JsonObject();
    }

    /** A password sent with a request must be the account's (counted like a log-in). */
    private void checkOptionalPassword(DataStore.Account account, String password) throws ApiError {
        if (password != null && !password.isEmpty()) {
            checkAttempt(account.attempts, account.passwordMd5.equalsIgnoreCase(password), 412, true);
        }
    }

    /**
     * Counts a try: a right one clears the count unless blocked; a wrong one answers
     * wrongCode, 492 one before the last, and blocks (448) at the last.
     */
    private void checkAttempt(DataStore.Attempts attempts, boolean right, int wrongCode, boolean password) throws ApiError {
        long now = System.currentTimeMillis() / 1000L;
        synchronized (attempts) {
            if (attempts.blockedTillUtc > now) {
                throw blocked(attempts.blockedTillUtc, password);
            }
            if (right) {
                attempts.failed = 0;
                return;
            }
            attempts.failed++;
            if (attempts.failed >= MAX_ATTEMPTS) {
                attempts.failed = 0;
                attempts.blockedTillUtc = now + BLOCK_MINUTES * 60L;
                throw blocked(attempts.blockedTillUtc, password);
            }
            if (attempts.failed == MAX_ATTEMPTS - 1) {
                throw new ApiError(492, "one attempt left");
            }
            throw new ApiError(wrongCode, password ? "wrong password" : "wrong PIN");
        }
    }

    /** 448 with the BlockedResponse body the app reads (blockedTillUtc in seconds). */
    private static ApiError blocked(long tillUtc, boolean password) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", 448);
        o.addProperty("isBlocked", true);
        o.addProperty("isPassword", password);
        o.addProperty("blockedTillUtc", tillUtc);
        o.addProperty("blockedTill", java.time.Instant.ofEpochSecond(tillUtc).toString());
        o.addProperty("msg", "blocked");
        return new ApiError(448, o);
    }

    /**
     * The account's next code: six digits worked out from its login and how many codes it had,
     * so a run that repeats the same steps meets the same codes.
     */
    private void newCode(DataStore.Account account) {
        int n = ++account.codesMade;
        account.verificationCode = String.format("%06d", Math.floorMod((account.emailOrPhone + "#" + n).hashCode() * 31 + n * 7919, 1_000_000));
        System.out.println("[api] code for " + account.emailOrPhone + ": " + account.verificationCode);
    }

    private static void checkCode(DataStore.Account account, String code) throws ApiError {
        if (code == null || account.verificationCode == null || !account.verificationCode.equals(code.trim())) {
            throw new ApiError(413, "wrong verification code");
        }
    }

    private DataStore.Account sessionAccount(ApiCall call) throws ApiError {
        DataStore.Account account = server.data().accountByToken(call.tk);
        if (account == null) {
            throw ApiError.sessionLost();
        }
        return account;
    }

    private DataStore.Account accountById(ApiCall call) throws ApiError {
        long id = call.number("accountId", -1);
        for (DataStore.Account a : server.data().accounts()) {
            if (a.id == id) {
                return a;
            }
        }
        throw new ApiError(411, "no account " + id);
    }

    private static String required(ApiCall call, String field) throws ApiError {
        String value = call.field(field);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError(400, field + " is required");
        }
        return value.trim();
    }

    /** The LoginRespModel of an account: its session token and state. */
    static JsonObject loginAnswer(DataStore.Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("tk", a.tk);
        o.addProperty("sid", a.sid);
        o.addProperty("accountId", a.id);
        o.addProperty("emailAddress", a.isEmail() ? a.emailOrPhone : null);
        o.addProperty("userName", a.name);
        o.addProperty("name", a.name);
        o.addProperty("isVerified", a.verified);
        o.addProperty("isGenderAndBirthdateSelected", a.genderAndBirthdateSelected);
        o.addProperty("isPaymentSelected", a.subscriptionId != 0);
        o.addProperty("isSubscriptionSelected", a.subscriptionId != 0);
        o.addProperty("isPasswordRequired", false);
        o.addProperty("isLinkedToFb", false);
        o.addProperty("isLinkedToGoogle", false);
        o.add("fbName", null);
        o.add("googleName", null);
        o.addProperty("msg", "");
        return o;
    }
}
