/*
 * Drives the create-profile screen: it holds the form, loads avatars from a local cache and then
 * from the network, and submits the new profile. onStart must run first, because it builds the
 * profileForm that every other method reads. A successful cache read sets isEditing, so later
 * network results update that cache entry instead of inserting a new one. Avatars reach the view
 * through avatarsLiveData.
 */
package app.viewmodel;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.callback.ActionListener;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.onboarding.ProfileFormModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.AddProfileReqModel;
import com.norretra.ios.service.repository.model.resp.AvatarsRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.ChangeLanguageActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class CreateProfileViewModel extends BaseViewModel {
    /**
     * Each post wraps the list in a new Event, and setValue is used, so posts must come from the
     * main thread.
     */
    private final MutableLiveData<Event<List<AvatarsRespModel>>> avatarsLiveData = new MutableLiveData<>();
    public ProfileFormModel profileForm;
    public ActionListener actionListener;
    /**
     * True once a cached avatar list has been read; it makes persistAvatars update rather than
     * insert.
     */
    private boolean isEditing = false;

    public CreateProfileViewModel(Repository repository,
                                  UserSessionManager userSessionManager,
                                  CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    private void postAvatars(List<AvatarsRespModel> models) {
        avatarsLiveData.setValue(new Event<>(models));
    }

    private void loadCachedAvatars() {
        // The -4L/-4 pair is the same cache key that persistAvatars writes, so both must change
        // together. The read runs on the io scheduler and the result arrives on the main thread,
        // as postAvatars needs.
        disposables.add(getCachingSingle(-4L, -4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CachingModel>() {
                    @Override
                    public void onSuccess(@NonNull CachingModel cachingModel) {
                        isEditing = true;
                        Type listType = new TypeToken<List<AvatarsRespModel>>() {
                        }.getType();
                        List<AvatarsRespModel> cachedAvatars = new Gson()
                                .fromJson(cachingModel.getModelValue(), listType);
                        postAvatars(cachedAvatars);
                    }

                    // A failed cache read is ignored: nothing is posted and isEditing stays false,
                    // so the next persistAvatars inserts.
                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                }));
    }

    /**
     * Serialises the list to JSON with Gson, stamps it with the current time and writes it under
     * the key loadCachedAvatars reads, then publishes the list.
     */
    void persistAvatars(List<AvatarsRespModel> models) {
        if (isEditing) {
            updateCaching(new Gson().toJson(models), new Date(), -4L, -4);
        } else {
            insertCaching(-4L, new Gson().toJson(models), new Date(), -4);
        }
        postAvatars(models);
    }

    /**
     * Clears the loading flag first, then passes the code and retry to the base handler with the
     * flags false and true.
     */
    void handleError(int code, RetryListener retry) {
        setLoading(false);
        handleError(code, false, true, retry);
    }

    /**
     * Does nothing when offline. avatarIndex holds the index of the chosen avatar, and that index
     * must be within avatars or get throws. The loading flag set here is cleared by the callback.
     */
    private void createProfile(List<AvatarsRespModel> avatars, ResponseListener<Object> callback, boolean isOnline) {
        if (isOnline) {
            setLoading(true);
            repository.addProfile(new AddProfileReqModel(userSessionManager.getCurrentLanguage(), Methods.checkAndReturn(Methods.nf, profileForm.passcode),
                    profileForm.name.get(), profileForm.languageId, profileForm.typeId, avatars.get(profileForm.avatarIndex.get()).getId()), callback);
        }
    }

    private void fetchAvatars(boolean online) {
        if (online) {
            // Fetch avatars based on network connectivity
            AvatarCallback callback = new AvatarCallback(this);
            repository.getAvatar(new Object(), callback);
        } else {
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    /**
     * Checks the form in a fixed order and shows only the first failure: empty name, then type,
     * then passcode, then language. For example, name "A" with typeId -1 and passcode "" gives
     * type_is_required. A null name throws from requireNonNull.
     */
    public void submitProfile(List<AvatarsRespModel> avatars) {
        // Validate form inputs before attempting to create profile
        String name = profileForm.name.get();
        Objects.requireNonNull(name);
        int messageResId;
        if (!name.equals("")) {
            // -1 means "not chosen". typeId holds the type id set by onTypeResult, and languageId
            // holds the language id set by onLanguageResult.
            if (profileForm.typeId != -1 && profileForm.languageId != -1 && !profileForm.passcode.equals("")) {
                // The retry calls submitProfile again, so the form is validated anew before a
                // second request. Both errors and success are tracked under "Create profile".
                ResponseListener<Object> callback = new ResponseListener<Object>() {
                    private void retrySubmit(List<AvatarsRespModel> avatars) {
                        submitProfile(avatars);
                    }

                    @Override
                    public void onError(int statusCode) {
                        handleError(statusCode, () -> retrySubmit(avatars));
                        trackEvent("Create profile", statusCode + "");
                    }

                    @Override
                    public void onSuccess(Object response) {
                        setLoading(false);

                        CreateProfileViewModel.this.finish();
                        trackEvent("Create profile", "Successful");
                    }
                };
                checkConnectivity(isOnline -> createProfile(avatars, callback, isOnline));
                return;
            }
            if (profileForm.typeId == -1) {
                messageResId = R.string.type_is_required;
            } else if (profileForm.passcode.equals("")) {
                messageResId = R.string.passcode_is_required;
            } else {
                if (profileForm.languageId != -1) {
                    return;
                }
                messageResId = R.string.language_is_required;
            }
        } else {
            messageResId = R.string.name_is_required;
        }
        setErrorParams(messageResId, false, false);
    }

    /**
     * Opens the same activity as openTypeSelector. TYPE 0 and request code 130 mark it as the
     * language picker, and it passes the current languageId, which is -1 when none has been
     * chosen.
     */
    public void openLanguageSelector() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_NEW_PROFILE", true);
        bundle.putInt("TYPE", 0);
        bundle.putLong("PROFILE_LANGUAGE_ID", profileForm.languageId);
        navigate(ChangeLanguageActivity.class, false, true, bundle, 130);
    }

    /**
     * TYPE 1 and request code 140 set this apart from the language picker. The current typeId is
     * passed under both ID and PROFILE_TYPE_ID.
     */
    public void openTypeSelector() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_NEW_PROFILE", true);
        bundle.putInt("TYPE", 1);
        bundle.putLong("ID", profileForm.typeId);
        bundle.putLong("PROFILE_TYPE_ID", profileForm.typeId);
        navigate(ChangeLanguageActivity.class, false, true, bundle, 140);
    }

    /**
     * Adds user_id only for a non-zero account ID. Adds user_login from the email, else from the
     * phone preference, else leaves it out. Action and result are always set, and the event is
     * posted as user_settings.
     */
    public void trackEvent(String action, String message) {
        Bundle params = new Bundle();
        if (userSessionManager.getAccountID() != 0)
            params.putString("user_id", String.valueOf(userSessionManager.getAccountID()));

        if (userSessionManager.getEMAIL() != null)
            params.putString("user_login", String.valueOf(userSessionManager.getEMAIL()));
        else if (userSessionManager.getPref("phone") != null)
            params.putString("user_login", String.valueOf(userSessionManager.getPref("phone")));

        params.putString("action", action);
        params.putString("result", message);
        postFirebaseEvent(params, "user_settings");
    }

    /**
     * Public entry point and the retry target of AvatarCallback: it checks connectivity, then
     * calls fetchAvatars.
     */
    public void loadAvatars() {
        checkConnectivity(online -> fetchAvatars(online));
    }

    public Integer getAvatarIndex() {
        return profileForm.avatarIndex.get();
    }

    public void onLanguageResult(Intent data) {
        // A missing extra yields -1, the same "not chosen" value that submitProfile checks, so the
        // language then counts as unchosen.
        profileForm.languageId = data.getLongExtra("RESULT_LANG_ID", -1);
    }

    public String getProfileName() {
        return profileForm.name.get();
    }

    public void onPasscodeResult(Intent data) {
        profileForm.passcode = data.getStringExtra("RESULT_PASSCODE_CODE");
    }

    public void onTypeResult(Intent data) {
        // As in onLanguageResult, a missing extra yields -1 and the type counts as unchosen.
        profileForm.typeId = data.getLongExtra("RESULT_TYPE_ID", -1);
    }

    public LiveData<Event<List<AvatarsRespModel>>> getAvatarsLiveData() {
        return avatarsLiveData;
    }

    public void resetAvatarIndex() {
        profileForm.avatarIndex.set(0);
    }

    @Override
    public void onStart() {
        // Each onStart creates a new form and so discards earlier input; the form must exist
        // before any other method touches profileForm.
        profileForm = new ProfileFormModel();
        // actionListener only calls postTrue and does not repeat any request.
        actionListener = () -> postTrue();
        loadCachedAvatars();
    }
}
