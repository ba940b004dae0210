/*
 * Gives each screen fragment a data-binding layout and a factory-built view model, and turns the
 * view model's one-shot events into dialogs, bottom sheets, snackbars, navigation and storage
 * checks. initView fixes the setup order: inflate the binding, inject dependencies, create and
 * init the view model, run the subclass's setupViews, subscribe every event stream, then call
 * onViewReady. Each handler reads its event once and passes the content to a local dialog builder
 * or to the host activity, which must be a BaseActivity. Dialog fields hold the most recently
 * built dialog, so later toggle and dismiss calls act on that one. onActivityCreated creates the
 * main-thread handler and the progress dialog that navigation and progress events depend on.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.service.repository.model.DialogModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.ActivityNavigator;
import com.norretra.ios.utils.CheckConnectivityDownLoadEvent;
import com.norretra.ios.utils.CheckConnectivityEvent;
import com.norretra.ios.utils.Constant;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.EventThreeParameter;
import com.norretra.ios.utils.EventTwoParameter;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.FirebaseEvent;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.utils.SnackS;
import com.norretra.ios.utils.ViewModelFactory;
import com.norretra.ios.view.ui.activity.ExploreActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.MySubscriptionActivity;

import app.callback.ChoiceListener;
import app.callback.ConfirmListener;
import app.callback.ConfirmationListener;
import app.callback.ConnectivityCallback;
import app.callback.CreateClickListener;
import app.callback.NavigationListener;
import app.callback.OpenPlaylistListener;
import app.callback.PlaybackEvents;
import app.callback.RetryListener;
import app.callback.SongSheetListener;
import app.callback.ToggleListener;

import java.util.Objects;

import app.base2.FragmentNavigator;

import app.binding.SelectPlayListBinding;
import app.binding.PopupBinding;
import app.binding.DialogInputBinding;
import app.binding.MenuSongSheetBinding;
import app.binding.MenuBottomPlaylistSheetBinding;

import app.manager.NavigationBridge;

import app.config2.DownloadUtil;

import app.ui2.ClipOptionsViewModel;
import app.ui2.DialogViewModel;
import app.ui2.PlaylistOptionsViewModel;
import app.ui2.TitleEditViewModel;

import app.viewmodel3.PlaylistDialogViewModel;

import app.navigation.ChildFragmentProvider;

import app.logging.Logger;

import app.di.InjectionHelper;

/**
 * T is the view model class returned by getViewModelClass and S is the binding generated for
 * getLayoutId's layout; onNavigate fulfils NavigationListener by building and starting an Intent.
 */
public abstract class BaseFragment<T extends BaseViewModel, S extends ViewDataBinding> extends Fragment implements NavigationListener {

    /**
     * Bound to the main looper in onActivityCreated; used to delay the start of NewPlayerActivity
     * by 200 ms, so navigation to it needs onActivityCreated to have run.
     */
    protected Handler uiHandler;
    /**
     * Not set here; InjectionHelper.inject fills it in initView before the ViewModelProvider call
     * that needs it.
     */
    ViewModelFactory viewModelFactory;

    public T viewModel;

    public S binding;

    /**
     * Holds only the latest song sheet; showSongSheet replaces it and toggleSongSheet and the
     * storage check act on it.
     */
    private BottomSheetDialog songSheetDialog;

    public BottomSheetDialog playlistSheetDialog;
    /**
     * Each field keeps the last dialog of its kind; progressDialog is created once in
     * onActivityCreated, the others on each show call.
     */
    private Dialog retryDialog, popupDialog, inputDialog, selectPlaylistDialog, progressDialog;
    public Dialog confirmDialog;

    /**
     * Shared by showConfirmPopup and showPopup, so it refers to whichever popup was built last.
     */
    public DialogViewModel popupViewModel;

    protected abstract Class<T> getViewModelClass();

    protected abstract void setupViews();

    public abstract int getLayoutId();

    /**
     * Closes only the latest popup from showPopup; an older popup whose reference was overwritten
     * stays open.
     */
    public void dismissPopup() {
        if (popupDialog != null)
            popupDialog.dismiss();
    }

    public T getViewModel() {
        return viewModel;
    }

    /**
     * The host activity's sheet view model, so the host must be a BaseActivity or the cast throws
     * ClassCastException.
     */
    public ClipOptionsViewModel getActivityCurrentItem() {
        return ((BaseActivity) requireActivity()).getSheetViewModel();
    }

    /**
     * Runs on the worker thread started by runDownloadCheckAsync, so the success callback also
     * fires off the main thread. The new file size is the parameter; a download goes ahead only if
     * leftover bytes of started downloads, the new file and a reserve all fit in free internal
     * memory.
     */
    private void checkStorageAndDownload(Long activityWatchList, ToggleListener activityListener) {
        // Stored bytes already left the free space: only what started downloads still need counts.
        long totalMediaSize = DownloadUtil.getInstance().getDownloadRepository().getTotalDownloadedSize()
                - DownloadUtil.getInstance().getDownloadRepository().getDownloadedSize();

        // Percent as a fraction, e.g. a reserve of 10 gives 0.1.
        double percentFactor = LauncherActivity.storageReservePercent / 100.0;

// Reserved storage as a percentage of the download size
        long reservedSpace = (long) (activityWatchList * percentFactor);

// Total space needed = rest of started downloads + new download + reserved space
        long spaceNeeded = totalMediaSize + activityWatchList + reservedSpace;

// Check against available internal memory
        boolean hasEnoughSpace = spaceNeeded < Helper.getAvailableInternalMemorySize();

        // Example: 1500 of 2000 started bytes stored leaves 500; a 500-byte file with 0.1 reserve
        // adds 500 + 50, so 1050 must be strictly below free memory; at exactly 1050 the download
        // is refused.
        if (hasEnoughSpace)
            activityListener.onToggleChanged(true);
        else {
            // UI work has to move to the main thread because this method runs on a background
            // thread.
            requireActivity().runOnUiThread(() -> {
                // The song sheet is closed before the dialog activity opens so it is not left over
                // it.
                if (songSheetDialog != null)
                    songSheetDialog.dismiss();
                showDialogActivity();
            });
        }
    }

    private void showDialogActivity() {
        // Minimizes the player before opening the dialog activity for the low-storage case.
        NavigationBridge.getInstance().minimizePlayer();
        Bundle mBundle = new Bundle();
        mBundle.putInt("ID", -1);
        mBundle.putInt("TYPE", 0);
        // Opens the dialog activity with ID -1 and TYPE 0 in its bundle.
        Methods.ShowDialogActivity(requireActivity(), mBundle);
    }

    // Base Fragment methods
    private void observeViewModel() {
        // Observers use the view lifecycle, so they are removed when the view is destroyed and
        // delivery resumes with a new view.
        viewModel.getMessageEvent().observe(getViewLifecycleOwner(), this::handleMessageEvent);
        viewModel.getNetworkErrorEvent().observe(getViewLifecycleOwner(), this::handleRetryEvent);
        viewModel.getErrorParamsEvent().observe(getViewLifecycleOwner(), this::handleThreeParamEvent);
        viewModel.getProgressEvent().observe(getViewLifecycleOwner(), this::handleProgressEvent);
        // Progress and loading events both drive the same progress dialog.
        viewModel.getLoadingEvent().observe(getViewLifecycleOwner(), this::handleProgressEvent);
        viewModel.getSongSheetEvent().observe(getViewLifecycleOwner(), this::handleSongSheetEvent);
        viewModel.getPlaybackEvent().observe(getViewLifecycleOwner(), this::handlePlaylistSheetEvent);
        viewModel.getConfirmationEvent().observe(getViewLifecycleOwner(), this::handlePlaylistInputEvent);
        viewModel.getTitleData().observe(getViewLifecycleOwner(), this::logScreenEvent);
        viewModel.getPlaylistSelectEvent().observe(getViewLifecycleOwner(), this::handleSelectPlaylistEvent);
        viewModel.getResultEvent().observe(getViewLifecycleOwner(), this::handleSelectDialogEvent);
        viewModel.getInputDialogEvent().observe(getViewLifecycleOwner(), this::handleProgressToggle);
        viewModel.getIntPairEvent().observe(getViewLifecycleOwner(), this::handlePlayerEvent);
        viewModel.getDialogEvent().observe(getViewLifecycleOwner(), this::handleSongSheetToggle);
        viewModel.getPlayerEvent().observe(getViewLifecycleOwner(), this::handleConnectivityCheck);
        viewModel.getSubscriptionEvent().observe(getViewLifecycleOwner(), this::handleSubscribeEvent);
        viewModel.getInfoSnackEvent().observe(getViewLifecycleOwner(), this::handleInfoSnackEvent);
        viewModel.getIndexEvent().observe(getViewLifecycleOwner(), this::handleIntEvent);
        viewModel.getIntentEvent().observe(getViewLifecycleOwner(), this::handleIntentEvent);
        viewModel.getDownloadToggleEvent().observe(getViewLifecycleOwner(), this::handleDownloadCheckEvent);
        viewModel.getChoiceEvent().observe(getViewLifecycleOwner(), this::handleDialogEvent);
        viewModel.getPopupEvent().observe(getViewLifecycleOwner(), this::handleDismissEvent);
        viewModel.getFinishEvent().observe(getViewLifecycleOwner(), this::handleFinishEvent);
        viewModel.getNavigationEvent().observe(getViewLifecycleOwner(), this::handleNavigationEvent);
        viewModel.getFirebaseEvent().observe(getViewLifecycleOwner(), this::handleFirebaseEvent);
        viewModel.getConnectivityEvent().observe(getViewLifecycleOwner(), this::handleConnectivityEvent);
        viewModel.getDownloadConnectivityEvent().observe(getViewLifecycleOwner(), this::handleDownloadConnectivityEvent);
    }

    /**
     * getContentIfNotHandled marks the event consumed, so a replay after a view recreation shows
     * nothing; peekContent then reads the same value without consuming it.
     */
    private void handleMessageEvent(Event<String> event) {
        if (event.getContentIfNotHandled() != null) {
            showSnackError(event.peekContent());
        }
    }

    private void handleRetryEvent(Event<RetryListener> event) {
        if (event.getContentIfNotHandled() != null) {
            showRetryDialog(event.peekContent());
        }
    }

    /**
     * The Boolean is the requested visibility: true shows the progress dialog and false dismisses
     * it.
     */
    private void handleProgressEvent(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            setProgressVisible(event.peekContent());
        }
    }

    /**
     * The sheet is only built here; a later toggle event shows it.
     */
    private void handleSongSheetEvent(EventTwoParameter<ObservableField<ClipOptionsViewModel>, SongSheetListener> event) {
        if (event.getContentIfNotHandled() != null) {
            showSongSheet(event.peekContent(), event.peekSecondContent());
        }
    }

    private void handlePlaylistSheetEvent(EventTwoParameter<ObservableField<PlaylistOptionsViewModel>, PlaybackEvents> event) {
        if (event.getContentIfNotHandled() != null) {
            showPlaylistSheet(event.peekContent(), event.peekSecondContent());
        }
    }

    private void handlePlaylistInputEvent(EventTwoParameter<ObservableField<TitleEditViewModel>, ConfirmationListener> event) {
        if (event.getContentIfNotHandled() != null) {
            showCreatePlaylistDialog(event.peekContent(), event.peekSecondContent());
        }
    }

    private void handleSelectPlaylistEvent(EventThreeParameter<ObservableField<PlaylistDialogViewModel>, CreateClickListener, OpenPlaylistListener> event) {
        if (event.getContentIfNotHandled() != null) {
            showSelectPlaylistDialog(event.peekContent(), event.peekSecondContent(), event.peekThirdContent());
        }
    }

    private void handleSelectDialogEvent(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            toggleSelectPlaylistDialog(event.peekContent());
        }
    }

    /**
     * Wired to the view model's input dialog event and drives the create-playlist input dialog.
     */
    private void handleProgressToggle(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            toggleInputDialog(event.peekContent());
        }
    }

    private void handlePlayerEvent(EventTwoParameter<Integer, Integer> event) {
        if (event.getContentIfNotHandled() != null) {
            playVideo(event.peekContent(), event.peekSecondContent());
        }
    }

    private void handleSongSheetToggle(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            toggleSongSheet(event.peekContent());
        }
    }

    private void handleConnectivityCheck(EventTwoParameter<UserSessionManager, ConfirmListener> event) {
        if (event.getContentIfNotHandled() != null) {
            checkConnectivityDownload(event.peekContent(), event.peekSecondContent());
        }
    }

    /**
     * Any non-null value opens the subscribe popup; true and false behave the same.
     */
    private void handleSubscribeEvent(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            showSubscribePopup();
        }
    }

    private void handleInfoSnackEvent(Event<Integer> event) {
        if (event.getContentIfNotHandled() != null) {
            showActivityInfoSnack(event.peekContent());
        }
    }

    private void handleIntEvent(Event<Integer> event) {
        if (event.getContentIfNotHandled() != null) {
            showActivityToast(event.peekContent());
        }
    }

    private void handleIntentEvent(Event<Intent> event) {
        if (event.getContentIfNotHandled() != null) {
            startIntentFromActivity(event.peekContent());
        }
    }

    /**
     * The Long is the size of the file to download and the listener receives true when space
     * suffices.
     */
    private void handleDownloadCheckEvent(EventTwoParameter<Long, ToggleListener> event) {
        if (event.getContentIfNotHandled() != null) {
            runDownloadCheckAsync(event.peekContent(), event.peekSecondContent());
        }
    }


    /**
     * The confirm flag is always false on this path.
     */
    private void handleDialogEvent(EventTwoParameter<ChoiceListener, DialogModel> event) {
        if (event.getContentIfNotHandled() != null) {
            showConfirmPopup(event.peekContent(), event.peekSecondContent(), false);
        }
    }

    private void handleDismissEvent(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            clearActivityState();
        }
    }

    /**
     * Third value picks the route: true passes the code to the host's error-code handling, false
     * shows the code as an error snackbar message.
     */
    private void handleThreeParamEvent(EventThreeParameter<Integer, Boolean, Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            if (event.peekThirdContent())
                showPlayerScreen(event.peekContent(), event.peekSecondContent());
            else
                showActivityMessage(event.peekContent());
        }
    }

    private void handleFinishEvent(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            finishActivity();
        }
    }

    /**
     * A request code above zero starts the activity for a result; zero or below starts it plainly.
     */
    private void handleNavigationEvent(Event<ActivityNavigator> event) {
        ActivityNavigator navigator = event.getContentIfNotHandled();
        if (navigator != null) {
            if (navigator.getCode() > 0)
                startActivityForResultWithClear(navigator.getCls(), navigator.isClearTask(), navigator.isClearTop(), navigator.getBundle(), navigator.getCode());
            else
                onNavigate(navigator.getCls(), navigator.isClearTask(), navigator.isClearTop(), navigator.getBundle());
        }
    }

    private void handleFirebaseEvent(Event<FirebaseEvent> event) {
        FirebaseEvent firebaseEvent = event.getContentIfNotHandled();
        if (firebaseEvent != null) {
            logFirebaseEvent(firebaseEvent.getBundle(), firebaseEvent.getEvent());
        }
    }

    /**
     * Type 1 checks connection and may show a dialog using the login flag, 2 checks internet, 3
     * checks online status; any other type is ignored.
     */
    private void handleConnectivityEvent(Event<CheckConnectivityEvent> event) {
        CheckConnectivityEvent connectivityEvent = event.getContentIfNotHandled();
        if (connectivityEvent != null) {
            switch (connectivityEvent.getType()) {
                case 1 ->
                        checkConnectionOrShowDialog(connectivityEvent.getConnectedToInternet(), connectivityEvent.isLoggedIn());
                case 3 ->
                        checkOnlineStatus(connectivityEvent.getConnectedToInternet());
                case 2 ->
                        handleConnectedCheck(connectivityEvent.getConnectedToInternet());
            }
        }
    }

    public void handleConnectedCheck(ConnectivityCallback connectedToInternet) {
        ((BaseActivity) requireActivity()).checkInternetConnection(connectedToInternet);
    }

    /**
     * Forwards the callback and the cellular-data flag to the host's download connection check.
     */
    private void handleDownloadConnectivityEvent(Event<CheckConnectivityDownLoadEvent> event) {
        CheckConnectivityDownLoadEvent connectivityEvent = event.getContentIfNotHandled();
        if (connectivityEvent != null) {
            checkDownloadConnection(connectivityEvent.getConnectedToInternetDownload(), connectivityEvent.isCellularDataEnabled());
        }
    }

    public void showActivityInfoSnack(int messageId) {
        ((BaseActivity) requireActivity()).showInfoSnackRes(messageId);
    }

    public String getActivityString(int resId) {
        return ((BaseActivity) requireActivity()).getStringRes(resId);
    }

    public void logFirebaseEvent(Bundle bundle, String event) {
        ((BaseActivity) requireActivity()).logFirebaseEvent(bundle, event);
    }

    private void checkConnectivityDownload(UserSessionManager activity, ConfirmListener listener) {
        Helper.checkConnectivityDownload(requireContext(), listener, activity);
    }

    private void logScreenEvent(String screenName) {
        FireBaseEventUtils.fireScreenEvent(requireContext(), screenName);
    }

    /**
     * Each call starts a new thread; storage queries stay off the main thread and the callback is
     * not moved back to it.
     */
    private void runDownloadCheckAsync(Long activityWatchList, ToggleListener onToggleListener) {
        new Thread(() -> checkStorageAndDownload(activityWatchList, onToggleListener)).start();
    }

    /**
     * true switches the dialog between shown and hidden, false always dismisses, and nothing
     * happens while no input dialog has been built.
     */
    private void toggleInputDialog(Boolean onToggleListener) {
        if ((inputDialog != null) && (onToggleListener) && inputDialog.isShowing())
            inputDialog.dismiss();
        else if ((inputDialog != null) && (onToggleListener) && !inputDialog.isShowing())
            inputDialog.show();
        else if (inputDialog != null && !onToggleListener)
            inputDialog.dismiss();
    }

    /**
     * Same toggle rule as the input dialog: true flips visibility, false dismisses, a missing
     * sheet is ignored.
     */
    private void toggleSongSheet(Boolean onToggleListener) {
        if ((songSheetDialog != null) && (onToggleListener) && songSheetDialog.isShowing())
            songSheetDialog.dismiss();
        else if ((songSheetDialog != null) && (onToggleListener) && !songSheetDialog.isShowing())
            songSheetDialog.show();
        else if (songSheetDialog != null && !onToggleListener)
            songSheetDialog.dismiss();
    }

    /**
     * clearTask adds NEW_TASK and CLEAR_TASK, clearTop adds CLEAR_TOP, and extras are copied only
     * when non-null.
     */
    public void startActivityForResultWithClear(Class<?> destination, boolean clearTask, boolean clearTop, Bundle extras, int requestCode) {
        Intent intent = new Intent(this.getContext(), destination);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Only NewPlayerActivity is started 200 ms later through uiHandler; other destinations
        // start immediately.
        if (destination == NewPlayerActivity.class) {
            uiHandler.postDelayed(() -> startIntentForResult(intent, requestCode), 200);
        } else
            startActivityForResult(intent, requestCode);
    }

    /**
     * Hides the keyboard before passing the back press to NavigationBridge.
     */
    private void onBackClick(View v) {
        clearActivityState();
        NavigationBridge.getInstance().onArtistBackPress();
    }

    public void setBackClickListener(ImageView view) {
        view.setOnClickListener(this::onBackClick);
    }

    /**
     * The dialog is kept both in a final local for the listener and in retryDialog; a second call
     * replaces the field while the first dialog's buttons still close their own dialog.
     */
    public void showRetryDialog(RetryListener retryListener) {
        Context context = requireContext();
        final Dialog dialog = new Dialog(context, R.style.Comfirmation_Dialog);
        retryDialog = dialog;
        retryDialog.setCanceledOnTouchOutside(false);
        DialogViewModel popupViewModel = new DialogViewModel(new ChoiceListener() {
            @Override
            public void no(View view) {
                dialog.dismiss();
            }

            @Override
            public void yes(View view) {
                // Dismisses before calling retry so a retry that opens a new dialog does not stack
                // it over this one.
                dialog.dismiss();
                retryListener.retry();
            }
        }, getString(R.string.network_error), getString(R.string.cancel), getString(R.string.retry), false);

        PopupBinding popupBinding = (PopupBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup, null, false);
        // Button labels are set on the views as well as passed to the view model.
        popupBinding.rightButtonView.setText(getString(R.string.retry));
        popupBinding.leftButtonView.setText(getString(R.string.cancel));
        popupBinding.setViewModel(popupViewModel);

        retryDialog.setContentView(
                popupBinding.getRoot());
        // Throws NullPointerException if the dialog has no window; the transparent background lets
        // the popup layout draw its own shape.
        Objects.requireNonNull(retryDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        retryDialog.show();

    }

    /**
     * Builds and shows a popup whose texts come from dialogModel; it replaces confirmDialog and
     * popupViewModel, so only the newest popup is reachable through the fields.
     */
    protected void showConfirmPopup(ChoiceListener choiceListener, DialogModel dialogModel, Boolean confirm) {
        confirmDialog = new Dialog(requireContext(), R.style.Comfirmation_Dialog);
        confirmDialog.setCanceledOnTouchOutside(false);
        Objects.requireNonNull(confirmDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Texts start empty and are then filled by bind from dialogModel.
        popupViewModel = new DialogViewModel(choiceListener, "", "", "", confirm);
        popupViewModel.bind(dialogModel);
        PopupBinding popupBinding = (PopupBinding) DataBindingUtil.inflate(LayoutInflater.from(ApplicationContext.getAppContext()), R.layout.popup, null, false);
        popupBinding.setViewModel(popupViewModel);
        confirmDialog.setContentView(
                popupBinding.getRoot());
        confirmDialog.show();
    }

    private void startIntent(Intent myIntent) {
        startActivity(myIntent);
    }

    private void startIntentForResult(Intent myIntent, int code) {
        startActivityForResult(myIntent, code);
    }

    /**
     * Same Intent building as startActivityForResultWithClear but without a request code;
     * NewPlayerActivity is again delayed by 200 ms.
     */
    @Override
    public void onNavigate(Class<?> cls, boolean clearTask, boolean clearTop, Bundle bundle) {
        Intent intent = new Intent(this.getContext(), cls);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (cls == NewPlayerActivity.class) {
            uiHandler.postDelayed(() -> startIntent(intent), 200);
        } else
            startActivity(intent);
    }

    /**
     * Order matters: the binding exists before setupViews, the factory is injected before
     * ViewModelProvider uses it, and init has the fragment arguments and activity intent before
     * observers receive events.
     */
    private View initView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        InjectionHelper.inject(this);
        // Scoped to this fragment's own ViewModelStore, so the view model is not shared with the
        // activity or sibling fragments.
        viewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(getViewModelClass());
        viewModel.init(this.getArguments(), requireActivity().getIntent());
        setupViews();
        observeViewModel();
        onViewReady();
        return binding.getRoot();
    }

    /**
     * Called last in initView, after views are set up and observers are registered.
     */
    public void onViewReady() {
        // override to extend with view initialisation here
    }

    public S getBinding() {
        return binding;
    }

    public void showActivityLoader() {
        ((BaseActivity) requireActivity()).showBottomSheet();
    }

    public void refreshActivityLayout() {
        ((BaseActivity) requireActivity()).dismissBottomSheet();
    }

    /**
     * Runs after onCreateView, so uiHandler and progressDialog do not exist during setupViews or
     * onViewReady.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        uiHandler = new Handler(Looper.getMainLooper());
        // Built from the view's context, which requires the view to exist.
        progressDialog = Constant.getProgressDialog(requireView().getContext());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * languageIndex above 1 selects Arabic, 0 or 1 English; e.g. index 2 gives "ar".
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (LauncherActivity.languageIndex > 1)
            Helper.setLanguage(requireContext(), "ar");
        else
            Helper.setLanguage(requireContext(), "en");
    }

    /**
     * The language is applied before super.onCreate, with the same index rule as in
     * onConfigurationChanged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (LauncherActivity.languageIndex > 1)
            Helper.setLanguage(requireContext(), "ar");
        else
            Helper.setLanguage(requireContext(), "en");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    public void clearActivityState() {
        ((BaseActivity) requireActivity()).hideKeyboard();
    }

    /**
     * Yes navigates to MySubscriptionActivity with clear-top and then closes the popup; No only
     * closes it.
     */
    private void showSubscribePopup() {
        showPopup(requireContext(), new ChoiceListener() {
            @Override
            public void no(View view) {
                dismissPopup();
            }

            @Override
            public void yes(View view) {
                onNavigate(MySubscriptionActivity.class, false, true, null);
                dismissPopup();
            }
        }, new DialogModel(getString(R.string.skip), getString(R.string.subscribe), getString(R.string.subscribe_now), getString(R.string.get_unlimeted_access)), false);

    }

    /**
     * Replaces popupDialog and popupViewModel each call, so dismissPopup reaches only the newest
     * popup.
     */
    public void showPopup(Context context, ChoiceListener choiceListener, DialogModel dialogModel, Boolean confirm) {
        popupDialog = new Dialog(context, R.style.Comfirmation_Dialog);
        popupDialog.setCanceledOnTouchOutside(false);
        Objects.requireNonNull(popupDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupViewModel = new DialogViewModel(choiceListener, "", "", "", confirm);
        popupViewModel.bind(dialogModel);
        PopupBinding popupBinding = (PopupBinding) DataBindingUtil.inflate(LayoutInflater.from(ApplicationContext.getAppContext()), R.layout.popup, null, false);
        popupBinding.setViewModel(popupViewModel);
        popupDialog.setContentView(
                popupBinding.getRoot());
        popupDialog.show();
    }

    /**
     * Sends the media item and position to NewPlayerActivity's player action.
     */
    private void playVideo(Integer mediaItem, Integer position) {
        NewPlayerActivity.sendPlayerActionWithProgress(requireContext(), mediaItem, position);
    }

    public void showPopupOnActivity(ChoiceListener choiceListener, DialogModel dialogModel, Boolean confirm) {
        ((BaseActivity) requireActivity()).showPopup(choiceListener, dialogModel, confirm);
    }

    /**
     * Needs onActivityCreated to have run, since progressDialog is created there.
     */
    public void setProgressVisible(boolean visible) {
        if (visible)
            progressDialog.show();
        else
            progressDialog.dismiss();
    }

    public void showActivityMessage(int message) {
        ((BaseActivity) requireActivity()).showErrorSnackRes2(message);
    }

    /**
     * Any exception while showing the snackbar, such as no attached activity, is logged and
     * swallowed; Explore screens pass true to the snackbar helper.
     */
    public void showSnackError(String message) {
        try {
            boolean isExplore = (getActivity() instanceof ExploreActivity);
            SnackS.snackError(requireActivity(), message, isExplore);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public void showActivityToast(int message) {
        ((BaseActivity) requireActivity()).showSuccessSnack(message);
    }

    public boolean isPopupShowing() {
        return ((BaseActivity) requireActivity()).isPopupShowing();
    }

    public void checkDownloadConnection(ConfirmListener refreshSongs, boolean cellularDataEnabled) {
        ((BaseActivity) requireActivity()).checkDownloadConnection(refreshSongs, cellularDataEnabled);
    }

    public void checkConnectionOrShowDialog(ConnectivityCallback onCheckInternetListener, boolean isLoggedIn) {
        ((BaseActivity) requireActivity()).checkConnectionOrShowDialog(onCheckInternetListener, isLoggedIn);
    }

    public void checkOnlineStatus(ConnectivityCallback onCheckInternetListener) {
        ((BaseActivity) requireActivity()).checkOnlineStatus(onCheckInternetListener);
    }

    public void startIntentFromActivity(Intent intent) {
        ((BaseActivity) requireActivity()).startIntent(intent);
    }

    public void updateActivity() {
        ((BaseActivity) requireActivity()).dismissPopupDialog();
    }

    /**
     * Only the code reaches the host; the error handling is always called with false.
     */
    public void showPlayerScreen(int code, boolean isLive) {
        ((BaseActivity) requireActivity()).handleErrorCode(code, false);
    }

    public void finishActivity() {
        requireActivity().finish();
    }

    // Finds the fragment shown in the host's inner container and hands it with this fragment to the navigator
    public void navigateFromInnerContainer() {
        // Throws NullPointerException when the host has no current fragment or that fragment has
        // nothing in inner_container.
        Fragment fragment = ChildFragmentProvider.currentFragment(((BaseActivity) requireActivity()).obtainFragmentManager());
        Objects.requireNonNull(fragment);
        Fragment innerFragment = fragment.getChildFragmentManager().findFragmentById(R.id.inner_container);
        Objects.requireNonNull(innerFragment);
        // Adds this fragment on the inner fragment's manager with a back stack entry.
        FragmentNavigator.addWithBackStack(innerFragment.getFragmentManager(), this);
    }

    public MenuSongSheetBinding inflateSongSheet(SongSheetListener listener) {
        return ((BaseActivity) requireActivity()).createSongSheet(listener);
    }

    public void setText(TextView view, String text) {
        view.setText(text);
    }

    /**
     * The new ClipOptionsViewModel is placed into the caller's field so the caller and the sheet
     * share one instance.
     */
    private void showSongSheet(ObservableField<ClipOptionsViewModel> viewmodel, SongSheetListener listener) {

        MenuSongSheetBinding binding = (MenuSongSheetBinding) DataBindingUtil.inflate(LayoutInflater.from(ApplicationContext.getAppContext()), R.layout.menu_song_sheet, null, false);
        viewmodel.set(new ClipOptionsViewModel());
        songSheetDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialog);
        binding.setOptions(viewmodel.get());
        binding.setListener(listener);
        songSheetDialog.setContentView(
                binding.getRoot());
        // After setContentView the root's parent carries the sheet behavior; setting it expanded
        // makes the sheet open fully once shown.
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(((View) binding.getRoot().getParent()));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);


    }

    /**
     * Built and expanded but not shown here; playlistSheetDialog is public and no toggle for it
     * exists in this class.
     */
    private void showPlaylistSheet(ObservableField<PlaylistOptionsViewModel> viewmodel, PlaybackEvents onClickListener) {

        MenuBottomPlaylistSheetBinding binding = (MenuBottomPlaylistSheetBinding) DataBindingUtil.inflate(LayoutInflater.from(ApplicationContext.getAppContext()), R.layout.menu_bottom_playlist_sheet, null, false);
        viewmodel.set(new PlaylistOptionsViewModel(requireContext(), onClickListener));
        // Throws if the field holds null after set; the options are marked visible before binding.
        Objects.requireNonNull(viewmodel.get()).setVisible(true);
        playlistSheetDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialog);
        binding.setViewModel(viewmodel.get());
        playlistSheetDialog.setContentView(
                binding.getRoot());
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(((View) binding.getRoot().getParent()));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

    }

    /**
     * Built but not shown; toggleInputDialog shows it when the view model sends true.
     */
    private void showCreatePlaylistDialog(ObservableField<TitleEditViewModel> viewmodel, ConfirmationListener confirmationListener) {
        inputDialog = new Dialog(requireContext(), R.style.Comfirmation_Dialog);
        viewmodel.set(new TitleEditViewModel(requireContext(), R.string.create_playlist, R.string.name, confirmationListener));
        DialogInputBinding binding = (DialogInputBinding) DataBindingUtil.inflate(LayoutInflater.from(ApplicationContext.getAppContext()), R.layout.dialog_input, null, false);

        binding.setViewModel(viewmodel.get());

        inputDialog.setContentView(
                binding.getRoot());
        // Clears the input after binding so each new dialog starts with an empty name.
        Objects.requireNonNull(viewmodel.get()).input.set("");
    }

    private void showSelectPlaylistDialog(ObservableField<PlaylistDialogViewModel> viewmodel, CreateClickListener createClickListener, OpenPlaylistListener openPlaylistListener) {


        selectPlaylistDialog = new Dialog(requireContext(), R.style.Comfirmation_Dialog);
        // Anonymous subclass makes the back click close this dialog, using the field, so it closes
        // the latest select dialog.
        viewmodel.set(new PlaylistDialogViewModel(requireContext(), createClickListener, openPlaylistListener) {
            @Override
            public void onClickBack() {
                selectPlaylistDialog.dismiss();
            }
        });

        SelectPlayListBinding binding = (SelectPlayListBinding) DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.select_play_list, null, false);
        binding.setItem(viewmodel.get());

        selectPlaylistDialog.setContentView(binding.getRoot());
        // Hands the dialog and its root view to Helper.setPlayListDailog after the content is set.
        Helper.setPlayListDailog(selectPlaylistDialog, binding.getRoot());

    }

    /**
     * Same toggle rule as the other dialogs: true flips visibility, false dismisses, a missing
     * dialog is ignored.
     */
    private void toggleSelectPlaylistDialog(Boolean toggle) {

        if ((selectPlaylistDialog != null) && (toggle) && selectPlaylistDialog.isShowing())
            selectPlaylistDialog.dismiss();
        else if ((selectPlaylistDialog != null) && (toggle) && !selectPlaylistDialog.isShowing())
            selectPlaylistDialog.show();
        else if (selectPlaylistDialog != null && !toggle)
            selectPlaylistDialog.dismiss();

    }
}
