/*
 * Lets the user pick one of their profiles from a snapping carousel and, when that profile has a
 * pin, enter it before the profile is selected. Profile lists come from the view model's LiveData
 * into onProfilesLoaded, which refills the list the adapter shares. Carousel scroll callbacks then
 * send the centred position back to the view model and set the pin field for that profile. A
 * completed code or the Submit button calls viewModel.selectProfile, and the view model's
 * clear-code event empties the input. A broadcast receiver shows a success snackbar, and the typed
 * code and its visibility are kept across recreation through the saved instance state.
 */
package com.norretra.ios.view.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vkay94.dtpv.otptextview.OtpListener;

import app.base.BaseActivity;
import app.binding.ActivitySelectProfileWithPassCodeBinding;
import app.rails.ProfileSelectAdapter;
import app.viewmodel.ProfileSelectionViewModel;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.SnackS;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectProfileWithPassCodeActivity extends BaseActivity<ProfileSelectionViewModel, ActivitySelectProfileWithPassCodeBinding> {
    /**
     * Backing list given to the adapter in setupCarousel. It is changed in place, so the adapter
     * sees each reload without being rebuilt.
     */
    private final List<MyProfilesRespModel> profiles = new ArrayList<>();
    private ProfileSelectAdapter profileAdapter;
    /**
     * Whether the typed code is shown in clear text. tvShowHide flips it, and it is saved under
     * "show".
     */
    boolean otpVisible = false;
    /**
     * Last value from the view model's profile-id LiveData. It is only written here.
     */
    private long selectedIndex;

    private final BroadcastReceiver snackBarReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only an int extra equal to 1 shows the message. A missing extra reads as -1 and is
            // ignored.
            if (intent.getIntExtra("SNACK_BAR_SUCSESS", -1) == 1) {
                SnackS.snackSucsess(SelectProfileWithPassCodeActivity.this, R.string.passcode_sucsess, false);
            }
        }
    };

    private void clearOtp(Event<?> success) {
        // Acts only while the event still has content that getContentIfNotHandled reports as
        // unhandled.
        if (success.getContentIfNotHandled() != null) {
            binding.otpInput.h();
        }
    }

    private void setSelectedIndex(Long selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * A profile with a pin shows the pin field; one without shows none, and its Submit (enabled
     * through loading, as the binding reads it) selects it.
     */
    private void showPinStateOf(MyProfilesRespModel profile) {
        viewModel.passcodeState.enabled.set(profile.getHasPin());
        viewModel.passcodeState.loading.set(!profile.getHasPin());
    }

    /**
     * Replaces the local list rather than appending. Selection goes back to 0, matching the
     * re-centred first profile. The adapter is reattached so the carousel rebuilds, and dimming is
     * posted so it runs after layout.
     */
    public void onProfilesLoaded(List<MyProfilesRespModel> ps) {
        // The passcode state is reset before the new list arrives, so no field state from the
        // previous list is left.
        viewModel.resetPasscodeState();
        profiles.clear();
        profiles.addAll(ps);
        // The first profile is centred without a scroll: its pin flag is set here.
        if (!ps.isEmpty()) {
            showPinStateOf(ps.get(0));
        }
        // The selection follows the first profile, which is centred again.
        viewModel.setSelectedIndex(0);
        // observeViewModel runs before setupCarousel in onCreate, so this check covers a list that
        // arrives before the adapter exists. The list is still filled, and the later setAdapter in
        // setupCarousel uses it.
        if (profileAdapter != null) {
            binding.carousel.setAdapter(profileAdapter);
            binding.carousel.post(SelectProfileWithPassCodeActivity.this::dimSecondItem);
        }
    }

    private void dimSecondItem() {
        // size - 1 > 0 means there are at least two profiles; with one profile there is no
        // position 1 to dim. findViewByPosition returns null when that item is not laid out, which
        // is why it is checked.
        if (profiles.size() - 1 > 0) {
            if (binding.carousel.getLayoutManager().findViewByPosition(1) != null)
                binding.carousel.getLayoutManager().findViewByPosition(1).setAlpha(.5f);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        observeViewModel();
        setupCarousel();
        setupToolbar();
        FireBaseEventUtils.fireScreenEvent(
                getActivity(),
                "select profile");

        // Action string for the receiver. It must match the action used by whatever sends the
        // snackbar broadcast.
        IntentFilter intentFilter = new IntentFilter("SNACK_BAR_RECIVER");

        // From API 33, receivers registered at runtime must declare whether they are exported.
        // RECEIVER_NOT_EXPORTED keeps this one to broadcasts from the app itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(snackBarReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(snackBarReceiver, intentFilter);
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Without it the receiver would stay registered
        // and hold on to the destroyed activity.
        unregisterReceiver(snackBarReceiver);
    }

    /**
     * Reads from the view model's list, not the local profiles list. When that list is null or
     * empty, any position resolves to the session's profile.
     */
    private MyProfilesRespModel profileAt(int position) {
        MyProfilesRespModel p;
        if (viewModel.profiles != null && viewModel.profiles.size() > 0) {
            p = viewModel.profiles.get(position);
        } else
            p = null;
        // Without a loaded list, the session's own profile decides whether a pin is needed
        if (p == null) {
            p = viewModel.userSessionManager.getProfile();
        }
        return p;
    }

    private void setupCarousel() {
        profileAdapter = new ProfileSelectAdapter(this, profiles);
        binding.carousel.setAdapter(profileAdapter);
        binding.carousel.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build());
        // Keeps four extra items laid out off screen, so neighbouring views exist when their alpha
        // is changed on scroll end.
        binding.carousel.setOffscreenItems(4);
        binding.carousel.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>() {
            @Override
            public void onScrollEnd(@NonNull RecyclerView.ViewHolder currentHolder, int adapterPosition) {
                // The settled item gets full opacity and its direct neighbours get half. For
                // example, at position 2 of five profiles, item 2 gets alpha 1 and items 1 and 3
                // get 0.5.
                binding.carousel.getLayoutManager().findViewByPosition(adapterPosition).setAlpha(1f);
                // The settled position decides the selection, also when the carousel snaps back.
                viewModel.setSelectedIndex(adapterPosition);
                showPinStateOf(profileAt(adapterPosition));
                // Position 0 has no left neighbour.
                if (adapterPosition > 0) {
                    binding.carousel.getLayoutManager().findViewByPosition(adapterPosition - 1).setAlpha(.5f);
                }
                // The last index, profiles.size() - 1, has no right neighbour.
                if (adapterPosition < profiles.size() - 1) {
                    binding.carousel.getLayoutManager().findViewByPosition(adapterPosition + 1).setAlpha(.5f);
                }
            }

            @Override
            public void onScrollStart(@NonNull RecyclerView.ViewHolder currentHolder, int adapterPosition) {

            }

            @Override
            public void onScroll(float positionOffset, int currentPosition, int newPosition, @Nullable RecyclerView.ViewHolder currentHolder, @Nullable RecyclerView.ViewHolder newCurrent) {
                // Fires during the drag with newPosition as the item about to be centred, so
                // selection and pin state update before the scroll settles.
                viewModel.setSelectedIndex(newPosition);

                // The pin flag follows the newly centred profile, and the code typed for the
                // previous profile is dropped.
                showPinStateOf(profileAt(newPosition));
                viewModel.profileStore.clearCode();
                hideKeyboard();
            }
        });

    }

    private void observeViewModel() {
        // Both observers are bound to this activity's lifecycle, so deliveries stop once it is
        // destroyed.
        Observer<List<MyProfilesRespModel>> profilesObserver = this::onProfilesLoaded;
        Observer<Long> selectedObserver = this::setSelectedIndex;

        viewModel.getProfilesLiveData().observe(this, profilesObserver);
        viewModel.getProfileIdLiveData().observe(this, selectedObserver);

    }


    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_auto_mirror);

        viewModel.setPasscode(getString(R.string.select_profile));

        binding.otpInput.setOtpListener(new OtpListener() {


            @Override
            public void onOtpComplete(@NonNull String s) {
                // The code is stored before selectProfile is called, so that call runs after the
                // store holds the full code.
                viewModel.profileStore.code.set(s);
                viewModel.selectProfile();
                hideKeyboard();
            }

            @Override
            public void onInteraction() {

            }
        });

        // Submit calls selectProfile without writing a code. This is the path for profiles without
        // a pin, which showPinStateOf marks.
        binding.submitButton.setOnClickListener(v -> viewModel.selectProfile());

        // Each new clear-code event passes through clearOtp, which only acts once per event.
        viewModel.getClearCodeEvent().observe(this, this::clearOtp);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_profile_with_pass_code;
    }

    @Override
    protected Class<ProfileSelectionViewModel> getViewModelClass() {
        return ProfileSelectionViewModel.class;
    }

    @Override
    protected void initViews() {
        binding.setModel(viewModel);
    }

    /**
     * Switches the eye icon (active_eye when shown) and passes the current code back to the input
     * with false when showing and true when hiding. The View argument is not read.
     */
    public void tvShowHide(View v) {
        if (!otpVisible) {
            otpVisible = true;
            binding.logoImage.setImageResource(R.drawable.active_eye);
            binding.otpInput.i(false, Objects.requireNonNull(binding.otpInput.getOtp()));
        } else {
            otpVisible = false;
            binding.logoImage.setImageResource(R.drawable.inactive_eye);
            binding.otpInput.i(true, Objects.requireNonNull(binding.otpInput.getOtp()));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up leaves only when the screen was started with SWITCH set to true. Otherwise the press
        // is consumed and the screen stays, but true is returned either way.
        if (getIntent().getBooleanExtra("SWITCH", false))
            onBackPressed();
        return true;
    }


    @Override
    protected void onStop() {
        super.onStop();
        hideKeyboard();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only when the view model and its passcode state exist. onRestoreInstanceState
        // applies the same guard before reading.
        if (null != viewModel && null != viewModel.passcodeState) {
            outState.putString("otp", binding.otpInput.getOtp());
            outState.putBoolean("show", otpVisible);
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (null != viewModel && null != viewModel.passcodeState) {
            // requireNonNull expects "otp" to be present, which holds when the matching guard in
            // onSaveInstanceState passed.
            binding.otpInput.setOTP(Objects.requireNonNull(savedInstanceState.getString("otp")));
            if (savedInstanceState.getBoolean("show")) {
                // A fresh activity starts with otpVisible false, so one call to tvShowHide brings
                // back the visible state and the active icon.
                tvShowHide(null);
            }
        }
    }
}
