/*
 * Builds the shows screen: a two-column grid of four fixed category cards and a second list of
 * promoted rails. Cards are ThumbnailItem values whose image URLs depend on the card size, and
 * onResult reads each card's placeholderResId as a route code to choose the next fragment, which
 * is opened in the hosting ExploreActivity. Promoted rails arrive as events from PromoViewModel,
 * and pulling to refresh requests them again. The navigation methods cast the host to
 * ExploreActivity and throw ClassCastException under any other activity.
 */
package app.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.ExploreActivity;

import app.callback.ResultListener;

import app.base.BaseFragment;
import app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.binding.FragmentShowBinding;

import app.rails.SimilarMovieAdapter;
import app.rails.CategoryAdapter;

import app.manager.NavigationBridge;

import app.viewmodel2.ThumbnailItem;

import app.viewmodel3.PromoViewModel;

public class ShowsFragment extends BaseFragment<PromoViewModel, FragmentShowBinding> implements ResultListener {



    /**
     * Exclusive rail id, read from the view model in onViewReady and passed as "ID" when the
     * exclusive card is opened.
     */
    private long itemId;
    public GridLayoutManager gridLayoutManager;


    /**
     * The same list instance is given to SimilarMovieAdapter, so setRails fills it in place and
     * then only notifies.
     */
    private final List<ListRailsModel> rails = new ArrayList<>();
    private final List<ThumbnailItem> cards = new ArrayList<>();
    public SimilarMovieAdapter railAdapter;
    public CategoryAdapter cardAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_show;
    }

    /**
     * The observed source is the view model's error event, and its value is passed on to
     * setRefreshing.
     */
    private void onLoadingEvent(Event<Boolean> event) {

        if (event.getContentIfNotHandled() != null)
            setRefreshing(event.peekContent());
    }

    private void onRailsLoaded(Event<List<ListRailsModel>> event) {

        if (event.getContentIfNotHandled() != null) {
            setRails(event.peekContent());
        }
    }

    private void onExploreEvent(Event<Boolean> event) {

        if (event.getContentIfNotHandled() != null)
            openExploreRail();
    }

    private void refreshRails() {

        viewModel.requestPromoted();
    }

    private void observeLoading() {

        viewModel.getErrorEvent().observe(this, this::onLoadingEvent);
    }

    private void observeRails() {

        viewModel.getPromotedRailsEvent().observe(this, this::onRailsLoaded);
    }

    private void observeExplore() {
        viewModel.getCloseEvent().observe(this, this::onExploreEvent);
    }

    /**
     * Reads the selected rail's first item for its item type, so the rail's list must have at
     * least one element; the source label passed on is "promotions".
     */
    public void openExploreRail() {
        ExploreActivity exploreActivity = (ExploreActivity) requireActivity();
        exploreActivity.openDetailFragment(viewModel.getSelectedRail().getId(), viewModel.getSelectedRail().getList().get(0).getItemType(),
                "promotions", viewModel.getSelectedRail().isContinueWatching(), viewModel.getSelectedRail().getItemType(), 0);
    }

    @Override
    protected Class<PromoViewModel> getViewModelClass() {
        return PromoViewModel.class;
    }

    /**
     * Reads the tablet flag and card size again on each call and rebuilds all four cards. The list
     * is cleared first, so repeated calls never duplicate cards. Image URLs take the form cards
     * base URL + "/Images/AppAssets/" + size + "/" + name + "-" + size + ".jpg".
     */
    public void buildCards() {


        boolean isTablet = Helper.getIsTablet(requireContext());
        String cardSize=Helper.getCardSize(requireContext());
        cards.clear();

        cards.add(new ThumbnailItem(Helper.getCardsBaseUrl()+"/Images/AppAssets/" + cardSize + "/masrahiyat-" + cardSize + ".jpg",getString(R.string.movies_plays),0,isTablet));

        cards.add(new ThumbnailItem(Helper.getCardsBaseUrl()+"/Images/AppAssets/" + cardSize + "/exclusive-box-" + cardSize + ".jpg",getString(R.string.tentime_exclusive),3,isTablet));

        cards.add(new ThumbnailItem(Helper.getCardsBaseUrl()+"/Images/AppAssets/" + cardSize + "/movies-" + cardSize + ".jpg",getString(R.string.tv_show),1,isTablet));

        cards.add(new ThumbnailItem(Helper.getCardsBaseUrl()+"/Images/AppAssets/" + cardSize + "/ikhtiyari-" + cardSize + ".jpg",getString(R.string.my_tentime),2,isTablet));

    }

    public void setRails(List<ListRailsModel> rails) {

        this.rails.clear();
        this.rails.addAll(rails);
        railAdapter.notifyDataSetChanged();
        this.viewModel.enableFlag();
    }

    public void openFragment(Fragment fragment) {

        ExploreActivity activity = (ExploreActivity) requireActivity();
        activity.replaceFragment(fragment);
    }

    /**
     * placeholderResId acts as a route code: 0 opens BrowseFragment with SERIE 1, 1 opens it with
     * SERIE 2, 3 opens ViewAllFragment for the exclusive rail, and any other value does nothing.
     * Code 2 has its own branch, because MyTentimeFragment gets no arguments and is also
     * registered through NavigationBridge.setPlaylist.
     */
    @Override
    public void onResult(ThumbnailItem card) {

        Fragment fragment;
        Bundle bundle;


        if (card.placeholderResId==0) {
            fragment = new BrowseFragment();
            bundle = new Bundle();
            bundle.putInt("SERIE", 1);
        } else if (card.placeholderResId==1) {
            fragment = new BrowseFragment();
            bundle = new Bundle();
            bundle.putInt("SERIE", 2);

        } else if (card.placeholderResId==2) {
            MyTentimeFragment listFragment = new MyTentimeFragment();
            openFragment(listFragment);

            ActionBar actionBar = ((BaseActivity) requireActivity()).getSupportActionBar();
            Objects.requireNonNull(actionBar).hide();
            NavigationBridge.getInstance().setPlaylist(listFragment);
            return ;
        } else if (card.placeholderResId==3) {
             fragment = new ViewAllFragment();
             bundle = new Bundle();
            bundle.putLong("ID",itemId);
            bundle.putInt("TYPE", 0);
            bundle.putString("SWITCH", getString(R.string.tentime_exclusive));
        } else
            return;


        fragment.setArguments(bundle);
        openFragment(fragment);

        ActionBar actionBar = ((BaseActivity) requireActivity()).getSupportActionBar();
        // The action bar is hidden after every successful navigation; requireNonNull throws if the
        // activity has no support action bar.
        Objects.requireNonNull(actionBar).hide();
    }

    public void refreshCards() {

        buildCards();
        cardAdapter.notifyDataSetChanged();
    }

    /**
     * The value is inverted before it reaches the swipe indicator: an event value of true stops
     * it, and false starts it.
     */
    public void setRefreshing(Boolean refreshing) {

        binding.swipeRefresh.setRefreshing(!refreshing);
    }

    /**
     * Cards are rebuilt on a configuration change because their size and tablet flag are read from
     * the current context.
     */
    @Override
    public void onConfigurationChanged(@androidx.annotation.NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshCards();
    }

    @Override
    protected void setupViews() {

        binding.setViewModel(viewModel);
    }

    @Override
    public void onViewReady() {
        observeLoading();
        observeRails();
        observeExplore();
        // itemId is read here, before the cards are built, so the exclusive branch of onResult has
        // it.
        itemId = viewModel.getExclusiveRailId();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "shows");
        binding.swipeRefresh.setOnRefreshListener(this::refreshRails);

         // The category cards are laid out in two columns.
         gridLayoutManager = new GridLayoutManager(requireContext(), 2);

        buildCards();
        railAdapter = new SimilarMovieAdapter(requireContext(), rails, null);
        cardAdapter = new CategoryAdapter(requireContext(), cards, this);

        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(cardAdapter);

        binding.secondRecycler.setAdapter(railAdapter);
    }
}
