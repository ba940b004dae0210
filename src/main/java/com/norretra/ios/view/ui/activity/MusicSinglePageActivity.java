/*
 * Shows a screen with three lists fed by the view model: a scaled carousel of subscription plans,
 * a featured list, and rails revealed five at a time. Each list field is the same ArrayList handed
 * to its adapter in setupAdapters, so the screen changes it in place and then notifies the
 * adapter. Rails arrive whole through showRails, which keeps the first batch visible and parks the
 * rest in pendingRails. onClickViewMore moves parked rails across until its click limit sends the
 * user to the login screen.
 */
package com.norretra.ios.view.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import app.base.BaseActivity;
import app.binding.ActivityMusicSinglePageBinding;
import app.callback.CompletionListener;
import app.callback.FinishListener;
import app.onboarding.PageWindow;
import app.rails.AlbumsSingersAdapter;
import app.rails.ArtistRailAdapter;
import app.rails.PlanDiscreetAdapter;
import app.viewmodel.MusicSinglePageViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class MusicSinglePageActivity extends BaseActivity<MusicSinglePageViewModel, ActivityMusicSinglePageBinding> implements FinishListener, CompletionListener {

    private ArtistRailAdapter railsAdapter;
    public AlbumsSingersAdapter featuredAdapter;
    private PlanDiscreetAdapter planDiscreetAdapter;

    private List<ListRailsModel> featuredRails;
    private List<SubscriptionsRespModel> subscriptions;

    /**
     * Rails received but not yet shown, in arrival order; the front of the list is revealed next.
     */
    private List<ListRailsModel> pendingRails;
    /**
     * Backing list of railsAdapter; between loads rails are only appended, so inserted ranges
     * start at its old size.
     */
    private List<ListRailsModel> visibleRails;
    /**
     * Counts view-more clicks since the activity was created; a new rail list does not reset it.
     */
    private int viewMoreClicks = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_single_page;
    }

    @Override
    protected Class<MusicSinglePageViewModel> getViewModelClass() {
        return MusicSinglePageViewModel.class;
    }


    /**
     * The argument itself is reversed in place when the language value is above 1, so the caller's
     * list order changes too; its items are then copied into the adapter-backed list.
     */
    public void updateSubscriptions(List<SubscriptionsRespModel> subscriptions, long currentLanguage) {
        this.subscriptions.clear();
        // For languages other than the first one the plans are shown in reverse order, starting from the last item.
        if (currentLanguage > 1) {
            Collections.reverse(subscriptions);
            // Posted so the scroll runs after the adapter has the new list; with plans [A, B, C]
            // the reversed list is [C, B, A] and the carousel lands on index 2, which is A, the
            // plan that came first.
            new Handler(Looper.getMainLooper()).postDelayed(() -> scrollToLast(subscriptions), 1);
        }
        this.subscriptions.addAll(subscriptions);
        planDiscreetAdapter.setSubscriptions(this.subscriptions);
    }


    /**
     * Opens NewLoginActivity with IS_LOGIN false; onFinished below does the same with true.
     */
    @Override
    public void onFinish() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_LOGIN", false);
        onNavigate(NewLoginActivity.class, false, true, bundle);
    }

    @Override
    public void onMessage(int resId) {

    }

    @Override
    public void onFinished() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_LOGIN", true);
        onNavigate(NewLoginActivity.class, false, true, bundle);
    }

    /**
     * Observers are registered before the adapters are built; LiveData delivers only once the
     * activity is started, after onCreate returns, so the lists exist before any data handler
     * runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupCarousel();
        observeViewModel();
        setupAdapters();
    }

    @Override
    protected void initViews() {
        binding.setFeed(viewModel);
    }


    private void setupCarousel() {
        // The centred plan is drawn at full size and the others shrink down to 80 percent.
        binding.discreteCarousel.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.0f)
                .setMinScale(0.8f)
                .build());
        binding.discreteCarousel.setOffscreenItems(3);
        // The 150 ms delay lets the reset run after the setup work already queued on the main
        // thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> resetScroll(), 150);
    }

    private void observeViewModel() {
        viewModel.getSubscriptions().observe(this, data -> onSubscriptionsLoaded(data));
        viewModel.getSingers().observe(this, data -> updateFeatured(data));
        viewModel.getMoreRails().observe(this, data -> postRails(data));
    }

    private void onSubscriptionsLoaded(List<SubscriptionsRespModel> subscriptions) {
        updateSubscriptions(subscriptions, viewModel.preferences.getCurrentLanguage());
    }

    private void resetScroll() {
        // A zero-velocity fling followed by scrollTo(0, 0) leaves the container resting at its
        // top.
        binding.scrollContainer.fling(0);
        binding.scrollContainer.scrollTo(0, 0);
    }

    private void scrollToLast(List<SubscriptionsRespModel> subscriptions) {
        scrollSubscriptionsTo(subscriptions.size() - 1);
    }

    private void setupAdapters() {
        pendingRails = new ArrayList<>();
        visibleRails = new ArrayList<>();

        ArrayList<PageWindow> windows = new ArrayList<>();
        railsAdapter = new ArtistRailAdapter(windows, visibleRails, this, null, true);
        railsAdapter.setListener(this);
        binding.carousel.setAdapter(railsAdapter);

        subscriptions = new ArrayList<>();
        // The cast holds because subscriptions was created as an ArrayList on the line above; the
        // adapter keeps that same list, which updateSubscriptions fills in place.
        planDiscreetAdapter = new PlanDiscreetAdapter(this, (ArrayList<SubscriptionsRespModel>) subscriptions, this);
        binding.discreteCarousel.setAdapter(planDiscreetAdapter);
        binding.discreteCarousel.scrollToPosition(0);

        featuredRails = new ArrayList<>();
        // Same pattern as the plans: the adapter shares featuredRails, which updateFeatured
        // refills.
        featuredAdapter = new AlbumsSingersAdapter(this, (ArrayList<ListRailsModel>) featuredRails, null);
        featuredAdapter.setFilter(this);
        binding.topList.setAdapter(featuredAdapter);
    }

    private void updateFeatured(List<ListRailsModel> data) {
        featuredRails.clear();
        featuredRails.addAll(data);
        featuredAdapter.notifyDataSetChanged();
    }

    private void postRails(List<ListRailsModel> list) {
        // runOnUiThread runs at once when already on the main thread and posts otherwise, since
        // adapters must be touched there.
        runOnUiThread(() -> showRails(list));
    }

    /**
     * Replaces all rails. Example: 12 rails give 5 visible and 7 pending; 4 rails, or exactly 5,
     * are all shown and none stay pending.
     */
    private void showRails(List<ListRailsModel> list) {
        visibleRails.clear();
        pendingRails.clear();
        pendingRails.addAll(list);
        Collection<? extends ListRailsModel> target = pendingRails.size() > 5 ? takeRailBatch() : pendingRails;
        visibleRails.addAll(target);
        // Identity check: only when the pending list itself was copied is it emptied; this branch
        // does not call updateEmptyState.
        if (target == pendingRails) pendingRails.clear();
        railsAdapter.notifyDataSetChanged();
        viewModel.loaded.set(true);
    }

    /**
     * Removes the first five pending rails in order; the caller ensures more than five are
     * pending, so at least one remains and the loading flag ends up true.
     */
    private Collection<? extends ListRailsModel> takeRailBatch() {
        ArrayList<ListRailsModel> batch = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            batch.add(pendingRails.remove(0));
        }
        updateEmptyState();
        return batch;
    }

    private void scrollSubscriptionsTo(int position) {
        binding.discreteCarousel.scrollToPosition(position);
    }

    private void updateEmptyState() {
        // True exactly while any rails remain pending.
        viewModel.loading.set(pendingRails.size() > 0 ? true : false);
    }

    public void onClickViewMore(View view) {
        // After three extra pages the login screen is opened instead.
        if (viewMoreClicks == 3) {
            finish();
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_LOGIN", false);
            onNavigate(NewLoginActivity.class, false, true, bundle);
            return;
        }
        // start is the adapter position of the first appended rail. Example: 5 visible and 7
        // pending moves 5 rails and notifies (5, 5); the next click finds 2, appends them and
        // notifies (10, 2).
        int start = visibleRails.size();
        if (pendingRails.size() > 5) {
            for (int i = 0; i < 5; i++) {
                ListRailsModel next = pendingRails.remove(0);
                visibleRails.add(next);
            }
            railsAdapter.notifyItemRangeInserted(start, 5);
        } else {
            visibleRails.addAll(pendingRails);
            // The count is read before the clear below, otherwise the notified range would be
            // empty.
            railsAdapter.notifyItemRangeInserted(start, pendingRails.size());
            pendingRails.clear();
        }
        updateEmptyState();
        // Incremented on each click, even when no rails were pending.
        viewMoreClicks++;
    }
}
