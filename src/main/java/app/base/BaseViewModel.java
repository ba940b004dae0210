/*
 * Gives screen view models a common base in which each request from subclass code becomes a new
 * value on a LiveData that the owning view observes and carries out: dialogs, navigation,
 * connectivity checks, results, titles and error handling. The view must call init with its bundle
 * and intent first; init stores them and then runs the subclass's onStart. The repository, session
 * manager and caching repository from the constructor are shared with all subclass code, and
 * clearCache writes straight to the session preferences and the cache. Subscriptions gathered in
 * disposables are cleared in onCleared, which also sets that field to null.
 */
package app.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callback.ConnectivityWithCancelCallback;
import app.callback.ChoiceListener;
import app.callback.ConfirmListener;
import app.callback.ConfirmationListener;
import app.callback.ConnectivityCallback;
import app.callback.CreateClickListener;
import app.callback.OpenPlaylistListener;
import app.callback.PlaybackEvents;
import app.callback.RetryListener;
import app.callback.SongSheetListener;
import app.callback.ToggleListener;
import app.logging.Logger;
import app.ui2.ClipOptionsViewModel;
import app.ui2.PlaylistOptionsViewModel;
import app.ui2.TitleEditViewModel;
import app.viewmodel3.PlaylistDialogViewModel;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.DialogModel;
import com.norretra.ios.service.repository.model.resp.BlockedResponse;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.ActivityNavigator;
import com.norretra.ios.utils.CheckConnectivityDownLoadEvent;
import com.norretra.ios.utils.CheckConnectivityEvent;
import com.norretra.ios.utils.CheckConnectivityWithCancelEvent;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.EventThreeParameter;
import com.norretra.ios.utils.EventTwoParameter;
import com.norretra.ios.utils.FirebaseEvent;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.SetResultEvent;
import com.norretra.ios.view.ui.activity.DialogCodeActivity;
import com.norretra.ios.view.ui.activity.ErrorCreateAccountActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.SubscriptionDialogActivity;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;
import java.util.Objects;

public abstract class BaseViewModel extends ViewModel {
    /**
     * Never null once init has run: a null bundle passed to init is replaced by an empty one.
     */
    public Bundle bundle;
    /**
     * Read from LauncherActivity.x once in the constructor; later changes to that static field are
     * not seen here.
     */
    public boolean launchFlag;
    public final CachingRepository cachingRepository;
    /**
     * Set to null by onCleared, so subclasses must not add subscriptions after the view model is
     * cleared.
     */
    public CompositeDisposable disposables;
    /**
     * Computed once per instance, when field initializers run before the constructor body.
     */
    public boolean multiLaunch = LauncherActivity.p > 1;
    /**
     * Null until init; hasViewIntent reads it without a check, while checkAccountId catches and
     * logs the failure.
     */
    protected Intent intent;
    public final Repository repository;
    public final UserSessionManager userSessionManager;
    /** The same session object under the names some screens read it by. */
    public final UserSessionManager sessionManager, preferences;
    /** The same bundle as {@link #bundle}, under the name fragment view models read it by. */
    public Bundle arguments;

    /**
     * These field wrappers themselves, not their contents, go out inside events. The view can then
     * fill them or react to later changes. getSongSheet and getChannel return null until something sets
     * the field.
     */
    private final ObservableField<ClipOptionsViewModel> songSheetField = new ObservableField<>();
    private final ObservableField<PlaylistOptionsViewModel> channelField = new ObservableField<>();
    private final ObservableField<PlaylistDialogViewModel> playlistField = new ObservableField<>();
    private final ObservableField<TitleEditViewModel> titleEditField = new ObservableField<>();

    /**
     * Fed by setLoading and dismissProgress; progressEvent is a separate stream that only
     * setProgress posts to.
     */
    private final MutableLiveData<Event<Boolean>> loadingEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> messageEvent = new MutableLiveData<>();
    /**
     * Carries the error code, the auto-logout flag and the terminated flag, in that order.
     */
    private final MutableLiveData<EventThreeParameter<Integer, Boolean, Boolean>> errorParamsEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> popupEvent = new MutableLiveData<>();
    /**
     * Carries the RetryListener itself so the view can call it back after showing the error.
     */
    private final MutableLiveData<Event<RetryListener>> networkErrorEvent = new MutableLiveData<>();

    private final MutableLiveData<Event<Boolean>> dialogEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<ActivityNavigator>> navigationEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<FirebaseEvent>> firebaseEvent = new MutableLiveData<>();
    /**
     * Holds the raw title, not an Event, so a newly attached observer receives the last title
     * again, as LiveData redelivers its latest value.
     */
    private final MutableLiveData<String> titleData = new MutableLiveData<>();
    private final MutableLiveData<Event<SetResultEvent>> setResultEvent = new MutableLiveData<>();
    /**
     * Protected so subclasses can set these directly instead of through the helper methods below.
     */
    protected final MutableLiveData<Event<CheckConnectivityEvent>> connectivityEvent = new MutableLiveData<>();
    protected final MutableLiveData<Event<CheckConnectivityWithCancelEvent>> connectivityCancelEvent = new MutableLiveData<>();
    protected final MutableLiveData<Event<CheckConnectivityDownLoadEvent>> downloadConnectivityEvent = new MutableLiveData<>();

    private final MutableLiveData<Event<Boolean>> progressEvent = new MutableLiveData<>();
    /**
     * Also returned by getFinishEvent; finish sets true on it.
     */
    private final MutableLiveData<Event<Boolean>> statusEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> resultEvent = new MutableLiveData<>();
    /**
     * Set only by checkAccountId, when a parsed account id differs from the session's.
     */
    private final MutableLiveData<Event<Boolean>> accountMismatchEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> inputDialogEvent = new MutableLiveData<>();

    /**
     * Each of these pairs one of the field wrappers above with the listener the view calls back.
     */
    private final MutableLiveData<EventTwoParameter<ObservableField<ClipOptionsViewModel>, SongSheetListener>> songSheetEvent = new MutableLiveData<>();
    private final MutableLiveData<EventTwoParameter<ObservableField<PlaylistOptionsViewModel>, PlaybackEvents>> playbackEvent = new MutableLiveData<>();

    private final MutableLiveData<EventTwoParameter<ObservableField<TitleEditViewModel>, ConfirmationListener>> confirmationEvent = new MutableLiveData<>();
    private final MutableLiveData<EventTwoParameter<ChoiceListener, DialogModel>> choiceEvent = new MutableLiveData<>();

    private final MutableLiveData<EventThreeParameter<ObservableField<PlaylistDialogViewModel>, CreateClickListener, OpenPlaylistListener>> playlistSelectEvent = new MutableLiveData<>();
    private final MutableLiveData<EventTwoParameter<Long, ToggleListener>> downloadToggleEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<ListRailsModel>> railsEvent = new MutableLiveData<>();
    /**
     * Carries whichever session manager checkDownloadAccess is given, which need not be
     * userSessionManager.
     */
    private final MutableLiveData<EventTwoParameter<UserSessionManager, ConfirmListener>> playerEvent = new MutableLiveData<>();

    private final MutableLiveData<Event<Boolean>> subscriptionEvent = new MutableLiveData<>();
    /**
     * No helper here sets it; subclasses set it directly.
     */
    protected final MutableLiveData<Event<Intent>> intentEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Integer>> infoSnackEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Integer>> indexEvent = new MutableLiveData<>();
    private final MutableLiveData<EventTwoParameter<Integer, Integer>> intPairEvent = new MutableLiveData<>();
    /**
     * Both flags are evaluated once per instance at construction.
     */
    public boolean gmsAvailable = com.norretra.ios.utils.Helper.isGmsAvailable();
    public boolean tablet = com.norretra.ios.utils.Helper.getIsTablet();

    /**
     * All three session fields point to the one object passed in, so a change made through any
     * name is visible through the others; each instance starts with its own CompositeDisposable.
     */
    public BaseViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        this.cachingRepository = cachingRepository;
        this.repository = repository;
        this.disposables = new CompositeDisposable();
        this.userSessionManager = userSessionManager;
        this.sessionManager = userSessionManager;
        this.preferences = userSessionManager;
        this.launchFlag = LauncherActivity.x;
    }

    /**
     * Sends songSheetField rather than its contents, so whatever the view stores in it is what
     * getSongSheet later returns.
     */
    public void setSongSheet(SongSheetListener ref) {
        songSheetEvent.setValue(new EventTwoParameter<>(songSheetField, ref));
    }

    /**
     * The order matters: bundle, arguments and intent are all set before onStart runs, so onStart
     * may read them. With a null bundle, reads such as getString return null instead of throwing,
     * and arguments is the same Bundle object as bundle, so writes through one show in the other.
     */
    public void init(Bundle bundle, Intent intent) {
        this.bundle = bundle != null ? bundle : new Bundle();
        this.arguments = this.bundle;
        this.intent = intent;
        onStart();
    }

    /**
     * Runs once per init call; calling init again runs it again.
     */
    public abstract void onStart();

    @Override
    protected void onCleared() {
        // clear disposes every subscription the container holds; the null check makes a second
        // call do nothing.
        super.onCleared();
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.clear();
            this.disposables = null;
        }
    }

    /**
     * Branches are tried in order and the first match wins, so a code in the ranges reaches
     * setErrorParams even when isAutoLogout is true, and auto-logout navigation happens only for
     * other codes. Traces: (-10, listener) gives a network error; (-10, null listener, no
     * auto-logout) does nothing; (450, anything) gives error parameters; (500, no auto-logout,
     * listener) reaches Helper.handleError; -1 without auto-logout does nothing.
     */
    public void handleError(final int errorCode, final boolean isAutoLogout, final boolean isTerminated, RetryListener listener) {
        // -10 with a listener is a network error; the listed code ranges go to the error parameters event
        if (listener != null && errorCode == -10) setNetworkError(listener);
        else if ((errorCode >= 409 && errorCode <= 498) || (errorCode >= 600 && errorCode <= 607) || errorCode == -2)
            setErrorParams(errorCode, isAutoLogout, isTerminated);
        else if (isAutoLogout) navigate(ErrorCreateAccountActivity.class, false, false, null);
        else if (errorCode != -1 && listener != null) {
            // Reached only with a listener and a code outside the ranges other than -1 and -10.
            Helper.handleError(errorCode, "unhandled Error Code", listener);
        }
    }

    /**
     * The flag is true only when the session is logged in and has a profile. checkConnectivity,
     * postCheckConnectivity and checkConnectivityType3 differ only in the last argument (2, 1 and
     * 3) and in that postCheckConnectivity uses postValue.
     */
    public void checkConnectivity(ConnectivityCallback callback) {
        connectivityEvent.setValue(new Event<>(new CheckConnectivityEvent(callback, userSessionManager.getIsLoggedIn() && userSessionManager.getProfile() != null, 2)));
    }

    /**
     * Checks nothing itself; the view receives the session manager and listener and decides.
     */
    public void checkDownloadAccess(UserSessionManager ref, ConfirmListener confirmListener) {
        playerEvent.setValue(new EventTwoParameter<>(ref, confirmListener));
    }

    public void setErrorParams(int errorCode, boolean isAutoLogout, boolean isTerminated) {
        errorParamsEvent.setValue(new EventThreeParameter<>(errorCode, isAutoLogout, isTerminated));
    }

    /**
     * Resets four cached-data preference keys to 0, then clears the caching database.
     */
    public void clearCache() {
        userSessionManager.savePreInt(0, "GenderCached");
        userSessionManager.savePreInt(0, "LanguagesCached");
        userSessionManager.savePreInt(0, "PrivacyCache");
        userSessionManager.savePreInt(0, "TermsCache");
        cachingRepository.clearDatabase();
    }

    public void checkConnectivityWithCancel(ConnectivityWithCancelCallback channelView, boolean showPopup) {
        connectivityCancelEvent.setValue(new Event<>(new CheckConnectivityWithCancelEvent(channelView, showPopup)));
    }

    public MutableLiveData<String> getTitleData() {
        return titleData;
    }

    /**
     * True only for an ACTION_VIEW intent that carries a data URI; throws NullPointerException if
     * init was given a null intent.
     */
    public boolean hasViewIntent() {
        return intent.getData() != null && Intent.ACTION_VIEW.equals(intent.getAction());
    }

    protected void deleteWeekly(Date parse) {
        cachingRepository.deleteWeekly(parse);
    }

    /**
     * Always deletes with the fixed type -10.
     */
    protected void deleteByType(Date date) {
        cachingRepository.deleteWithType(date, -10);
    }

    /**
     * Returns true only when the URI's accountId parameter parses to the session's account id.
     * Example: accountId=42 with session id 42 gives true; accountId=7 raises the mismatch event
     * and gives false.
     */
    protected boolean checkAccountId() {
        try {
            Uri uri = intent.getData();
            Objects.requireNonNull(uri);
            // A missing parameter counts as "0", so it matches only a session whose account id is
            // 0.
            String id = uri.getQueryParameter("accountId") == null ? "0" : uri.getQueryParameter("accountId");
            Objects.requireNonNull(id);
            long accountId = Long.parseLong(id);
            if (this.userSessionManager.getAccountID() == accountId) return true;
            accountMismatchEvent.setValue(new Event<>(true));
        } catch (Exception e) {
            // Catches a null intent, an intent without data and a non-numeric id such as
            // accountId=abc; these return false without the mismatch event.
            Logger.logException(e);
        }
        return false;
    }

    public void setLoading(boolean loading) {
        loadingEvent.setValue(new Event<>(loading));
    }

    public void setMessage(String message) {
        messageEvent.setValue(new Event<>(message));
    }

    public void setNetworkError(RetryListener listener) {
        networkErrorEvent.setValue(new Event<>(listener));
    }

    public void postFirebaseEvent(Bundle bundle, String eventName) {
        firebaseEvent.setValue(new Event<>(new FirebaseEvent(bundle, eventName)));
    }

    /**
     * Same as the five-argument form with request code 0.
     */
    public void navigate(Class<?> clazz, boolean finish, boolean forResult, Bundle bundle) {
        navigationEvent.setValue(new Event<>(new ActivityNavigator(clazz, finish, forResult, bundle, 0)));
    }

    /**
     * Bundle may be null, as in the auto-logout navigation of handleError.
     */
    public void navigate(Class<?> clazz, boolean finish, boolean forResult, Bundle bundle, int requestCode) {
        navigationEvent.setValue(new Event<>(new ActivityNavigator(clazz, finish, forResult, bundle, requestCode)));
    }

    public void setRails(ListRailsModel rails) {
        railsEvent.setValue(new Event<>(rails));
    }

    /**
     * Opens DialogCodeActivity for a result without finishing this screen. dialogObject is read
     * only for errorCode 448 and must then be a BlockedResponse, or the cast throws
     * ClassCastException. Example: (448, blocked, null, 5) yields a bundle with ID 448, TYPE 5 and
     * serializable set to blocked, but no Profile_serializable.
     */
    public void showDialogCode(int errorCode, Object dialogObject, MyProfilesRespModel profile, int titleString) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", errorCode);
        bundle.putInt("TYPE", titleString);
        if (errorCode == 448) bundle.putSerializable("serializable", ((BlockedResponse) dialogObject));
        if (profile != null) {
            bundle.putSerializable("Profile_serializable", profile);
        }
        navigate(DialogCodeActivity.class, false, true, bundle);
    }

    /**
     * Sends the result code with a null intent.
     */
    public void setResultCode(int resultCode) {
        setResultEvent.setValue(new Event<>(new SetResultEvent(resultCode, null)));
    }

    public void setResultWithIntent(int resultCode, Intent intent) {
        setResultEvent.setValue(new Event<>(new SetResultEvent(resultCode, intent)));
    }

    public MutableLiveData<EventThreeParameter<Integer, Boolean, Boolean>> getErrorParamsEvent() {
        return errorParamsEvent;
    }

    public MutableLiveData<Event<ActivityNavigator>> getNavigationEvent() {
        return navigationEvent;
    }

    public MutableLiveData<Event<Intent>> getIntentEvent() {
        return intentEvent;
    }

    public MutableLiveData<EventTwoParameter<ObservableField<ClipOptionsViewModel>, SongSheetListener>> getSongSheetEvent() {
        return songSheetEvent;
    }

    public MutableLiveData<EventTwoParameter<ObservableField<PlaylistOptionsViewModel>, PlaybackEvents>> getPlaybackEvent() {
        return playbackEvent;
    }

    /**
     * Reads channelField, the wrapper setPlayback hands to the view.
     */
    public PlaylistOptionsViewModel getChannel() {
        return channelField.get();
    }

    public ClipOptionsViewModel getSongSheet() {
        return songSheetField.get();
    }

    public MutableLiveData<EventTwoParameter<ObservableField<TitleEditViewModel>, ConfirmationListener>> getConfirmationEvent() {
        return confirmationEvent;
    }

    public MutableLiveData<EventTwoParameter<ChoiceListener, DialogModel>> getChoiceEvent() {
        return choiceEvent;
    }

    public LiveData<Event<ListRailsModel>> getRailsEvent() {
        return railsEvent;
    }

    public MutableLiveData<EventTwoParameter<UserSessionManager, ConfirmListener>> getPlayerEvent() {
        return playerEvent;
    }

    public LiveData<Event<Boolean>> getAccountMismatchEvent() {
        return accountMismatchEvent;
    }

    public LiveData<Event<Boolean>> getLoadingEvent() {
        return loadingEvent;
    }

    public LiveData<Event<String>> getMessageEvent() {
        return messageEvent;
    }

    public MutableLiveData<Event<Boolean>> getStatusEvent() {
        return statusEvent;
    }

    public LiveData<Event<Boolean>> getResultEvent() {
        return resultEvent;
    }

    public MutableLiveData<EventThreeParameter<ObservableField<PlaylistDialogViewModel>, CreateClickListener, OpenPlaylistListener>> getPlaylistSelectEvent() {
        return playlistSelectEvent;
    }

    public MutableLiveData<EventTwoParameter<Long, ToggleListener>> getDownloadToggleEvent() {
        return downloadToggleEvent;
    }

    public MutableLiveData<Event<SetResultEvent>> getSetResultEvent() {
        return setResultEvent;
    }

    public MutableLiveData<EventTwoParameter<Integer, Integer>> getIntPairEvent() {
        return intPairEvent;
    }

    public MutableLiveData<Event<Integer>> getInfoSnackEvent() {
        return infoSnackEvent;
    }

    public MutableLiveData<Event<Integer>> getIndexEvent() {
        return indexEvent;
    }

    public MutableLiveData<Event<Boolean>> getProgressEvent() {
        return progressEvent;
    }

    public MutableLiveData<Event<CheckConnectivityEvent>> getConnectivityEvent() {
        return connectivityEvent;
    }

    public MutableLiveData<Event<CheckConnectivityWithCancelEvent>> getConnectivityCancelEvent() {
        return connectivityCancelEvent;
    }

    public MutableLiveData<Event<CheckConnectivityDownLoadEvent>> getDownloadConnectivityEvent() {
        return downloadConnectivityEvent;
    }

    public MutableLiveData<Event<FirebaseEvent>> getFirebaseEvent() {
        return firebaseEvent;
    }

    /**
     * Keeps argument order: one becomes the first value of the pair, two the second.
     */
    public void sendPlayerAction(int one, int two) {
        intPairEvent.setValue(new EventTwoParameter<>(one, two));
    }

    /**
     * Builds a CachingModel from the four arguments in the order given and inserts it.
     */
    public void insertCaching(long recordTime, String accountName, Date accountDate, int requestType) {
        CachingModel model = new CachingModel(recordTime, accountName, accountDate, requestType);
        cachingRepository.insert(model);
    }

    public void updateCaching(String newValue, Date accountDate, long columnName, int accountID) {
        cachingRepository.updateCaching(newValue, accountDate, columnName, accountID);
    }

    /**
     * The caller subscribes; adding that subscription to disposables lets onCleared dispose it.
     */
    public Single<CachingModel> getCachingSingle(long accountDate, int accountID) {
        return cachingRepository.findByIdSyncSingle(accountDate, accountID);
    }

    public Single<CachingDownloadModel> getDownloadSingle(long accountDate, int accountID, long time) {
        return cachingRepository.findDownloadByIdSingle(accountDate, accountID, time);
    }

    public void checkStorage(final long id, final ToggleListener listener) {
        downloadToggleEvent.setValue(new EventTwoParameter<>(id, listener));
    }

    public void showInfoSnack(int messageId) {
        infoSnackEvent.setValue(new Event<>(messageId));
    }

    public void setIndex(int index) {
        indexEvent.setValue(new Event<>(index));
    }

    /**
     * Uses postValue, so it may run off the main thread; several calls before the main thread
     * handles them leave observers only the last value.
     */
    public void setProgress(Boolean isFreeUser) {
        progressEvent.postValue(new Event<>(isFreeUser));
    }

    public void hideDialog() {
        dialogEvent.setValue(new Event<>(false));
    }

    public MutableLiveData<Event<Boolean>> getDialogEvent() {
        return dialogEvent;
    }

    public MutableLiveData<Event<Boolean>> getPopupEvent() {
        return popupEvent;
    }

    /**
     * Uses setValue, so it must run on the main thread.
     */
    public void postTrue() {
        popupEvent.setValue(new Event<>(true));
    }

    public MutableLiveData<Event<RetryListener>> getNetworkErrorEvent() {
        return networkErrorEvent;
    }

    public void showDialog() {
        dialogEvent.setValue(new Event<>(true));
    }

    public MutableLiveData<Event<Boolean>> getSubscriptionEvent() {
        return subscriptionEvent;
    }

    /**
     * Puts rails in the bundle under LIST_CHANNELS and opens SubscriptionDialogActivity for a
     * result.
     */
    public void showSubscriptionDialog(ListRailsModel rails) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("LIST_CHANNELS", rails);
        navigate(SubscriptionDialogActivity.class, false, true, bundle);
    }

    public void setSubscription(Boolean canPlay) {
        subscriptionEvent.setValue(new Event<>(canPlay));
    }

    /**
     * Uses postValue, so it may be called from a background thread; only the last of several quick
     * calls is delivered.
     */
    public void postResult(Boolean canPlay) {
        resultEvent.postValue(new Event<>(canPlay));
    }

    /**
     * Same event as checkConnectivity but with type 1 and postValue, for callers off the main
     * thread.
     */
    public void postCheckConnectivity(ConnectivityCallback connectivityChecker) {
        connectivityEvent.postValue(new Event<>(new CheckConnectivityEvent(connectivityChecker, userSessionManager.getIsLoggedIn() && userSessionManager.getProfile() != null, 1)));
    }

    public void checkConnectivityType3(ConnectivityCallback callback) {
        connectivityEvent.setValue(new Event<>(new CheckConnectivityEvent(callback, userSessionManager.getIsLoggedIn() && userSessionManager.getProfile() != null, 3)));
    }

    public void checkDownloadConnectivity(ConfirmListener connectivityChecker, boolean isCachingEmpty) {
        downloadConnectivityEvent.setValue(new Event<>(new CheckConnectivityDownLoadEvent(connectivityChecker, isCachingEmpty)));
    }

    public void setTitle(String title) {
        titleData.setValue(title);
    }

    /**
     * Sends channelField so the view can fill it; getChannel then reads the result.
     */
    public void setPlayback(PlaybackEvents playbackEvents) {
        playbackEvent.setValue(new EventTwoParameter<>(channelField, playbackEvents));
    }

    /**
     * Pairs titleEditField with the listener the view calls on confirmation.
     */
    public void setConfirmation(ConfirmationListener listener) {
        confirmationEvent.setValue(new EventTwoParameter<>(titleEditField, listener));
    }

    /**
     * Closes the screen: the activity finishes with RESULT_OK (a fragment finishes its activity).
     */
    public void finish() {
        statusEvent.setValue(new Event<>(true));
    }

    /**
     * Same LiveData as getStatusEvent, so observers of either see finish.
     */
    public LiveData<Event<Boolean>> getFinishEvent() {
        return statusEvent;
    }

    /** Shows (true) or hides (false) the create-playlist input dialog of a fragment. */
    public void setCreateDialogVisible(Boolean visible) {
        inputDialogEvent.setValue(new Event<>(visible));
    }

    public MutableLiveData<Event<Boolean>> getInputDialogEvent() {
        return inputDialogEvent;
    }

    // The members below are the names the screens call the members above by.

    public void dismissProgress() {
        // Goes to loadingEvent, not progressEvent.
        setLoading(false);
    }

    /**
     * Both branches use dialogEvent: true shows, false hides.
     */
    public void setBottomSheetVisible(boolean visible) {
        if (visible) showDialog();
        else hideDialog();
    }
}
