/*
 * Drives the launch screen. onStart settles the close-Explore and offline-audio cases, then
 * initLauncher loads cached flags and the device language and starts a connectivity check that
 * leads to a country-code lookup. For an IQ result, three background threads probe provider health
 * endpoints, and the first success, or the last probe to fail, posts one global-configuration
 * fetch to the main thread; other countries fetch at once. applyGlobalConfigurations then applies
 * the version and VPN gates, caches lookups, picks the next screen and stores account settings in
 * the session manager. Results reach the activity through LiveData events and the base class's
 * navigate calls, and network failures share one retry path.
 */
package app.viewmodel;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.GlobalConfigurationsReqModel;
import com.norretra.ios.service.repository.model.req.MyProfilesReqModel;
import com.norretra.ios.service.repository.model.resp.GetCountryCodeRespModel;
import com.norretra.ios.service.repository.model.resp.GlobalConfigurationsRespModel;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.CheckConnectivityEvent;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.LauncherEvent;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.utils.QrCodeData;
import com.norretra.ios.utils.RootUtil;
import com.norretra.ios.view.ui.activity.AccountConfirmationActivity;
import com.norretra.ios.view.ui.activity.AddWhatsAppActivity;
import com.norretra.ios.view.ui.activity.ExploreActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.MainActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;
import com.norretra.ios.view.ui.activity.SelectProfileActivity;

import app.analytics.AudioPlayer;
import app.base.BaseViewModel;
import app.callback.ConnectivityCallback;
import app.callback.ResponseListener;
import app.callback.RetryListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class LauncherViewModel extends BaseViewModel {

    /**
     * Events for the activity: a LauncherEvent built with 0 and a message resource on failures, or
     * with 2 and 0 when a forced update is pending.
     */
    private final MutableLiveData<Event<LauncherEvent>> launcherEvents = new MutableLiveData<>();
    /**
     * Set to true from onStart when offline audio is playing without video; in that case onStart
     * stops there.
     */
    private final MutableLiveData<Event<Boolean>> navigateEvents = new MutableLiveData<>();

    /**
     * Fired from onStart when the extras ask for it, or for any non-VIEW intent that is not the
     * offline-audio case.
     */
    private final MutableLiveData<Event<Boolean>> closeExploreEvents = new MutableLiveData<>();

    /**
     * Read from preferences in initLauncher before the connectivity check starts. False makes the
     * config request ask for that list, and makes applyGlobalConfigurations cache it and set the
     * preference to 1.
     */
    private boolean genderCached;
    private boolean languagesCached;
    /**
     * Starts false for each instance, so the first successful EPG cache lookup in onStart writes
     * the preference once.
     */
    private boolean epgCached;

    /**
     * Loaded in initLauncher; when non-null it adds FROM_QRCODE to the Explore extras.
     */
    private QrCodeData qrCodeData;
    /**
     * Taken from the launch extras in onStart; true sends the user on to AddWhatsAppActivity after
     * Explore opens.
     */
    private boolean accountCreated = false;

    /**
     * Written by the probe threads and read by the other probes to stop early, hence volatile;
     * fetchCountryCode resets them to false before each round.
     */
    volatile boolean scopeSkyOnline = false;
    volatile boolean earthLinkOnline = false;
    volatile boolean halaSatOnline = false;

    /**
     * Set when a probe finishes, whether by success, by using up its tries, or by stopping because
     * another probe succeeded.
     */
    volatile boolean earthLinkChecked = false;
    volatile boolean scopeSkyChecked = false;
    volatile boolean halaSatChecked = false;

    /**
     * Guarded by this view model's monitor in the probe threads, so only one of them posts the
     * configuration fetch per round; fetchCountryCode clears it before starting the threads.
     */
    private volatile boolean configFetchStarted = false;


    public LauncherViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * Read back in applyGlobalConfigurations, where true emits the force-update launcher event
     * instead of navigating.
     */
    public void setForceUpdate(boolean forceUpdate) {
        userSessionManager.setForceUpdate(forceUpdate);
    }

    /**
     * Clears cached lookup data and sets the current language; 2 selects Arabic.
     *
     * @param langType long
     */

    public void resetCacheAndSetLanguage(long langType) {
        // With these flags zeroed, the next launch asks the server for genders and languages again
        // and rebuilds their cache rows, which clearDatabase removes below.
        userSessionManager.savePreInt(0, "GenderCached");
        userSessionManager.savePreInt(0, "LanguagesCached");

        userSessionManager.savePreInt(0, "PrivacyCache");

        userSessionManager.savePreInt(0, "TermsCache");
        cachingRepository.clearDatabase();

        userSessionManager.setCurrentLanguage(langType);

    }

    public void checkConnectivity(ConnectivityCallback callback) {
        // Hands the callback to whoever observes the connectivity event; both initLauncher and
        // fetchProfilesWhenConnected continue only through that callback.
        connectivityEvent.setValue(new Event<>(new CheckConnectivityEvent(callback, userSessionManager.getIsLoggedIn(), 1)));
    }

    public LiveData<Event<Boolean>> getCloseExploreEvents() {
        return closeExploreEvents;
    }


    /**
     * Decides between probing the three providers and fetching the configuration at once. On error
     * it goes through handleRetryRequest, whose retry runs this method again.
     */
    private void fetchCountryCode() {
        final ResponseListener<GetCountryCodeRespModel> getCountryCodeCallback = new ResponseListener<GetCountryCodeRespModel>() {

            @Override
            public void onSuccess(GetCountryCodeRespModel getCountryCodeRespModel) {
                // All provider flags are cleared first, so a value stored by an earlier run is not
                // sent with the config request; the probes set them again.
                userSessionManager.setIsScopeSky(false);
                userSessionManager.setIsEarthLink(false);
                userSessionManager.setIsHalaSat(false);
                // Only the exact strings IQ and iq match, so a code such as Iq takes the else
                // branch; a null code throws here.
                if (getCountryCodeRespModel.getCountryCode().equals("IQ") || getCountryCodeRespModel.getCountryCode().equals("iq")) {
                    // Every flag from the previous round is reset before any thread starts;
                    // otherwise a retry could see a stale checked or started flag and skip the
                    // fetch.
                    earthLinkChecked = false;
                    scopeSkyChecked = false;
                    halaSatChecked = false;
                    earthLinkOnline = false;
                    scopeSkyOnline = false;
                    halaSatOnline = false;
                    configFetchStarted = false;
                    startEarthLinkCheck();
                    startScopeSkyCheck();
                    startHalaSatCheck();
                }else {
                    userSessionManager.setIsEarthLink(false);
                    userSessionManager.setIsScopeSky(false);
                    userSessionManager.setIsHalaSat(false);
                    fetchGlobalConfigurationsOnMain(genderCached, languagesCached);
                }

            }

            @Override
            public void onError(int errorCode) {
                handleRetryRequest(errorCode, this::retryCountryCodeFetch);
            }

            private void retryCountryCodeFetch() {
                fetchCountryCode();

            }
        };
        disposables.add(repository.getCountryCode(getCountryCodeCallback));
    }


    /**
     * Builds the request from the current language, the device token and the three provider flags
     * set by the probes. Genders and languages are requested only when not already cached, and
     * GlobalConfigCallback keeps both cache flags so a retry sends the same request.
     */
    private void fetchGlobalConfigurations(boolean genderCached, boolean languagesCached) {

        final GlobalConfigCallback callback = new GlobalConfigCallback(this, genderCached, languagesCached);

        try {
            disposables.add(repository.getGlobalConfigurations(
                    new GlobalConfigurationsReqModel(
                            userSessionManager.getCurrentLanguage(),
                            !genderCached,
                            false,
                            !languagesCached,
                            true,
                            true,
                            true,
                            userSessionManager.getDeviceToken(),
                            userSessionManager.getIsEarthLink(),
                            userSessionManager.getIsScopeSky(),
                            userSessionManager.getIsHalaSat()
                    ), callback));
        } catch (NullPointerException ex) {
            // A null while building the request ends the launch with the code_1 message and a
            // failure analytics event, with no retry.
            launcherEvents.setValue(new Event<>(new LauncherEvent(0, R.string.code_1)));
            dismissProgress();
            logLaunchFailure();

        }

    }

    /**
     * Runs in this order: version gate, VPN gate, caching, navigation, then storing settings and
     * the success event. Either gate returns before anything is stored, and any exception thrown
     * here is caught by GlobalConfigCallback and shown as code_1.
     */
    private void applyGlobalConfigurations(GlobalConfigurationsRespModel globalConfigurationsRespModel) {

        // The music-app build checks its own force-update version. A positive result from the
        // compare helper against the built-in 3.8.4 shows dialog code -5 and stops.
        if (Helper.compare(LauncherActivity.isMusicApp ? globalConfigurationsRespModel.getForceUpdateMusicAppVersion() : globalConfigurationsRespModel.getForceUpdateAppVersion(), "3.8.4") > 0) {
            showDialogCode(-5, null, null, 0);
            return;
        }
        // The server's enable-VPN value is passed to the helper; when the helper returns true, the
        // user is asked to turn the VPN off and the launch stops here.
        if (Helper.isAnyVpnConnected(globalConfigurationsRespModel.getEnableVpn())) {
            launcherEvents.setValue(new Event<>(new LauncherEvent(0, R.string.please_turn_off_vpn_so_you_can_use_this_app)));
            dismissProgress();

            return;

       } else {
            // Static state on LauncherActivity, shared app-wide; a null country code throws and
            // turns into code_1 through the callback.
            LauncherActivity.setCountryCode(globalConfigurationsRespModel.getCountryCode().toUpperCase());

            // A missing recent-search value counts as disabled.
            if (globalConfigurationsRespModel.getRecentSearch() != null) {
                LauncherActivity.recentSearchEnabled = globalConfigurationsRespModel.getRecentSearch();
            } else {
                LauncherActivity.recentSearchEnabled = false;
            }
            LauncherActivity.setDownloadPercentage(globalConfigurationsRespModel.getDownloadPercentage());

            if (!genderCached) {
                // Ids -3 and -9, with matching types, are the cache keys for genders and
                // languages, stored as JSON; each preference flag is set after its insert call.
                insertCaching(-3L, new Gson().toJson(globalConfigurationsRespModel.getGenders()), new Date(), -3);
                userSessionManager.savePreInt(1, "GenderCached");
            }

            if (!languagesCached) {
                insertCaching(-9L, new Gson().toJson(globalConfigurationsRespModel.getLanguages()), new Date(), -9);
                userSessionManager.savePreInt(1, "LanguagesCached");
            }


            // A pending forced update only emits the type 2 event, and the settings below are
            // still saved.
            if (userSessionManager.getForceUpdate()) {
                launcherEvents.setValue(new Event<>(new LauncherEvent(2, 0)));
            } else {


                Uri deepLinkUri = null;
                // Only a logged-in user with a selected profile, on an account whose server
                // profile count is not zero, takes the Explore route; everyone else lands on
                // MainActivity.
                if (userSessionManager.getIsLoggedIn() && userSessionManager.getIsProfileSelected() && globalConfigurationsRespModel.getProfilesCount() != 0) {
                    // An unverified account goes to confirmation first, flagged as coming from
                    // login.
                    if (!userSessionManager.getIsVerified()) {
                        final Bundle extras = new Bundle();
                        extras.putBoolean("IS_LOGIN", true);
                        navigate(AccountConfirmationActivity.class, true, true, extras);
                    } else if (!userSessionManager.getIsProfileSelected()) {
                        final Class<?> activity = SelectProfileActivity.class;
                        navigate(activity, true, true, null);
                    } else if (userSessionManager.getProfile() == null) {
                        fetchProfilesWhenConnected();
                    } else {

                        // Reuses the launch extras when present, so values from the starting
                        // intent reach Explore.
                        Bundle launchExtras = bundle;
                        if (launchExtras == null) {
                            launchExtras = new Bundle();
                        }

                        // An intent with data passes its URL, cut down by extractTargetUrl when it
                        // carries target_url, and DEEP_LINK is true only for ACTION_VIEW; QR code
                        // data is used only when there is no intent data.
                        if (intent.getData() != null) {
                            launchExtras.putString("URL", deepLinkUri != null ? deepLinkUri.toString() : extractTargetUrl(intent.getData().toString()));
                            launchExtras.putBoolean("DEEP_LINK", Objects.equals(intent.getAction(), Intent.ACTION_VIEW) && intent.getAction() != null);

                        } else if (qrCodeData != null) {
                            launchExtras.putBoolean("FROM_QRCODE", true);
                        }

                        dismissProgress();
                        navigate(ExploreActivity.class, true, true, launchExtras);


                        // Opened right after Explore, so it sits on top for a newly registered
                        // account.
                        if (accountCreated) {
                            final Bundle extras = new Bundle();
                            extras.putString("INTENT_IS_FROM", "REGISTER");
                            extras.putBoolean("IS_ACCOUNT_CREATED", true);
                            navigate(AddWhatsAppActivity.class, true, true, extras);

                        }

                    }
                } else {

                    // The logged-out route copies the same URL extras and forwards the
                    // ACCOUNT_DELETED flag from the launch extras.
                    Bundle launchExtras = bundle;
                    if (launchExtras == null) {
                        launchExtras = new Bundle();
                    }

                    if (deepLinkUri != null) {
                        launchExtras.putString("URL", deepLinkUri.toString());
                    } else if (intent.getData() != null) {
                        launchExtras.putString("URL", extractTargetUrl(intent.getData().toString()));
                        launchExtras.putBoolean("DEEP_LINK", Objects.equals(intent.getAction(), Intent.ACTION_VIEW) && intent.getAction() != null);
                    }
                    launchExtras.putBoolean("ACCOUNT_DELETED", bundle.getBoolean("ACCOUNT_DELETED"));

                    navigate(MainActivity.class, false, true, launchExtras);
                }


            }

            // From here on, reached by every path that passed both gates, the response is copied
            // into the session preferences, with booleans stored as 1 or 0.
            userSessionManager.setCurrentSubscription(globalConfigurationsRespModel.getSubscriptionId());
            userSessionManager.savePreLong(globalConfigurationsRespModel.getTentimeExclusiveRailId(), "EXLUSICE_RAIL_ID");

            userSessionManager.savePreLong(globalConfigurationsRespModel.getTopHitsPlaylistId(), "TOP_HITS_PLAYLIST_ID");

            userSessionManager.savePreLong(globalConfigurationsRespModel.getPriorityOrder(), "PRIORITY_ORDER");
            userSessionManager.savePreLong(globalConfigurationsRespModel.getPaymentMethodType(), "PAYMENT_METHOD_TYPE");
            userSessionManager.savePreInt(globalConfigurationsRespModel.getCanAddPlan() ? 1 : 0, "CAN_ADD_PLAN");

            userSessionManager.savePreInt(globalConfigurationsRespModel.getCanceled() ? 1 : 0, "CANCELLED");
            userSessionManager.savePre(globalConfigurationsRespModel.getSubscriptionEndDate(), "SUBSCRIPTION_END_DATE");
            userSessionManager.savePreLong(globalConfigurationsRespModel.getSubscriptionEndDateTimeStamp(), "SUBSCRIPTION_END_DATE_TIME_STAMP");

            userSessionManager.savePre(globalConfigurationsRespModel.getPhoneNumber(), "phone");
            userSessionManager.savePre(globalConfigurationsRespModel.getEmailAddress(), "email");


            userSessionManager.setGlobalConfigPaymentDetails(globalConfigurationsRespModel.getPaymentDetails());

            // Label ids are stored as the list's toString text; a null list throws.
            userSessionManager.savePre(globalConfigurationsRespModel.getLabelIds().toString(), "LABELS");

            userSessionManager.savePreInt(globalConfigurationsRespModel.getCanDownload() ? 1 : 0, "CAN_DOWNLOAD");

            userSessionManager.savePreInt(globalConfigurationsRespModel.getEnableVpn() ? 1 : 0, "KEY_ENABLE_VPN");


            userSessionManager.savePreInt(globalConfigurationsRespModel.isSkipVideoIntro() ? 1 : 0, "CAN_SKIP_VIDEO");
            userSessionManager.savePreInt(globalConfigurationsRespModel.getCanDownloadFree() ? 1 : 0, "CAN_DOWNLOAD_FREE");
            userSessionManager.savePre(globalConfigurationsRespModel.getDefaultAdvertisementVideoPath(), "VIDEO_AD");
            userSessionManager.savePre(globalConfigurationsRespModel.getDefaultAdvertisementVideoPath(), "AUDIO_AD");


            userSessionManager.savePre(globalConfigurationsRespModel.getMasterProfileName(), "MASTER_PROFILE_NAME");

            userSessionManager.savePre(globalConfigurationsRespModel.getEmailOrPhoneNumber(), "EMAIL_OR_PHONE_NUMBER");
            userSessionManager.setWhatsAppNumber(globalConfigurationsRespModel.getWhatsAppNumber());
            userSessionManager.setIsWhatsAppVerified(globalConfigurationsRespModel.isWhatsAppVerified());


            // Success analytics: user_login is the email when it is non-empty, otherwise the
            // stored phone when present.
            Bundle bundle = new Bundle();
            bundle.putString("user_id", String.valueOf(userSessionManager.getAccountID()));
            bundle.putString("result", "Successful launch");
            if (userSessionManager.getEMAIL() != null && userSessionManager.getEMAIL().length() > 0) {
                bundle.putString("user_login", String.valueOf(userSessionManager.getEMAIL()));
            } else if (userSessionManager.getPref("phone") != null) {
                bundle.putString("user_login", String.valueOf(userSessionManager.getPref("phone")));
            }
            postFirebaseEvent(bundle, "app_open");
        }


    }

    public String getUpdateVersion() {
        return userSessionManager.getUpdateVersion();
    }

    /**
     * Prepares local state, then starts the chain of connectivity callback, country code, optional
     * probes and configuration. The cache flags are read before the connectivity check so the
     * later fetch uses them.
     */
    private void initLauncher() {
        deleteByType(Methods.getNewDate(-1));

        this.genderCached = userSessionManager.getPrefInt("GenderCached") == 1;
        LauncherActivity.setDeviceRooted(RootUtil.isDeviceRooted());
        this.languagesCached = userSessionManager.getPrefInt("LanguagesCached") == 1;

        checkConnectivity(hasConnection -> onConnectivityAvailable(hasConnection));

        qrCodeData = userSessionManager.getQrCodeData();

        // Runs only until the language has been set once. On first launch an Arabic system locale
        // switches to language 2 and resets the caches, and any other locale keeps the current
        // language; API 24 and newer read the first locale in the list.
        if (!userSessionManager.getLanguageSetted()) {
            Locale locale;
            Configuration config = Resources.getSystem().getConfiguration();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                locale = config.getLocales().get(0);
            else
                locale = config.locale;


            if (locale.getLanguage().equals("ar")) {
                resetCacheAndSetLanguage(2);
            }
            userSessionManager.setLanguageSetted(true);
        }

        // Copies the session language into LauncherActivity's static so other screens see it.
        LauncherActivity.setCurrentLanguage(userSessionManager.getCurrentLanguage());
        deleteWeekly(Methods.getNewDate(-7));
    }

    /**
     * Continues the chain with the country-code lookup whatever connection state is reported.
     */
    private void onConnectivityAvailable(boolean hasConnection) {

        fetchCountryCode();
    }


    /**
     * Keeps everything after target_url plus one character, the = of a query, and URL-decodes it
     * as UTF-8. Example: a?target_url=x%20y gives index 2 + 10 + 1 = 13, so the tail is x%20y,
     * which decodes to x y. A URL without target_url comes back unchanged.
     */
    private String extractTargetUrl(String url) {
       if (url.contains("target_url") ) {
            url = url.substring(url.indexOf("target_url") + "target_url".length() + 1);

            try {
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException ignored) {
            }
        }

        return url;
    }

    /**
     * Called back from the connectivity check. Online, it requests the profile list and
     * ProfilesCallback takes over; offline, it stops the loader and opens offline mode.
     */
    private void fetchMyProfiles(boolean hasConnection) {
        if (hasConnection) {
            final ProfilesCallback callback = new ProfilesCallback(this);
            disposables.add(repository.getMyProfiles(new MyProfilesReqModel(userSessionManager.getCurrentLanguage()), callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }

    }

    /**
     * The probe threads call this off the main thread. Posting keeps request building, and the
     * LiveData setValue calls on its error paths, on the main thread, where setValue must run.
     */
    private void fetchGlobalConfigurationsOnMain(boolean genderCached, boolean languagesCached) {
        new Handler(Looper.getMainLooper()).post(() -> fetchGlobalConfigurations(genderCached, languagesCached));
    }

    /**
     * Shared by the first profile load and its retry, so each retry checks connectivity again.
     */
    private void fetchProfilesWhenConnected() {
        checkConnectivity(this::fetchMyProfiles);
    }

    /**
     * The profile may bring another language; the app-wide copy follows it.
     */
    void notifyProfileChanged() {
        LauncherActivity.setCurrentLanguage(userSessionManager.getCurrentLanguage());
    }

    /**
     * Stores the profile that later launches read through getProfile, so a stored profile skips
     * the profile fetch in applyGlobalConfigurations.
     */
    private void saveMasterProfile(MyProfilesRespModel myProfilesRespModel) {
        userSessionManager.setProfile(myProfilesRespModel);

    }

    /**
     * Stops the loading state before the base error handler receives the retry action.
     */
    private void handleRetryRequest(int errorCode, RetryListener retryAction) {
        setLoading(false);
        handleError(errorCode, false, true, retryAction);
    }

    /**
     * Failure analytics: user fields are added only for a logged-in user, and an email that is
     * present but empty is still used.
     */
    private void logLaunchFailure() {

        Bundle bundle = new Bundle();
        if (userSessionManager.getIsLoggedIn()) {
            bundle.putString("user_id", String.valueOf(userSessionManager.getAccountID()));

            if (userSessionManager.getEMAIL() != null) {
                bundle.putString("user_login", String.valueOf(userSessionManager.getEMAIL()));
            } else if (userSessionManager.getPref("phone") != null) {
                bundle.putString("user_login", String.valueOf(userSessionManager.getPref("phone")));
            }
        }
        bundle.putString("result", "Fail launch");
        postFirebaseEvent(bundle, "app_open");

    }

    /**
     * Runs on its own thread: up to three GET attempts, each with one-second connect and read
     * timeouts, ending early on a 200 or once another probe is online. Worked case: this probe
     * fails twice while the scopeSky probe gets a 200; the third pass sees that flag, stores false
     * and marks itself checked without fetching, because the probe that succeeded starts the
     * fetch.
     */
    private void checkEarthLinkConnection() {

        earthLinkOnline = false;
        for (int i = 0; i < 3 && !earthLinkOnline; i++) {
            if (scopeSkyOnline || halaSatOnline ){
                // Stop this check if another provider already responded with 200
                userSessionManager.setIsEarthLink(false);
                earthLinkChecked = true;
                return;
            }
            HttpURLConnection urlc = null;
            try {
                URL url = new URL("http://tvapi.shabakaty.com/health/");
                // Instrumented by Firebase Performance so the request is measured; the connection
                // is closed in finally after every attempt.
                urlc = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                urlc.setRequestMethod("GET");
                urlc.setConnectTimeout(1000);
                urlc.setReadTimeout(1000);
                urlc.connect();
                // Any other status, or an exception, counts as a failed attempt and the loop tries
                // again.
                if (urlc.getResponseCode() == 200) {
                    earthLinkOnline = true;
                }
            }                                       catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (urlc != null) {
                    urlc.disconnect();
                }
            }
        }
        // Stored before the fetch is posted, so the config request built on the main thread sees
        // this provider's result.
        userSessionManager.setIsEarthLink(earthLinkOnline);
        // The lock makes marking this probe checked and testing configFetchStarted one step, so
        // two threads finishing together cannot both post the fetch.
        synchronized (this) {
            earthLinkChecked = true;
            // The fetch runs once: when this probe succeeded, or when it is the last of the three to
            // finish.
            if (!configFetchStarted && (scopeSkyChecked && halaSatChecked || earthLinkOnline)) {
                configFetchStarted = true;
                fetchGlobalConfigurationsOnMain(genderCached, languagesCached);

            }
        }

    }

    /**
     * Same scheme as checkEarthLinkConnection for the scopeSky endpoint, stopping once the
     * earthLink or halaSat probe is online. If all three fail, whichever finishes last sees the
     * other two checked and starts the fetch with every provider flag false.
     */
    private void checkScopeSkyConnection() {

        scopeSkyOnline = false;
        for (int i = 0; i < 3 && !scopeSkyOnline; i++) {
            if (earthLinkOnline || halaSatOnline ){
                // Stop this check if another provider already responded with 200
                userSessionManager.setIsScopeSky(false);
                scopeSkyChecked = true;
                return;
            }
            HttpURLConnection urlc = null;
            try {
                URL url = new URL("https://iptest.scopesky.iq/health/index.html");
                urlc = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                urlc.setRequestMethod("GET");
                urlc.setConnectTimeout(1000);
                urlc.setReadTimeout(1000);
                urlc.connect();
                if (urlc.getResponseCode() == 200) {
                    scopeSkyOnline = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (urlc != null) {
                    urlc.disconnect();
                }
            }
        }
        userSessionManager.setIsScopeSky(scopeSkyOnline);
        synchronized (this) {
            scopeSkyChecked = true;
            // The fetch runs once: when this probe succeeded, or when it is the last of the three to
            // finish.
            if (!configFetchStarted && (earthLinkChecked && halaSatChecked || scopeSkyOnline)) {
                configFetchStarted = true;
                fetchGlobalConfigurationsOnMain(genderCached, languagesCached);

            }
        }

    }

    /**
     * Same scheme for the halaSat endpoint. When all three probes fail, the fetch waits for the
     * slowest of the three threads.
     */
    private void checkHalaSatConnection() {

        halaSatOnline = false;
        for (int i = 0; i < 3 && !halaSatOnline; i++) {
            if (earthLinkOnline || scopeSkyOnline ){
                // Stop this check if another provider already responded with 200
                userSessionManager.setIsHalaSat(false);
                halaSatChecked = true;
                return;
            }
            HttpURLConnection urlc = null;
            try {
                URL url = new URL("http://tvchk.halasat-ftth.iq/index.html");
                urlc = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                urlc.setRequestMethod("GET");
                urlc.setConnectTimeout(1000);
                urlc.setReadTimeout(1000);
                urlc.connect();
                if (urlc.getResponseCode() == 200) {
                    halaSatOnline = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (urlc != null) {
                    urlc.disconnect();
                }
            }
        }
        userSessionManager.setIsHalaSat(halaSatOnline);
        synchronized (this) {
            halaSatChecked = true;
            // The fetch runs once: when this probe succeeded, or when it is the last of the three to
            // finish.
            if (!configFetchStarted && (earthLinkChecked && scopeSkyChecked || halaSatOnline)) {
                configFetchStarted = true;
                fetchGlobalConfigurationsOnMain(genderCached, languagesCached);

            }
        }

    }

    /**
     * A plain new thread per probe and round; each ends by itself after at most three attempts or
     * an early stop.
     */
    private void startEarthLinkCheck() {
        new Thread(this::checkEarthLinkConnection).start();
    }

    private void startScopeSkyCheck() {
        new Thread(this::checkScopeSkyConnection).start();
    }

    private void startHalaSatCheck() {
        new Thread(this::checkHalaSatConnection).start();
    }


    /**
     * Reads the launch extras, settles the close-Explore and offline-audio cases, then either
     * starts the launcher chain or opens offline mode, and finally checks the EPG cache row in the
     * background.
     */
    @Override
    public void onStart() {
        accountCreated = bundle.getBoolean("IS_ACCOUNT_CREATED");

        // closeExploreActvity takes priority; for a VIEW intent neither event fires.
        if (bundle.getBoolean("closeExploreActvity", false)) {
            closeExploreEvents.setValue(new Event<>(true));
        } else if (!Objects.equals(intent.getAction(), Intent.ACTION_VIEW)) {
            // Offline audio playing without video hands over to navigateEvents and skips the rest
            // of onStart, including the EPG check.
            if (AudioPlayer.getInstance().isOffline() && AudioPlayer.getInstance() != null && AudioPlayer.getInstance().isPlaying() && !AudioPlayer.getInstance().isVideoOn()) {
                navigateEvents.setValue(new Event<>(true));
                return;
            } else {
                closeExploreEvents.setValue(new Event<>(true));
            }
        }
        // Without a connection, no country code or configuration is fetched; only the language
        // static is set before offline mode opens.
        if (Helper.isOnline()) {
            initLauncher();
        } else {
            LauncherActivity.setCurrentLanguage(userSessionManager.getCurrentLanguage());
            navigate(OfflineModeActivity.class, true, true, null);
        }

        // Looks up cache row -10 on the IO scheduler and records the result on the main thread: a
        // found row sets KEY_EPG_CASHED to 1, and an error sets it to 0.
        disposables.add(getCachingSingle(-10L, -10).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CachingModel>() {

                    @Override
                    public void onSuccess(@NonNull CachingModel cachingModel) {

                        if (!epgCached) {
                            epgCached = true;
                            userSessionManager.savePreInt(1, "KEY_EPG_CASHED");
                        }


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        userSessionManager.savePreInt(0, "KEY_EPG_CASHED");
                    }

                }));
    }

    public LiveData<Event<LauncherEvent>> getLauncherEvents() {
        return launcherEvents;
    }

    public LiveData<Event<Boolean>> getNavigateEvents() {
        return navigateEvents;
    }


    /**
     * Static nested class, so it holds only the explicit view-model reference. It keeps the cache
     * flags the request was built with, so retries repeat the same request.
     */
    static class GlobalConfigCallback implements ResponseListener<GlobalConfigurationsRespModel> {

        final LauncherViewModel viewModel;

        private final boolean genderCached;

        private final boolean languagesCached;

        GlobalConfigCallback(LauncherViewModel viewModel, boolean genderCached, boolean languagesCached) {
            this.viewModel = viewModel;
            this.genderCached = genderCached;
            this.languagesCached = languagesCached;
        }

        @Override
        public void onSuccess(GlobalConfigurationsRespModel globalConfigurationsRespModel) {
            // Any exception while applying the response, including nulls in it, ends the launch
            // with the code_1 message and a failure event; label indicators are filled only when
            // applying succeeds.
            try {
                viewModel.applyGlobalConfigurations(globalConfigurationsRespModel);
                Helper.fillLabelIndicator(globalConfigurationsRespModel.getLabelIndicators());
            } catch (Exception e) {
                viewModel.launcherEvents.setValue(new Event<>(new LauncherEvent(0, R.string.code_1)));
                viewModel.dismissProgress();
                viewModel.logLaunchFailure();
            }


        }

        /**
         * Each error is logged as a failed launch, and the retry posts the same fetch to the main
         * thread.
         */
        @Override
        public void onError(int errorCode) {
            viewModel.handleRetryRequest(errorCode, () -> retryGlobalConfigurations(genderCached, languagesCached));
            viewModel.logLaunchFailure();


        }

        private void retryGlobalConfigurations(boolean genderCached, boolean languagesCached) {
            viewModel.fetchGlobalConfigurationsOnMain(genderCached, languagesCached);
        }
    }

    /**
     * Handles the profile fetch made when a logged-in user has no stored profile.
     */
    static class ProfilesCallback implements ResponseListener<List<MyProfilesRespModel>> {
        final LauncherViewModel viewModel;

        ProfilesCallback(LauncherViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onSuccess(List<MyProfilesRespModel> myProfilesRespModels) {
            // The first profile becomes the master profile and its preferred language becomes the
            // current one; an empty list throws here.
            viewModel.saveMasterProfile(myProfilesRespModels.get(0));
            viewModel.userSessionManager.setIsProfileSelected(true);
            viewModel.userSessionManager.setIsMasterProfile(true);
            viewModel.userSessionManager.setCurrentLanguage(myProfilesRespModels.get(0).getPreferredLanguage());
            // Refreshes LauncherActivity's language copy after the change above.
            viewModel.notifyProfileChanged();
            final Bundle extras = new Bundle();
            viewModel.dismissProgress();


            if (viewModel.qrCodeData != null) {
                extras.putBoolean("FROM_QRCODE", true);

            }

            viewModel.dismissProgress();
            // Explore opens, then AddWhatsAppActivity goes on top for a newly created account,
            // carrying the same FROM_QRCODE value.
            viewModel.navigate(ExploreActivity.class, true, true, extras);

            if (viewModel.accountCreated) {
                Bundle extras2 = new Bundle();
                extras2.putBoolean("IS_ACCOUNT_CREATED", true);
                extras2.putBoolean("FROM_QRCODE", viewModel.qrCodeData != null);
                extras2.putString("INTENT_IS_FROM", "REGISTER");
                viewModel.navigate(AddWhatsAppActivity.class, true, true, extras2);
            }


        }

        @Override
        public void onError(int errorCode) {
            // The retry goes through the connectivity check again, so a retry while offline ends
            // in offline mode.
            viewModel.handleRetryRequest(errorCode, this::retryProfilesFetch);
        }

        private void retryProfilesFetch() {
            viewModel.fetchProfilesWhenConnected();
        }
    }


}
