/*
 * Backs a live-stream detail screen. loadLiveStreamDetails checks connectivity and requests the
 * stream's details. LiveStreamDetailsCallback then posts the response and any plans into the two
 * LiveData fields, or opens a not-found or restricted page, or shows a retryable error. The other
 * public methods either copy values into viewState, the DescriptionViewModel the view binds to, or
 * open support, login or sign-up screens. onStart must run before anything touches viewState, and
 * the observe methods must be called before a response arrives, because each creates its LiveData
 * lazily.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.GetLiveStreamDetailsResp;
import com.norretra.ios.service.repository.model.req.ProgramReqModel;
import com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.ContactSupportActivity;
import com.norretra.ios.view.ui.activity.NewLoginActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import java.util.Date;
import java.util.List;

import app.base.BaseViewModel;
import app.callback.RetryListener;
import app.onboarding.DescriptionViewModel;

public class LiveStreamViewModel extends BaseViewModel {

    /**
     * Package-private so LiveStreamDetailsCallback can post into them. Both stay null until the
     * matching observe method creates them.
     */
    MutableLiveData<GetLiveStreamDetailsResp> liveStreamDetails;
    MutableLiveData<List<SubscriptionsRespModel>> subscriptions;

    public DescriptionViewModel viewState;

    public final ObservableField<Boolean> isTablet = new ObservableField<>(false);

    public LiveStreamViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * Leaves the loading state untouched and forwards the code and the retry callback to
     * handleError. It is package-private so the callback can call it.
     */
    void showError(int errorCode, RetryListener retryListener) {
        handleError(errorCode,false,true, retryListener);
    }

    /**
     * A new callback is built for each request, so a retry reloads this same id. The request
     * carries the current date in the API's format and the session language.
     */
    private void loadLiveStream(long liveStreamId, boolean connected) {
        LiveStreamDetailsCallback responseListener = new LiveStreamDetailsCallback(LiveStreamViewModel.this, liveStreamId);


        disposables.add(repository.getLiveStreamDetails(new ProgramReqModel(Helper.getDateAPIFormat(new Date()), userSessionManager.getCurrentLanguage(), liveStreamId), responseListener));
    }

    /**
     * The not-found case reuses OfflineModeActivity, marked by is404 in the bundle.
     */
    void openNotFoundPage() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is404", true);
        navigate(OfflineModeActivity.class, false, true, bundle);
    }

    /**
     * Only toggles viewState's expanded state; no request is sent.
     */
    public void retryPlayback() {
        viewState.toggleExpanded();
    }

    /**
     * Created on the first call and returned as the same instance afterwards, so every observer
     * sees the values the callback posts.
     */
    public LiveData<GetLiveStreamDetailsResp> observeLiveStreamDetails() {
        if (liveStreamDetails == null) {
            liveStreamDetails = new MutableLiveData<>();
        }

        return liveStreamDetails;
    }

    public void loadLiveStreamDetails(long liveStreamId) {
        checkConnectivity(isConnected -> loadLiveStream(liveStreamId, isConnected));
    }

    public LiveData<List<SubscriptionsRespModel>> observeSubscriptions() {
        if (subscriptions == null) {
            subscriptions = new MutableLiveData<>();
        }

        return subscriptions;
    }

    /**
     * This and the other setters write straight into viewState fields, so they throw if onStart
     * has not yet created viewState.
     */
    public void setPlaybackFlag(boolean hasError) {
        viewState.hasError.set(hasError);
    }

    public void setSubscriptionFlag(boolean show) {
        viewState.visible.set(show);
    }

    public void openContactSupport() {
        navigate(ContactSupportActivity.class, false, true, null);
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

    /**
     * getDetails() must be non-null. Its name, description and default thumbnail go to title,
     * description and genre.
     */
    public void bindDetails(GetLiveStreamDetailsResp details) {
        viewState.rail = details.getDetails();
        viewState.showFullText.set(false);
        viewState.title.set(details.getDetails().getName());
        viewState.setDescription(details.getDetails().getDescription());
        viewState.genre.set(details.getDetails().getDefaultThumbnail());
    }

    public void setLoadingFlag(boolean enabled) {
        viewState.enabled.set(enabled);
    }

    /**
     * Width is stored in index and height in count.
     */
    public void setDimensions(int width, int height) {
        viewState.index.set(width);
        viewState.count.set(height);
    }

    public void bindPlayerInfo(boolean enabled, String subtitle, String rating, String summary, String description) {
        viewState.enabled.set(enabled);
        viewState.subtitle.set(subtitle);
        viewState.rating.set(rating);
        viewState.setSummary(summary);
        viewState.description.set(description);
    }

    @Override
    public void onStart() {
        isTablet.set(Helper.getIsTablet());
        // An existing viewState is kept on later starts, so values already bound to it survive.
        if (viewState == null) viewState = new DescriptionViewModel();
    }


}
