/*
 * Shows either the privacy policy or the terms text, as chosen by the bundle's PRIVACY flag.
 * onStart starts a network load and, when the matching cache pref is set, also reads a stored copy
 * to show it at once. A successful response arrives through PrivacyCallback or TermsCallback. It
 * is stored as JSON under requestCode and written into webContent as plain text.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.BaseReqModel;
import com.norretra.ios.service.repository.model.resp.TermsConditionsRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.Date;

import app.base.BaseViewModel;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.onboarding.FieldState;

public class PrivacyTermsViewModel extends BaseViewModel {

    /**
     * Used as both key arguments of the cache calls; onStart sets it to -7 for privacy and -8 for
     * terms.
     */
    public int requestCode;
    /**
     * Starts from the pref and becomes true after the first successful insert, so later responses
     * update the stored entry instead of inserting another.
     */
    public boolean hasCache;
    public boolean isPrivacy;
    public FieldState webContent;
    /**
     * Keeps the cached copy from being applied more than once per instance.
     */
    private boolean cacheLoaded = false;

    public PrivacyTermsViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * Without a network, loading is cleared and the offline screen opens, and no request is sent.
     */
    private void loadPrivacyPolicy(boolean hasNetwork) {
        if (hasNetwork) {
            ResponseListener<TermsConditionsRespModel> responseListener = new PrivacyCallback(this);
            disposables.add(repository.getPrivacyPolicy(new BaseReqModel(userSessionManager.getCurrentLanguage()), responseListener));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    public void checkPrivacyPolicy() {
        checkConnectivity(this::loadPrivacyPolicy);
    }

    /**
     * True only when the "PrivacyCache" pref equals 1. This class writes 1 there once a copy is
     * cached.
     */
    public boolean hasPrivacyCache() {
        return userSessionManager.getPrefInt("PrivacyCache") == 1;
    }

    private void loadTermsConditions(boolean hasNetwork) {
        if (hasNetwork) {
            ResponseListener<TermsConditionsRespModel> responseListener = new TermsCallback(this);
            disposables.add(repository.getTermsConditions(new BaseReqModel(userSessionManager.getCurrentLanguage()), responseListener));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    public void checkTermsConditions() {
        checkConnectivity(this::loadTermsConditions);
    }

    public boolean hasTermsCache() {
        return userSessionManager.getPrefInt("TermsCache") == 1;
    }

    void handleSuccess(TermsConditionsRespModel response) {
        // A null response is ignored: nothing is stored and the displayed text stays as it was.
        if (response != null) {
            Gson gson = new Gson();
            // The whole response is serialized with Gson, so the cache read in onStart can turn it
            // back into a TermsConditionsRespModel.
            String serializedData = gson.toJson(response);
            if (hasCache) {
                Date currentTime = new Date();
                updateCaching(serializedData, currentTime, requestCode, requestCode);
            } else {
                insertCaching(requestCode, serializedData, new Date(), requestCode);
                hasCache = true;
                // isPrivacy picks the pref name, so hasPrivacyCache or hasTermsCache returns true
                // on a later start.
                userSessionManager.savePreInt(1, isPrivacy ? "PrivacyCache" : "TermsCache");
            }
            showContent(response);
        }
    }

    private void showContent(TermsConditionsRespModel response) {
        webContent.enabled.set(false);
        // Converting the HTML to a Spanned and then to a String drops the markup, so only the text
        // reaches webContent.value.
        String htmlAsSpanned = HtmlCompat.fromHtml(response.getHtml(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
        webContent.value.set(htmlAsSpanned);
    }

    /**
     * Passes retryListener on to handleError so the right callback can send its request again.
     */
    void handleError(int errorCode, RetryListener retryListener) {
        setLoading(false);
        webContent.enabled.set(false);
        handleError(errorCode, false, true, retryListener);
    }

    @Override
    public void onStart() {
        // webContent is created afresh on every start, before either load or the cache read can
        // call showContent.
        webContent = new FieldState("");
        isPrivacy = bundle.getBoolean("PRIVACY", false);
        if (isPrivacy) {
            hasCache = hasPrivacyCache();
            // For example, PRIVACY true gives requestCode -7 and a PrivacyCache check, while a
            // missing or false flag gives -8 and a TermsCache check.
            requestCode = -7;
            checkPrivacyPolicy();
        } else {
            hasCache = hasTermsCache();
            requestCode = -8;
            checkTermsConditions();
        }

        // Show the cached copy while the network request is running
        if (hasCache) {
            // The read runs on the io scheduler and is delivered on the main thread, where
            // showContent updates the bound fields.
            disposables.add(getCachingSingle(requestCode, requestCode).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribeWith(new DisposableSingleObserver<CachingModel>() {
                        @Override
                        public void onSuccess(@NonNull CachingModel cachingModel) {
                            if (!cacheLoaded) {
                                cacheLoaded = true;
                                userSessionManager.savePreInt(1, isPrivacy ? "PrivacyCache" : "TermsCache");

                                Gson gson = new Gson();
                                Type type = new TypeToken<TermsConditionsRespModel>() {
                                }.getType();
                                // The stored JSON is parsed back with a TypeToken for
                                // TermsConditionsRespModel, the same type that handleSuccess
                                // serialized.
                                TermsConditionsRespModel response = gson.fromJson(cachingModel.getModelValue(), type);
                                showContent(response);

                            }
                        }

                        // A failed cache read is ignored, which leaves the screen to the network
                        // load started above.
                        @Override
                        public void onError(@NonNull Throwable e) {

                        }
                    }));
        }

    }

}
