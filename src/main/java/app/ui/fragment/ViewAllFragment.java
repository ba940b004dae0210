/*
 * Shows every item of one rail in a paged grid. The rail is named by the "ID", "TYPE" and "SWITCH"
 * arguments, which are read in onViewReady and passed to viewModel.refreshRail: true for the
 * initial page, false from onIndexPicked for later ones. Each result comes back as a Rail event,
 * and showRail either replaces or appends items in the list that RailsAdapter reads. The view
 * model's hasMore flag becomes true once all items of the total are loaded, and further pages are
 * requested only while it is false.
 */
package app.ui.fragment;

import android.content.res.Configuration;
import android.os.BaseBundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;

import app.callback.IndexPickListener;

import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.binding.FragmentViewAllBinding;

import app.rails.RailsAdapter;

import app.viewmodel3.ViewAllRailViewModel;

public class ViewAllFragment extends BaseFragment<ViewAllRailViewModel, FragmentViewAllBinding> implements IndexPickListener {


    /**
     * Filled from the arguments; the defaults 0, 0 and "" apply when a key is missing.
     */
    private long id;
    private int type;
    private String switchName;

    public app.paging.PagingAdapter loadMoreAdapter;

    private GridLayoutManager layoutManager;


    public RailsAdapter adapter;
    /**
     * The same list instance is given to RailsAdapter, so showRail changes it in place and then
     * notifies.
     */
    public final List<ListRailsModel> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_view_all;
    }

    private void onLoadFinishEvent(Event<Boolean> event) {

        if (event.getContentIfNotHandled() != null)
            loadMoreAdapter.loadComplete();
    }

    private void onRailEvent(Event<Rail> event) {

        if (event.getContentIfNotHandled() != null)
            showRail(event.peekContent());
    }

    private void observeLoadFinish() {

        viewModel.getCompleteEvent().observe(this, this::onLoadFinishEvent);
    }

    private void observeRail() {

        viewModel.getRailEvent().observe(this, this::onRailEvent);
    }

    @Override
    protected Class<ViewAllRailViewModel> getViewModelClass() {
        return ViewAllRailViewModel.class;
    }

    /**
     * A "promotions" switch shows the fixed promotions title; any other switch shows the rail's
     * own name. In either case, progress and empty views are then hidden and the content shown,
     * whatever the list size.
     */
    public void showRail(Rail rail) {


        if(switchName.equals("promotions"))
            viewModel.setTitleText(getActivityString(R.string.promotions));
        else
            viewModel.setTitleText(rail.getName());


        // Page index 0 means a first load, so the list is cleared and refilled. hasMore turns true
        // once loaded items reach the total. For example, 45 items delivered as 20 + 20 + 5 give
        // 20 and 40, both false, and then 45, true, only on the third page.
        if (viewModel.getPageIndex() == 0) {
            items.clear();
            adapter.notifyDataSetChanged();
            items.addAll(rail.getList());
            viewModel.setHasMore(items.size() >= rail.getTotal());
            adapter.setShowAdd(viewModel.isHasMore());
            adapter.notifyDataSetChanged();
        } else {
            items.addAll(rail.getList());
            viewModel.setHasMore(items.size() >= rail.getTotal());
            adapter.setShowAdd(viewModel.isHasMore());
            // With 20 items already loaded, 20 new items are inserted at positions 20 to 39.
            adapter.notifyItemRangeInserted(items.size() - rail.getList().size(), rail.getList().size());
            // The add tile moved to the end; it is bound again so it reads the new showAdd.
            adapter.notifyItemChanged(items.size());

        }
        viewModel.setProgressVisibility(View.GONE);
        viewModel.setEmptyVisibility(View.GONE);
        viewModel.setContentVisibility(View.VISIBLE);
    }

    /**
     * The index argument is not read. Nothing happens while a fetch is running. While hasMore is
     * false, the page index advances by one page size and the next page is fetched, but only if
     * items are already present. Once hasMore is true, the footer shows its finished layout.
     */
    @Override
    public void onIndexPicked(int index) {

        if (!viewModel.isFetching()) {
            if (!viewModel.isHasMore()) {
                loadMoreAdapter.showLoading();
                viewModel.setPageIndex(viewModel.getPageIndex() + Helper.getPaginationSize());
                if (items.size() > 0) {
                    viewModel.refreshRail(id,type,switchName,false);

                }
            } else {
                loadMoreAdapter.showFinished();
            }

        }
    }

    /**
     * Only tablets change their column count here, to 5 in landscape and 4 in portrait; other
     * devices keep the count set in onViewReady.
     */
    @Override
    public void onConfigurationChanged(@androidx.annotation.NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Helper.getIsTablet()) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                layoutManager.setSpanCount(5);
            else
                layoutManager.setSpanCount(4);
        }
    }

    @Override
    protected void setupViews() {


        binding.setModel(viewModel);
    }

    @Override
    public void onViewReady() {
        // Arguments are read first because the refreshRail call at the end of this method needs
        // all three values.
        BaseBundle bundle = getArguments();

        if (bundle != null) {
            id = bundle.getLong("ID", 0L);
            type = bundle.getInt("TYPE", 0);
            switchName = bundle.getString("SWITCH", "");
        }
        observeLoadFinish();
        observeRail();

        // Initial title, replaced by showRail once the first rail arrives.
        viewModel.setTitleText(getString(R.string.talked_about_movie));


        int gridSpan = Helper.getCountViewAllInt();
        layoutManager = new GridLayoutManager(requireContext(), gridSpan);

        // The adapter must exist before refreshRail is called, because showRail notifies it.
        adapter = new RailsAdapter(requireContext(), items, false, false, false, null, this);


        loadMoreAdapter = new app.paging.PagingAdapter(requireContext(), adapter);
        loadMoreAdapter.setConfig(new app.paging.PagingConfig.ConfigBuilder().setLoadMoreLayout(R.layout.layout_load_more).setLoadFinishLayout(R.layout.layout_load_finish).build());
        loadMoreAdapter.setListener(new app.paging.PagingAdapter.PagingListener() {
            @Override
            public void onLoadMore() {
                // onIndexPicked does not read its argument, so passing type has no effect on
                // paging.
                onIndexPicked(type);
            }

            @Override
            public void onRetry() {
            }
        });

        // Items whose view type is 123456789 take Helper.getCountInt(requireContext()) columns;
        // every other item takes one.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)) {
                    case 123456789:
                        return Helper.getCountInt(requireContext());
                    default:
                        return 1;
                }

            }
        });

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        viewModel.refreshRail(id,type,switchName,true);


        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
}
