/*
 * Manages the state of the user's profile list. onStart builds the toggle state from the session
 * and reads the list cached under (5L, 5). The first call to getProfilesLiveData starts a network
 * fetch behind a connectivity check, and both sources post ProfilesResult values into
 * profilesLiveData. Deleting a profile reloads the list on success, offers a retry on failure, and
 * logs each outcome as a "user_settings" analytics event.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.DeleteProfileReqModel;
import com.norretra.ios.service.repository.model.req.MyProfilesReqModel;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.onboarding.ToggleItem;

import app.logging.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

public class ProfilesViewModel extends BaseViewModel {
    public ToggleItem state;
    /**
     * Created lazily by getProfilesLiveData, which also starts the first network load.
     */
    MutableLiveData<ProfilesViewModel.ProfilesResult> profilesLiveData;
    private MutableLiveData<Long> profileIdLiveData;
    /**
     * Set to true by every onStart after the first.
     */
    private MutableLiveData<Boolean> refreshLiveData;
    /**
     * Set once the first cache read succeeds, even if parsing then fails. ProfileListCallback reads
     * it to choose between saving and updating the cache entry.
     */
    boolean cacheLoaded = false;

    public ProfilesViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * Reads the profile list cached under the key pair (5L, 5), the same pair ProfileListCallback
     * writes. It posts that list with showProgress true.
     */
    private void loadCachedProfiles() {
        // Read on the io scheduler and delivered on the main thread, where LiveData.setValue must
        // be called.
        disposables.add(getCachingSingle(5L, 5).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<CachingModel>() {
            @Override
            public void onSuccess(@NonNull CachingModel cachingModel) {
                if (!ProfilesViewModel.this.cacheLoaded) {
                    try {
                        ProfilesViewModel.this.cacheLoaded = true;
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic List<MyProfilesRespModel> type so Gson
                        // builds typed elements instead of maps.
                        Type type = (new TypeToken<List<MyProfilesRespModel>>() {
                        }).getType();
                        List<MyProfilesRespModel> profiles = gson.fromJson(cachingModel.getModelValue(), type);
                        ProfilesViewModel.this.profilesLiveData.setValue(new ProfilesViewModel.ProfilesResult(profiles, true));
                    } catch (Exception e) {
                        // Any failure while parsing or posting is logged and the cached list is
                        // dropped; cacheLoaded stays true.
                        Logger.logError(e);
                    }

                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // a missing cache entry is ignored
            }
        }));
    }

    /**
     * showProgress is handed on to ProfileListCallback; the fetch itself waits for the
     * connectivity check.
     */
    void loadProfiles(boolean showProgress) {
        checkConnectivity((isCon) -> fetchProfiles(showProgress,isCon));
    }

    /**
     * Does not clear loading itself, so the error path in deleteProfile calls setLoading(false)
     * before it.
     */
    void retryOnError(int msgResId, RetryListener listener) {
        this.handleError(msgResId, false, true, listener);
    }

    private void fetchProfiles(boolean showProgress, boolean isCon) {
        // Without a connection no request is made; the screen hands over to OfflineModeActivity
        // and finishes.
        if (isCon) {
            ProfileListCallback callback = new ProfileListCallback(this, showProgress);
            long language = this.userSessionManager.getCurrentLanguage();
            this.disposables.add(this.repository.getMyProfiles(new MyProfilesReqModel(language), callback));
        } else {
            this.setLoading(false);
            this.navigate(OfflineModeActivity.class, false, true, (Bundle)null);
            this.finish();
        }

    }

    /**
     * Sends the delete at once, without a connectivity check. On error the numeric message
     * resource id is logged as the result, and the retry re-sends the same id. On success the list
     * is reloaded through showProgressAndLoad.
     */
    public void deleteProfile(long id) {
        ResponseListener<Object> callback = new ResponseListener<Object>() {
            private void retryDelete(long profileId) {
                ProfilesViewModel.this.deleteProfile(profileId);
            }

            @Override
            public void onError(int msgResId) {
                ProfilesViewModel.this.setLoading(false);
                ProfilesViewModel.this.logAction("Delete profile", String.valueOf(msgResId));
                ProfilesViewModel.this.retryOnError(msgResId, () -> {
                    retryDelete(id);
                });
            }

            @Override
            public void onSuccess(Object response) {
                ProfilesViewModel.this.setLoading(false);
                ProfilesViewModel.this.showProgressAndLoad();
                ProfilesViewModel.this.logAction("Delete profile", "Successful");
            }
        };
        disposables.add(repository.deleteProfile(new DeleteProfileReqModel(id, userSessionManager.getCurrentLanguage()), callback));

    }

    /**
     * Adds user_id only for a non-zero account id, and user_login from the email or else the
     * "phone" preference. Example: account 0, no email, a phone preference set gives user_login,
     * action and result only.
     */
    public void logAction(String actionName, String actionState) {
        Bundle paramBundle = new Bundle();

        if(userSessionManager.getAccountID() != 0) {
            paramBundle.putString("user_id", String.valueOf(userSessionManager.getAccountID()));
        }

        if(userSessionManager.getEMAIL() != null) {
            String email = userSessionManager.getEMAIL();
            paramBundle.putString("user_login", String.valueOf(email));
        } else if(userSessionManager.getPref("phone") != null) {
            String phone = userSessionManager.getPref("phone");
            paramBundle.putString("user_login", String.valueOf(phone));
        }

        paramBundle.putString( "action", actionName);
        paramBundle.putString( "result", actionState);
        postFirebaseEvent(paramBundle, "user_settings");
    }

    public MutableLiveData<Long> getProfileIdLiveData() {
        if (profileIdLiveData == null) {
            // Starts at the current profile id, or 0L when the session has no profile.
            profileIdLiveData = new MutableLiveData<>(userSessionManager.getProfile() != null ? userSessionManager.getProfile().getId() : 0L);
        }
        return profileIdLiveData;
    }

    public MutableLiveData<ProfilesViewModel.ProfilesResult> getProfilesLiveData() {
        if (profilesLiveData == null) {
            // Only the first call creates the data and triggers loadProfiles(true); later calls
            // return the same instance.
            profilesLiveData = new MutableLiveData<>();
            loadProfiles(true);
        }
        return profilesLiveData;
    }

    public void hideProgress() {
        state.visible.set(false);
    }

    public void showProgressAndLoad() {
        // Makes state.visible true, then loads with showProgress false; hideProgress clears the
        // flag again.
        state.visible.set(true);
        loadProfiles(false);
    }

    public void setPinRequired(boolean pinRequired) {
        state.enabled.set(pinRequired);
    }

    public MutableLiveData<Boolean> getRefreshLiveData() {
        if (refreshLiveData == null) {
            refreshLiveData = new MutableLiveData<>(false);
        }
        return refreshLiveData;
    }

    @Override
    public void onStart() {
        if (state == null) {
            // Built from the session's hasPin flag and whether the current profile is a master
            // profile; getProfile() must not be null here.
            state = new ToggleItem(userSessionManager.getHasPin(), userSessionManager.getProfile().isMasterProfile());
            loadCachedProfiles();
        } else {
            refreshLiveData.setValue(true);
        }
    }

    /**
     * Pairs a profile list with the showProgress flag chosen by the loader; the cached path always
     * passes true.
     */
    public static class ProfilesResult {
        private final List<MyProfilesRespModel> profiles;
        private final Boolean showProgress;

        public ProfilesResult(List<MyProfilesRespModel> profiles, Boolean showProgress) {
            this.profiles = profiles;
            this.showProgress = showProgress;
        }

        public List<MyProfilesRespModel> getProfiles() {
            return profiles;
        }

        public Boolean getShowProgress() {
            return showProgress;
        }
    }

}
