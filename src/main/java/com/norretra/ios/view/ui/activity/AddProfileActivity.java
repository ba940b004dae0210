/*
 * Shows a screen for creating a profile, where the user picks an avatar from a horizontal carousel
 * and then saves or sets a passcode. onCreate runs setupViews, which starts observing the avatar
 * LiveData, sets up the toolbar and carousel, creates the adapter over the shared avatars list and
 * then asks the view model to load avatars. When the loaded list arrives, setAvatars refills that
 * list and rebinds the carousel. Scroll callbacks write the centred position into
 * viewModel.profileForm.avatarIndex, which clickPasscode reads back through getAvatarIndex.
 * Results from child screens are routed by a "REQCODE" extra in the returned data.
 */
package com.norretra.ios.view.ui.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nispok.snackbar.SnackbarManager;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.AvatarsRespModel;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import app.base.BaseActivity;
import app.binding.ActivityAddProfileBinding;
import app.rails.AvatarCarouselAdapter;
import app.viewmodel.CreateProfileViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.logging.Logger;

public class AddProfileActivity extends BaseActivity<CreateProfileViewModel, ActivityAddProfileBinding> {

    /**
     * The same list instance is handed to the adapter in setupAdapter, so setAvatars refills it in
     * place instead of reassigning it.
     */
    public final List<AvatarsRespModel> avatars = new ArrayList<>();
    public AvatarCarouselAdapter profileAdapter;
    public long selectedAvatarId = 0L;


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_profile;
    }

    @Override
    protected Class<CreateProfileViewModel> getViewModelClass() {
        return CreateProfileViewModel.class;
    }

    /**
     * Clears and refills the shared list, then resets the selected index so it cannot point past a
     * shorter list. Setting the adapter again makes the carousel rebind to the new contents.
     */
    public void setAvatars(List<AvatarsRespModel> avatars) {
        this.avatars.clear();
        this.avatars.addAll(avatars);
        viewModel.resetAvatarIndex();
        if (profileAdapter != null) {
            binding.avatarList.setAdapter(profileAdapter);
            // Posted so that dimming runs after the carousel has laid out, when
            // findViewByPosition(1) can return a view.
            binding.avatarList.post(this::dimSecondItem);
        }
    }

    private void setupAdapter() {
        profileAdapter = new AvatarCarouselAdapter(this, this.avatars);
        binding.avatarList.setAdapter(profileAdapter);
    }

    private void onAvatarsEvent(Event event) {
        // Acts only when getContentIfNotHandled yields content. The payload is then read with
        // peekContent and cast unchecked to the avatar list.
        if (event.getContentIfNotHandled() != null) {
            List<AvatarsRespModel> avatars = (List<AvatarsRespModel>) event.peekContent();
            setAvatars(avatars);
        }
    }

    private void dimSecondItem() {
        // Requires at least two avatars. With one avatar, 1 - 1 > 0 is false and nothing is
        // dimmed. With three, the item at position 1 drops to half alpha while position 0 stays
        // fully visible as the current item.
        if (avatars.size() - 1 > 0) {
            Objects.requireNonNull(binding.avatarList.getLayoutManager()).findViewByPosition(1).setAlpha(0.5f);
        }
    }

    private void observeAvatars() {
        viewModel.getAvatarsLiveData().observe(this, this::onAvatarsEvent);
    }

    private void setupViews() {
        observeAvatars();
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_auto_mirror);

        // The centred avatar keeps full size and the others shrink down to 80%, scaling around
        // their centre.
        binding.avatarList.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build());
        binding.avatarList.setOffscreenItems(10);

        binding.avatarList.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>() {
            @Override
            public void onScrollEnd(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
                // Stores the final position, shows that item at full alpha and dims only the
                // neighbours that exist. At position 0 of 3 only position 1 is dimmed. At position
                // 2 of 3 only position 1 is dimmed.
                viewModel.profileForm.avatarIndex.set(position);
                // highlight the current avatar and dim its neighbours
                Objects.requireNonNull(binding.avatarList.getLayoutManager()).findViewByPosition(position).setAlpha(1f);
                if (position > 0)
                    Objects.requireNonNull(binding.avatarList.getLayoutManager()).findViewByPosition(position - 1).setAlpha(0.5f);
                if (position < avatars.size() - 1)
                    Objects.requireNonNull(binding.avatarList.getLayoutManager()).findViewByPosition(position + 1).setAlpha(0.5f);
            }

            @Override
            public void onScrollStart(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

            }

            @Override
            public void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable RecyclerView.ViewHolder currentHolder, @Nullable RecyclerView.ViewHolder newHolder) {
                // While scrolling, the index already follows the item becoming current, so a save
                // made mid-scroll uses the target avatar.
                viewModel.profileForm.avatarIndex.set(newPosition);
            }
        });

        if (isDeepLinkIntent()) {
            checkDeepLinkAccount();
        }
        // The adapter is created before loadAvatars, so setAvatars finds it non-null and rebinds
        // it when the list arrives.
        setupAdapter();
        viewModel.loadAvatars();
    }


    public void Save(View view) {
        // The whole list goes to the view model; which avatar is used is tracked separately in
        // profileForm.avatarIndex.
        viewModel.submitProfile(this.avatars);
    }

    public void clickPasscode(View view) {
        // Avatars may not have loaded yet; the guard keeps avatars.get from running on an empty
        // list.
        if (avatars.isEmpty()) {
            return;
        }
        final Bundle bundle = new Bundle();
        bundle.putString("URL", avatars.get(viewModel.getAvatarIndex()).getThumbnail());
        bundle.putString("NAME", viewModel.getProfileName());
        bundle.putString("OLD", "");
        bundle.putBoolean("IS_NEW_PROFILE", true);
        // The result handler does not use this request code directly. It reads a "REQCODE" extra
        // from the returned data, and 150 together with result code 203 reaches onPasscodeResult.
        launchActivityForResult(AddPassCodeActivity.class, false, true, bundle, 150);
    }

    @Override
    public void onActivityResultReceived(ActivityResult result) {
        Logger.log("onActivityResult: called.");
        super.onActivityResultReceived(result);
        // A result without data is ignored, even a RESULT_OK. Each branch needs both a matching
        // REQCODE and a matching result code. For example, REQCODE 130 with result 201 forwards to
        // onLanguageResult, and REQCODE 130 with any other result does nothing.
        if (result.getData() != null) {
            int reqCode = result.getData().getIntExtra("REQCODE", 0);
            int resCode = result.getResultCode();
            if (reqCode == 100) {
                if (resCode == Activity.RESULT_OK) {
                    finishWithOk();
                }
            } else if (reqCode == 130) {
                if (resCode == 201)
                    viewModel.onLanguageResult(result.getData());
            } else if (reqCode == 140) {
                if (resCode == 202)
                    viewModel.onTypeResult(result.getData());
            } else if (reqCode == 150) {
                if (resCode == 203)
                    viewModel.onPasscodeResult(result.getData());
            }
        }
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "Add Profile");
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        // On tablets each menu title is replaced with a span covering its full length, drawing it
        // at 1.5 times the normal text size.
        if (Helper.getIsTablet(this)) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                SpannableString s = new SpannableString(menu.getItem(i).getTitle().toString());
                final int size = s.length();
                s.setSpan(new RelativeSizeSpan(1.5f), 0, size, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                item.setTitle(s);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // The save action reuses the button handler. The event is still passed on to super.
            Save(binding.btnSave);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses any snackbar on pause so it does not stay over the next screen.
        SnackbarManager.dismiss();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
