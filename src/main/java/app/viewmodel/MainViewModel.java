/*
 * Loads the landing screen's language list from two sources at once, a cached JSON copy and a
 * network request, and routes deep links. Whichever load finishes first publishes its list as an
 * Event. The network copy is always written back to the cache. onStart drives everything: it
 * starts both loads, applies intent flags from the inherited bundle and runs handleDeepLink, which
 * parses a "URL" extra and calls navigate to open the login, detail, restricted or offline screen.
 * The languagesLoaded flag is the state the two loads share, and it keeps them from publishing
 * twice.
 */
package app.viewmodel;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.resp.LanguagesRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.QrCodeData;
import com.norretra.ios.view.ui.activity.ContactSupportActivity;
import com.norretra.ios.view.ui.activity.LiveStreamingDetailsActivity;
import com.norretra.ios.view.ui.activity.MovieSerieDetailActivity;
import com.norretra.ios.view.ui.activity.MusicSinglePageActivity;
import com.norretra.ios.view.ui.activity.NewLoginActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;
import com.norretra.ios.view.ui.activity.RestrictedContentActivity;

import app.base.BaseViewModel;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.config.DrawerMenuBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.logging.Logger;

/**
 * Drives the landing screen: loads the language list from cache and network, applies intent flags
 * and routes deep links to the matching screen.
 */
public class MainViewModel extends BaseViewModel {

    /**
     * Holds the list decoded from the cache; the network path publishes its response directly and
     * never sets this field.
     */
    private List<LanguagesRespModel> languages;
    /**
     * Set by whichever of the cache read or the network fetch publishes first; the other one then
     * skips publishing.
     */
    boolean languagesLoaded = false;


    public final ObservableField<Integer> languageId = new ObservableField<>();
    /** Read by the landing layout: true shows the second logo view in place of the first. */
    public boolean showAltImage;
    private final MutableLiveData<Event<List<LanguagesRespModel>>> languagesLiveData = new MutableLiveData<>();

    public MainViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * check deep link case
     * if has deep link then go to related module
     */

    public void handleDeepLink()
    {

        // Routing happens only when the inherited bundle carries a "URL" string; otherwise this
        // method does nothing.
        if (bundle != null && bundle.getString("URL") != null) {
            Uri deepLink = Uri.parse(bundle.getString("URL"));

            if (deepLink != null) {

                // The whole URL string is searched, so "/support" anywhere, including in the
                // query, takes priority over every other route.
                if (deepLink.toString().contains("/support")) {
                    navigate(ContactSupportActivity.class, false, true, null);
                } else {

                    List<String> segments;
                    String movieID;
                    String path = deepLink.getPath();
                    // Throws if the parsed URI has no path, before any path comparison runs.
                    Objects.requireNonNull(path);


                    // Only an exact "/device" path takes the QR branch; "/device/x" falls through
                    // to the id routes below.
                    if (path.equals("/device")) {


                        // getQueryParameter returns null for an absent parameter, so a missing one
                        // reaches QrCodeData as null.
                        QrCodeData qrCodeData = new QrCodeData(deepLink.getQueryParameter("sessionCode"), deepLink.getQueryParameter("deviceToken"), deepLink.getQueryParameter("deviceType"), deepLink.getQueryParameter("deviceDescription"));

                        userSessionManager.saveQrCodeData(qrCodeData);

                        // This local Bundle shadows the inherited field, so the extras read above
                        // stay untouched.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("FROM_QRCODE", true);

                        // "login" is searched in the full URL, so a match in the host, the path or
                        // any query value sets IS_LOGIN true.
                        if (deepLink.toString().contains("login")) {

                            bundle.putBoolean("IS_LOGIN", true);
                        } else {
                            bundle.putBoolean("IS_LOGIN", false);
                        }



                        navigate(NewLoginActivity.class, false, true, bundle);

                    } else {
                        segments = deepLink.getPathSegments();

                        // The last path segment is taken as the id. For "/movies/123" the segments
                        // are [movies, 123] and movieID is "123". An empty segment list gives "".
                        movieID = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
                        char[] charArray = movieID.toCharArray();

                        // Keeps only the digit characters. The comparison below passes only when
                        // every character is a digit: "123" stays "123", but "12a" becomes "12"
                        // and fails.
                        StringBuilder result = new StringBuilder();
                        for (char c : charArray) {
                            if (Character.isDigit(c)) {
                                result.append(c);
                            }
                        }
                        // Set for every link that is neither support nor device, before the id
                        // check and whether or not a route is chosen.
                        DrawerMenuBuilder.loaded = true;

                        // the last path segment has to be a numeric id
                        if (movieID.equals(result.toString())) {

                            Logger.log("DeepLink Path: %s", path);
                            Logger.log("DeepLink MovieId: %s", movieID);

                            long id;

                            // Checks run in this order and the first substring found in the path
                            // wins, so a path containing both "movies" and "series" opens a movie.
                            // Artists, albums and tt-playlists share the detail screen with TYPE
                            // 1, 2 and 3.
                            if (path.contains("movies")) {
                                id = Long.parseLong(movieID);
                                openMovieOrSeriesDetail(id, false, false, -1);
                            } else if (path.contains("series")) {
                                id = Long.parseLong(movieID);
                                openMovieOrSeriesDetail(id, true, false, -1);
                            } else if (path.contains("songs")) {
                                id = Long.parseLong(movieID);
                                openMusicDetail(id);
                            } else if (path.contains("artists")) {
                                id = Long.parseLong(movieID);
                                openMovieOrSeriesDetail(id, false, true, 1);
                            } else if (path.contains("albums")) {
                                id = Long.parseLong(movieID);
                                openMovieOrSeriesDetail(id, false, true, 2);
                            } else if (path.contains("tt-playlists")) {
                                id = Long.parseLong(movieID);
                                openMovieOrSeriesDetail(id, false, true, 3);
                            } else if (path.contains("livestreaming")) {
                                id = Long.parseLong(movieID);
                                openLiveStreaming(id);
                            } else if (path.contains("concerts")) {
                                id = Long.parseLong(movieID);
                                openConcertLogin(id);
                            } else if (!path.contains("404")) {
                                if (path.contains("497")) {
                                    String restriction = "other";
                                    // Matching the literal "?itemType=" means itemType must be the
                                    // first query parameter; after another parameter it is not
                                    // found and the type stays "other".
                                    if (deepLink.toString().contains("?itemType=")) {
                                        try {
                                        int i = Integer.parseInt(Objects.requireNonNull(deepLink.getQueryParameter("itemType")));
                                        // Item types 1 and 2 map to "tv", and 10 and 23 map to
                                        // "songs". Any other number keeps "other", and so does a
                                        // non-numeric value, through the catch.
                                        switch (i) {
                                            case 1:
                                            case 2:
                                                restriction = "tv";
                                                break;
                                            case 10:
                                            case 23:
                                                restriction = "songs";
                                                break;
                                        }
                                        } catch (NumberFormatException e) {
                                            restriction = "other";
                                        }
                                    } else {
                                        restriction = "other";
                                    }

                                    Bundle bundle = new Bundle();
                                    bundle.putString("RESTRICTED_TYPE", restriction);
                                    navigate(RestrictedContentActivity.class, false, false, bundle);
                                }
                            } else {
                                openOfflineMode();
                            }
                        } else {
                            // Reached when the last segment holds a non-digit, e.g. "/movies/abc",
                            // so such links show the offline screen with is404 set.
                            openOfflineMode();

                        }
                    }



                }


            }
        }
    }



    /**
     * Called only from fetchLanguages; the listener passed in calls fetchLanguages again, so each
     * retry is a fresh request with a new response listener.
     */
    private void retryRequest(int errorCode, RetryListener retryListener) {

        // Runs before handleError, which receives the listener that repeats the request.
        setLoading(false);

        handleError(errorCode, false, true, retryListener);
    }

    /**
     * The id is not forwarded; concert links only open the login screen with IS_LOGIN true.
     */
    private void openConcertLogin(long id) {

        Bundle extras = new Bundle();
        extras.putBoolean("IS_LOGIN", true);

        navigate(NewLoginActivity.class, false, true, extras);
    }

    private void openLiveStreaming(long id) {

        Bundle extras = new Bundle();
        extras.putLong("ID", id);
        navigate(LiveStreamingDetailsActivity.class, false, true, extras);
    }

    /**
     * Shared by the movie and series routes and the three music collection routes. TYPE is -1 for
     * movies and series and 1 to 3 for music, and DEEP_LINK and INTENT_ACTIVITY are always true.
     */
    private void openMovieOrSeriesDetail(long id, boolean isSerie, boolean isMusic, int type) {
        Bundle extras = new Bundle();
        extras.putBoolean("ISSERIE", isSerie);
        extras.putBoolean("isMusic", isMusic);
        extras.putLong("ID", id);
        extras.putInt("TYPE", type);
        extras.putBoolean("INTENT_ACTIVITY", true);
        extras.putBoolean("DEEP_LINK", true);

        navigate(MovieSerieDetailActivity.class, false, true, extras);
    }

    /**
     * Songs go to their own screen with TYPE 0 rather than to the shared detail screen.
     */
    private void openMusicDetail(long id) {
        Bundle extras = new Bundle();
        extras.putLong("ID", id);
        extras.putInt("TYPE", 0);

        navigate(MusicSinglePageActivity.class, false, true, extras);
    }

    private void openOfflineMode() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is404", true);

        navigate(OfflineModeActivity.class, false, true, bundle);
    }

    public void openSignUp() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_LOGIN", false);

        navigate(NewLoginActivity.class, false, true, bundle);
    }

    public void openLogin() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_LOGIN", true);
        navigate(NewLoginActivity.class, false, true, bundle);
    }



    //languages fetching begin

    public void loadCachedLanguages() {

        // Reads the cache entry under the same -9, -9 key pair that fetchLanguages writes. The
        // read runs on the io scheduler and delivers on the main thread, where LiveData.setValue
        // in publishLanguages must be called. The subscription is kept in disposables.
        disposables.add(
                getCachingSingle(-9, -9)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<CachingModel>() {


                            @Override
                            public void onSuccess(@NonNull CachingModel s) {
                                if (!languagesLoaded) {
                                    Gson gson = new Gson();

                                    // The anonymous TypeToken subclass keeps the generic element
                                    // type, so Gson builds LanguagesRespModel objects rather than
                                    // maps.
                                    Type type = new TypeToken<List<LanguagesRespModel>>() {
                                    }.getType();


                                    languages = gson.fromJson(s.getModelValue(), type);

                                    // Gson returns null for a null or empty JSON string, so a
                                    // missing cache value publishes an empty list instead of null.
                                    if (languages == null)
                                        languages = new ArrayList<>();

                                    languagesLoaded = true;

                                    publishLanguages(languages);
                                }


                            }

                            // A failed cache read is dropped; the network fetch can still publish.
                            @Override
                            public void onError(@NonNull Throwable e) {
                            }


                        }));


    }


    public long getCurrentLanguage() {
        return userSessionManager.getCurrentLanguage();
    }

    public void fetchLanguages() {

        // A new listener is built on every call, retries included.
        ResponseListener<List<LanguagesRespModel>> characterSelectResponseListener = new ResponseListener<List<LanguagesRespModel>>() {
            @Override
            public void onError(int errorCode) {
                retryRequest(errorCode, () -> refetchLanguages());
            }

            @Override
            public void onSuccess(List<LanguagesRespModel> response) {
                // If the cache already published, this response is not shown now, but it still
                // replaces the cached copy below.
                if (!languagesLoaded) {
                    languagesLoaded = true;
                    publishLanguages(response);
                }

                Gson gson = new Gson();

                String jsonString = gson.toJson(response);


                // Stores the serialised response with the current time under the key pair that
                // loadCachedLanguages reads.
                updateCaching(jsonString, new Date(), -9, -9);


            }

            /**
             * retry fetching languages
             */
            private void refetchLanguages() {
                fetchLanguages();
            }
        };

        repository.getLanguages(new Object(), characterSelectResponseListener);

    }


    public LiveData<Event<List<LanguagesRespModel>>> getLanguagesLiveData() {
        return languagesLiveData;
    }


    //contact supports

    public void openContactSupport() {
        navigate(ContactSupportActivity.class, false, true, null);
    }

    //for change language
    public void changeLanguage(long lang) {
        // Zeroes four stored preference values and calls deleteCachingOnLogout before the new
        // language id is saved, which happens last.
        userSessionManager.savePreInt(0, "GenderCached");

        userSessionManager.savePreInt(0, "LanguagesCached");
        userSessionManager.savePreInt(0, "PrivacyCache");
        userSessionManager.savePreInt(0, "TermsCache");

        cachingRepository.deleteCachingOnLogout();

        userSessionManager.setCurrentLanguage(lang);
    }

//languages

    public void publishLanguages(List<LanguagesRespModel> languages) {
        // Wraps the list in a new Event on each call. setValue must run on the main thread; the
        // cache path gets there through observeOn.
        languagesLiveData.setValue(new Event<>(languages));
    }


    @Override
    public void onStart() {

        // Both loads start together; languagesLoaded decides which of them publishes.
        loadCachedLanguages();
        fetchLanguages();

        // GOTOLOGIN marks the session logged out before opening login. The steps after it still
        // run, so a deep link or a signup flag can navigate again in the same onStart.
        if (bundle != null && bundle.getBoolean("GOTOLOGIN", false)) {

            userSessionManager.setIsLoggedIn(false);

            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_LOGIN", true);
            navigate(NewLoginActivity.class, false, true, bundle);
        }
        handleDeepLink();

        if (bundle != null) {

            if (bundle.getBoolean("GOTOSIGNUP")) {
                openSignUp();
            }
            // Defaults to "", so a missing extra matches neither "LOGIN" nor "SIGNUP".
            String restorePasswordResultCode = bundle.getString("INTENT_GoTo_SIGNUP_OR_LOGIN", "");

            if (restorePasswordResultCode.equals("LOGIN")) {

                Bundle extras = new Bundle();
                extras.putBoolean("IS_LOGIN", true);
                navigate(NewLoginActivity.class, false, true, extras);
            } else if (restorePasswordResultCode.equals("SIGNUP")) {
                openSignUp();
            }
        }

    }


}
