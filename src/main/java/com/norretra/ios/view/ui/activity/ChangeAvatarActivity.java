/*
 * Shows the avatars for the user to pick from and saves the choice from a toolbar menu item. The
 * adapter gets the view model's avatar list, the current avatar id and the view model itself. When
 * the view model posts a pick event, the list is redrawn. The save item calls confirmAvatar on the
 * view model. Landscape and tablet settings are written into the view model before the adapter is
 * created.
 */
package com.norretra.ios.view.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.norretra.ios.R;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;

import app.base.BaseActivity;
import app.binding.ActivityChangeAvatarBinding;
import app.rails.AvatarAdapter;
import app.viewmodel.AvatarPickerViewModel;

import java.util.Objects;

import app.logging.Logger;

public class ChangeAvatarActivity extends BaseActivity<AvatarPickerViewModel, ActivityChangeAvatarBinding> {

    public AvatarAdapter avatarAdapter;

    private void setupRecyclerView() {
        avatarAdapter = new AvatarAdapter(this, viewModel.avatars, viewModel.avatarId, viewModel);
        binding.recyclerView.setAdapter(avatarAdapter);

    }

    private void onPickEvent(Event event) {
        // The event's content is taken once, so a redelivered event does not redraw again.
        if (event.getContentIfNotHandled() != null) {
            refreshAvatars();
        }
    }

    private void observeViewModel() {
        viewModel.getPickEvent().observe(this, this::onPickEvent);
    }
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_auto_mirror);
        // Landscape sets the value to 4 and a portrait tablet to 3; a portrait phone keeps the
        // view model's existing value.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewModel.adapter.position.set(4);
        } else {
            if (Helper.getIsTablet(this)) {
                viewModel.adapter.position.set(3);
            }
        }
        setupRecyclerView();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_change_avatar;
    }

    @Override
    protected Class<AvatarPickerViewModel> getViewModelClass() {
        return AvatarPickerViewModel.class;
    }

    public void refreshAvatars() {
        // Null until setupToolbar has built the adapter.
        if (avatarAdapter != null)
            avatarAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        observeViewModel();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "change Avatar");

    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        // On tablets each menu title is redrawn 1.5 times larger through a span over its whole
        // text.
        if (Helper.getIsTablet(this)) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem menuItem = menu.getItem(i);
                SpannableString spanString = new SpannableString(menu.getItem(i).getTitle().toString());
                int end = spanString.length();
                spanString.setSpan(new RelativeSizeSpan(1.5f), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                menuItem.setTitle(spanString);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // Every item, including save, is still passed on to the superclass.
            viewModel.confirmAvatar();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves the same as back.
        Logger.log("onSupportNavigateUp: called.");
        onBackPressed();
        return true;
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }
}
