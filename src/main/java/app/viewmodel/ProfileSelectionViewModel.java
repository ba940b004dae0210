/*
 * Lists the user's profiles and switches the session to the chosen one, with a path for resetting
 * the passcode. getProfilesLiveData creates the list LiveData lazily; it asks for a cached copy
 * and also fetches the list over the network through ProfilesCallback, which refreshes the cache
 * and the shared profiles list. selectProfile and identifyProfile both read profiles at
 * selectedIndex, so onStart, a successful fetch and an index must all come first. selectProfile
 * sends the entered code and, on success, stores the profile in the session before opening the
 * launcher or a black screen. identifyProfile asks the backend which channels can deliver a reset
 * code, then sends the code at once or opens a channel chooser.
 */
package app.viewmodel;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.exoPlayer.BlackScreenActivity;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.MyProfilesReqModel;
import com.norretra.ios.service.repository.model.req.PasscodeSendCodeReqModel;
import com.norretra.ios.service.repository.model.req.SelectProfileReqModel;
import com.norretra.ios.service.repository.model.resp.IdentifyRespModel;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.repository.model.resp.SelectProfileRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.ChooseCommunicationChannelActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;
import com.norretra.ios.view.ui.activity.ResetPasscodeVerificationActivity;

import app.base.BaseViewModel;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.config2.DownloadUtil;
import app.logging.Logger;
import app.onboarding.ToggleViewModel;
import app.onboarding.VerificationCodeModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProfileSelectionViewModel extends BaseViewModel {
    /**
     * Created in onStart if absent; resetPasscodeState toggles it and setPasscode writes its
     * label.
     */
    public ToggleViewModel passcodeState;
    /**
     * Holds the entered code: selectProfileAction reads it and requires it to be non-null, and
     * selectProfile's error path marks and clears it.
     */
    public VerificationCodeModel profileStore;
    public ObservableField<Boolean> isLoading;
    /**
     * Replaced by an empty list on every onStart and refilled only by ProfilesCallback; an index
     * past its end makes identifyProfile and selectProfile throw.
     */
    public List<MyProfilesRespModel> profiles;
    /**
     * Null until getProfilesLiveData first runs, and postProfiles writes into it, so profiles can
     * only be posted after that call.
     */
    private MutableLiveData<List<MyProfilesRespModel>> profilesLiveData;
    private MutableLiveData<Long> profileIdLiveData;
    /**
     * Starts at 0, the first entry of profiles.
     */
    public final ObservableField<Integer> selectedIndex = new ObservableField<>(0);
    /**
     * Fired by selectProfile's error path and exposed through getClearCodeEvent.
     */
    private final MutableLiveData<Event<Boolean>> finishEvent = new MutableLiveData<>();
    /**
     * Set by the first successful cache read; after that ProfilesCallback updates the cache row
     * instead of inserting one, and later cache reads are ignored.
     */
    private boolean cacheLoaded = false;

    public ProfileSelectionViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * These static accessors let ProfilesCallback and SelectProfileBlockedCallback reach private members
     * from the same package.
     */
    static boolean isCacheLoaded(ProfileSelectionViewModel viewModel) {
        return viewModel.cacheLoaded;
    }

    static MutableLiveData<Event<Boolean>> finishEventOf(ProfileSelectionViewModel viewModel) {
        return viewModel.finishEvent;
    }

    static void resetProfileStore(ProfileSelectionViewModel viewModel) {
        viewModel.clearProfileStore();
    }

    static void applyProfiles(ProfileSelectionViewModel viewModel, List<MyProfilesRespModel> newProfiles) {
        viewModel.postProfiles(newProfiles);
    }

    /**
     * Used as ProfilesCallback's retry action; it runs the connectivity check and the fetch again.
     */
    static void refetchProfiles(ProfileSelectionViewModel viewModel) {
        viewModel.fetchProfiles();
    }

    static void showRetryDialogFor(ProfileSelectionViewModel viewModel, int errorCode, RetryListener listener) {
        viewModel.showRetryDialog(errorCode, listener);
    }

    public LiveData<Event<Boolean>> getClearCodeEvent() {
        return finishEvent;
    }

    public MutableLiveData<Long> getProfileIdLiveData() {
        if (profileIdLiveData == null) {
            // Seeded once from the session's current profile id, or 0 when no profile is set; it
            // does not follow later session changes unless a new value is set.
            profileIdLiveData = new MutableLiveData<>(userSessionManager.getProfile() != null ? userSessionManager.getProfile().getId() : 0L);
        }
        return profileIdLiveData;
    }

    public MutableLiveData<List<MyProfilesRespModel>> getProfilesLiveData() {
        if (profilesLiveData == null) {
            profilesLiveData = new MutableLiveData<>();
            // The cached copy and the network result both post to the same LiveData, so observers
            // keep whichever arrives last.
            loadCachedProfiles() ;
            fetchProfiles();
        }
        return profilesLiveData;
    }

    public void resetPasscodeState() {
        passcodeState.switchState();
    }

    private void clearProfileStore() {
        profileStore.clearCode();
    }

    private void postProfiles(List<MyProfilesRespModel> list) {
        profilesLiveData.setValue(list);
    }

    private void loadCachedProfiles() {
        // Reads the cache row keyed by 5L and 5, the same pair ProfilesCallback writes; the read
        // runs on an IO thread and the result arrives on the main thread.
        disposables.add(getCachingSingle(5L, 5)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribeWith(new DisposableSingleObserver<CachingModel>() {
                   @Override
                   public void onSuccess(@NonNull CachingModel cachingModel) {
                       // The flag is set before parsing, so a row that fails to parse still counts
                       // as loaded and still makes ProfilesCallback update rather than insert.
                       if(!cacheLoaded){
                       try {
                           cacheLoaded = true;
                           Gson gson = new Gson();
                           Type type = new TypeToken<List<MyProfilesRespModel>>() {
                           }.getType();
                           // The TypeToken keeps the List element type for Gson. This local list
                           // shadows the profiles field, so the cached copy is posted for display
                           // but never fills the list that selectProfile reads.
                           List<MyProfilesRespModel> profiles = gson.fromJson(cachingModel.getModelValue(),type);
                           postProfiles(profiles);
                       }catch (Exception e){
                          Logger.d(e);
                       }
                      }
                   }
                   // A failed cache read is ignored; the network fetch still fills the list.
                   @Override
                   public void onError(@NonNull Throwable e) { }
               }));
    }

    private void fetchProfiles() {
        // Once connectivity is known, fetchMyProfiles runs with the online flag.
        checkConnectivity(this::fetchMyProfiles);
    }

    private void showRetryDialog(int errorCode, RetryListener listener) {
        handleError(errorCode, false, true, listener);
    }

    private void identifyWithPasscode(ResponseListener<IdentifyRespModel> listener, boolean isOnline) {
        if (isOnline) {
            setLoading(true);
            // The request body is an empty Object; the response lists the channels that can
            // deliver a reset code.
            disposables.add(repository.identifyPassCode(new Object(), listener));
        } else {
            // Offline: this opens the offline screen and closes this one, so the listener is never
            // called.
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
           finish();
        }
    }

    private void selectProfileAction(MyProfilesRespModel profile, ResponseListener<SelectProfileRespModel> listener, boolean isOnline) {
        if (isOnline) {
            setLoading(true);
            NumberFormat nf = Methods.nf;
            // requireNonNull makes a missing code throw before any request is built.
            String code = Methods.checkAndReturn(nf, Objects.requireNonNull(profileStore.getCode()));
            // The plain listener gets ordinary success and error. SelectProfileBlockedCallback gets the
            // blocked and block-failed outcomes.
            disposables.add(
                    repository.selectProfile(
                            new SelectProfileReqModel(
                                    profile.getId(),
                                    Methods.checkAndReturn(nf, code),
                                    userSessionManager.getCurrentLanguage()
                            ),
                            listener,
                            new SelectProfileBlockedCallback(this, profile)
                    )
            );
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
           finish();
        }
    }

    private void fetchMyProfiles(boolean isOnline) {
        if (isOnline) {
            // A new ProfilesCallback is made for each fetch; it writes into this view model's
            // profiles list and cache.
            ProfilesCallback callback = new ProfilesCallback(this);
            disposables.add(repository.getMyProfiles(new MyProfilesReqModel(userSessionManager.getCurrentLanguage()), callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    private void sendCodeAction(MyProfilesRespModel profile, int channel, ResponseListener<Object> listener, boolean isOnline) {
        if (isOnline) {
            setLoading(true);
            disposables.add(repository.sendCodePassCode(new PasscodeSendCodeReqModel(profile.getId(), channel, userSessionManager.getCurrentLanguage())
                    , listener));
        } else {
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    public void identifyProfile() {
        // requireNonNull throws if selectedIndex holds null, and get throws if profiles has no
        // entry at that index.
        MyProfilesRespModel profile = profiles.get(Objects.requireNonNull(selectedIndex.get()));
        final ResponseListener<IdentifyRespModel> listener = new ResponseListener<IdentifyRespModel>() {
            private void retryIdentify() {
                identifyProfile();
            }

            @Override
            public void onError(int code) {
                setLoading(false);
                // Retry runs identifyProfile from the start, so it reads the selected profile
                // again.
                showRetryDialog(code, this::retryIdentify);
            }

            @Override
            public void onSuccess(IdentifyRespModel data) {
                setLoading(false);
                // Counts the offered channels and keeps the last one checked, in the order sms
                // (1), whatsapp (2), email (0). With only whatsapp, count is 1 and type is 2, so
                // the code is sent at once. With sms and email, count is 2 and the chooser opens;
                // with no channel, count is 0 and the chooser opens as well.
                int count = 0;
                int type = -1;
                if (data.isSms()) {
                    count++;
                    type = 1;
                }
                if (data.isWhatsapp()) {
                    count++;
                    type = 2;
                }
                if (data.isEmail()) {
                    count++;
                    type = 0;
                }
                if (count == 1) {
                    sendResetPasscode(type, profile);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putLong("ID", profile.getId());
                    bundle.putString("NAME", profile.getName());
                    bundle.putString("URL", profile.getAvatar());
                    bundle.putSerializable("DATA", data);
                   navigate(ChooseCommunicationChannelActivity.class, false, true, bundle);
                }
            }
        };
        checkConnectivity(isOnline -> identifyWithPasscode(listener, isOnline));
    }

    @Override
    public void onStart() {
        // Each start discards the list, so profiles stays empty until ProfilesCallback succeeds
        // again.
        profiles = new ArrayList<>();
        // passcodeState and profileStore survive repeated starts once created, while isLoading is
        // replaced each time.
        if (passcodeState == null) {
            passcodeState = new ToggleViewModel();
        }

        isLoading = new ObservableField<>(false);
        if (profileStore == null) {
            profileStore = new VerificationCodeModel(false);
        }

    }

    public void sendResetPasscode(int type, MyProfilesRespModel profile) {
        // Loading is switched on before the connectivity check here, not in the online branch as
        // the other actions do.
        setLoading(true);
        final ResponseListener<Object> listener = new ResponseListener<Object>() {
            private void retrySendReset(int code, MyProfilesRespModel profile) {
                // Retry rebuilds the listener and checks connectivity again with the same channel
                // and profile.
                sendResetPasscode(code, profile);
            }

            @Override
            public void onSuccess(Object data) {
                setLoading(false);
                Bundle bundle = new Bundle();
                bundle.putLong("ID", profile.getId());
                bundle.putString("NAME", profile.getName());
                bundle.putString("URL", profile.getAvatar());
                // CHANNEL is the type passed in, for example 2 when identifyProfile found only
                // whatsapp.
                bundle.putInt("CHANNEL", type);
               navigate(ResetPasscodeVerificationActivity.class, false, true, bundle);
            }

            @Override
            public void onError(int code) {
                setLoading(false);
                showRetryDialog(code, () -> retrySendReset(type, profile));
            }
        };
        checkConnectivity(isOnline -> sendCodeAction(profile, type, listener, isOnline));
    }

    public void selectProfile() {
        MyProfilesRespModel profile = profiles.get(Objects.requireNonNull(selectedIndex.get()));
        final ResponseListener<SelectProfileRespModel> listener = new ResponseListener<SelectProfileRespModel>() {
            private void retrySelectProfile() {
                selectProfile();
            }

            private void openBlackScreen() {
                navigate(BlackScreenActivity.class, true, true, null);
                ApplicationContext.getInstance().restartApp();
            }

            @Override
            public void onError(int code) {
                // The entered code is cleared before the retry dialog, so a retry sends whatever
                // code profileStore holds at that moment.
                finishEvent.setValue(new Event<>(true));
                setLoading(false);
                resetPasscodeState();
                profileStore.showError();
                clearProfileStore();
                showRetryDialog(code, this::retrySelectProfile);
                setErrorParams(code, false, true);
            }

            @Override
            public void onSuccess(SelectProfileRespModel data) {
                // The session's profile, selected flag, master flag and preferred language are all
                // written before onAccountVerified and restoreDownloads run.
                Methods.resetDefault();
                userSessionManager.setProfile(profile);
                setLoading(false);
                userSessionManager.setIsProfileSelected(true);
                userSessionManager.setIsMasterProfile(data.isMasterProfile());
                userSessionManager.setCurrentLanguage(data.getPreferredLanguage());
                // ID, NAME and URL go into this bundle, but only the phone branch passes it on;
                // the tablet branch navigates with a null bundle.
                Bundle bundle = new Bundle();
                bundle.putLong("ID", profile.getId());
                bundle.putString("NAME", profile.getName());
                bundle.putString("URL", profile.getAvatar());
                ApplicationContext.getInstance().onAccountVerified();
                sendPlayerAction(13,0);
                userSessionManager.setHasPin(true);
                DownloadUtil.getInstance().getDownloadRepository().restoreDownloads();
                // tablet is inherited from the base class.
                if (!tablet) {
                    bundle.putBoolean("closeExploreActvity", true);
                    navigate(LauncherActivity.class, true, true, bundle);
                } else {
                    // Tablets: the black screen opens 100 ms later, and the session restarts
                    // right after it opens.
                    new Handler().postDelayed(this::openBlackScreen, 100);
                }
            }
        };
        checkConnectivity(isOnline -> selectProfileAction(profile, listener, isOnline));
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex.set(selectedIndex);
    }

    public void setPasscode(String passcode) {
        // The passcode goes into passcodeState's label, not into profileStore, which is where
        // selectProfileAction reads the code.
        passcodeState.label.set(passcode);
    }
}
