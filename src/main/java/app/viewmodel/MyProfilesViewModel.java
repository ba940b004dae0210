/*
 * Loads the account's profiles once per start and completes sign-in with the first one.
 * fetchProfilesOnce() guards against repeat requests with a flag that onStart() clears, and a
 * connectivity check then leads either to the profiles request or to the offline screen. On
 * success the first profile becomes the master profile and its preferred language becomes the
 * current language before the launcher opens. On failure the error handler gets a retry that
 * repeats the connectivity check and the request.
 */
package app.viewmodel;

import android.os.Bundle;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.MyProfilesReqModel;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.base.BaseViewModel;

import java.util.List;

public class MyProfilesViewModel extends BaseViewModel {

    private boolean profilesLoaded;

    public MyProfilesViewModel(Repository repository, UserSessionManager manager, CachingRepository cachingRepository) {
        super(repository, manager, cachingRepository);
    }

    @Override
    public void onStart() {
        profilesLoaded =  false;
    }
    private void loadMyProfiles() {
        // The retry from onError calls this method directly, so retries bypass the profilesLoaded
        // guard.
        checkConnectivity(this::onNetworkChecked);
    }

    private void onNetworkChecked(boolean isAvailable) {
        if (isAvailable) {
            setLoading(true);
            ResponseListener<List<MyProfilesRespModel>> callback = new ResponseListener<List<MyProfilesRespModel>>() {

                private void retryLoad() {
                    MyProfilesViewModel.this.loadMyProfiles();
                }

                @Override
                public void onSuccess(List<MyProfilesRespModel> response) {
                    // Only the first element of the response is used for the session.
                    MyProfilesViewModel.this.saveProfile(response.get(0));
                    setLoading(false);
                    userSessionManager.setIsProfileSelected(true);
                    userSessionManager.setIsMasterProfile(true);
                    userSessionManager.setCurrentLanguage(response.get(0).getPreferredLanguage());
                    ApplicationContext.getInstance().onAccountVerified();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("closeExploreActvity", true);
                    navigate(LauncherActivity.class, true, true, bundle);

                }
                @Override
                public void onError(int code) {
                    MyProfilesViewModel.this.retryAfterError(code, this::retryLoad);
                }
            };

            // The request asks for profiles in the session's current language.
            disposables.add(repository.getMyProfiles(new MyProfilesReqModel(userSessionManager.getCurrentLanguage()), callback));

        } else {
            setLoading(false);
            // Without a network, loading stops, the offline screen opens and this screen closes.
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    private void retryAfterError(int error, RetryListener retry) {
        setLoading(false);
        handleError(error, false, true, retry);
    }

    private void saveProfile(MyProfilesRespModel profile) {
        userSessionManager.setProfile(profile);
    }

    /**
     * Prevents loadMyProfiles() from being called more than once.
     */
    public void fetchProfilesOnce(){
        if(!profilesLoaded){
            // The flag is set before the request starts, so a pending or failed request still
            // blocks further calls until onStart() resets it.
            profilesLoaded = true;
            loadMyProfiles();
        }
    }
}
