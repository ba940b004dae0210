/*
 * Shows one full-screen dialog whose title, subtitle, icon and button label are picked from the
 * integer "ID" extra and written into IdentifyViewModel, which the layout binds to in initViews.
 * onCreate passes the intent extras to setupDialogFromBundle, which stores the ID and the "TYPE"
 * extra in fields. onClickButton and onClickBack later switch on those same fields to decide where
 * the main button and the back action lead. TYPE picks between two wordings in the cases that use
 * it, and for 492 it also picks the action. With no extras the activity finishes right away.
 */
package com.norretra.ios.view.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.BlockedResponse;
import com.norretra.ios.utils.Converters;
import com.norretra.ios.utils.Helper;

import app.base.BaseActivity;

import java.util.Locale;

import app.binding.ActivityDialogCodeBinding;

import app.manager.NavigationBridge;

import app.viewmodel.IdentifyViewModel;

public class DialogCodeActivity extends BaseActivity<IdentifyViewModel, ActivityDialogCodeBinding> {
    /**
     * Read from the "ID" extra in setupDialogFromBundle and read again by both click handlers, so
     * the text shown and the button's action come from the same value. Bundle.getInt returns 0 for
     * a missing key, so an intent without "ID" gets the password-changed variant.
     */
    private int blockedAttempts;
    private void openForgotPassword() {
        onNavigate(ForgotPasswordActivity.class, false, true, null);
    }
    private void openContactSupport() {
        onNavigate(ContactSupportActivity.class, false, true, null);
    }
    /**
     * Read from the "TYPE" extra. 0 selects the password wording and any other value the
     * profile/passcode wording, but in onClickButton only 0 and 1 lead to an action.
     */
    private int type;

    public void setupDialogFromBundle(Bundle extras){
        // The logo is set first as the default avatar. Case 0 replaces it, the other cases keep
        // it, and an ID that matches no case shows only this avatar.
        viewModel.setAvatar(getDrawable(R.drawable.ic_logo_background));
        if (extras != null){
            blockedAttempts = extras.getInt("ID");
            type = extras.getInt("TYPE");
            switch (blockedAttempts){
                case 0 :
                    viewModel.setLoading(true);
                    viewModel.setAvatar(getDrawable(R.drawable.ic_back_auto_mirror));
                    viewModel.setTitle(getString(R.string.password_changed));
                    viewModel.setSubtitle(getString(R.string.your_password_was_reset));
                    viewModel.setIcon(getDrawable(R.drawable.ic_success));
                    viewModel.setMessage( (getString(R.string.done)));
                    break;
                case 448 :
                    // Only this case needs the serialized BlockedResponse, read under the key
                    // "serializable"; its blocked-until value feeds the date and time part of the
                    // subtitle.
                    BlockedResponse model = (BlockedResponse) extras.getSerializable("serializable");
                    viewModel.setTitle(getString(( type == 0 ? R.string.account_blocked :R.string.blocked_profile)));
                    // The subtitle has three parts: the attempt-limit sentence, a platform line
                    // break, then the formatted block date and time followed by the
                    // contact-support sentence.
                    String sub =getString(( type== 0? R.string.password_attempt_limit_exceeded: R.string.passcode_attempt_limit_exceeded)) + System.getProperty("line.separator") +formatBlockTime(model.getBlockedTillUtc()) +" " +getString(R.string.please_contact_support);
                    viewModel.setSubtitle(sub);
                    viewModel.setIcon(getDrawable(R.drawable.ic_blocked));
                    viewModel.setMessage(getString(R.string.contact_support));
                    break;
                case 492 :
                    viewModel.setTitle(getString((R.string.warning)));
                    viewModel.setSubtitle(getString((type == 0 ? R.string.one_attempt_left : R.string.one_attempt_left_profile)));
                    viewModel.setIcon(getDrawable(R.drawable.ic_warning_dialog));
                    viewModel.setMessage(getString(type == 0 ? R.string.reset_password : R.string.reset_passcode));
                    break;
                case -1 :
                    viewModel.setTitle(getStringRes(R.string.required_space));
                    viewModel.setIcon(getDrawable(R.drawable.ic_no_storage));
                    viewModel.setMessage(getString(R.string.clean_up));
                    break;
                case -2 :
                    viewModel.setTitle(getStringRes(R.string.you_cant_play_content));
                    viewModel.setSubtitle(getStringRes(R.string.drm_licence_expired));
                    viewModel.setIcon(getDrawable(R.drawable.ic_drm));
                    viewModel.setMessage(getString(R.string.ok));
                    break;
                case -3 :
                    viewModel.setTitle(getStringRes(R.string.limit_exceeded_title));
                    viewModel.setSubtitle(getStringRes(R.string.limit_exceeded_sub));
                    viewModel.setIcon(getDrawable(R.drawable.ic_limit_exceeded));
                    viewModel.setMessage(getString(R.string.view_devices));
                    // Hides the first option for this variant; case -5 hides the second option
                    // instead.
                    viewModel.setShowFirstOption(false);

                    break;
                case -4 :
                    viewModel.setTitle(getStringRes(R.string.paid_content_subscribe_title));
                    viewModel.setSubtitle(getStringRes(R.string.paid_content_subscribe_subTitle));
                    viewModel.setIcon(getDrawable(R.drawable.ic_info_expired));
                    viewModel.setMessage(getString(R.string.go_to_homepage));

                    break;
                case -5 :
                    viewModel.setTitle(getStringRes(R.string.software_update_title));
                    viewModel.setSubtitle(getStringRes(R.string.software_update_description));
                    viewModel.setIcon(getDrawable(R.drawable.ic_software_update));
                    viewModel.setMessage(getString(R.string.agree));
                    viewModel.setShowSecondOption(false);
                    break;
                case -6 :
                    viewModel.setTitle(getStringRes(R.string.failure_unsubscribing));
                    viewModel.setSubtitle(getStringRes(R.string.unsubscibe_playstore));
                    viewModel.setIcon(getDrawable(R.drawable.ic__cancel_error));
                    viewModel.setMessage(getString(R.string.home_page));
                    break;


            }
        }else {
            finishActivity();
        }
    }
    public void onCLickSupport(View view) {
        openContactSupport();
    }

    // the timestamp is in seconds
    private String formatBlockTime(Long milliseconds){
        // The value is multiplied by 1000 before conversion, so 60 becomes 60000 ms. Date and time
        // are formatted separately with a fixed en-US locale, so they don't follow the device
        // locale.
        Locale locale = new Locale("en", "US");
        return  getString(R.string.date2) + " "+ Helper.getBlockDate(Converters.fromTimestamp(milliseconds*1000L), locale) + " " + getString(R.string.time) + " "+ Helper.getBlockTime(Converters.fromTimestamp(milliseconds*1000L), locale);
    }
    public void onClickBack(View view) {
        // On the password-changed variant, back acts like the main button and goes to the
        // launcher; every other variant just closes.
        if (blockedAttempts == 0)
            onClickButton(null);
        else handleBack();
    }

    private void handleBack() {
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupDialogFromBundle(getIntentExtras());
    }

    @Override
    protected Class<IdentifyViewModel> getViewModelClass() {
        return IdentifyViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_code;
    }

    @Override
    protected void initViews() {
        binding.setMainMenuModel(viewModel);
    }

    public void onClickButton(View view) {
        // Switches on the same ID that built the text. An ID that matches no case leaves the
        // button doing nothing.
        switch (blockedAttempts){
            case 0:
            case -4:
                Bundle bundle = new Bundle();
                // Cases 0 and -4 both restart the launcher with a closeExploreActvity flag set to
                // true.
                bundle.putBoolean("closeExploreActvity", true);
                onNavigate(LauncherActivity.class, true, false, bundle);
                break;
            case -6:
                onNavigate(ExploreActivity.class, true, true, new Bundle());
                break;
            case -5:
                // Opens the app's own store page by package name, then closes the dialog.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName())));
                finishActivity();
                break;
            case -2:
                finishActivity();
                break;
            case -1:
                // Finishes with an OK result, then asks NavigationBridge to switch to tab 5.
                finishWithOk();
                NavigationBridge.getInstance().changeTab(5);
                break;
            case 448:
                openContactSupport();
                break;

            case 492:
                // Type 0 opens password recovery and type 1 asks the view model to start
                // identification; other types do nothing.
                if(type == 0) openForgotPassword();
                else if (type == 1) viewModel.onIdentifyClick();
                break;


        }

    }
}
