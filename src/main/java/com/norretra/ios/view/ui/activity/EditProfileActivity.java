/*
 * Hosts the profile-editing screen, binding EditProfileViewModel to the layout and sending user
 * actions and returned results to it. Results from screens this one launched arrive in
 * onActivityResultReceived. That method matches the REQCODE extra and the result code, then calls
 * the matching view-model handler. The save menu item calls saveProfileChanges, and on tablets
 * every menu title is drawn half again as large.
 */
package com.norretra.ios.view.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;

import com.norretra.ios.R;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;

import app.base.BaseActivity;

import java.util.Objects;

import app.binding.ActivityEditProfileBinding;

import app.logging.Logger;

import app.viewmodel.EditProfileViewModel;

public class EditProfileActivity extends BaseActivity<EditProfileViewModel, ActivityEditProfileBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    protected Class<EditProfileViewModel> getViewModelClass() {
        return EditProfileViewModel.class;
    }

    /**
     * Results that carry no data are ignored. REQCODE defaults to 0, so a result without it
     * matches no branch. For example, REQCODE 250 with result code 204 hands the data to
     * onAvatarResult, while REQCODE 250 with any other code does nothing.
     */
    @Override
    public void onActivityResultReceived(ActivityResult result) {
        Logger.log("onActivityResult: called.");

        super.onActivityResultReceived(result);

        if (result.getData() != null) {
            int result_request = result.getData().getIntExtra("REQCODE", 0);
            int result_code = result.getResultCode();

            if (result_request == 250) {
                if (result_code == 204) {
                    viewModel.onAvatarResult(result.getData());
                }
            }

            // This is a separate if, not an else-if of the 250 check, so it is tested after every
            // result. REQCODE 100 with RESULT_OK closes the screen through the view model.
            if (result_request == 130) {
                if (result_code == 201) {
                    viewModel.onLanguageResult(result.getData());
                }
            } else if (result_request == 100) {
                if (result_code == Activity.RESULT_OK) {
                    viewModel.finishScreen();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();

        FireBaseEventUtils.fireScreenEvent(getActivity(), "edit Profile");
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        // requireNonNull throws if setSupportActionBar did not install an action bar. After that
        // the title is hidden and the navigation icon is replaced with a back drawable.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_auto_mirror);
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile, menu);

        if (Helper.getIsTablet(this)) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem menuItem = menu.getItem(i);
                // Each title becomes a SpannableString with a 1.5x RelativeSizeSpan over its full
                // length, so a title is drawn at 150% of its normal size.
                SpannableString spanString = new SpannableString(menu.getItem(i).getTitle().toString());
                int end = spanString.length();
                spanString.setSpan(new RelativeSizeSpan(1.5f), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                menuItem.setTitle(spanString);
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            viewModel.saveProfileChanges();
        }

        // Save is handled above, but the call still reaches the superclass, so any handling there
        // for this item is kept.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        Logger.log("onSupportNavigateUp: called.");
        onBackPressed();
        return true;
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }
}
