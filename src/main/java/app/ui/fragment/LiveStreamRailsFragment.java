/*
 * Shows two fixed category cards on the top list and a paged list of rails on the bottom list.
 * Rails accumulate in the fragment's own list, which the rail adapter also receives. Each response
 * from the view model is appended, and a true fetching status clears the list first. Reaching the
 * end of the list or picking an index asks the view model for more, using the current count as the
 * offset. Pull-to-refresh goes through NavigationBridge with a RailsRefreshListener. setupViews
 * builds the adapters before observing, because every observer touches them.
 */
package app.ui.fragment;

import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.GetAllRailsRsp;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.TrailerDataUtils;

import app.base.BaseFragment;
import app.binding.FragmentLiveStreamRailsBinding;
import app.callback.IndexPickListener;
import app.callback.ResultListener;
import app.manager.NavigationBridge;
import app.rails.CategoryAdapter;
import app.rails.RailListAdapter;
import app.viewmodel2.ThumbnailItem;
import app.viewmodel3.RailsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LiveStreamRailsFragment extends BaseFragment<RailsViewModel, FragmentLiveStreamRailsBinding> implements IndexPickListener, ResultListener {

    private CategoryAdapter cardAdapter;
    private RailListAdapter railAdapter;
    /**
     * Final, so the same list instance is kept for the adapter; contents change only through clear
     * and addAll.
     */
    final private List<Rail> rails = new ArrayList<>();
    /**
     * First visible row, updated on each scroll and restored after a configuration change.
     */
    private int scrollPosition = 0;

    private void onClearRequested(Boolean flag) {
        if (flag) {
            rails.clear();
            railAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds both cards from the current card size. For example, size "large" gives base +
     * "/Images/AppAssets/large/channels-large.jpg". The values 4 and 5 passed here are the ones
     * onResult tests for.
     */
    private void buildCardItems() {
        boolean isTablet = Helper.getIsTablet(requireContext());
        String cardSize = Helper.getCardSize(requireContext());
        viewModel.filterState.items.clear();
        viewModel.filterState.items.add(
                new ThumbnailItem(
                        Helper.getCardsBaseUrl() + "/Images/AppAssets/" + cardSize + "/channels-" + cardSize + ".jpg",
                        getString(R.string.channels),
                        4,
                        isTablet
                )
        );
        viewModel.filterState.items.add(
                new ThumbnailItem(
                        Helper.getCardsBaseUrl() + "/Images/AppAssets/" + cardSize + "/guide-" + cardSize + ".jpg",
                        getString(R.string.tv_guide),
                        5,
                        isTablet
                )
        );
    }

    /**
     * Redraws existing rows without a structural change; new rows arrive through onRailsResponse.
     */
    private void notifyRailsChanged() {
        railAdapter.notifyItemRangeChanged(0, rails.size());
    }

    private void requestRailsRefresh() {
        NavigationBridge.getInstance().requestProgramGuideRefresh(new RailsRefreshListener(this));
    }

    /**
     * Static accessors used by the scroll listener and other classes in the package.
     */
    static List getRails(LiveStreamRailsFragment fragment) {
        return fragment.rails;
    }

    static void setScrollPosition(LiveStreamRailsFragment fragment, int position) {
        fragment.scrollPosition = position;
    }

    private void setupAdapters() {
        Helper.getCount(requireContext()).doubleValue();
        buildCardItems();
        cardAdapter = new CategoryAdapter(requireContext(), viewModel.filterState.items, this);
        railAdapter = new RailListAdapter(requireContext(), viewModel.preferences.getCurrentLanguage(), rails, 3, null, null, new TrailerDataUtils(), null, null);
        binding.bottomList.setAdapter(railAdapter);
        binding.topList.setAdapter(cardAdapter);
    }

    /**
     * The delivered list is ignored; only the rails the fragment already holds are redrawn, on the
     * UI thread.
     */
    private void onRailsLoaded(List<Rail> rails) {
        requireActivity().runOnUiThread(this::notifyRailsChanged);
    }

    private void observeViewModel() {
        viewModel.getRails().observe(this, this::onRailsLoaded);
        viewModel.getRailsResponse().observe(this, this::onRailsResponse);
        viewModel.getFetchingStatus().observe(this, this::onClearRequested);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_stream_rails;
    }


    @Override
    protected Class<RailsViewModel> getViewModelClass() {
        return RailsViewModel.class;
    }

    /**
     * A card carrying 4 opens the live channels and 5 opens the program guide; any other value
     * does nothing.
     */
    @Override
    public void onResult(ThumbnailItem listItem) {
        if (listItem.placeholderResId.intValue() == 4)
            NavigationBridge.getInstance().openLiveChannels();
        else if (listItem.placeholderResId.intValue() == 5)
            NavigationBridge.getInstance().openProgramGuide(true);
    }

    /**
     * Called on configuration change, so card size and the tablet flag are recomputed.
     */
    public void refreshCards() {
        buildCardItems();
        cardAdapter.notifyDataSetChanged();
    }

    /**
     * The filter is enabled once every rail is loaded. Example: total 25 with 20 loaded gives
     * false, and after the next page of 5 it gives true.
     */
    public void onRailsResponse(GetAllRailsRsp model) {
        rails.addAll(model.getRails());
        railAdapter.notifyDataSetChanged();
        viewModel.setFilterVisible(false);
        viewModel.setFilterEnabled(model.getTotal() <= rails.size());
    }

    /**
     * The picked index is ignored; the next page is requested from the current count.
     */
    @Override
    public void onIndexPicked(int index) {
        viewModel.loadMore(rails.size());

    }

    /**
     * Removing and reattaching the adapter rebinds every row under the new configuration, then the
     * list scrolls back to the saved row.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshCards();
        binding.bottomList.setAdapter(null);
        binding.bottomList.setAdapter(railAdapter);
        binding.bottomList.scrollToPosition(scrollPosition);
    }

    @Override
    protected void setupViews() {
        binding.setViewModel(viewModel);
        setupAdapters();
        observeViewModel();
    }

    @Override
    public void onViewReady() {

        binding.refreshLayout.setOnRefreshListener(this::requestRailsRefresh);
        binding.bottomList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                setScrollPosition(LiveStreamRailsFragment.this, ((LinearLayoutManager) Objects.requireNonNull(binding.bottomList.getLayoutManager())).findFirstVisibleItemPosition());
                int visibleItemCount = Objects.requireNonNull(binding.bottomList.getLayoutManager()).getChildCount();
                int totalItemCount = binding.bottomList.getLayoutManager().getItemCount();
                // Example: 20 items, first visible 15, 5 visible gives 20 >= 20, so loadMore(20)
                // runs. Lists under 10 items never request more.
                int pastVisiblesItems = ((LinearLayoutManager) binding.bottomList.getLayoutManager()).findFirstVisibleItemPosition();
                // load the next page once the end of the list is reached
                if (visibleItemCount + pastVisiblesItems >= totalItemCount)
                    if (pastVisiblesItems >= 0)
                        if (totalItemCount >= 10)
                            viewModel.loadMore(getRails(LiveStreamRailsFragment.this).size());
            }
        });
    }
}
