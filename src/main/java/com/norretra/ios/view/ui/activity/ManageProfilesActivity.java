/*
 * Lists the account's profiles other than the master one in a scaling carousel, and lets the user
 * edit the centred profile, change its passcode or type, or delete it. onCreate registers
 * observers for the profile list, a target profile id and an adapter-ready flag, creates the
 * adapter, sets up the toolbar and carousel, and registers a receiver for a passcode-change
 * broadcast. Every click handler reads profiles.get(currentPosition), which scroll callbacks and
 * updateProfiles keep in step with the centred item and with the name in
 * viewModel.state.profileName. Each resume after the first reloads the list through
 * showProgressAndLoad.
 */
package com.norretra.ios.view.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.DialogModel;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import app.base.BaseActivity;
import app.binding.ActivityManageProfilesBinding;
import app.callback.ChoiceListener;
import app.rails.ProfileSelectAdapter;
import app.viewmodel.ProfilesViewModel;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger;

public class ManageProfilesActivity extends BaseActivity<ProfilesViewModel, ActivityManageProfilesBinding> {
    /**
     * The adapter is built over this instance, and updateProfiles refills it in place rather than
     * replacing it.
     */
    public List<MyProfilesRespModel> profiles;
    private ProfileSelectAdapter profilesAdapter;
    /**
     * Set from the profile-id live data; a value above 0 makes updateProfiles keep or seek a
     * position instead of resetting to 0.
     */
    private long targetProfileId;
    /**
     * True from onCreate until the first onResume, so that resume does not trigger a second load.
     */
    private boolean reloadOnResume = false;
    public int currentPosition;
    /**
     * Records currentPosition when the editor is opened; -1 until then.
     */
    public int pendingEditPosition = -1;
    private final BroadcastReceiver passcodeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the value 6 shows the success snack; a missing extra gives -1 and is ignored.
            int type = intent.getIntExtra("SNACK_BAR_SUCSESS", -1);
            if (type == 6) {
                showSuccessSnack(R.string.second_profile_passcode_change_sucsess);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_profiles;
    }

    @Override
    protected Class<ProfilesViewModel> getViewModelClass() {
        return ProfilesViewModel.class;
    }

    /**
     * Runs when the refresh live data emits. The dimming is posted so that it runs after the
     * carousel has laid out the reattached items, which findViewByPosition needs.
     */
    public void onAdapterReady(boolean isReady) {
        if (isReady) {
            binding.carousel.setAdapter(profilesAdapter);
            binding.carousel.setOffscreenItems(4);

            binding.carousel.post(this::dimAdjacentItems);
        }
    }

    private void observeViewModel() {
        Observer<ProfilesViewModel.ProfilesResult> profilesObserver = result -> onProfilesResult(result);
        Observer<Long> pidObserver = pid -> setTargetProfileId(pid);
        Observer<Boolean> temp = this::onAdapterReady;
        viewModel.getProfilesLiveData().observe(this, profilesObserver);
        viewModel.getProfileIdLiveData().observe(this, pidObserver);
        viewModel.getRefreshLiveData().observe(this, temp);
    }

    private void setupToolbarAndCarousel() {
        //setup toolbar
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_auto_mirror);
        //setup carousel
        binding.carousel.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.0f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build());
        binding.carousel.setOffscreenItems(4);
        binding.carousel.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>() {
            @Override
            public void onScrollStart(@NonNull RecyclerView.ViewHolder holder, int position) {

            }

            // the centered item is opaque, its neighbours are dimmed
            @Override
            public void onScrollEnd(@NonNull RecyclerView.ViewHolder holder, int position) {
                currentPosition = position;
                showProfileName();
                binding.carousel.getLayoutManager().findViewByPosition(position).setAlpha(1.0f);
                if (position > 0) {
                    binding.carousel.getLayoutManager().findViewByPosition(position - 1).setAlpha(0.5f);
                }
                // The bound on profiles.size() means the last item has no right neighbour to dim.
                if (position < profiles.size() - 1) {
                    binding.carousel.getLayoutManager().findViewByPosition(position + 1).setAlpha(0.5f);
                }
            }


            @Override
            public void onScroll(float scrollPosition, int currentIndex, int newPosition, @Nullable RecyclerView.ViewHolder holder, @Nullable RecyclerView.ViewHolder newHolder) {
                // currentPosition follows every scroll, so the click handlers act on the item now
                // centered; its name is the one shown and asked about on delete.
                currentPosition = newPosition;
                showProfileName();
            }
        });
    }

    /**
     * Starts empty; the carousel shows nothing until the first profiles result arrives.
     */
    private void initProfilesAdapter() {
        profiles = new ArrayList<>();
        profilesAdapter = new ProfileSelectAdapter(ManageProfilesActivity.this, (ArrayList<MyProfilesRespModel>) profiles);
        binding.carousel.setAdapter(profilesAdapter);
        binding.carousel.setOffscreenItems(4);
    }

    /**
     * Same dimming as dimAdjacentItemsSafely, but a neighbour with no laid-out view throws here
     * instead of being caught.
     */
    private void dimAdjacentItems() {
        if (currentPosition > 0)
            binding.carousel.getLayoutManager().findViewByPosition(currentPosition - 1).setAlpha(0.5f);
        if (currentPosition < profiles.size() - 1)
            binding.carousel.getLayoutManager().findViewByPosition(currentPosition + 1).setAlpha(0.5f);
    }

    /**
     * Removes the first master profile from the caller's list itself, so [A (master), B, C] leaves
     * profiles as [B, C]; a second master would stay.
     */
    public void updateProfiles(List<MyProfilesRespModel> entries, boolean showProgress) {
        viewModel.hideProgress();
        profiles.clear();
        // the master profile is not shown in the carousel
        int masterIndex = -1;
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).isMasterProfile()) {
                masterIndex = i;
                break;
            }
        }
        if (masterIndex != -1) {
            entries.remove(masterIndex);
        }
        profiles.addAll(entries);
        // With a target id above 0, the position moves only when showProgress is true and the id
        // is found. Otherwise it stays where it was, or moves to the last item if the list got
        // shorter. Without a target, the position resets to 0.
        if (targetProfileId > 0) {
            if (showProgress)
                for (int i = 0; i < profiles.size(); i++) {
                    if (profiles.get(i).getId() == targetProfileId) {
                        currentPosition = i;
                        break;
                    }
                }
            if (currentPosition >= profiles.size())
                currentPosition = Math.max(profiles.size() - 1, 0);
        } else {
            currentPosition = 0;
        }

        showProfileName();
        if (profilesAdapter != null) {
            // Setting the adapter again before scrollToPosition makes the carousel rebind its
            // items, and the posted dimming then runs once the new layout exists.
            binding.carousel.setAdapter(profilesAdapter);
            binding.carousel.scrollToPosition(currentPosition);

            binding.carousel.post(this::dimAdjacentItemsSafely);
        }
    }


    private void dimAdjacentItemsSafely() {
        try {
            if (currentPosition > 0)
                binding.carousel.getLayoutManager().findViewByPosition(currentPosition - 1).setAlpha(0.5f);
            if (currentPosition < profiles.size() - 1)
                binding.carousel.getLayoutManager().findViewByPosition(currentPosition + 1).setAlpha(0.5f);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /** The centred profile's name, or nothing when the account has no other profile. */
    private void showProfileName() {
        viewModel.state.profileName.set(currentPosition < profiles.size() ? profiles.get(currentPosition).getName() : "");
    }

    public void clickEditProfile(View v) {
        // With no profile this returns, because currentPosition indexes profiles directly, as
        // in clickPasscode, clickType and the delete handler.
        if (profiles.isEmpty()) return;
        // Collects the profile's id, type, avatar, name, avatar id and preferred language for the
        // editor.
        MyProfilesRespModel profile = profiles.get(currentPosition);
        Bundle bundle = new Bundle();
        bundle.putLong("PROFILE_ID", profile.getId());
        bundle.putLong("TYPE", profile.getTypeId());
        bundle.putString("AVATAR_URL", profile.getAvatar());
        bundle.putString("NAME", profile.getName());
        bundle.putLong("AVATARID", profile.getAvatarId());
        bundle.putLong("LANGUAGE_ID", profile.getPreferredLanguage());

        pendingEditPosition = currentPosition;
        onNavigate(EditProfileActivity.class, false, true, bundle);
    }

    public void clickPasscode(View v) {
        if (profiles.isEmpty()) return;
        Bundle bundle = new Bundle();
        bundle.putString("URL", profiles.get(currentPosition).getAvatar());
        bundle.putString("NAME", profiles.get(currentPosition).getName());
        bundle.putString("OLD", "");
        bundle.putBoolean("IS_NEW_PROFILE", false);
        bundle.putLong("PROFILE_ID", profiles.get(currentPosition).getId());
        onNavigate(ChangeMyPinActivity.class, false, true, bundle);
    }

    public void clickType(View v) {
        if (profiles.isEmpty()) return;
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_NEW_PROFILE", false);
        bundle.putInt("TYPE", 1);
        // The profile's type id is sent under both ID and PROFILE_TYPE_ID.
        bundle.putLong("ID", profiles.get(currentPosition).getTypeId());
        bundle.putLong("PROFILE_ID", profiles.get(currentPosition).getId());
        bundle.putLong("PROFILE_TYPE_ID", profiles.get(currentPosition).getTypeId());

        onNavigate(ChangeLanguageActivity.class, false, true, bundle);
    }

    @Override
    public void onActivityResultReceived(ActivityResult result) {
        Logger.log("onActivityResult: called.");
        super.onActivityResultReceived(result);
        if (result.getData() != null) {
            // The request code comes from a REQCODE extra in the returned data, not from the
            // result API, and defaults to 0, which matches neither branch. A result with code 1
            // and RESULT_OK sets the pin as required, and one with code 100 and RESULT_OK reloads
            // the profiles.
            int requestCode = result.getData().getIntExtra("REQCODE",0);
            int resultCode = result.getResultCode();
            if (requestCode == 1) {
                if (resultCode == RESULT_OK) {
                    viewModel.setPinRequired(true);
                }
            } else if (requestCode == 100) {
                if (resultCode == RESULT_OK) {
                    viewModel.showProgressAndLoad();
                }
            }
        }
    }

    public void onClickDelete(View view) {
        if (profiles.isEmpty()) return;
        showPopupDialogWithContext(this, new ChoiceListener() {
            @Override
            public void yes(View view) {
                dismissPopupDialog();
                // After the user confirms, the connection is checked first; handleChoice gets true
                // to go ahead with the delete or false to switch to offline mode.
                checkConnectionOrShowDialog(this::handleChoice,true);
            }

            private void handleChoice(boolean choice) {
                if (choice) {
                    setLoading(true);
                    // The profile is read at this point, so it is whichever one is centred when
                    // the connection check answers.
                    viewModel.deleteProfile(profiles.get(currentPosition).getId());
                } else {
                    setLoading(false);
                    onNavigate(OfflineModeActivity.class, false, true, null);
                    // Without a connection the offline screen opens and this activity closes, so
                    // nothing is deleted.
                    finishActivity();
                }
            }

            @Override
            public void no(View v) {
                dismissPopupDialog();
            }
        }, new DialogModel(getString(R.string.no), getString(R.string.delete), getString(R.string.delete) + " " + viewModel.state.profileName.get(), getString(R.string.delete_profile_msg_1) + " " + viewModel.state.profileName.get() + " " + getString(R.string.delete_profile_msg_2)), true);
    }

    private void setTargetProfileId(Long aLong) {
        targetProfileId = aLong;
    }

    private void onProfilesResult(ProfilesViewModel.ProfilesResult res) {
        updateProfiles(res.getProfiles(), res.getShowProgress());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentPosition = 0;
        observeViewModel(); //register live data observers
        initProfilesAdapter();
        setupToolbarAndCarousel();
        if (isDeepLinkIntent()) {
            checkDeepLinkAccount();
        }
        reloadOnResume = true;
        FireBaseEventUtils.fireScreenEvent(getActivity(), "manage profile");

        // On Android 13 and later the receiver is registered as not exported, so only broadcasts
        // from this app's own process reach it. onDestroy unregisters it, which pairs with this
        // registration.
        IntentFilter filter2 = new IntentFilter("RECEIVER_UPDATE_EMAIL_PHONE");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(passcodeChangeReceiver, filter2, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(passcodeChangeReceiver, filter2);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(passcodeChangeReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewModel != null) {
            // Skips the first resume after onCreate, when reloadOnResume is still true; every
            // later resume reloads.
            if (!reloadOnResume) {
                viewModel.showProgressAndLoad();
            }
        }
        reloadOnResume = false;
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button.
        onBackPressed();
        return true;
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }
}
