package com.norretra.ios.view.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;
import com.norretra.ios.utils.DialogUtils;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.LauncherEvent;
import com.norretra.ios.utils.Methods;

import app.base.BaseActivity;
import app.callback.ChoiceListener;
import app.viewmodel.LauncherViewModel;

/**
 * The first screen, and the target of deep links. It has no layout: its view model loads the
 * country and the global configuration and then opens the next screen. The values it loads are
 * kept in the static fields below for the whole app.
 */
public class LauncherActivity extends BaseActivity<LauncherViewModel, ViewDataBinding> {

    /**
     * The app language id (1 English, 2 Arabic; above 1 means right-to-left). The other names in
     * this group hold the same value for the screens that read it under them.
     */
    public static long currentLanguage;
    public static long languageId;
    public static long language;
    public static long languageIndex;
    public static long APP_LANGUAGE;
    public static long languageMode;
    public static long p;
    public static long profileId;
    public static long launchCount;
    public static long skipCount;
    public static long userType;
    public static long AVATAR_VER;
    public static long autoScrollDirection;

    /** True in the music flavour of the app, which this build is not. */
    public static boolean isMusicApp;
    public static boolean x;
    public static boolean paymentSource;
    public static boolean paymentExtra;
    public static boolean paymentCheckExtra;
    public static boolean showLimitedSubscriptions;
    public static boolean compactSearchTabs;

    /** True on a rooted device (downloads are refused there). */
    public static boolean isDeviceRooted;
    public static boolean isRooted;
    public static boolean isRootedDevice;
    public static boolean downloadsDisabled;

    /** Storage kept free beyond a download, in percent of its size. */
    public static int downloadPercentage;
    public static int extraSpacePercent;
    public static int storageReservePercent;
    public static int storageMarginPercent;

    /** The country of the user, as the server reports it (ISO code). */
    public static String countryCode;
    public static String countryNameCode;

    /** Prefix of shared links. */
    public static String y;
    public static String shareBaseUrl;

    public static boolean recentSearchEnabled;

    public static void setCurrentLanguage(long value) {
        currentLanguage = languageId = language = languageIndex = APP_LANGUAGE = languageMode = p = profileId
                = launchCount = skipCount = userType = AVATAR_VER = autoScrollDirection = value;
    }

    public static void setDeviceRooted(boolean value) {
        isDeviceRooted = isRooted = isRootedDevice = downloadsDisabled = value;
    }

    public static void setDownloadPercentage(int value) {
        downloadPercentage = extraSpacePercent = storageReservePercent = storageMarginPercent = value;
    }

    public static void setCountryCode(String value) {
        countryCode = countryNameCode = value;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected Class<LauncherViewModel> getViewModelClass() {
        return LauncherViewModel.class;
    }

    @Override
    protected void initViews() {
        viewModel.getLauncherEvents().observe(this, this::handleLauncherEvent);
        viewModel.getNavigateEvents().observe(this, this::handleNavigateEvent);
    }

    /**
     * Type 0 blocks the app with a message (closing it closes the app); type 2 asks for the
     * update.
     */
    private void handleLauncherEvent(Event<LauncherEvent> event) {
        LauncherEvent launcherEvent = event.getContentIfNotHandled();
        if (launcherEvent == null) return;
        if (launcherEvent.getAction() == 2) {
            Methods.ShowDialogActivity(-5, this);
        } else {
            DialogUtils.showInformativeDialog(this, "", getString(launcherEvent.getMessage()), getString(R.string.ok), false, new ChoiceListener() {
                @Override
                public void no(View view) {
                    finishAffinity();
                }

                @Override
                public void yes(View view) {
                    finishAffinity();
                }
            });
        }
    }

    /**
     * Offline audio is playing in the open home screen: go back to it instead of starting again.
     */
    private void handleNavigateEvent(Event<Boolean> event) {
        if (event.getContentIfNotHandled() == null) return;
        Intent intent = new Intent(this, ExploreActivity.class);
        intent.putExtra("OFFLINE", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }
}
