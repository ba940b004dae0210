package app.ui.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Helper;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.binding.FragmentDrawerAlbumsBindingImpl;
import app.paging.PagingAdapter;
import app.paging.PagingConfig;
import app.rails.AlbumsSingersAdapter;
import app.viewmodel3.ArtistsViewModel;

/**
 * The music section's lists: the artists (TYPE 1), the albums (TYPE 0) or the Tentime playlists
 * (TYPE 13), loaded a page at a time by ArtistsViewModel. A tap on an item opens the artist,
 * album or playlist through OnRailRowClick; back leaves the screen.
 */
public class ArtistsFragment extends BaseFragment<ArtistsViewModel, FragmentDrawerAlbumsBindingImpl> {
    private final List<ListRailsModel> items = new ArrayList<>();
    private PagingAdapter pagingAdapter;
    private int pageSize;
    private List<ListRailsModel> shownPage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_drawer_albums;
    }

    @Override
    protected Class<ArtistsViewModel> getViewModelClass() {
        return ArtistsViewModel.class;
    }

    @Override
    protected void setupViews() {
        binding.setItem(viewModel);
        pageSize = Helper.getPaginationSize(requireContext());
        viewModel.contentType = getArguments() != null ? getArguments().getInt("TYPE", 1) : 1;

        AlbumsSingersAdapter adapter = new AlbumsSingersAdapter(requireContext(), items, null);
        pagingAdapter = new PagingAdapter(requireContext(), adapter);
        pagingAdapter.setConfig(new PagingConfig.ConfigBuilder().setLoadingLayout(R.layout.layout_load_more)
                .setFinishLayout(R.layout.layout_load_finish).build());
        pagingAdapter.setPagingListener(this::loadPage);
        binding.rvItems.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        binding.rvItems.setAdapter(pagingAdapter);

        viewModel.getArtistsData().observe(getViewLifecycleOwner(), page -> showPage(page.getList()));
        viewModel.getLiveStreamData().observe(getViewLifecycleOwner(), page -> showPage(page.getList()));
        viewModel.setLoading(true);
        loadPage();
    }

    /** The next page starts after the items shown so far. */
    private void loadPage() {
        viewModel.selectContent(items.size(), pageSize);
    }

    /** A page shorter than asked for is the last one. */
    private void showPage(List<ListRailsModel> page) {
        viewModel.setLoading(false);
        if (page == shownPage) {
            return;
        }
        shownPage = page;
        items.addAll(page);
        pagingAdapter.notifyDataSetChanged();
        if (page.size() < pageSize) {
            pagingAdapter.showFinished();
        } else {
            pagingAdapter.completeLoad();
        }
    }
}
