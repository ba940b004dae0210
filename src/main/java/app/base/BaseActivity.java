/*
 * Shared base for screens that bind a layout, build a view model of type T, and turn that view
 * model's event streams into UI actions such as snacks, dialogs, navigation, activity results and
 * finishing. onCreate sets the order: language, broadcast receiver, player-service binding and
 * progress dialog come first, then the activity-result launcher, then initViewModel (layout,
 * injection, view model, initViews), then observeViewModel, which sends each stream to one private
 * handler. Each handler passes an event only through getContentIfNotHandled and reads its values
 * with the peek methods. Several methods share dialog state held in fields (popupDialog,
 * noInternetDialog, retryDialog, bottomSheetDialog, progressDialog). onDestroy releases the
 * service binding and the receiver that onCreate registered.
 */
package app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.musicPlayer.service.PlayService;
import com.norretra.ios.service.repository.model.DialogModel;
import com.norretra.ios.utils.ActivityNavigator;
import com.norretra.ios.utils.CheckConnectivityDownLoadEvent;
import com.norretra.ios.utils.CheckConnectivityEvent;
import com.norretra.ios.utils.CheckConnectivityWithCancelEvent;
import com.norretra.ios.utils.ConnectionDetector;
import com.norretra.ios.utils.Constant;
import com.norretra.ios.utils.DialogUtils;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.EventThreeParameter;
import com.norretra.ios.utils.EventTwoParameter;
import com.norretra.ios.utils.FirebaseEvent;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.utils.SetResultEvent;
import com.norretra.ios.utils.SnackS;
import com.norretra.ios.utils.ViewModelFactory;
import com.norretra.ios.view.ui.activity.EpisodePlaylistActivity;
import com.norretra.ios.view.ui.activity.ExploreActivity;
import com.norretra.ios.view.ui.activity.LandScapeGuideActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.MySubscriptionActivity;

import app.analytics.AudioPlayer;
import app.binding.PopupBinding;
import app.binding.MenuSongSheetBinding;
import app.binding.DialogConfirmationBinding;
import app.callback.ConnectivityWithCancelCallback;
import app.callback.ChoiceListener;
import app.callback.ConfirmListener;
import app.callback.ConnectivityCallback;
import app.callback.NavigationListener;
import app.callback.RetryListener;
import app.callback.SongSheetListener;
import app.callback.ToggleListener;
import app.config2.DownloadUtil;
import app.di.ActivityInjector;
import app.logging.Logger;
import app.manager.NavigationBridge;
import app.ui2.ClipOptionsViewModel;
import app.ui2.DialogViewModel;

import io.reactivex.exceptions.UndeliverableException;

import java.util.Objects;

/**
 * BaseActivity.java
 * abstract common logic for every Activity
 */
public abstract class BaseActivity<T extends BaseViewModel, S extends ViewDataBinding> extends AppCompatActivity
        implements NavigationListener, ChoiceListener {

    /**
     * Read only in initViewModel as the factory for ViewModelProvider; initViewModel calls
     * ActivityInjector.inject just before reading it.
     */
    ViewModelFactory viewModelFactory;
    /**
     * Created in initViewModel from this activity's ViewModelStore. Every observer in
     * observeViewModel and several dialogs read it, so nothing may use it before onCreate reaches
     * initViewModel.
     */
    public T viewModel;
    /**
     * Stays null when getLayoutId returns 0 or less, because initViewModel then skips
     * DataBindingUtil.setContentView and leaves the content to the subclass.
     */
    public S binding;
    /**
     * Rebuilt by each call to showPopup, showPopupDialogWithContext and showConfirmationDialog, so
     * it belongs to the popup built most recently.
     */
    public DialogViewModel popupViewModel;
    /**
     * Built once in onCreate, before the view model exists. setLoading only shows or dismisses
     * this instance, so it is ready before any loading event can arrive.
     */
    private Dialog progressDialog;
    /**
     * Registered through Helper at the start of onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Null until PlayServiceConnection receives the binder; subclasses wait for onServiceReady
     * before using it.
     */
    protected PlayService playService;
    /**
     * Main-looper handler created in onCreate; onNavigate uses it to delay opening
     * NewPlayerActivity.
     */
    public Handler uiHandler;
    /**
     * Holds the exact connection object passed to bindService, so onDestroy can unbind that same
     * object.
     */
    private ServiceConnection serviceConnection;
    /**
     * Shared by createSongSheet and showSongSheet. Each call replaces it, so showBottomSheet,
     * dismissBottomSheet and toggleBottomSheet act on the sheet built last.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Options model for the sheet built by createSongSheet. showSongSheet leaves it unchanged and
     * stores its model in the caller's ObservableField instead.
     */
    private ClipOptionsViewModel sheetViewModel;
    /**
     * Set by registerActivityLauncher during onCreate. launchActivityForResult launches through
     * it, and its results arrive in onActivityResultReceived.
     */
    ActivityResultLauncher<Intent> activityResultLauncher;
    /** True once the view model has set this screen's result; finishing then keeps it. */
    private boolean resultSet;
    /**
     * Popup built by showPopup, showPopupDialogWithContext or showConfirmationDialog;
     * dismissPopupDialog and isPopupShowing read it.
     */
    private Dialog popupDialog;
    /**
     * Built at most once by showNoInternetDialog and then reused; the connectivity checks dismiss
     * it when the device is online again.
     */
    private Dialog noInternetDialog;
    /**
     * Last dialog built by showNetworkErrorDialog, exposed through getRetryDialog.
     */
    private Dialog retryDialog;

    /**
     * registerForActivityResult must be called before the activity is started. onCreate therefore
     * calls this before initViewModel, so a view model can request a result from its first event.
     */
    public void registerActivityLauncher(){
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onActivityResultReceived);
    }
    /**
     * Empty hook that receives every result from activityResultLauncher. An ActivityResult carries
     * only a result code and data, not the request code, so subclasses override this to tell
     * results apart by their data.
     */
    public void onActivityResultReceived(ActivityResult result){

    }

    public Dialog getPopupDialog() {
        return popupDialog;
    }
    protected abstract void initViews();

    public abstract int getLayoutId();

    protected abstract Class<T> getViewModelClass();

    /**
     * The order matters. The layout is set first so initViews can reach bound views. Injection
     * comes before the ViewModelProvider is built, because the provider reads viewModelFactory.
     * viewModel.init runs before initViews, so the views see a model that is already set up. An
     * injection failure is printed and the method carries on.
     */
    public void initViewModel() {

        if (getLayoutId() > 0)
            binding = DataBindingUtil.setContentView(this, getLayoutId());
        try {
            ActivityInjector.inject(this);
        } catch (RuntimeException exception) {
            exception.printStackTrace();
        }
        // The ViewModel is scoped to this activity's ViewModelStore and survives configuration
        // changes. init still runs on every onCreate, with extras that may be null.
        viewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(getViewModelClass());
        viewModel.init(getIntentExtras(), getIntent());
        initViews();
    }

    /**
     * Builds a new sheet dialog and options model on every call, replacing bottomSheetDialog and
     * sheetViewModel. It does not show the sheet, so callers follow with showBottomSheet. The
     * returned binding gives the caller the sheet's views.
     */
    public MenuSongSheetBinding createSongSheet(SongSheetListener songSheetListener) {
        MenuSongSheetBinding songSheetBinding = DataBindingUtil.inflate(LayoutInflater.from(ApplicationContext.getAppContext()), R.layout.menu_song_sheet, null, false);
        sheetViewModel = new ClipOptionsViewModel();
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        songSheetBinding.setOptions(sheetViewModel);
        songSheetBinding.setListener(songSheetListener);
        bottomSheetDialog.setContentView(songSheetBinding.getRoot());
        // The root gets its parent only after setContentView wraps it in the sheet container.
        // Setting that container to STATE_EXPANDED opens the sheet at full height.
        BottomSheetBehavior.from((View) songSheetBinding.getRoot().getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
        return songSheetBinding;
    }

    public ClipOptionsViewModel getSheetViewModel() {
        return sheetViewModel;
    }

    /**
     * Needs createSongSheet or showSongSheet to have run first, because bottomSheetDialog is null
     * until then.
     */
    public void showBottomSheet() {
        bottomSheetDialog.show();
    }

    public void dismissBottomSheet() {
        bottomSheetDialog.dismiss();
    }

    /**
     * Called once from onCreate, after initViewModel. Each stream is observed with this activity
     * as owner and sent to one handler; every handler first calls getContentIfNotHandled and does
     * nothing when it returns null.
     */
    private void observeViewModel() {

        viewModel.getMessageEvent().observe(this, event -> handleErrorEvent(event));
        viewModel.getErrorParamsEvent().observe(this,eventThreeParameter -> handleSnackEvent(eventThreeParameter));
        viewModel.getIndexEvent().observe(this, event->handleSuccessSnackEvent(event));
        viewModel.getInfoSnackEvent().observe(this,event -> handleInfoSnackEvent(event));
        viewModel.getLoadingEvent().observe(this,event -> handleLoadingEvent(event));
        viewModel.getNetworkErrorEvent().observe(this,event -> handleNetworkErrorEvent(event));
        viewModel.getPopupEvent().observe(this,event -> handleKeyboardEvent(event));
        viewModel.getFinishEvent().observe(this,event -> handleFinishEvent(event));
        viewModel.getNavigationEvent().observe(this,event -> handleNavigationEvent(event));
        viewModel.getSetResultEvent().observe(this,event -> handleSetResultEvent(event));
        viewModel.getFirebaseEvent().observe(this,event -> handleFirebaseEvent(event));
        viewModel.getConnectivityEvent().observe(this,event -> handleConnectivityEvent(event));
        viewModel.getDownloadConnectivityEvent().observe(this,event -> handleDownloadConnectivityEvent(event));
        viewModel.getConnectivityCancelEvent().observe(this,event -> handleCancelConnectivityEvent(event));
        viewModel.getSubscriptionEvent().observe(this, event -> handleSubscriptionEvent(event));
        viewModel.getIntPairEvent().observe(this,eventTwoParameter -> handlePlayerEvent(eventTwoParameter));
        viewModel.getDialogEvent().observe(this, event -> handleBottomSheetEvent(event));

        viewModel.getSongSheetEvent().observe(this,eventTwoParameter -> handleSheetEvent(eventTwoParameter));
        viewModel.getDownloadToggleEvent().observe(this,eventTwoParameter -> handleStorageEvent(eventTwoParameter));
        viewModel.getAccountMismatchEvent().observe(this, event -> handleDeepLinkEvent(event));
    }
    /**
     * The payload is a plain String shown as an error snack, not a resource id.
     */
    private void handleErrorEvent(Event event){
        if (event.getContentIfNotHandled() != null) {
            showErrorSnackMessage((String) event.peekContent());
        }
    }
    /**
     * The third value picks the path. true sends the Integer code and the Boolean second value to
     * handleErrorCode, which maps server codes to texts. false treats the Integer as a string
     * resource id and shows it as an error snack.
     */
    private void handleSnackEvent(EventThreeParameter eventThreeParameter){
        if (eventThreeParameter.getContentIfNotHandled() != null) {
            if((Boolean) eventThreeParameter.peekThirdContent()){
                handleErrorCode((Integer) eventThreeParameter.peekContent(),(Boolean) eventThreeParameter.peekSecondContent());
            }else{
                showErrorSnackRes2((Integer) eventThreeParameter.peekContent());
            }
        }
    }
    /**
     * The payload is a FirebaseEvent whose bundle and event name go straight to logFirebaseEvent.
     */
    private void handleFirebaseEvent(Event event){
        FirebaseEvent firebaseEvent = (FirebaseEvent) event.getContentIfNotHandled();
        if (firebaseEvent != null) {
            logFirebaseEvent(firebaseEvent.getBundle(), firebaseEvent.getEvent());
        }
    }
    /**
     * Type 1 checks through ConnectionDetector and opens the no-internet dialog when offline. Type
     * 2 calls back only when Helper.isOnline is true. Type 3 always calls back, with true or
     * false. Any other type does nothing.
     */
    private void handleConnectivityEvent(Event event){
        CheckConnectivityEvent content=(CheckConnectivityEvent) event.getContentIfNotHandled();
        if (content != null) {
            int type=content.getType();
            switch (type){
                case 1:
                    checkConnectionOrShowDialog(content.getConnectedToInternet(),content.isLoggedIn());
                    break;
                case 2:
                    checkInternetConnection(content.getConnectedToInternet());
                    break;
                case 3:
                    checkOnlineStatus(content.getConnectedToInternet());
                    break;
                default:
            }
        }
    }
    /**
     * The second flag is passed to checkDownloadConnection as localData; true confirms at once
     * without checking the network.
     */
    private void handleDownloadConnectivityEvent(Event event){
        CheckConnectivityDownLoadEvent content=(CheckConnectivityDownLoadEvent) event.getContentIfNotHandled();
        if (content != null) checkDownloadConnection(content.getConnectedToInternetDownload(),content.isCellularDataEnabled());
    }
    /**
     * The second flag arrives as the loggedIn parameter of checkConnectionWithCancel.
     */
    private void handleCancelConnectivityEvent(Event event){
        CheckConnectivityWithCancelEvent content=(CheckConnectivityWithCancelEvent) event.getContentIfNotHandled();
        if (content != null) checkConnectionWithCancel(content.getConnectedToInternetWithCancel(),content.isCanShowDialog());
    }
    private void handleSubscriptionEvent(Event event){
        if (event.getContentIfNotHandled() != null) showSubscriptionDialog();
    }
    /**
     * The first value is a position and the second an episode id; both are passed unchanged to
     * NewPlayerActivity.sendPlayerActionWithProgress.
     */
    private void handlePlayerEvent(EventTwoParameter eventTwoParameter){
        if (eventTwoParameter.getContentIfNotHandled() != null) openPlayer((Integer) eventTwoParameter.peekContent(),(Integer) eventTwoParameter.peekSecondContent());
    }
    private void handleBottomSheetEvent(Event event){
        if (event.getContentIfNotHandled() != null) toggleBottomSheet((Boolean) event.peekContent());
    }
    /**
     * The first value is the ObservableField that showSongSheet fills with a new
     * ClipOptionsViewModel, so the view model keeps a handle on the sheet's options. Building the
     * sheet does not show it.
     */
    private void handleSheetEvent(EventTwoParameter eventTwoParameter){
        if (eventTwoParameter.getContentIfNotHandled() != null) showSongSheet((ObservableField<ClipOptionsViewModel>) eventTwoParameter.peekContent(),(SongSheetListener)eventTwoParameter.peekSecondContent());
    }
    /**
     * The payload is the requested byte total and the listener to notify. checkStorageAsync runs
     * the check on a new thread.
     */
    private void handleStorageEvent(EventTwoParameter eventTwoParameter){
        if (eventTwoParameter.getContentIfNotHandled() != null) checkStorageAsync((Long) eventTwoParameter.peekContent(),(ToggleListener)eventTwoParameter.peekSecondContent());
    }
    private void handleDeepLinkEvent(Event event){
        if (event.getContentIfNotHandled() != null) showDeepLinkDialog();
    }
    /**
     * The Integer is a string resource id, shown as a success snack.
     */
    private void handleSuccessSnackEvent(Event event){
        if (event.getContentIfNotHandled() != null) showSuccessSnack((Integer) event.peekContent());
    }
    private void handleInfoSnackEvent(Event event){
        if (event.getContentIfNotHandled() != null) showInfoSnackRes((Integer) event.peekContent());
    }
    /**
     * true shows and false dismisses the single progressDialog created in onCreate.
     */
    private void handleLoadingEvent(Event event){
        if (event.getContentIfNotHandled() != null) setLoading((Boolean)event.peekContent());
    }
    /**
     * The payload is the RetryListener that the error dialog's retry choice calls.
     */
    private void handleNetworkErrorEvent(Event event){
        if (event.getContentIfNotHandled() != null) showNetworkErrorDialog((RetryListener) event.peekContent());
    }
    /**
     * Popup events here only hide the soft keyboard.
     */
    private void handleKeyboardEvent(Event event){
        if (event.getContentIfNotHandled() != null) hideKeyboard();
    }
    /**
     * true finishes with RESULT_OK, or with the result the view model set before (a picker's
     * choice). false also removes the whole task.
     */
    private void handleFinishEvent(Event event){
        if (event.getContentIfNotHandled() != null) {
            if((Boolean)event.peekContent()){
                if (resultSet) {
                    finish();
                } else {
                    finishWithOk();
                }
            }else{
                finishAndRemoveTask();
            }
        }
    }
    /**
     * Protected so subclasses can change the routing. A code of 0 means a plain start through
     * onNavigate. Any other code goes through activityResultLauncher and reaches the target as the
     * REQCODE extra. Example: code 5 with a null bundle gives a new bundle holding REQCODE 5.
     */
    protected void handleNavigationEvent(Event event){
        ActivityNavigator activityNavigator=(ActivityNavigator) event.getContentIfNotHandled();
        if (activityNavigator != null) {
            if (activityNavigator.getCode()==0) {
                onNavigate(activityNavigator.getCls(),activityNavigator.isClearTask(),activityNavigator.isClearTop(),activityNavigator.getBundle());
            }else{
                launchActivityForResult(activityNavigator.getCls(),activityNavigator.isClearTask(),activityNavigator.isClearTop(),activityNavigator.getBundle(),activityNavigator.getCode());
            }
        }
    }
    /**
     * Sets resultSet before setting the result. A later finish event with true then calls plain
     * finish() and keeps this result instead of replacing it with RESULT_OK. Null data uses the
     * setResult overload that takes no Intent.
     */
    private void handleSetResultEvent(Event event){
        SetResultEvent setResultEvent=(SetResultEvent)event.getContentIfNotHandled();
        if (setResultEvent != null) {
            resultSet = true;
            if(setResultEvent.getData()!=null){
                setResult(setResultEvent.getResultCode(),setResultEvent.getData());
            }else{
                setResult(setResultEvent.getResultCode());
            }
        }
    }

    /**
     * Static target of the action button on snacks from showSnackWithAction; it opens downloads
     * through NavigationBridge.
     */
    private static void onSnackActionClick() {
        NavigationBridge.getInstance().goToDownload();
    }

    /**
     * Minimises the player through NavigationBridge, then opens the dialog activity through
     * Methods.ShowDialogActivity with the ID and TYPE values set below. Only
     * dismissSheetAndShowPopup calls it, after the storage check fails.
     */
    private void minimizeNavigation() {
        NavigationBridge.getInstance().minimizePlayer();
        Bundle bundle = new Bundle();
        bundle.putInt("ID", -1);
        bundle.putInt("TYPE", 0);
        Methods.ShowDialogActivity(this, bundle);
    }

    /**
     * BIND_AUTO_CREATE creates PlayService if it is not running. The connection is kept in
     * serviceConnection as it is created, so onDestroy can unbind it.
     */
    private void bindPlayService() {
        Intent playIntent = new Intent();
        playIntent.setClass(this, PlayService.class);
        bindService(playIntent, (serviceConnection = new PlayServiceConnection()), Context.BIND_AUTO_CREATE);
    }

    /**
     * Empty hook that onServiceConnected calls once playService is set; subclasses override it to
     * start using the service.
     */
    protected void onServiceReady() {
    }

    /**
     * Storage is checked off the main thread. The success callback therefore runs on this worker
     * thread, not the UI thread, and listeners must not touch views directly.
     */
    public void checkStorageAsync(Long totalOut, ToggleListener toggleListener) {
        new Thread(() -> checkStorageSpace(totalOut, toggleListener)).start();
    }

    private void checkStorageSpace(Long totalOut, ToggleListener toggleListener) {
        long downloadedSpace = DownloadUtil.getInstance().getDownloadRepository().getTotalDownloadedSize()
                - DownloadUtil.getInstance().getDownloadRepository().getDownloadedSize();
        // Adds a safety margin to the requested size, then requires what started downloads still
        // need (stored bytes already left the free space) plus that total to stay strictly below
        // free internal memory. Example: extraSpacePercent 10 and totalOut 1,000,000 give
        // extraSpace 100,000 and totalSize 1,100,000. With 500,000 still to come,
        // totalFutureUse is 1,600,000. A result equal to availableSpace counts as not enough.
        double doubValue = LauncherActivity.extraSpacePercent / 100.0;
        double extraSpace = (doubValue) * (double) totalOut;
        long totalSize = (long) extraSpace + totalOut;
        long totalFutureUse = downloadedSpace + totalSize;
        long availableSpace = Helper.getAvailableInternalMemorySize();
        // The comparison is strict. Enough space calls onToggleChanged(true) on the worker thread.
        // Otherwise no callback with false is sent, and the UI thread closes the sheet and runs
        // minimizeNavigation.
        if (totalFutureUse < availableSpace) {
            toggleListener.onToggleChanged(true);
        } else {
            runOnUiThread(this::dismissSheetAndShowPopup);
        }
    }

    /**
     * Posted with runOnUiThread because dialogs and navigation must run on the main thread. The
     * null check covers a failed check when no sheet was ever built.
     */
    private void dismissSheetAndShowPopup() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        minimizeNavigation();
    }
    /**
     * Private target of the delayed post in onNavigate; startIntent below lets other classes start
     * any Intent from this activity.
     */
    private void launchIntent(Intent intent) {
        startActivity(intent);
    }
    public void startIntent(Intent intent) {
        startActivity(intent);
    }
    /**
     * Uses the same flag rules as onNavigate. A null bundle is replaced with a new one, so REQCODE
     * is always in the extras. registerActivityLauncher must have run first, or
     * activityResultLauncher is null.
     */
    public void launchActivityForResult(Class<?> clazz, boolean clearTask, boolean clearTop, Bundle bundle,int code) {
        Intent intent = new Intent(this, clazz);
        if (clearTask) {
            // NEW_TASK with CLEAR_TASK clears the existing task, so the target becomes its only
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        if(bundle==null){
            bundle=new Bundle();
        }
        bundle.putInt("REQCODE",code);
        intent.putExtras(bundle);
        activityResultLauncher.launch(intent);
    }
    @Override
    public void onNavigate(Class<?> clazz, boolean clearTask, boolean clearTop, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        if(bundle!=null ){
            intent.putExtras(bundle);
        }
        // NewPlayerActivity starts after a 200 ms post on uiHandler; every other class starts at
        // once. The lambda captures the finished Intent, flags and extras included.
        if(clazz== NewPlayerActivity.class) {
            uiHandler.postDelayed(() -> launchIntent(intent), 200);
        }else{
            startActivity(intent);
        }
    }

    /**
     * Unlike checkInternetConnection, this always calls back, with false when offline. It
     * dismisses an open no-internet dialog only when online.
     */
    public void checkOnlineStatus(final ConnectivityCallback callback) {
        boolean isOnline = false;
        if (Helper.isOnline()) {
            isOnline = true;
            if (noInternetDialog != null&&noInternetDialog.isShowing()) {
                noInternetDialog.dismiss();
            }
        }
        callback.onResult(isOnline);
    }

    /**
     * Pauses playback first. The dialog is built once and kept in noInternetDialog; later calls
     * only show it again when hidden, so its choices keep the callback and loggedIn value captured
     * when it was built. setCancelable(false) means back and outside touches cannot close it.
     */
    private void showNoInternetDialog(final ConnectivityCallback connectivityCallback,final boolean loggedIn) {
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().pause();
        }
        if (noInternetDialog == null) {
            setLoading(false);
            noInternetDialog = new Dialog(this, R.style.Comfirmation_Dialog);
            noInternetDialog.setCancelable(false);
            // This local variable shadows the screen's viewModel field, which stays untouched; the
            // inner binding further down shadows the binding field in the same way.
            final DialogViewModel viewModel = new DialogViewModel(new ChoiceListener() {
                @Override
                public void no(View view) {
                    getNoInternetDialog(BaseActivity.this).dismiss();
                    checkConnectionOrShowDialog(connectivityCallback,loggedIn);
                }

                @Override
                public void yes(View view) {
                    // A logged-in user can go on offline: ExploreActivity opens with OFFLINE true
                    // in a cleared task, which also removes this screen. A logged-out user only
                    // closes the dialog.
                    if (loggedIn) {
                        getNoInternetDialog(BaseActivity.this).dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("OFFLINE", true);
                        onNavigate(ExploreActivity.class, true, true, bundle);

                    } else {
                        getNoInternetDialog(BaseActivity.this).dismiss();
                    }
                }
            }, getString(R.string.no_internet_connection), getString(R.string.cancel), getString(R.string.retry), Boolean.FALSE);
            PopupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup, null, false);
            // The second text follows loggedIn, stay_offline when logged in and close otherwise,
            // matching the two cases of the yes branch above.
            viewModel.bind(new DialogModel(getString(R.string.retry), getString(loggedIn ? R.string.stay_offline : R.string.close), getString(R.string.no_internet_connection), getString(R.string.please_check_connection)));
            binding.setViewModel(viewModel);
            // requireNonNull makes a missing window fail here rather than later; the transparent
            // background removes the default dialog frame behind the popup layout.
            Objects.requireNonNull(noInternetDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            noInternetDialog.setContentView(binding.getRoot());
            noInternetDialog.show();
        } else if (!noInternetDialog.isShowing()) {
            noInternetDialog.show();
            setLoading(false);
        }
    }
    /**
     * Both choices finish this screen. The message shown depends on whether getTK returns an empty
     * string: if so, the logged-out text is used, otherwise the different-account text.
     */
    private void showDeepLinkDialog(){
        DialogUtils.showInformativeDialog(this, "", getString((viewModel.userSessionManager.getTK().equals("")) ? R.string.deep_link_logged_out :R.string.deep_link_different_account), getString(R.string.ok),
                false, new ChoiceListener() {
                    @Override
                    public void no(View v) {
                        finishActivity();
                    }

                    @Override
                    public void yes(View v) {
                        finishActivity();
                    }
                });
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Helper.setLanguage(getActivity(),(LauncherActivity.languageId > 1)?"ar":"en");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        broadcastReceiver = Helper.getAndRegisterBroadCastReceiver(this.getActivity());
        uiHandler = new Handler(Looper.getMainLooper());
        bindPlayService();
        progressDialog = Constant.getProgressDialog(this);
        Helper.setLanguage(this,(LauncherActivity.languageId > 1)?"ar":"en");
        super.onCreate(savedInstanceState);
        // The portrait_only resource chooses between fixed portrait and sensor rotation.
        // NewPlayerActivity, EpisodePlaylistActivity and LandScapeGuideActivity are excluded and
        // keep their own orientation.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            if (!(getActivity() instanceof NewPlayerActivity)&&  !(getActivity() instanceof EpisodePlaylistActivity) &&  !(getActivity() instanceof LandScapeGuideActivity)) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            if (!(getActivity() instanceof NewPlayerActivity)&&  !(getActivity() instanceof EpisodePlaylistActivity) &&  !(getActivity() instanceof LandScapeGuideActivity)) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }
        registerActivityLauncher();
        initViewModel();
        observeViewModel();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only forwards to the superclass, so fragments still receive their permission results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Releases what onCreate registered, before super.onDestroy; the null checks cover the
        // case where onCreate stopped before registering.
        if (serviceConnection != null) unbindService(serviceConnection);
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
        super.onDestroy();

    }
    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }
    /**
     * Returns null when the Intent has no extras; viewModel.init receives it unchanged.
     */
    public Bundle getIntentExtras() {
        return getIntent().getExtras();
    }

    /**
     * With localData true, or on Wi-Fi, the listener confirms at once with "wifi". On mobile data
     * the user must agree in a dialog, which confirms with "data". With neither connection the
     * listener is never called.
     */
    public void checkDownloadConnection(ConfirmListener listener, boolean localData) {
        if (!localData) {
            ConnectionDetector connectionDetector = new ConnectionDetector(ApplicationContext.getAppContext());
            if(connectionDetector.isConnectedWIFI()){
                listener.onConfirmed(true,"wifi");
            }else{
                if (connectionDetector.is3gConnected()) {
                    showMobileDataDialog(listener);
                }
            }
        }else{
            listener.onConfirmed(true,"wifi");
        }
    }
    /**
     * Inner class so it can set the outer playService field. The cast assumes PlayService returns
     * its LocalBinder from onBind.
     */
    private class PlayServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            PlayService.LocalBinder binder = (PlayService.LocalBinder) service;
            //get service
            playService = binder.getService();
            onServiceReady();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only logs; playService keeps its last value after a disconnect.
            Logger.log("service disconnected");
        }
    }

    private void openPlayer(Integer position, Integer episodeId) {
        NewPlayerActivity.sendPlayerActionWithProgress(this, position, episodeId);
    }

    /**
     * True only when the Intent has data and the action is ACTION_VIEW. Data with a null action
     * makes requireNonNull throw NullPointerException instead of returning false.
     */
    public boolean isDeepLinkIntent() {
        return (getActivity().getIntent().getData() != null &&
                Objects.requireNonNull(getActivity().getIntent().getAction()).equals(Intent.ACTION_VIEW));
    }

    /**
     * Sets RESULT_OK with no data Intent, then finishes. handleFinishEvent skips this once the
     * view model has set its own result.
     */
    public void finishWithOk() {
        setResult(Activity.RESULT_OK, null);
        finish();
    }
    public void finishActivity(){
        finish();
    }

    /**
     * postDelay is true only inside ExploreActivity; every snack in this class passes it to SnackS
     * the same way.
     */
    public void showInfoSnackRes(int messageId) {
        boolean postDelay = this instanceof ExploreActivity;
        SnackS.snackInformation(this, getResources().getString(messageId), postDelay);
    }
    /**
     * The action button calls onSnackActionClick. The player notification is stopped when the
     * snack is requested.
     */
    public void showSnackWithAction(String message,String action){
        boolean postDelay = this instanceof ExploreActivity;
        SnackS.snackErrorWithAction(BaseActivity.this, message, action, postDelay,BaseActivity::onSnackActionClick);
        AudioPlayer.getInstance().stopNotification();

    }

    /**
     * Builds a new dialog on every call and keeps it in no field. Only yes calls the listener,
     * with true and "data"; no dismisses without a callback, so the download does not continue.
     */
    public void showMobileDataDialog(ConfirmListener callback) {
        Dialog alertDialog = new Dialog(this, R.style.Comfirmation_Dialog);
        alertDialog.setCanceledOnTouchOutside(false);
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final DialogViewModel dialogViewModel = new DialogViewModel(new ChoiceListener() {
            @Override
            public void no(View v) {
                alertDialog.dismiss();
            }

            @Override
            public void yes(View v) {
                callback.onConfirmed(true,"data");
                alertDialog.dismiss();

            }
        }, "", "", "", Boolean.FALSE);
        dialogViewModel.bind(new DialogModel(getString(R.string.cancel), getString(R.string.yes), getString(R.string.continue_download), getString(R.string.msg_continue_download_with_mobile)));
        PopupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(ApplicationContext.getAppContext()), R.layout.popup, null, false);
        binding.setViewModel(dialogViewModel);
        alertDialog.setContentView(binding.getRoot());
        alertDialog.show();
    }

    /**
     * Always builds a new dialog and replaces popupDialog and popupViewModel, even when a popup is
     * already showing. dismissPopupDialog then reaches only the newest one. Use
     * showPopupDialogWithContext when a second request should be dropped.
     */
    public void showPopup(ChoiceListener listener, final DialogModel dialogModel, Boolean isCancelable) {
        popupDialog = new Dialog(this, R.style.Comfirmation_Dialog);
        popupDialog.setCanceledOnTouchOutside(false);
        Objects.requireNonNull(popupDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupViewModel = new DialogViewModel(listener, "", "", "", isCancelable);
        popupViewModel.bind(dialogModel);
        PopupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(ApplicationContext.getAppContext()), R.layout.popup, null, false);
        binding.setViewModel(popupViewModel);
        popupDialog.setContentView(binding.getRoot());
        popupDialog.show();
    }

    public void showPopupDialogWithContext(Context context, ChoiceListener listener, final DialogModel dialogModel, Boolean isCancelable) {
        // Does nothing while the activity is finishing or destroyed. A request made while
        // popupDialog is still showing is dropped rather than stacked.
        if(!isDestroyed() && !isFinishing()){
            if(popupDialog == null || !popupDialog.isShowing()) {
                popupDialog = new Dialog(context, R.style.Comfirmation_Dialog);
                popupDialog.setCanceledOnTouchOutside(false);
                Objects.requireNonNull(popupDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupViewModel = new DialogViewModel(listener, "", "", "", isCancelable);
                popupViewModel.bind(dialogModel);
                PopupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(ApplicationContext.getAppContext()), R.layout.popup, null, false);
                binding.setViewModel(popupViewModel);
                popupDialog.setContentView(binding.getRoot());
                // A languageId above 1 lays the popup out right to left, matching the Arabic
                // locale chosen in onCreate.
                if (LauncherActivity.languageId > 1) {
                    binding.container.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                } else {
                    binding.container.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
                popupDialog.show();
            }
        }
    }

    /**
     * Uses the same guards as showPopupDialogWithContext, but inflates the two-column
     * dialog_confirmation layout and always passes Boolean.FALSE as the cancelable flag.
     */
    public void showConfirmationDialog(Context context, ChoiceListener listener, final DialogModel dialogModel) {
        if(!isDestroyed() && !isFinishing()){
            if(popupDialog == null || !popupDialog.isShowing()) {
                popupDialog = new Dialog(context, R.style.Comfirmation_Dialog);
                popupDialog.setCanceledOnTouchOutside(false);
                Objects.requireNonNull(popupDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupViewModel = new DialogViewModel(listener, "", "", "", Boolean.FALSE);
                popupViewModel.bind(dialogModel);
                DialogConfirmationBinding twoColumnBinding = DataBindingUtil.inflate(LayoutInflater.from(ApplicationContext.getAppContext()), R.layout.dialog_confirmation, null, false);
                twoColumnBinding.setItem(popupViewModel);
                popupDialog.setContentView(twoColumnBinding.getRoot());
                if (LauncherActivity.languageId > 1) {
                    twoColumnBinding.leftColumn.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                } else {
                    twoColumnBinding.leftColumn.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
                popupDialog.show();
            }
        }
    }

    /**
     * Acts only when Helper.isOnline is true: it dismisses any no-internet dialog and calls back
     * with true. When offline it neither shows a dialog nor calls back.
     */
    public void checkInternetConnection(ConnectivityCallback connectivityCallback) {
        if (Helper.isOnline()) {
            if (noInternetDialog != null) {
                noInternetDialog.dismiss();
            }

            connectivityCallback.onResult(true);
        }
    }

    /**
     * Checks through ConnectionDetector rather than Helper.isOnline. Online, it closes any
     * no-internet dialog and calls back with true. Offline, it shows that dialog, whose retry
     * choice calls this method again.
     */
    public void checkConnectionOrShowDialog(final ConnectivityCallback callback,final boolean loggedIn) {
        ConnectionDetector connectionDetector = new ConnectionDetector(getContext());
        if (connectionDetector.isConnectingToInternet()) {
            if (noInternetDialog != null) {
                noInternetDialog.dismiss();
            }
            callback.onResult(true);
        }else {
            showNoInternetDialog(callback,loggedIn);
        }
    }
    /**
     * Online, it closes the no-internet dialog and calls back with true. Offline, it only closes
     * that dialog and sends no callback.
     */
    public void checkConnectionWithCancel(final ConnectivityWithCancelCallback callback,final boolean loggedIn) {
        if (Helper.isOnline()) {
            if (noInternetDialog != null) {
                noInternetDialog.dismiss();
            }
            callback.onResult(true);
        }else {
            if (noInternetDialog != null) {
                noInternetDialog.dismiss();
            }
        }
    }
    /**
     * Needs progressDialog from onCreate. Each call is passed straight to the dialog, so show and
     * dismiss calls are not counted.
     */
    public void setLoading(final boolean show) {
        if (show) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    public FragmentManager obtainFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Goes through showPopupDialogWithContext, so it is skipped while another popup is showing.
     * Subscribe opens MySubscriptionActivity with clear-top and then closes the popup; skip only
     * closes it.
     */
    public void showSubscriptionDialog() {
        showPopupDialogWithContext(BaseActivity.this, new ChoiceListener() {
            @Override
            public void no(View v) {
                dismissPopupDialog();
            }

            @Override
            public void yes(View v) {
                onNavigate(MySubscriptionActivity.class, false, true, null);
                dismissPopupDialog();
            }
        }, new DialogModel(getString(R.string.skip), getString(R.string.subscribe), getString(R.string.subscribe_now), getString(R.string.get_unlimeted_access)), Boolean.FALSE);

    }

    /**
     * True only while the dialog held in popupDialog is visible; false before any popup is built.
     */
    public boolean isPopupShowing() {
        return popupDialog != null && popupDialog.isShowing();
    }

    /**
     * Builds a new dialog on every call and keeps it in retryDialog. Retry dismisses first and
     * then calls holder.retry, so a failed retry can open a fresh dialog. BadTokenException,
     * thrown when the window can no longer attach, is printed instead of crashing, as is
     * UndeliverableException.
     */
    public void showNetworkErrorDialog(RetryListener holder) {
        try {
            final Dialog dialog = new Dialog(this, R.style.Comfirmation_Dialog);
            retryDialog = dialog;
            final DialogViewModel dialogViewModel = new DialogViewModel(new ChoiceListener() {
                @Override
                public void no(View v) {
                    dialog.dismiss();
                }

                @Override
                public void yes(View v) {
                    dialog.dismiss();
                    holder.retry();
                }
            }, getString(R.string.network_error), getString(R.string.cancel), getString(R.string.retry), Boolean.FALSE);
            PopupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup, null, false);
            // The button texts are set on the views directly as well as through the view model
            // bound on the next line.
            binding.rightButtonView.setText(getString(R.string.retry));
            binding.leftButtonView.setText(getString(R.string.cancel));
            binding.setViewModel(dialogViewModel);
            retryDialog.setContentView(binding.getRoot());
            Objects.requireNonNull(retryDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            retryDialog.show();
        }catch (UndeliverableException | WindowManager.BadTokenException ex){
            ex.printStackTrace();
        }
    }

    /**
     * Static accessors let the anonymous listeners, and other classes in this package, reach the
     * dialogs of a given activity.
     */
    static Dialog getNoInternetDialog(BaseActivity activity) {
        return activity.noInternetDialog;
    }

    static Dialog getRetryDialog(BaseActivity activity) {
        return activity.retryDialog;
    }

    public void dismissPopupDialog() {
        if (popupDialog != null) {
            popupDialog.dismiss();
        }
    }

    /**
     * The activity's own ChoiceListener: no() closes the no-internet dialog, and yes() does
     * nothing.
     */
    @Override
    public void no(View view) {
        noInternetDialog.dismiss();
    }

    @Override
    public void yes(View view) {
    }


    /**
     * Show success message
     *
     * @param message success message
     */
    public void showSuccessSnack(int message) {
        boolean postDelay = this instanceof ExploreActivity;
        SnackS.snackSucsess(this, getResources().getString(message), postDelay);
    }

    /**
     * @param error error message
     *              Show Error
     */
    public void showErrorSnackRes(int error) {
        try {
            boolean postDelay = this instanceof ExploreActivity;
            // A bad resource id or SnackS failure is logged rather than thrown.
            SnackS.snackError(this, getResources().getString(error), postDelay);
        } catch (Exception ex) {
            Logger.logError(ex);
        }
    }

    /**
     * Hide key board
     */
    public void hideKeyboard() {
        try {
            // Any failure while hiding the keyboard is logged so the triggering event does not
            // crash the screen.
            Helper.hideSoftKeyboard(this);
        } catch (Exception ex) {
            Logger.logError(ex);
        }
    }


    /**
     * Unlike showErrorSnackRes, exceptions here are not caught.
     */
    public void showErrorSnackRes2(int rsid) {
        boolean postDelay = (this instanceof ExploreActivity);
        SnackS.snackError(this, getResources().getString(rsid), postDelay);

    }

    public String getStringRes(int rsid) {
        return getString(rsid);
    }

    /**
     * Always hides the loading dialog first. Each listed code maps to its code_ string. 426, 457,
     * 469, 476, 489, 490 and 498 show as information snacks, the rest as error snacks. 458 opens
     * the dialog activity instead and returns. Codes without a case, such as 479 or 500, return
     * after hiding the loader and show nothing. showResult is not read.
     */
    public void handleErrorCode(int code,boolean showResult) {
        setLoading(false);
        Logger.logFormat("error code %s", code);
        String errorMessage = null;
        // some codes are shown as information instead of error
        boolean information = false;
        boolean postDelay = (this instanceof ExploreActivity);
        switch (code) {
            case -2:
                errorMessage = getString(R.string.code_2);
                break;
            case 409:
                errorMessage = getString(R.string.code_409);
                break;
            case 410:
                errorMessage = getString(R.string.code_410);
                break;
            case 411:
                errorMessage = getString(R.string.code_411);
                break;
            case 412:
                errorMessage = getString(R.string.code_412);
                break;
            case 413:
                errorMessage = getString(R.string.code_413);
                break;
            case 414:
                errorMessage = getString(R.string.code_414);
                break;
            case 415:
                errorMessage = getString(R.string.code_415);
                break;
            case 416:
                errorMessage = getString(R.string.code_416);
                break;
            case 417:
                errorMessage = getString(R.string.code_417);
                break;
            case 418:
                errorMessage = getString(R.string.code_418);
                break;
            case 419:
                errorMessage = getString(R.string.code_419);
                break;
            case 420:
                errorMessage = getString(R.string.code_420);
                break;
            case 421:
                errorMessage = getString(R.string.code_421);
                break;
            case 422:
                errorMessage = getString(R.string.code_422);
                break;
            case 423:
                errorMessage = getString(R.string.code_423);
                break;
            case 424:
                errorMessage = getString(R.string.code_424);
                break;
            case 425:
                errorMessage = getString(R.string.code_425);
                break;
            case 426:
                errorMessage = getString(R.string.code_426);
                information = true;
                break;
            case 427:
                errorMessage = getString(R.string.code_427);
                break;
            case 428:
                errorMessage = getString(R.string.code_428);
                break;
            case 429:
                errorMessage = getString(R.string.code_429);
                break;
            case 430:
                errorMessage = getString(R.string.code_430);
                break;
            case 431:
                errorMessage = getString(R.string.code_431);
                break;
            case 432:
                errorMessage = getString(R.string.code_432);
                break;
            case 433:
                errorMessage = getString(R.string.code_433);
                break;
            case 434:
                errorMessage = getString(R.string.code_434);
                break;
            case 435:
                errorMessage = getString(R.string.code_435);
                break;
            case 436:
                errorMessage = getString(R.string.code_436);
                break;
            case 437:
                errorMessage = getString(R.string.code_437);
                break;
            case 438:
                errorMessage = getString(R.string.code_438);
                break;
            case 439:
                errorMessage = getString(R.string.code_439);
                break;
            case 440:
                errorMessage = getString(R.string.code_440);
                break;
            case 441:
                errorMessage = getString(R.string.code_441);
                break;
            case 442:
                errorMessage = getString(R.string.code_442);
                break;
            case 443:
                errorMessage = getString(R.string.code_443);
                break;
            case 444:
                errorMessage = getString(R.string.code_444);
                break;
            case 445:
                errorMessage = getString(R.string.code_445);
                break;
            case 446:
                errorMessage = getString(R.string.code_446);
                break;
            case 447:
                errorMessage = getString(R.string.code_447);
                break;
            case 448:
                errorMessage = getString(R.string.code_448);
                break;
            case 449:
                errorMessage = getString(R.string.code_449);
                break;
            case 450:
                errorMessage = getString(R.string.code_450);
                break;
            case 451:
                errorMessage = getString(R.string.code_451);
                break;
            case 452:
                errorMessage = getString(R.string.code_452);
                break;
            case 453:
                errorMessage = getString(R.string.code_453);
                break;
            case 454:
                errorMessage = getString(R.string.code_454);
                break;
            case 455:
                errorMessage = getString(R.string.code_455);
                break;
            case 456:
                errorMessage = getString(R.string.code_456);
                break;
            case 457:
                errorMessage = getString(R.string.code_457);
                information = true;
                break;
            case 458:
                // Returns at once, so neither snack is shown for this code.
                Methods.ShowDialogActivity(-3,this);
                return;
            case 459:
                errorMessage = getString(R.string.code_459);
                break;
            case 460:
                errorMessage = getString(R.string.code_460);
                break;
            case 461:
                errorMessage = getString(R.string.code_461);
                break;
            case 462:
                errorMessage = getString(R.string.code_462);
                break;
            case 463:
                errorMessage = getString(R.string.code_463);
                break;
            case 464:
                errorMessage = getString(R.string.code_464);
                break;
            case 465:
                errorMessage = getString(R.string.code_465);
                break;
            case 466:
                errorMessage = getString(R.string.code_466);
                break;
            case 467:
                errorMessage = getString(R.string.code_467);
                break;
            case 468:
                errorMessage = getString(R.string.code_468);
                break;
            case 469:
                errorMessage = getString(R.string.code_469);
                information = true;
                break;
            case 470:
                errorMessage = getString(R.string.code_470);
                break;
            case 471:
                errorMessage = getString(R.string.code_471);
                break;
            case 472:
                errorMessage = getString(R.string.code_472);
                break;
            case 473:
                errorMessage = getString(R.string.code_473);
                break;
            case 474:
                errorMessage = getString(R.string.code_474);
                break;
            case 475:
                errorMessage = getString(R.string.code_475);
                break;
            case 476:
                errorMessage = getString(R.string.code_476);
                information = true;
                break;
            case 477:
                errorMessage = getString(R.string.code_477);
                break;
            case 478:
                errorMessage = getString(R.string.code_478);
                break;
            case 480:
                errorMessage = getString(R.string.code_480);
                break;
            case 481:
                errorMessage = getString(R.string.code_481);
                break;
            case 482:
                errorMessage = getString(R.string.code_482);
                break;
            case 483:
                errorMessage = getString(R.string.code_483);
                break;
            case 484:
                errorMessage = getString(R.string.code_484);
                break;
            case 485:
                errorMessage = getString(R.string.code_485);
                break;
            case 486:
                errorMessage = getString(R.string.code_486);
                break;
            case 487:
                errorMessage = getString(R.string.code_487);
                break;
            case 488:
                errorMessage = getString(R.string.code_488);
                break;
            case 489:
                errorMessage = getString(R.string.code_489);
                information = true;
                break;
            case 490:
                errorMessage = getString(R.string.code_490);
                information = true;
                break;
            case 497:
                errorMessage = getString(R.string.code_497);
                break;
            case 498:
                errorMessage = getString(R.string.code_498);
                information = true;
                break;

            case 600:
                errorMessage = getString(R.string.code_600);
                break;
            case 601:
                errorMessage = getString(R.string.code_601);
                break;
            case 602:
                errorMessage = getString(R.string.code_602);
                break;
            case 603:
                errorMessage = getString(R.string.code_603);
                break;
            case 604:
                errorMessage = getString(R.string.code_604);
                break;
            case 605:
                errorMessage = getString(R.string.code_605);
                break;
            case 606:
                errorMessage = getString(R.string.code_606);
                break;
            case 607:
                errorMessage = getString(R.string.code_607);
                break;
            default:
                // Unlisted codes end here with errorMessage still null and no snack shown.
                return;
        }
        if (information) {
            SnackS.snackInformation(this, errorMessage, postDelay);
        } else {
            SnackS.snackError(this, errorMessage, postDelay);
        }
    }

    /**
     * Sends the event name and bundle to FirebaseAnalytics for this context.
     */
    public void logFirebaseEvent(Bundle bundle, String eventName) {
        FirebaseAnalytics.getInstance(this).logEvent(eventName, bundle);
    }

    /**
     * Shows the message text as given; any exception from SnackS is logged, not thrown.
     */
    public void showErrorSnackMessage(String message) {
        try {
            boolean postDelay = this instanceof ExploreActivity;
            SnackS.snackError(this, message, postDelay);
        } catch (Exception ex) {
            Logger.logError(ex);
        }
    }



    /**
     * Compares the accountId query parameter with the session's account id. A missing parameter
     * becomes "0". Null data, or a value Long.parseLong rejects, goes to the catch and is only
     * logged. Example: accountId=42 against account 42 shows nothing; against 43 it shows the
     * different-account dialog.
     */
    protected void checkDeepLinkAccount() {
        try {
            Uri data = getActivity().getIntent().getData();
            String deepLinkAccountID = (Objects.requireNonNull(data).getQueryParameter("accountId") == null) ? "0" : Objects.requireNonNull(data.getQueryParameter("accountId"));
            if (viewModel.userSessionManager.getAccountID() != Long.parseLong(deepLinkAccountID)) {
                DialogUtils.showInformativeDialog(this, "", getString(R.string.deep_link_different_account), getString(R.string.ok), false, null);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Unlike createSongSheet, this puts a new ClipOptionsViewModel in the caller's ObservableField
     * and leaves sheetViewModel alone. It only builds the sheet; a later toggle or showBottomSheet
     * displays it.
     */
    public void showSongSheet(final ObservableField<ClipOptionsViewModel> optionsViewModel, SongSheetListener callback) {
            MenuSongSheetBinding binding = DataBindingUtil.inflate(LayoutInflater.from(ApplicationContext.getAppContext()), R.layout.menu_song_sheet, null, false);
        optionsViewModel.set(new ClipOptionsViewModel());
            bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
            binding.setOptions(optionsViewModel.get());
            binding.setListener(callback);
            bottomSheetDialog.setContentView(binding.getRoot());
            BottomSheetBehavior.from((View) binding.getRoot().getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
    /**
     * With open true, the sheet toggles between shown and dismissed. With false, it is dismissed
     * if built. With no sheet built, nothing happens.
     */
    private void toggleBottomSheet(final Boolean open) {
        if (bottomSheetDialog != null&& bottomSheetDialog.isShowing()&&open) {
            bottomSheetDialog.dismiss();
        }else if(bottomSheetDialog != null&& !bottomSheetDialog.isShowing()&&open){
            bottomSheetDialog.show();
        }else if(bottomSheetDialog != null&&!open){
            bottomSheetDialog.dismiss();
        }
    }
}
