/*
 * Lets the user pick either a profile type or a preferred language, chosen by the TYPE argument (1
 * for type, anything else for language). On the first onStart it builds a
 * ProfileSelectionViewModel from the bundle, then shows the cached list (entry -5 for profiles, -9
 * for languages) and fetches a fresh one online, which is written back to the same cache entry.
 * List items report selections into state through the two listener callbacks. submit then either
 * returns the choice to the caller as an activity result or sends an update request, and
 * closeEvent, languages, profiles and doneEvent carry the outcome to the UI.
 */
package app.viewmodel;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norretra.ios.R;
import com.norretra.ios.musicPlayer.service.PlayService;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.BaseReqModel;
import com.norretra.ios.service.repository.model.req.UpdateProfilePreferredLanguageReqModel;
import com.norretra.ios.service.repository.model.req.UpdateProfileTypeReqModel;
import com.norretra.ios.service.repository.model.resp.AllProfilesRespModel;
import com.norretra.ios.service.repository.model.resp.LanguagesRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.onboarding.ProfileSelectionViewModel;
import app.viewmodel2.LanguageItemViewModel;
import app.viewmodel2.ProfileViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public class ProfileSettingsViewModel extends BaseViewModel implements LanguageItemViewModel.LanguageSelectionListener, ProfileViewModel.ProfileSelectListener
{
    /**
     * Created once in onStart and kept across later starts, so the lists are loaded only on the
     * first start.
     */
    public ProfileSelectionViewModel state;

    private final MutableLiveData<Event<Boolean>> closeEvent = new MutableLiveData<>();

    private final MutableLiveData<List<LanguagesRespModel>> languages = new MutableLiveData<>();

    private final MutableLiveData<List<AllProfilesRespModel>> profiles = new MutableLiveData<>();

    private final MutableLiveData<Event<Boolean>> doneEvent = new MutableLiveData<>();

    public ProfileSettingsViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository)
    {
        super(repository, userSessionManager, cachingRepository);
    }

    @Override
    public void onStart()
    {
        if (state == null)
        {
            state = new ProfileSelectionViewModel();
            // Overwritten with PROFILE_LANGUAGE_ID in the language branch; only type mode keeps
            // the session language here.
            state.timestamp = userSessionManager.getCurrentLanguage();
            state.position = bundle.getInt("TYPE");
            state.isMaster = bundle.getBoolean("IS_NEW_PROFILE");

            // Position 1 is type mode; any other value falls through to language mode.
            if (state.position == 1)
            {
                state.profileId = bundle.getLong("ID");
                state.titleRes.set(R.string.type);
                state.selectedId = bundle.getLong("PROFILE_TYPE_ID");
                state.setUserId(bundle.getLong("PROFILE_ID"));
                // On the first start this event is posted twice, here and again by the mode check
                // below; later starts post it only once.
                emitShow();


                // The cached read and the online fetch run concurrently, and whichever finishes
                // later sets the profile list last.
                loadCachedProfiles();
                loadProfilesOnline();
            }
            else
            {
                state.titleRes.set(R.string.language);
                state.timestamp = bundle.getLong("PROFILE_LANGUAGE_ID");
                state.setUserId(bundle.getLong("PROFILE_ID"));
                emitDismiss();


                loadCachedLanguages();
                loadLanguagesOnline();
            }
        }

        if (state.position == 1)
        {
            emitShow();
        }
        else
        {
            emitDismiss();
        }
    }

    private void loadCachedProfiles()
    {

        // -5 is the cache entry of the profile list
        disposables.add(getCachingSingle(-5,-5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CachingModel>()
                {
                    @Override
                    public void onSuccess(@NonNull CachingModel cachingModel)
                    {
                        // Records that entry -5 exists, so saveProfiles updates it instead of
                        // inserting.
                        state.loaded = true;

                        Gson gson = new Gson();
                        Type type = new TypeToken<List<AllProfilesRespModel>>()
                        {
                        }.getType();
                        List<AllProfilesRespModel> resp = gson.fromJson(cachingModel.getModelValue(), type);
                        setProfiles(resp);
                        state.resetState();
                    }

                    // A failed cache read is ignored, and the list then comes only from the online
                    // fetch.
                    @Override
                    public void onError(@NonNull Throwable throwable)
                    {
                    }
                }));
    }

    void loadProfilesOnline()
    {
        checkConnectivity(connected -> fetchProfiles(connected));
    }

    private void loadCachedLanguages()
    {

        // -9 is the cache entry of the language list
        disposables.add(getCachingSingle(-9,-9)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CachingModel>()
                {
                    @Override
                    public void onSuccess(@NonNull CachingModel cachingModel)
                    {
                        // Plays the same role for entry -9 that loaded plays for profiles;
                        // LanguagesCallback reads it to pick update or insert.
                        state.busy = true;

                        Gson gson = new Gson();
                        Type type = new TypeToken<List<LanguagesRespModel>>()
                        {
                        }.getType();
                        java.util.List<LanguagesRespModel> resp = gson.fromJson(cachingModel.getModelValue(), type);
                        setLanguages(resp);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable)
                    {
                    }
                }));
    }

    void loadLanguagesOnline()
    {
        checkConnectivity(connected -> fetchLanguages(connected));
    }

    private void emitDismiss()
    {
        closeEvent.setValue(new Event<>(false));
    }

    private void emitShow()
    {
        closeEvent.setValue(new Event<>(true));
    }

    /**
     * Writes the fresh list to entry -5 before publishing it, choosing update or insert by
     * state.loaded.
     */
    void saveProfiles(List<AllProfilesRespModel> models)
    {
        if (state.loaded)
        {
            updateCaching(new Gson().toJson(models), new Date(), -5L, -5);
        }
        else
        {
            insertCaching(-5L, new Gson().toJson(models), new Date(), -5);
        }

        setProfiles(models);
    }

    /**
     * The connectivity flag is not consulted here. A new profile (isMaster) just returns the
     * chosen type to the caller, and an existing one is updated through the server.
     */
    private void submitType(boolean connected)
    {
        setLoading(true);
        if (state.isMaster)
        {
            returnTypeResult(state.profileId);
        }
        else
        {
            updateProfileType(state.profileId, state.userId);
        }
    }

    private void submitLanguage(boolean connected)
    {
        if (connected)
        {
            setLoading(true);
            // The server update applies only to the signed-in profile; a new profile or any other
            // profile gets the chosen id back as a result instead.
            if (state.isMaster || state.userId != userSessionManager.getProfile().getId())
            {
                returnLanguageResult(state.lastId);
            }
            else
            {
                updateProfileLanguage(state.lastId);
            }
        }
        else
        {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    private void fetchLanguages(boolean connected)
    {
        if (connected)
        {
            LanguagesCallback onLanguagesResponded = new LanguagesCallback(this);
            disposables.add(repository.getLanguages(new Object(), onLanguagesResponded));
        }
        else
        {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    private void fetchProfiles(boolean connected)
    {
        if (connected)
        {
            ProfileTypesCallback onProfilesResponded = new ProfileTypesCallback(this);
            disposables.add(repository.getAllProfiles(new BaseReqModel(userSessionManager.getCurrentLanguage()), onProfilesResponded));
        }
        else
        {
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    private void emitDone()
    {
        doneEvent.setValue(new Event<>(true));
    }

    /**
     * Result code 201 marks a language choice, and REQCODE echoes the caller's value (0 if absent)
     * so it can match the reply.
     */
    private void returnLanguageResult(long id)
    {
        setLoading(false);

        Intent intent = new Intent();
        intent.putExtra("RESULT_LANG_ID", id);
        intent.putExtra("REQCODE", bundle.getInt("REQCODE", 0));

        setResultWithIntent(201, intent);
        finish();
    }

    /**
     * Result code 202 marks a type choice; the reply also echoes REQCODE.
     */
    private void returnTypeResult(long profileId)
    {
        setLoading(false);

        Intent intent = new Intent();
        intent.putExtra("RESULT_TYPE_ID", profileId);
        intent.putExtra("REQCODE", bundle.getInt("REQCODE", 0));

        setResultWithIntent(202, intent);
        finish();
    }

    private void updateProfileLanguage(long id)
    {
        ResponseListener<Object> updateProfile = new ResponseListener<Object>()
        {
            private void retryLanguageUpdate(long id)
            {
                updateProfileLanguage(id);
            }

            @Override
            public void onError(int error)
            {
                showRetryDialog(error, () -> retryLanguageUpdate(id));
            }

            @Override
            public void onSuccess(Object data)
            {
                // A language change resets the language click state, stops playback and drops
                // every cached entry, including the -5 and -9 lists fetched in the previous
                // language, before the new language is stored and doneEvent fires.
                setLoading(false);
                Methods.resetOnclickLanguage();
                PlayService.stopPlayer();
                cachingRepository.clearDatabase();

                userSessionManager.setCurrentLanguage(id);
                emitDone();
            }
        };
        // The chosen id is passed in both of the first two positions, and the target is always the
        // signed-in profile.
        disposables.add(repository.updateProfileLanguage(new UpdateProfilePreferredLanguageReqModel(id, id, userSessionManager.getProfile().getId()), updateProfile));
    }

    private void updateProfileType(long profileId, long userId)
    {
        ResponseListener<Object> profileType = new ResponseListener<Object>()
        {
            private void retryTypeUpdate(long profileId, long userId)
            {
                updateProfileType(profileId, userId);
            }

            @Override
            public void onError(int error)
            {
                showRetryDialog(error, () -> retryTypeUpdate(profileId, userId));
            }

            @Override
            public void onSuccess(Object data)
            {
                setLoading(false);
                finish();
            }
        };
        // Retries reuse the same profileId and userId captured here, not any newer selection.
        disposables.add(repository.updateProfileType(new UpdateProfileTypeReqModel(profileId, userId), profileType));
    }
    /**
     * Package-private so LanguagesCallback can open the same dialog; loading is cleared before the
     * base handler shows it.
     */
    void showRetryDialog(int error, RetryListener retryListener)
    {
        setLoading(false);
        handleError(error,false,true,retryListener);
    }
    public void submit()
    {
        // The mode picks which submit path the connectivity result is fed to.
        checkConnectivity(state.position == 1 ? this::submitType : this::submitLanguage);
    }

    public MutableLiveData<Event<Boolean>> getCloseEvent()
    {
        return closeEvent;
    }

    public MutableLiveData<List<LanguagesRespModel>> getLanguages()
    {
        return languages;
    }

    public MutableLiveData<Event<Boolean>> getDoneEvent()
    {
        return doneEvent;
    }

    public MutableLiveData<List<AllProfilesRespModel>> getProfiles()
    {
        return profiles;
    }

    @Override
    public void onLanguageSelected(long id)
    {
        // Only records the choice; nothing is sent until submit.
        state.lastId = id;
    }

    @Override
    public void onSelect(long id, String name)
    {
        state.profileId = id;
    }


    /**
     * Public because LanguagesCallback publishes through it; state is reset before the list is
     * posted.
     */
    public void setLanguages(List<LanguagesRespModel> list)
    {
      state.resetState();
        languages.setValue(list);
    }
    public void setProfiles(List<AllProfilesRespModel> list)
    {
       state.resetState();
        profiles.setValue(list);
    }


}
