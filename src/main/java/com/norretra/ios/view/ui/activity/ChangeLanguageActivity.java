/*
 * Lets the user pick languages or a profile type from one RecyclerView and save the choice. The
 * view model's close event picks which of two adapters, both kept in viewModel.state, is bound to
 * rvItems, and which LiveData then refills that adapter's list. The save menu item calls
 * viewModel.submit. The done event stops playback and relaunches the app through LauncherActivity.
 * Each adapter must be bound before its observer fires, because the observers call
 * notifyDataSetChanged on the adapter field directly.
 */
package com.norretra.ios.view.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.musicPlayer.service.PlayService;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;

import app.base.BaseActivity;
import app.binding.ActivityChangeLanguageBinding;
import app.rails.LanguageAdapter;
import app.rails.ProfileTypeAdapter;
import app.viewmodel.ProfileSettingsViewModel;

import java.util.Objects;

public class ChangeLanguageActivity extends BaseActivity<ProfileSettingsViewModel, ActivityChangeLanguageBinding> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_language;
    }

    @Override
    protected Class<ProfileSettingsViewModel> getViewModelClass() {
        return ProfileSettingsViewModel.class;
    }

    /**
     * The adapter is stored in viewModel.state and built only once. It wraps state.languages, so
     * later updates must change that list in place rather than replace it.
     */
    public void bindSelectedAdapter(){
        if (viewModel.state.languageAdapter == null)
            viewModel.state.languageAdapter = new LanguageAdapter(viewModel.state.languages, viewModel.state.timestamp, viewModel);
        binding.rvItems.setAdapter(viewModel.state.languageAdapter);
    }

    /**
     * Builds the profile-type adapter over state.profiles and the current selectedId only on the
     * first call, then reuses the instance stored in state. State.profiles is therefore wrapped by
     * reference and must be refilled in place.
     */
    public void bindAvailableAdapter(){
        if (viewModel.state.profileTypeAdapter == null)
            viewModel.state.profileTypeAdapter = new ProfileTypeAdapter(viewModel.state.profiles, viewModel.state.selectedId, viewModel);
        binding.rvItems.setAdapter(viewModel.state.profileTypeAdapter);
    }


    public void observeSelectedLanguages() {
        // Clearing and refilling the list keeps the reference held by languageAdapter.
        // languageAdapter must already be non-null, which compareViewModes ensures by calling
        // bindSelectedAdapter first.
        viewModel.getLanguages().observe(this, languageItemViewModels -> {
            viewModel.state.languages.clear();
            viewModel.state.languages.addAll(languageItemViewModels);
            viewModel.state.languageAdapter.notifyDataSetChanged();
        });
    }

    public void observeAvailableLanguages(){
            // Mirrors observeSelectedLanguages for profile types. profileTypeAdapter must be set
            // before the first emission, or notifyDataSetChanged is called on null.
            viewModel.getProfiles().observe(this, languageItemViewModels -> {
                viewModel.state.profiles.clear();
                viewModel.state.profiles.addAll(languageItemViewModels);
                viewModel.state.profileTypeAdapter.notifyDataSetChanged();
            });
        }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbarAndRecycler();
        observeViewModeEvent();
        observeRestartEvent();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "change language");
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        binding.toolbar.getMenu().findItem(R.id.action_save).setTitle(getString(R.string.save));
        // On tablets every item title is rebuilt as a span at 1.5 times the normal text size. A
        // title of length 4 gets a span from 0 to 4, covering the whole string.
        if (Helper.getIsTablet(this)) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem mi = menu.getItem(i);
                SpannableString mNewTitle = new SpannableString(menu.getItem(i).getTitle().toString());
                int end = mNewTitle.length();
                mNewTitle.setSpan(new RelativeSizeSpan(1.5f), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mi.setTitle(mNewTitle);
            }
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Save only hands off to viewModel.submit. The call still falls through to super, so the
        // base handling runs for every item.
        if (item.getItemId() == R.id.action_save)
            viewModel.submit();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the system back action.
        onBackPressed();
        return true;
    }

    @Override
    protected void initViews() {
        binding.setModel(viewModel);
    }

    /**
     * The title is hidden so the toolbar shows only the navigation icon and menu. requireNonNull
     * throws if no action bar was installed by setSupportActionBar.
     */
    private void setupToolbarAndRecycler() {
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvItems.setLayoutManager(layoutManager);
        // Set after the action bar flags so this drawable replaces the default up indicator.
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_auto_mirror);
    }

    private void observeViewModeEvent() {
        viewModel.getCloseEvent().observe(this, this::handleViewModeEvent);
    }

    private void handleViewModeEvent(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null)
            compareViewModes(event.peekContent());
    }

    /**
     * A true value shows profile types and false shows selected languages. Binding comes before
     * observing because each observer callback dereferences the adapter field.
     */
    private void compareViewModes(boolean value) {
        if (value) {
            bindAvailableAdapter();
            observeAvailableLanguages();
        }
        else {
            bindSelectedAdapter();
            observeSelectedLanguages();
        }

    }

    private void observeRestartEvent() {
        viewModel.getDoneEvent().observe(this, this::handleRestartEvent);
    }

    private void handleRestartEvent(Event event) {
        // Any non-null payload triggers the restart; its value is not read.
        if (event.getContentIfNotHandled() != null)
        compareRestartEvent();

    }

    // Stops playback and relaunches the app so the new language takes effect.
    private void compareRestartEvent() {
        NewPlayerActivity.sendPlayerActionWithProgress(this, 13, 0);
        getApplicationContext().stopService(new Intent(getApplicationContext(), PlayService.class));
        Bundle bundle = new Bundle();
        // The flag is stored under this exact key, spelling included, so whatever reads it must
        // use the same string.
        bundle.putBoolean("closeExploreActvity", true);
        onNavigate(LauncherActivity.class, true, true, bundle);
    }
}
