/*
 * Searches for items and lets the user add one to a playlist, refusing items already in a list the
 * caller supplies through setRailList. setupViews copies the page size into SearchViewModel and
 * binds it; setupSearch then hooks the keyboard search action, subscribes to view model events and
 * builds the adapters. PlaylistSearchAdapter draws results from viewModel.items and is wrapped by
 * PagingAdapter, whose load-more callback requests the next page. The view model drives repaints,
 * paging states, the footer and range updates through LiveData, and a clear event rebuilds both
 * adapters over a fresh list.
 */
package app.ui.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.EventThreeParameter;
import com.norretra.ios.utils.EventTwoParameter;
import com.norretra.ios.utils.Helper;

import app.callback.IndexPickListener;
import app.callback.RailClickListener;

import app.base.BaseFragment;

import app.binding.FragmentPlaylistSearchBinding;
import app.rails.PlaylistSearchAdapter;
import app.viewmodel3.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

import app.paging.PagingAdapter;
import app.paging.PagingConfig;

public class PlaylistSearchFragment extends BaseFragment<SearchViewModel, FragmentPlaylistSearchBinding>
        implements IndexPickListener, RailClickListener {
    public PagingAdapter adapter;
    public PlaylistSearchAdapter searchAdapter;
    /**
     * Must be set through setRailList before any result is clicked, because onRailClicked iterates
     * it.
     */
    private List<ListRailsModel> railList;
    /**
     * Reset to false at the end of each click, so it never carries over to the next one.
     */
    private boolean songAlreadyAdded;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_playlist_search;
    }

    @Override
    protected Class<SearchViewModel> getViewModelClass() {
        return SearchViewModel.class;
    }

    public void setRailList(List<ListRailsModel> list) {
        this.railList = list;
    }

    private void setupSearch() {
        binding.searchInput.setOnEditorActionListener(this::onSearchEditorAction);

        observeViewModel();       setupAdapter();

    }

    /**
     * Only the keyboard search action starts a new search and returns true to consume it. Any
     * other action returns false and gets default handling.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            viewModel.startNewSearch(binding.searchInput.getText().toString());
            return true;
        }
        return false;
    }

    /**
     * The first flag repaints the paging adapter and the second repaints the search adapter; both
     * may apply in one event.
     */
    private void onNotifyEvent(EventTwoParameter<Boolean, Boolean> param) {
        if (param.getContentIfNotHandled() != null) {
            notifyAdapters(param.peekContent(), param.peekSecondContent());
        }
    }

    /**
     * Each of the three flags applies one state, in order: load more, load end, load failed. More
     * than one can apply in a single event.
     */
    private void onAdapterEvent(EventThreeParameter<Boolean, Boolean, Boolean> param) {
        if (param.getContentIfNotHandled() != null) {
            applyAdapterChanges(param.peekContent(), param.peekSecondContent(), param.peekThirdContent());
        }
    }

    /**
     * A clear event rebuilds both adapters over a new, empty result list.
     */
    private void onReloadEvent(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            setupAdapter();
        }
    }
    private void notifyAdapters(Boolean notifyAdapter, Boolean notifySearch) {
        if (notifyAdapter) {
            adapter.notifyDataSetChanged();
        }
         if (notifySearch) {
            searchAdapter.notifyDataSetChanged();
        }
    }
      private void applyAdapterChanges(Boolean tf, Boolean ft, Boolean tt) {
        if (tf) {
            adapter.showLoadMore();
        }
        if (ft){
            adapter.showLoadEnd();
        }
         if (tt) {
            adapter.showLoadFailed();
        }
    }
      /**
       * Refreshes rows from the top; a count of 20 refreshes positions 0 to 19.
       */
      private void notifyItemsChanged(Integer itemCount) {
        adapter.notifyItemRangeChanged(0, itemCount);
    }

    private void setupAdapter(){
  // Replacing viewModel.items before building the adapters means each rebuild starts from an empty
  // result list that both the view model and the search adapter use.
  viewModel.items = new ArrayList<>();

        searchAdapter = new PlaylistSearchAdapter(
                viewModel.items,
                this
        );

        adapter = new PagingAdapter(requireContext(), searchAdapter);

        // All three paging states use empty_layout.
        adapter.setConfig(new PagingConfig.ConfigBuilder()
                .setLoadingLayout(R.layout.empty_layout)
                .setLoadEndLayout(R.layout.empty_layout)
                .setLoadFailedLayout(R.layout.empty_layout)
                .build());

        binding.resultList.setAdapter(adapter);

        adapter.setLoadMoreListener(new PagingAdapter.PagingListener() {
            @Override
            public void onLoadMore() {
                // The index passed is ignored by onIndexPicked, which simply loads the next page.
                onIndexPicked(0);
            }

            @Override
            public void onRetry() {
          }
        });
    }

    private void observeViewModel() {
        // The first four observers are tied to the view's lifecycle; the clear event uses the
        // fragment itself as its owner.
        viewModel.getTwoParamState().observe(getViewLifecycleOwner(), this::onNotifyEvent);
        viewModel.getControlState().observe(getViewLifecycleOwner(), this::onAdapterEvent);
        viewModel.getLoadingState().observe(getViewLifecycleOwner(), this::setLoading);
        viewModel.getPageEvent().observe(getViewLifecycleOwner(), this::notifyItemsChanged);
        viewModel.getClearEvent().observe(this, this::onReloadEvent);
    }

    private void setLoading(Boolean loading) {
        // While loading, the search adapter shows its footer.
        searchAdapter.setShowFooter(loading);
    }

      @Override
  public void onIndexPicked(int index) {
        // Reads the page size from Helper on every call rather than from viewModel.pageSize.
        viewModel.loadNextPage(Helper.getPaginationSize(requireContext()));
    }

     @Override
  public void onRailClicked(ListRailsModel model) {

        for (int i = 0; i < railList.size(); i++) {
           if (railList.get(i).getId() == model.getId()) {
              songAlreadyAdded = true;
             }
           }

         if (!songAlreadyAdded) {
          viewModel.onAddToPlaylist(model);
        } else {
          showActivityInfoSnack(R.string.song_already_added);
         }

            songAlreadyAdded = false;
     }

     @Override
  protected void setupViews() {
        // Set before the view model is bound and the search is wired up.
        viewModel.pageSize = Helper.getPaginationSize(requireContext());
        binding.setViewModel(viewModel);
        setupSearch();
         }

}
