// Stand-in for the app's backend API: the stand-in's own small in-memory data (languages, genders, accounts, profiles, subscriptions).
package apistub;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The data the endpoints answer from. Names are held per language id (1 English, 2 Arabic) and
 * given in the language a request asks for. Every account starts unsubscribed and every checkout
 * unpaid; only a test's own call ({@link #setSubscription}, {@link #markPaid}) changes that.
 */
public class DataStore {

    public static final long ENGLISH = 1;
    public static final long ARABIC = 2;

    /** A thing with a name in each language (language, gender, label, profile type). */
    public static class Named {
        public final long id;
        public final Map<Long, String> names;
        public final String thumbnail;

        Named(long id, String english, String arabic, String thumbnail) {
            this.id = id;
            this.names = new LinkedHashMap<>();
            names.put(ENGLISH, english);
            names.put(ARABIC, arabic);
            this.thumbnail = thumbnail;
        }

        /** The name in the given language; English when the language is unknown. */
        public String name(long languageId) {
            return names.getOrDefault(languageId, names.get(ENGLISH));
        }
    }

    public static class Profile {
        public final long id;
        public String name;
        public long avatarId;
        public String pin;
        public boolean master;
        public long typeId;
        public long preferredLanguage;
        /** Wrong PINs in a row and the block they led to (AuthEndpoints). */
        public final Attempts attempts = new Attempts();

        Profile(long id, String name, long avatarId, boolean master, long typeId, long preferredLanguage) {
            this.id = id;
            this.name = name;
            this.avatarId = avatarId;
            this.master = master;
            this.typeId = typeId;
            this.preferredLanguage = preferredLanguage;
        }
    }

    /** Wrong tries in a row, and until when (epoch seconds) the tries are blocked. */
    public static class Attempts {
        public int failed;
        public long blockedTillUtc;
    }

    public static class Account {
        public final long id;
        /** The session token (the app sends it back in the TK header) and the image session id. */
        public final String tk;
        public final String sid;
        public String emailOrPhone;
        /** The password as the app sends it: MD5, lower-case hex. */
        public String passwordMd5;
        public String name;
        public boolean verified = true;
        public boolean genderAndBirthdateSelected = true;
        public boolean skipVideoIntro;
        /** 0 = no subscription. Only {@link DataStore#setSubscription} changes it. */
        public long subscriptionId;
        public String subscriptionEndDate;
        public long subscriptionEndDateTimeStamp;
        public final List<Profile> profiles = new CopyOnWriteArrayList<>();
        /** The last verification or password-reset code made for the account, or null (AuthEndpoints). */
        public volatile String verificationCode;
        /** How many codes were made for the account (AuthEndpoints). */
        public int codesMade;
        /** A WhatsApp number waiting for its code (AuthEndpoints). */
        public volatile String pendingWhatsAppNumber;
        public String dateOfBirth;
        public long genderType;
        /** Wrong passwords in a row and the block they led to (AuthEndpoints). */
        public final Attempts attempts = new Attempts();
        /** The e-mail or phone number asked for by a change not yet confirmed with its code (ProfileSettingsEndpoints). */
        public volatile String pendingLogin;
        /** The plan's auto-renew was cancelled (PaymentEndpoints). */
        public volatile boolean subscriptionCancelled;
        /** The account's WhatsApp number (E.164 without "+"), or null when it has none. */
        public volatile String whatsAppNumber;

        Account(long id, String emailOrPhone, String password, String name) {
            this.id = id;
            this.tk = UUID.randomUUID().toString();
            this.sid = UUID.randomUUID().toString().replace("-", "");
            this.emailOrPhone = emailOrPhone;
            this.passwordMd5 = md5(password);
            this.name = name;
        }

        public boolean isEmail() {
            return emailOrPhone.contains("@");
        }
    }

    /** The country this stand-in answers for (not Iraq, so the app skips its Iraqi ISP probes). */
    public volatile String countryCode = "JO";
    public volatile String currentAppVersion = "3.8.4";
    /** Versions below or equal to the app's 3.8.4, so no update is forced. */
    public volatile String forceUpdateAppVersion = "3.8.0";
    public volatile String forceUpdateMusicAppVersion = "3.8.0";
    public volatile boolean enableVpn = false;
    public volatile int downloadPercentage = 90;

    public final List<Named> languages = List.of(
            new Named(ENGLISH, "English", "الإنجليزية", null),
            new Named(ARABIC, "Arabic", "العربية", null));
    public final List<Named> genders = List.of(
            new Named(1, "Male", "ذكر", null),
            new Named(2, "Female", "أنثى", null));
    public final List<Named> labels = List.of(
            new Named(1, "New", "جديد", "label_new.png"),
            new Named(2, "Exclusive", "حصري", "label_exclusive.png"));
    public final List<Named> profileTypes = List.of(
            new Named(1, "Adult", "بالغ", null),
            new Named(2, "Kids", "أطفال", null));

    /** A plan on sale (PaymentEndpoints): names per language, price per period, priority order. */
    public static class Plan {
        public final long id;
        public final Named name;
        public final double price;
        public final String currency = "USD";
        public final int period;
        public final Named periodUnit;
        public final int priority;
        public final boolean hasPromoCode;
        public final boolean hd;
        public final int maxProfiles;
        public final Named disclaimer;
        public final List<Named> details;

        Plan(long id, Named name, double price, int period, Named periodUnit, int priority, boolean hasPromoCode,
             boolean hd, int maxProfiles, Named disclaimer, List<Named> details) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.period = period;
            this.periodUnit = periodUnit;
            this.priority = priority;
            this.hasPromoCode = hasPromoCode;
            this.hd = hd;
            this.maxProfiles = maxProfiles;
            this.disclaimer = disclaimer;
            this.details = details;
        }
    }

    /** A way to pay (PaymentEndpoints); bankType picks the app's payment screen. */
    public static class PaymentMethod {
        public final long id;
        public final Named name;
        public final String type;
        public final long bankType;

        PaymentMethod(long id, Named name, String type, long bankType) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.bankType = bankType;
        }
    }

    private static final Named MONTH = new Named(0, "Month", "شهر", null);
    private static final Named YEAR = new Named(0, "Year", "سنة", null);
    private static final Named DISCLAIMER = new Named(0, "Renews automatically until cancelled.",
            "يتجدد تلقائيا حتى الإلغاء.", null);

    /** The plans on sale, by priority order (a higher order is a higher plan). */
    public final List<Plan> plans = List.of(
            new Plan(1, new Named(0, "Basic", "أساسي", null), 3.99, 1, MONTH, 1, false, false, 1, DISCLAIMER,
                    List.of(new Named(0, "1 profile", "ملف واحد", null), new Named(0, "SD quality", "جودة عادية", null))),
            new Plan(2, new Named(0, "Premium", "مميز", null), 6.99, 1, MONTH, 2, true, true, 5, DISCLAIMER,
                    List.of(new Named(0, "5 profiles", "5 ملفات", null), new Named(0, "HD quality", "جودة عالية", null))),
            new Plan(3, new Named(0, "Premium Yearly", "مميز سنوي", null), 59.99, 1, YEAR, 3, true, true, 5, DISCLAIMER,
                    List.of(new Named(0, "5 profiles", "5 ملفات", null), new Named(0, "HD quality", "جودة عالية", null),
                            new Named(0, "Two months free", "شهران مجانا", null))));

    /** The ways to pay: a card form (11), ZainCash (3), the two bank pages (1, 2) and AsiaHawala (4). */
    public final List<PaymentMethod> paymentMethods = List.of(
            new PaymentMethod(1, new Named(0, "Credit card", "بطاقة ائتمان", null), "card", 11),
            new PaymentMethod(2, new Named(0, "ZainCash", "زين كاش", null), "wallet", 3),
            new PaymentMethod(3, new Named(0, "AlAhli bank", "البنك الأهلي", null), "bank", 1),
            new PaymentMethod(4, new Named(0, "Bank of Baghdad", "مصرف بغداد", null), "bank", 2),
            new PaymentMethod(5, new Named(0, "AsiaHawala", "آسيا حوالة", null), "phone", 4));

    /** Promo codes (upper case) and their discount in percent. */
    public final Map<String, Integer> promoCodes = new java.util.concurrent.ConcurrentHashMap<>(Map.of("SAVE20", 20));

    /** Scratch card serial numbers and the plan each gives; none unless a test adds one. */
    public final Map<String, Long> scratchCards = new java.util.concurrent.ConcurrentHashMap<>();

    /** The plan with this id, or null. */
    public Plan plan(long id) {
        for (Plan p : plans) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    /** A test's own call: a scratch card the stand-in then knows. */
    public void addScratchCard(String serial, long planId) {
        scratchCards.put(serial, planId);
    }

    /**
     * A user of MTV, the partner whose users log in here with their MTV e-mail and password
     * (RestEndpoints). The first log-in asks for a password for this app, which makes the app
     * account.
     */
    public static class MtvAccount {
        public final String mtvId;
        public final String email;
        public final String password;
        public final String name;
        /** The app account made when the user set a password here; null before that. */
        public volatile Account account;

        MtvAccount(String mtvId, String email, String password, String name) {
            this.mtvId = mtvId;
            this.email = email;
            this.password = password;
            this.name = name;
        }
    }

    /**
     * A device (a TV) waiting to be paired with an account: the session code and device token of
     * the link it shows as a QR code, and the code it shows on its screen (RestEndpoints).
     */
    public static class DevicePairing {
        public final String description;
        public final String sessionCode;
        public final String deviceToken;
        public final String code;
        /** The link was opened on a phone (loginDevice without a code). */
        public volatile boolean scanned;
        /** The account the device is paired with, or null. */
        public volatile Account pairedTo;

        DevicePairing(String description, String sessionCode, String deviceToken, String code) {
            this.description = description;
            this.sessionCode = sessionCode;
            this.deviceToken = deviceToken;
            this.code = code;
        }

        /** The link the device shows, which opens the app's pairing. */
        public String link() {
            return "https://app.example/device?sessionCode=" + sessionCode + "&deviceToken=" + deviceToken
                    + "&deviceType=4&deviceDescription=" + description.replace(' ', '+');
        }
    }

    private final List<MtvAccount> mtvAccounts = new CopyOnWriteArrayList<>();
    private final List<DevicePairing> devicePairings = new CopyOnWriteArrayList<>();

    /** An MTV user the stand-in knows (password as typed). */
    public synchronized MtvAccount addMtvAccount(String email, String password, String name) {
        MtvAccount m = new MtvAccount("MTV" + (7001 + mtvAccounts.size()), email.toLowerCase(), password, name);
        mtvAccounts.add(m);
        return m;
    }

    /** The MTV user with this e-mail or MTV id (case ignored), or null. */
    public MtvAccount mtvAccount(String emailOrId) {
        for (MtvAccount m : mtvAccounts) {
            if (m.email.equalsIgnoreCase(emailOrId) || m.mtvId.equalsIgnoreCase(emailOrId)) {
                return m;
            }
        }
        return null;
    }

    /**
     * A device that asks to be paired: it gets a session code, a device token and a six-digit
     * code worked out from its name and number, so the same steps meet the same codes.
     */
    public synchronized DevicePairing addDevicePairing(String description) {
        int n = devicePairings.size() + 1;
        String code = String.format("%06d", 100000 + Math.floorMod((description + "#" + n).hashCode(), 900000));
        DevicePairing d = new DevicePairing(description, "S" + (8100 + n), "TV" + (5200 + n), code);
        devicePairings.add(d);
        return d;
    }

    /** The device waiting with this session code and device token, or null. */
    public DevicePairing devicePairing(String sessionCode, String deviceToken) {
        for (DevicePairing d : devicePairings) {
            if (d.sessionCode.equals(sessionCode) && d.deviceToken.equals(deviceToken)) {
                return d;
            }
        }
        return null;
    }

    public List<DevicePairing> devicePairings() {
        return new ArrayList<>(devicePairings);
    }

    /** The films, series, channels and music the content endpoints serve (Catalogue). */
    public final Catalogue catalogue = new Catalogue();

    private final List<Account> accounts = new CopyOnWriteArrayList<>();
    private final Set<String> paidCheckouts = Collections.synchronizedSet(new HashSet<>());
    private long nextAccountId = 1001;
    private long nextProfileId = 501;

    public DataStore() {
        Account demo = addAccount("demo@example.com", "demo1234", "Demo");
        addProfile(demo, "Kids", true);
        // A second account, known by its phone (Jordan, as the app writes it: E.164 without "+"):
        // the friend a concert ticket can be bought for (ConcertEndpoints).
        addAccount("962791234567", "friend1234", "Sami");
        // An account whose profile is kept with a PIN (AuthEndpoints: Users/SelectProfile asks for it).
        addAccount("family@example.com", "family1234", "Family").profiles.get(0).pin = "246810";
        // An account with an e-mail and a WhatsApp number (a password reset offers both), an MTV
        // user who has not set a password here yet, and a TV waiting to be paired (RestEndpoints).
        addAccount("sara@example.com", "sara1234", "Sara").whatsAppNumber = "962795550123";
        addMtvAccount("mona@mtv.example", "mtv12345", "Mona");
        addDevicePairing("Living room TV");
    }

    /** The language with this id, or null. */
    public Named language(long id) {
        for (Named l : languages) {
            if (l.id == id) {
                return l;
            }
        }
        return null;
    }

    /** A new verified, unsubscribed account with one master profile of the same name. */
    public synchronized Account addAccount(String emailOrPhone, String password, String name) {
        Account a = new Account(nextAccountId++, emailOrPhone, password, name);
        a.profiles.add(new Profile(nextProfileId++, name, 1, true, 1, ENGLISH));
        accounts.add(a);
        return a;
    }

    public synchronized Profile addProfile(Account account, String name, boolean kids) {
        Profile p = new Profile(nextProfileId++, name, account.profiles.size() + 1, false, kids ? 2 : 1, ENGLISH);
        account.profiles.add(p);
        return p;
    }

    /** The account holding this session token, or null (also for a null or empty token). */
    public Account accountByToken(String tk) {
        if (tk == null || tk.isEmpty()) {
            return null;
        }
        for (Account a : accounts) {
            if (a.tk.equals(tk)) {
                return a;
            }
        }
        return null;
    }

    /** The account with this e-mail address or phone number (case ignored), or null. */
    public Account accountByLogin(String emailOrPhone) {
        for (Account a : accounts) {
            if (a.emailOrPhone.equalsIgnoreCase(emailOrPhone)) {
                return a;
            }
        }
        return null;
    }

    public List<Account> accounts() {
        return new ArrayList<>(accounts);
    }

    /** Deletes the account with its profiles; its token and login are no longer known. */
    public boolean removeAccount(Account account) {
        return accounts.remove(account);
    }

    /** A test's own call: gives the account a subscription (0 takes it away). */
    public void setSubscription(Account account, long subscriptionId, String endDate, long endDateTimeStamp) {
        account.subscriptionId = subscriptionId;
        account.subscriptionEndDate = endDate;
        account.subscriptionEndDateTimeStamp = endDateTimeStamp;
    }

    /** A test's own call: marks a checkout (payment) id as paid. Nothing else ever does. */
    public void markPaid(String checkoutId) {
        paidCheckouts.add(checkoutId);
    }

    public boolean isPaid(String checkoutId) {
        return paidCheckouts.contains(checkoutId);
    }

    /** The image path of an avatar (the app inserts a size before the last '.'). */
    public static String avatar(long avatarId) {
        return "avatar_" + avatarId + ".png";
    }

    /** MD5 in lower-case hex, as the app hashes passwords. */
    public static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
