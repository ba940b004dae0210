/*
 * Shows a paged grid of restricted titles, either video or music depending on the RESTRICTED_TYPE
 * extra. setupViews wires the view model's refresh and rail events, builds a RailsAdapter over
 * railItems, wraps it in a PagingAdapter, and asks for the first load with refresh(true). Each
 * rail event goes to showRail, which replaces or appends items and records whether the list has
 * reached the reported total. Reaching the end of the list calls onIndexPicked, which either
 * requests the next page or shows the finished footer. Picking an item finishes this screen with
 * RESULT_OK and opens a detail screen.
 */
package com.norretra.ios.view.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.binding.ActivityViewAllRestrcitedBinding;
import app.callback.IdCloseListener;
import app.callback.IndexPickListener;
import app.rails.RailsAdapter;
import app.viewmodel.PromotedMusicViewModel;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.paging.PagingAdapter;
import app.paging.PagingConfig;

public class ViewAllRestrictedActivity extends BaseActivity<PromotedMusicViewModel, ActivityViewAllRestrcitedBinding> implements IndexPickListener, IdCloseListener {

    /**
     * Built once in setupViews over railItems, so the adapter sees every clear and addAll that
     * showRail makes on that same list.
     */
    public RailsAdapter adapter;
    public final List<ListRailsModel> railItems = new ArrayList<>();
    private GridLayoutManager layoutManager;
    /**
     * This wrapper, not adapter, is set on the RecyclerView, and it is given the load-more and
     * load-finish footer layouts in setupViews.
     */
    public PagingAdapter loadMoreAdapter;

    private void onLoadStateChanged(Event event) {
        if (event.getContentIfNotHandled() != null) {
            loadMoreAdapter.reset();
        }
    }

    private void onRailLoaded(Event event) {
        if (event.getContentIfNotHandled() != null) {
            // The content is read again with peekContent after the check and cast to Rail.
            showRail((Rail) event.peekContent());
        }
    }

    private void observeLoadState() {
        viewModel.getRefreshEvent().observe(this, this::onLoadStateChanged);
    }

    private void observeRails() {
        viewModel.getRailEvent().observe(this, this::onRailLoaded);
    }

    /**
     * Opens the movie or series detail screen with TYPE -1 and isMusic false, while the music path
     * in onIdSelected passes TYPE 0.
     */
    private void openDetail(long id, boolean isSerie) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("ISSERIE", isSerie);
        bundle.putBoolean("isMusic", false);
        bundle.putLong("ID", id);
        bundle.putInt("TYPE", -1);
        bundle.putBoolean("INTENT_ACTIVITY", true);
        bundle.putBoolean("DEEP_LINK", true);
        onNavigate(MovieSerieDetailActivity.class, false, true, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_all_restrcited;
    }

    @Override
    protected Class<PromotedMusicViewModel> getViewModelClass() {
        return PromotedMusicViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    public void setupViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String type = bundle.getString("RESTRICTED_TYPE");
            // requireNonNull throws if extras exist but lack RESTRICTED_TYPE; values other than
            // "tv" and "songs" leave the empty text and music mode untouched.
            switch (Objects.requireNonNull(type)) {
                case "tv":
                    binding.emptyText.setText(getString(R.string.movies_series));
                    break;
                case "songs":
                    // This must be set before the adapter is constructed below, because
                    // RailsAdapter takes musicMode as a constructor value.
                    viewModel.musicMode = true;
                    binding.emptyText.setText(getString(R.string.the_music));
                    break;
            }
        }

        observeLoadState();
        observeRails();

        // The initial column count comes from Helper; onConfigurationChanged later changes it, but
        // only on tablets.
        int count = Helper.getCountViewAllInt();
        layoutManager = new GridLayoutManager(this, count);
        adapter = new RailsAdapter(this, railItems, true, viewModel.musicMode, viewModel.userSessionManager.getIsLoggedIn(), this, this);
        loadMoreAdapter = new PagingAdapter(this, adapter);
        PagingConfig config = new PagingConfig.ConfigBuilder()
                .setLoadMoreLayout(R.layout.layout_load_more)
                .setLoadFinishLayout(R.layout.layout_load_finish)
                .build();
        loadMoreAdapter.setConfig(config);
        loadMoreAdapter.setListener(new PagingAdapter.PagingListener() {
            @Override
            public void onLoadMore() {
                // Reaching the end reuses onIndexPicked, which ignores its index and decides
                // between loading the next page and showing the finished footer.
                onIndexPicked(0);
            }

            @Override
            public void onLoadFinished() {

            }
        });
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // items of this view type take the whole row
                if (adapter.getItemViewType(position) == 123456789) {
                    return Helper.getCountInt(ViewAllRestrictedActivity.this);
                } else
                    return 1;
            }
        });
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(loadMoreAdapter);
        viewModel.refresh(true);
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public void showRail(Rail data) {
        // Page 0 means a fresh load: the list is cleared and notified first, then refilled, so
        // rows from an earlier refresh are dropped.
        if (viewModel.getPage() == 0) {
            railItems.clear();
            adapter.notifyDataSetChanged();
            railItems.addAll(data.getList());
            // The flag turns true once the list holds at least the reported total. For example, 20
            // items with a total of 20 gives true, and the next onIndexPicked then shows the
            // finish footer instead of requesting more.
            viewModel.setFirstPageLoaded(railItems.size() >= data.getTotal());
            adapter.setShowAdd(viewModel.isFirstPageLoaded());
            adapter.notifyDataSetChanged();
        } else {
            railItems.addAll(data.getList());
            viewModel.setFirstPageLoaded(railItems.size() >= data.getTotal());
            adapter.setShowAdd(viewModel.isFirstPageLoaded());
            // Only the new range is notified: with 20 items already shown and 10 arriving, the
            // size becomes 30 and the inserted range starts at 20 with count 10.
            adapter.notifyItemRangeInserted(railItems.size() - data.getList().size(), data.getList().size());
        }
        viewModel.setLoadingVisibility(View.GONE);
        viewModel.setErrorVisibility(View.GONE);
        viewModel.setContentVisibility(View.VISIBLE);
    }

    @Override
    public void close() {
        setResult(RESULT_OK);
        finishWithOk();
    }

    @Override
    protected void initViews() {
        binding.setModel(viewModel);
    }

    @Override
    public void onIndexPicked(int index) {
        // Calls made while a load is in progress are dropped, so repeated end-of-list callbacks do
        // not advance the page twice.
        if (!viewModel.isLoading()) {
            if (!viewModel.isFirstPageLoaded()) {
                loadMoreAdapter.showLoadMore();
                // The page grows by the pagination size, so it works as an item offset; with a
                // size of 20 it goes 0, 20, 40 for successive pages.
                viewModel.setPage(viewModel.getPage() + Helper.getPaginationSize());
                // With an empty list no request is made, although the page counter has already
                // been advanced.
                if (railItems.size() > 0) {
                    viewModel.refresh(false);
                }
            } else {
                loadMoreAdapter.showLoadFinish();
            }
        }

    }

    @Override
    public void onIdSelected(long id) {
        final Bundle bundle = new Bundle();
        bundle.putLong("ID", id);
        bundle.putInt("TYPE", 0);
        // The result is set and this screen finished before navigating; the music page receives
        // the ID with TYPE 0.
        setResult(RESULT_OK);
        finishWithOk();
        onNavigate(MusicSinglePageActivity.class, false, true, bundle);
    }

    @Override
    public void onIdToggled(long id, boolean isSerie) {
        setResult(RESULT_OK);
        finishWithOk();
        openDetail(id, isSerie);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only tablets change columns on rotation, to 5 in landscape and 4 otherwise; phones keep
        // the count chosen in setupViews.
        if (Helper.getIsTablet()) {
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutManager.setSpanCount(5);
            } else {
                layoutManager.setSpanCount(4);
            }
        }
    }
}
