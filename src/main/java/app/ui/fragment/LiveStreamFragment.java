/*
 * Shows rails of live channels in a RecyclerView. setupViews starts three observers on the view
 * model: each rails emission is appended to the shared rails list and rebuilds the adapter through
 * setupRecycler, a program update refreshes the current adapter on the UI thread, and a tab rails
 * event hands new rails to that adapter. While the list is not at its top, the adapter's timer is
 * paused, and onDestroy cancels it.
 */
package app.ui.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.utils.EventTwoParameter;
import com.norretra.ios.utils.FireBaseEventUtils;

import app.base.BaseFragment;
import app.binding.FragmentLiveStreamBinding;
import app.rails.RailCarouselAdapter;
import app.viewmodel3.LiveChannelsViewModel;

import java.util.ArrayList;
import java.util.List;

public class LiveStreamFragment extends BaseFragment<LiveChannelsViewModel, FragmentLiveStreamBinding> {

    RailCarouselAdapter adapter;
    /**
     * Rails build up across emissions, because addRails only appends and every new adapter gets
     * this same list.
     */
    final List<Rail> rails = new ArrayList<>();
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * The list counts as at the top when it has no child views or when its first attached child
     * starts at offset 0.
     */
    private boolean computeAtTop() {
        boolean bool = false;
        if (binding.list.getChildCount() == 0) {
            bool = true;
        } else if (binding.list.getChildAt(0).getTop() == 0) {
            bool = true;
        }

        return bool;
    }

    private void notifyAdapter(RailCarouselAdapter read) {
        requireActivity().runOnUiThread(read::notifyDataSetChanged);
    }

    private void addRails(List read) {
        rails.addAll(read);
        setupRecycler();
    }

    private void onRailsEvent(EventTwoParameter it) {
        // The event acts only while getContentIfNotHandled is non-null. Its two payloads are then
        // read with peekContent and peekSecondContent.
        if (it.getContentIfNotHandled() != null) {
            showRails((List<Rail>) it.peekContent(), (Integer) it.peekSecondContent());
        }
    }

    private void observeViewModel() {

        viewModel.getRailsData().observe(getViewLifecycleOwner(), this::addRails);
        viewModel.getProgramLiveData().observe(this, this::notifyAdapter);
        viewModel.getTabRailsEvent().observe(this, this::onRailsEvent);
    }

    private void setupRecycler() {
        // Each call builds a fresh adapter over the whole accumulated list and registers that
        // adapter for program updates.
        adapter = new RailCarouselAdapter(getContext(), rails, viewModel.getCurrentLanguage());
        binding.list.setAdapter(adapter);
        viewModel.scheduleProgramUpdates(adapter);

        // The old listener is removed first, so repeated rebuilds don't stack scroll listeners.
        binding.list.removeOnScrollListener(scrollListener);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The adapter field is read when the event fires, so the pause reaches whichever
                // adapter is current.
                adapter.setTimerPaused(!computeAtTop());
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        binding.list.addOnScrollListener(scrollListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_stream;
    }

    @Override
    protected Class<LiveChannelsViewModel> getViewModelClass() {
        return LiveChannelsViewModel.class;
    }

    public void showRails(List<Rail> rails, final int listId) {
        // This needs a rails emission to have run setupRecycler first, because until then adapter
        // is null.
        adapter.updateRails(rails);
    }

    @Override
    public void onDestroy() {
        // The adapter exists only after the first rails emission, so it may still be null here.
        if (adapter != null) adapter.cancelTimer();
        super.onDestroy();
    }

    @Override
    protected void setupViews() {
        FireBaseEventUtils.fireScreenEvent(requireContext(), "live stream");
        observeViewModel();
        binding.setRecyclerModel(viewModel);
    }
}
