/*
 * Shows the user's saved list as a paged grid. onViewReady subscribes to three view-model events
 * (page loaded, load finished, item removed), wraps MyttImageAdapter in a PagingAdapter and starts
 * the first load. Each page arrives as a Rail whose items are appended to the rails list that the
 * adapter was given. Paging is offset based: the view model's page value is the index of the first
 * item of the next page, and it advances by Helper.getPaginationSize() whenever the load-more
 * callback asks for more. Deleting goes through a confirmation popup and comes back as a removed
 * position.
 */
package app.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.DialogModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;

import app.callback.ChoiceListener;
import app.callback.IndexPickListener;
import app.callback.PageListener;
import app.callback.RangeListener;

import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.binding.FragmentMyTtBinding;

import app.paging.PagingAdapter;
import app.paging.PagingConfig;

import app.rails.MyttImageAdapter;

import app.logging.Logger;

import app.viewmodel3.MyListViewModel;

public class MyTentimeFragment extends BaseFragment<MyListViewModel, FragmentMyTtBinding> implements PageListener, RangeListener, IndexPickListener {

    // true once every item of the list has been loaded
    private boolean hasMore = true;
    /**
     * Fragment-side page counter, only ever set to 0 here. appendRails hides the spinner on a
     * non-empty page only while both this and the view model's page are 0.
     */
    private int page;
    public MyttImageAdapter adapter;
    public PagingAdapter loadMoreAdapter;
    /**
     * The same list instance is handed to MyttImageAdapter, so it is cleared and appended in place
     * and never reassigned.
     */
    private final List<ListRailsModel> rails = new ArrayList<>();

    boolean refreshOnResume = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_tt;
    }

    @Override
    protected Class<MyListViewModel> getViewModelClass() {
        return MyListViewModel.class;
    }


    private void onLoadFinishEvent(Event<Boolean> event) {

        if (event.getContentIfNotHandled() != null)
            loadMoreAdapter.loadComplete();
    }

    private void onRailsEvent(Event<Rail> event) {

        if (event.getContentIfNotHandled() != null) {

            appendRails(event.peekContent());
        }
    }

    /**
     * Removes the entry at the position carried by the event from the adapter's own items. When
     * that leaves the adapter empty, it raises the same setSpinnerVisible(true) used for an empty
     * page.
     */
    private void onRailRemoved(Event<Integer> event) {

        if (event.getContentIfNotHandled() != null) {

            int position = event.peekContent();
            adapter.notifyItemRemoved(position);
            adapter.items.remove(position);
            adapter.notifyDataSetChanged();
            if(adapter.items.size()==0){
                viewModel.setSpinnerVisible(true);

            }

        }
    }

    private void observeLoadFinish() {

        viewModel.getLoadFinishedEvent().observe(this, this::onLoadFinishEvent);
    }

    private void observeRails() {

        viewModel.getRailEvent().observe(this, this::onRailsEvent);
    }

    private void observeRemovals() {

        viewModel.getPositionEvent().observe(this, this::onRailRemoved);
    }

    /**
     * A null list and an empty list both end with setSpinnerVisible(true), while a non-empty list
     * hides it only on the first page. hasMore becomes true once the accumulated count reaches the
     * total. For example, with a total of 25 and pages of 20, the first page gives 20 >= 25, so
     * false; the second page brings the count to 25, so true.
     */
    private void appendRails(Rail rail) {

        if (rail.getList() != null) {
            if (viewModel.getPage() == 0) {
                rails.clear();
            }
            rails.addAll(rail.getList());
            hasMore = (rails.size()) >= rail.getTotal();
            if (rail.getList().size() != 0) {
                if (viewModel.getPage() == 0 && page == 0) {
                    viewModel.setSpinnerVisible(false);
                }
            } else {
                viewModel.setSpinnerVisible(true);
            }



        }else{
            viewModel.setSpinnerVisible(true);
        }
        updateAdapter();

    }

    private void loadFirstPage() {

        this.viewModel.setSectionIndex(Helper.getPaginationSize());
        loadPage(true);
    }

    /**
     * A first load resets both page counters to 0, empties the list and refreshes the adapter
     * before asking the view model to reload. A later-page load keeps the list and relies on the
     * offset set in onIndexPicked. Because it notifies the adapter, onViewReady must have built
     * the adapter first.
     */
    public void loadPage(boolean firstLoad) {
        if (firstLoad) {
            rails.clear();
            viewModel.setPage(0);
            page = 0;

            this.viewModel.setSectionIndex(Helper.getPaginationSize());
            adapter.notifyDataSetChanged();
            this.viewModel.setErrorVisible(true);
        }

        viewModel.reload();
    }

    public void reload() {

        loadPage(true);
    }

    @Override
    public void onPageChanged(int page) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * The view model's page is the offset of the page just appended, so the inserted range starts
     * there. For example, offset 20 with 25 rails inserts 5 rows at positions 20 to 24. Any
     * exception from the adapter is logged and not rethrown.
     */
    private void updateAdapter() {

        this.viewModel.setErrorVisible(false);
        try {
            this.adapter.setShowMore(hasMore);
            if (this.viewModel.getPage() == 0) {
                this.adapter.notifyDataSetChanged();
            } else
                this.adapter.notifyItemRangeInserted(this.viewModel.getPage(), this.rails.size() - this.viewModel.getPage());
        } catch (
                Exception ex) {
            Logger.d(ex);
        }
    }

    /**
     * Requests are ignored while a load is running. While hasMore is false, the offset moves on by
     * one page size and a load starts, but only when some rails are already present. Once hasMore
     * is true, the footer shows its finished layout.
     */
    @Override
    public void onIndexPicked(int index) {

        if (!this.viewModel.getLoading()) {
            if (!hasMore) {
                loadMoreAdapter.showLoading();
                this.viewModel.setPage(this.viewModel.getPage() + Helper.getPaginationSize());
                if (rails.size() > 0) {

                    loadPage(false);

                }
            } else {
                loadMoreAdapter.showFinished();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if(!refreshOnResume){
            viewModel.reload();
            refreshOnResume=false;
        }
    }

    /**
     * Asks for confirmation using the delete texts. Both buttons dismiss the popup first, and only
     * the positive one forwards id, type, position and name to viewModel.addItemToMyList.
     */
    @Override
    public void onRangeSet(final long id, int type, int position, String name) {
        showPopup(requireContext(), new ChoiceListener() {
            @Override
            public void no(View view) {
                dismissPopup();
            }

            @Override
            public void yes(View view) {
                dismissPopup();
                viewModel.addItemToMyList(id, type, position, name);
            }
        }, new DialogModel(getString(R.string.cancel), getString(R.string.delete),
                getString(R.string.delete_from_mytentime), getString(R.string.confirm_delete_from_mytentime)), true);
    }

    @Override
    protected void setupViews() {
        binding.setModel(viewModel);
    }

    @Override
    public void onViewReady() {
        observeLoadFinish();
        observeRails();
        observeRemovals();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "my list");
        binding.itemsList.setHasFixedSize(true);
        binding.itemsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The adapter and its paging wrapper must exist before loadFirstPage, because loadPage
        // notifies the adapter and load-finish events call into loadMoreAdapter.
        adapter = new MyttImageAdapter(requireContext(), rails, this, this);
        loadMoreAdapter = new PagingAdapter(requireContext(), adapter);
        loadMoreAdapter.setConfig(new PagingConfig.ConfigBuilder().setLoadMoreLayout(R.layout.layout_load_more).setLoadFinishLayout(R.layout.layout_load_finish).build());
        loadMoreAdapter.setListener(new PagingAdapter.PagingListener() {
            @Override
            public void onLoadMore() {
                // onIndexPicked does not read its argument, so the 0 here has no effect.
                onIndexPicked(0);
            }

            @Override
            public void onRetry() {
            }
        });
        // The RecyclerView is given the paging wrapper rather than MyttImageAdapter, so the
        // load-more and load-finish layouts configured above can be shown in the list.
        binding.itemsList.setAdapter(loadMoreAdapter);

        loadFirstPage();
    }
}
