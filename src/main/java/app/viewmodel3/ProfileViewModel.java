/*
 * Backs the profile screen. onStart() or bindProfile() records the session's current profile and
 * starts a network refresh of the profile list. onStart() also reads the cached list, so the
 * switch option can appear before the network answers. The refresh goes through checkConnectivity
 * and then repository.getMyProfiles with a ProfileCallback, which writes the result back to the
 * cache and updates profileState. The open* methods build Bundles from the stored profile or the
 * session and navigate to the matching activity.
 */
package app.viewmodel3;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.base.BaseViewModel;

import app.callback.RetryListener;

import app.logging.Logger;

import app.manager.NavigationBridge;

import app.onboarding.ProfileItemViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.MyProfilesReqModel;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.AddProfileActivity;
import com.norretra.ios.view.ui.activity.ChangeLanguageActivity;
import com.norretra.ios.view.ui.activity.ChangeMyPinActivity;
import com.norretra.ios.view.ui.activity.EditProfileActivity;
import com.norretra.ios.view.ui.activity.ManageProfilesActivity;
import com.norretra.ios.view.ui.activity.ProfilePinActivity;
import com.norretra.ios.view.ui.activity.SelectProfileWithPassCodeActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

public class ProfileViewModel extends BaseViewModel{
    /**
     * Set from the session in onStart() and bindProfile(). openEditProfile() and openPassCode()
     * read it without a null check, so one of those two must run first.
     */
    private MyProfilesRespModel profile;
    public ProfileItemViewModel profileState;
    // set once the cached profile list has been read; decides whether the cache entry is updated or inserted
    boolean isProfilesFetched = false;

    public ProfileViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager,cachingRepository);
    }

    public void goBack() {
        NavigationBridge.getInstance().onArtistBackPress();
    }

    /**
     * Ids, avatar and name come from the stored profile, while the language id is read from the
     * session at call time.
     */
    public void openEditProfile() {
        Bundle bundle = new Bundle();
        bundle.putLong("PROFILE_ID", profile.getId());
        bundle.putLong("TYPE", profile.getTypeId());
        bundle.putString("AVATAR_URL", profile.getAvatar());
        bundle.putString("NAME", profile.getName());
        bundle.putLong("AVATARID", profile.getAvatarId());
        bundle.putLong("LANGUAGE_ID", userSessionManager.getCurrentLanguage());
        navigate(EditProfileActivity.class, false, true, bundle);
    }


    /**
     * Always opens the language screen in non-new-profile mode with type 0; the profile id comes
     * from the session, not from the profile field.
     */
    public void openChangeLanguage() {
        boolean isNewProfile = false;
        int editProfileType = 0;
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_NEW_PROFILE", isNewProfile);
        bundle.putInt("TYPE", editProfileType);
        bundle.putLong("PROFILE_LANGUAGE_ID", userSessionManager.getCurrentLanguage());
        bundle.putLong("PROFILE_ID", userSessionManager.getProfile().getId());
        navigate(ChangeLanguageActivity.class, false, true, bundle);
    }

    public void openManageProfiles() {

        navigate(ManageProfilesActivity.class, false, true,null);
    }

    public void openAddProfile() {

        // When the session has a PIN, the add screen opens directly with no extras. Otherwise the
        // PIN screen opens first with GO_TO_ADD_PASS_CODE set, through the navigate overload that
        // takes a request code, here 0.
        if (userSessionManager.getHasPin()) {
            navigate(AddProfileActivity.class,
                    false,false, null);
        } else {
            int requestCode = 0;

            // This local shadows the profile field, so the bundle describes the session's profile
            // at this moment.
            MyProfilesRespModel profile = userSessionManager.getProfile();
            Bundle bundle = new Bundle();
            bundle.putLong("ID", profile.getId());
            bundle.putString("URL", profile.getAvatar());
            bundle.putString("NAME", profile.getName());
            bundle.putLong("AVATARID", profile.getAvatarId());
            bundle.putLong("TYPE", profile.getTypeId());
            bundle.putBoolean("GO_TO_ADD_PASS_CODE", true);

            navigate(ProfilePinActivity.class,
                    false, true, bundle, requestCode);
        }

    }


    public void openPassCode() {

        Bundle bundle;
        Class passcodeTargetClass;
        // A PIN on either the stored profile or the session leads to the change-PIN screen keyed
        // by PROFILE_ID. Only when neither has a PIN does the PIN-creation screen open, keyed by
        // ID and with an empty OLD value; the two screens read different id keys.
        if (profile.getHasPin() || userSessionManager.getHasPin()) {
            passcodeTargetClass = ChangeMyPinActivity.class;
            bundle = new Bundle();
            bundle.putString("URL", profile.getAvatar());
            bundle.putString("NAME", profile.getName());
            bundle.putLong("PROFILE_ID", profile.getId());
        } else {
            passcodeTargetClass = ProfilePinActivity.class;
            bundle = new Bundle();
            bundle.putLong("ID", profile.getId());
            bundle.putString("URL", profile.getAvatar());
            bundle.putString("NAME", profile.getName());
            bundle.putString("OLD", "");
        }

        navigate(passcodeTargetClass,
                false, true, bundle);
    }

    public void openSwitchProfile() {
        boolean isSwitch = true;
        Bundle bundle = new Bundle();
        bundle.putBoolean("SWITCH", isSwitch);
        navigate(SelectProfileWithPassCodeActivity.class,
                false,true,bundle);
    }

    /**
     * Creates profileState only if it is missing, so bindings keep the same object across calls;
     * then it fills avatar and name from the session and requests a fresh list. Unlike onStart()
     * it skips the cache read, so isProfilesFetched keeps its previous value.
     */
    public void bindProfile() {
        if (profileState == null) {
            profileState = new ProfileItemViewModel(userSessionManager);
        }
        profileState.avatar.set(userSessionManager.getProfile().getAvatar());
        profileState.name.set(userSessionManager.getProfile().getName());
        profile = userSessionManager.getProfile();
        requestProfiles();
    }

    /**
     * Package-private so that ProfileCallback's retry can run it again; the connectivity result
     * decides whether fetchProfiles() sends a request.
     */
    void requestProfiles() {
        checkConnectivity(
                value -> fetchProfiles(value));
    }
    /**
     * Reads the cache entry on an IO thread and handles the result on the main thread; the
     * subscription is tracked in disposables together with the network calls.
     */
    private void loadCachedProfiles(){
        disposables.add(
                getCachingSingle(5L,
                        5)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())

                        .subscribeWith(new DisposableSingleObserver<CachingModel>() {
                            @Override
                            public void onSuccess(@NonNull CachingModel data) {
                                // Only the first cached read is processed. The flag is set before
                                // parsing, so even a parse failure makes ProfileCallback update
                                // the entry rather than insert one.
                                if (!isProfilesFetched) {
                                    try {
                                        isProfilesFetched = true;
                                        Gson gson = new Gson();
                                        Type type = new TypeToken<List<MyProfilesRespModel>>() {
                                        }.getType();

                                        List<MyProfilesRespModel> list =
                                                gson.fromJson(data.getModelValue(),type);

                                        // Gson returns null for a null or empty JSON string, and
                                        // profileState may not exist yet, so both are checked.
                                        if (list != null && profileState != null) {
                                            profileState.showSwitch.set(list.size() > 1);
                                        }
                                    } catch (Exception e) {
                                        Logger.d(e);
                                    }
                                }
                            }
                            // A failed cache read is ignored and leaves isProfilesFetched false,
                            // so the next network success inserts a new entry.
                            @Override
                            public void onError(@NonNull Throwable e) {

                            }
                        }));
    }
    private void fetchProfiles(boolean isNetworkAvailable) {
        // When offline, no request is sent and no callback is created, so neither the cache nor
        // profileState changes.
        if (isNetworkAvailable) {
            ProfileCallback responseListener = new ProfileCallback(this);
            MyProfilesReqModel model = new MyProfilesReqModel(userSessionManager.getCurrentLanguage());
            disposables.add(repository.getMyProfiles(model, responseListener));
        }
    }

    /**
     * Package-private hook for ProfileCallback; the flags passed to handleError are fixed here.
     */
    void showRetryDialog(int errorCode, RetryListener retryListener){
        handleError(errorCode,false,true,retryListener);
    }

    @Override
    public void onStart() {
        // The cache read starts before profileState is created. Its result arrives later on the
        // main thread and checks profileState for null.
        profile = userSessionManager.getProfile();
        loadCachedProfiles();
        if (profileState == null) {
            profileState = new ProfileItemViewModel(userSessionManager);
        }
        requestProfiles();
    }

}
