/*
 * Backs a profile-editing screen. onStart builds a ProfileEditModel form from the screen's bundle
 * unless one already exists, then reads the language list from the cache and requests it from the
 * network, so the form can show the name for its language id. The picker methods open the avatar
 * and language screens with the current form values, and onAvatarResult and onLanguageResult copy
 * their answers back into the form. saveProfileChanges sends the form through editProfile. On
 * success the saved session profile is updated if the edited profile is the active one, and the
 * screen closes.
 */
package app.viewmodel;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.EditProfileReqModel;
import com.norretra.ios.service.repository.model.resp.LanguagesRespModel;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.ChangeAvatarActivity;
import com.norretra.ios.view.ui.activity.ChangeLanguageActivity;
import com.norretra.ios.view.ui.activity.SkipVideoSettingsActivity;

import app.base.BaseViewModel;
import app.callback.ActionListener;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.manager.NavigationBridge;
import app.onboarding.ProfileEditModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.logging.Logger;

/**
 * Edits an existing profile.
 */
public class EditProfileViewModel extends BaseViewModel {
    /**
     * Form state, null until onStart builds it. The picker, save and skip-settings methods do
     * nothing while it is null.
     */
    public ProfileEditModel profileEdit;
    /**
     * The last language list received, from the cache or the network. While it is null,
     * onLanguageResult leaves the language name unchanged.
     */
    private List<LanguagesRespModel> languages;
    /**
     * Set once the cache read succeeds. The network callback uses it to choose between updating
     * the cache entry and inserting a new one.
     */
    private boolean languagesLoaded = false;
    public ActionListener loadHandler;

    public EditProfileViewModel(Repository repository, UserSessionManager session, CachingRepository caching) {
        super(repository, session, caching);
    }

    /**
     * Sends one edit request. On success the avatar id comes from the arguments, but the avatar
     * URL and name stored locally are read from profileEdit.
     */
    private void editProfile(long profileId, String newName, long avatarId, long audioLanguage, long subtitleLanguage) {
        ResponseListener<Object> responseListener = new ResponseListener<>() {
            // Calls editProfile again with the five values captured from the first call, so a
            // retry repeats the same request.
            private void retry(long profileId1, String newName1, long avatarId1, long audioLanguage1, long subtitleLanguage1) {
                EditProfileViewModel.this.editProfile(profileId1, newName1, avatarId1, audioLanguage1, subtitleLanguage1);
            }

            @Override
            public void onSuccess(Object data) {
                // The locally stored profile is refreshed only when the edited profile is the
                // session's active profile. Editing another profile changes nothing locally.
                if (profileEdit.profileId == userSessionManager.getProfile().getId()) {
                    updateLocalProfile(avatarId, profileEdit.avatarUrl.get(), profileEdit.name.get());
                }
                setLoading(false);
                finish();
            }

            @Override
            public void onError(int code) {
                setLoading(false);
                showErrorAndRetry(code, () -> retry(profileId, newName, avatarId, audioLanguage, subtitleLanguage));
            }
        };
        disposables.add(repository.editProfile(new EditProfileReqModel(profileId, avatarId, audioLanguage, newName, "", false, subtitleLanguage), responseListener));
    }

    /**
     * Reads the cached language list. onStart also requests it from the network, and whichever
     * answer arrives last sets the language name.
     */
    private void loadLanguages() {
        // The cache is read on the io scheduler and answered on the main thread, so the form is
        // updated on the main thread. The network callback writes the same -9 pair.
        disposables.add(getCachingSingle(-9, -9).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CachingModel>() {
                    @Override
                    public void onSuccess(@NonNull CachingModel cachingModel) {
                        // get from cache
                        languagesLoaded = true;
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<LanguagesRespModel>>() {
                        }.getType();
                        // If Gson gives null here, the name lookup is skipped and the language
                        // name stays as it was.
                        languages = gson.fromJson(cachingModel.getModelValue(), type);
                        if (languages != null) {
                            String name = "";
                            for (int i = 0; i < languages.size(); i++) {
                                // Matches the language id from the form. With no
                                // match, the language name becomes empty.
                                if (profileEdit.languageId == languages.get(i).getId()) {
                                    name = languages.get(i).getName();
                                    break;
                                }
                            }
                            profileEdit.setLanguageName(name);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed cache read is only logged. languagesLoaded stays false, so a
                        // later network result inserts the entry instead of updating it.
                        Logger.logError(e);
                    }
                }));
    }

    /**
     * Connectivity is checked first. With no connection nothing is requested and no error is
     * shown, so only the cached list, if any, applies.
     */
    private void fetchLanguages() {
        checkConnectivity(c -> requestLanguages(c));
    }

    /**
     * Stops the loader and hands the code and retry action to handleError, with both flags passed
     * as fixed values.
     */
    private void showErrorAndRetry(int code, RetryListener retryListener) {
        setLoading(false);
        handleError(code, false, true, retryListener);
    }

    private void requestLanguages(boolean hasConnection) {
        if (hasConnection) {
            LanguagesLoadCallback callback = new LanguagesLoadCallback(this);
            disposables.add(repository.getLanguages(new Object(), callback));
        }
    }

    /**
     * Keeps an explicit reference to the view model. On error, the retry goes through
     * fetchLanguages, so connectivity is checked again before the next request.
     */
    private static class LanguagesLoadCallback implements ResponseListener<List<LanguagesRespModel>> {
        final EditProfileViewModel viewModel;

        LanguagesLoadCallback(EditProfileViewModel viewModel) {
            this.viewModel = viewModel;
        }

        private void retryLoad() {
            viewModel.fetchLanguages();
        }

        @Override
        public void onError(int code) {
            viewModel.showErrorAndRetry(code, this::retryLoad);
        }

        @Override
        public void onSuccess(List<LanguagesRespModel> data) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            // Update the cached entry if it was read before, otherwise create it
            if (viewModel.languagesLoaded) {
                viewModel.updateCaching(json, new Date(), -9L, -9);
            } else {
                viewModel.insertCaching(-9L, json, new Date(), -9);
            }
            // The list is stored even when it is null. A null list makes onLanguageResult skip its
            // name lookup.
            viewModel.languages = data;
            if (data != null) {
                String name = "";
                // For example, with languageId 3 and ids 1 and 3 in the list, the loop stops at
                // the second entry and uses its name. With only ids 1 and 2, the name is set to
                // the empty string.
                for (int i = 0; i < data.size(); i++) {
                    if (viewModel.profileEdit.languageId == data.get(i).getId()) {
                        name = data.get(i).getName();
                        break;
                    }
                }
                viewModel.profileEdit.setLanguageName(name);
            }
        }
    }

    /**
     * Changes the saved session profile object, writes it back through setProfile, then asks
     * NavigationBridge to refresh the profile.
     */
    private void updateLocalProfile(long avatarId, String avatarUrl, String name) {
        MyProfilesRespModel savedProfile = userSessionManager.getProfile();
        savedProfile.setAvatarId(avatarId);
        savedProfile.setName(name);
        savedProfile.setAvatar(avatarUrl);
        userSessionManager.setProfile(savedProfile);
        NavigationBridge.getInstance().refreshProfile();
    }

    public void openAvatarPicker() {
        if (profileEdit != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("AVATARID", profileEdit.avatarId);
            bundle.putString("AVATAR_URL", profileEdit.avatarUrl.get());
            navigate(ChangeAvatarActivity.class, false, true, bundle, 250);
        }
    }

    public void openLanguagePicker() {
        if (profileEdit != null) {
            Bundle bundle = new Bundle();
            // The bundle marks the profile as existing and carries both the current language id
            // and the profile id.
            bundle.putBoolean("IS_NEW_PROFILE", false);
            bundle.putInt("TYPE", 0);
            bundle.putLong("PROFILE_LANGUAGE_ID", profileEdit.languageId);
            bundle.putLong("PROFILE_ID", profileEdit.profileId);
            navigate(ChangeLanguageActivity.class, false, true, bundle, 130);
        }
    }

    public void saveProfileChanges() {
        // Saving is skipped silently when there is no form, the name equals the empty string, or
        // avatarId is -1. -1 is what onStart stores when the bundle has no AVATARID.
        if (profileEdit == null || Objects.equals(profileEdit.name.get(), "") || profileEdit.avatarId == -1) {
            return;
        }
        editProfile(profileEdit.profileId, profileEdit.name.get(), profileEdit.avatarId, profileEdit.profileType, profileEdit.languageId);
    }

    public void openSkipVideoSettings() {
        if (profileEdit == null) return;
        navigate(SkipVideoSettingsActivity.class, false, true, null);
    }

    public void finishScreen() {
        finish();
    }

    public void onAvatarResult(Intent data) {
        // A missing RESULT_AVATAR_ID extra gives -1, which blocks saveProfileChanges until another
        // avatar is picked.
        profileEdit.avatarId = data.getLongExtra("RESULT_AVATAR_ID", -1);
        profileEdit.avatarUrl.set(data.getStringExtra("RESULT_AVATAR_URl"));
    }

    public void onLanguageResult(Intent data) {
        if (data == null) return;
        long langId = data.getLongExtra("RESULT_LANG_ID", -1);
        // -1 is the default for a missing extra, so a result without an id leaves the form
        // unchanged.
        if (langId == -1) return;
        // Only the id sent as subtitleLanguage changes. profileType, which is sent as audioLanguage,
        // keeps its bundle value.
        profileEdit.languageId = langId;
        if (languages != null) {
            String name = "";
            for (int i = 0; i < languages.size(); i++) {
                if (profileEdit.languageId == languages.get(i).getId()) {
                    name = languages.get(i).getName();
                    break;
                }
            }
            // Unlike the two loaders, this sets the observable field directly instead of calling
            // setLanguageName.
            profileEdit.languageName.set(name);
        }
    }

    @Override
    public void onStart() {
        // loadHandler is assigned again on every onStart.
        loadHandler = this::postTrue;
        // The form is built only once, so a later onStart keeps the edits made so far. A missing
        // AVATARID becomes -1, while the other longs read with getLong default to 0.
        if (profileEdit == null) {
            profileEdit = new ProfileEditModel(bundle.getString("NAME"), bundle.getLong("AVATARID", -1L), bundle.getString("AVATAR_URL"), bundle.getLong("TYPE"), bundle.getLong("PROFILE_ID"), bundle.getLong("LANGUAGE_ID"), "");
        }
        // The cache is read first, then the network. Both can set the language name.
        loadLanguages();
        fetchLanguages();
    }
}
