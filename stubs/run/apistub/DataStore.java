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
        public String dateOfBirth;
        public long genderType;
        /** Wrong passwords in a row and the block they led to (AuthEndpoints). */
        public final Attempts attempts = new Attempts();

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

    /** The films, series, channels and music the content endpoints serve (Catalogue). */
    public final Catalogue catalogue = new Catalogue();

    private final List<Account> accounts = new CopyOnWriteArrayList<>();
    private final Set<String> paidCheckouts = Collections.synchronizedSet(new HashSet<>());
    private long nextAccountId = 1001;
    private long nextProfileId = 501;

    public DataStore() {
        Account demo = addAccount("demo@example.com", "demo1234", "Demo");
        addProfile(demo, "Kids", true);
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
