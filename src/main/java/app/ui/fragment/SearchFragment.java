/*
 * Runs a search screen: a SearchView above a tabbed ViewPager with one page of results per
 * category. onViewReady builds the category list, creates the pager adapter, labels the tabs by
 * category type and installs the listeners. The query field is shared by those listeners: typed
 * text is debounced for one second before the pager is rebuilt, and a submit rebuilds it at once.
 * programmaticQuery marks text set from outside, so the next logged search reports it as voice.
 * Events from the view model either expand the search view or restore the stored recent search.
 */
package app.ui.fragment;

import android.app.SearchManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.CategorySearchModel;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import app.base.BaseFragment;
import app.manager.NavigationBridge;
import app.binding.FragmentSearchNewBinding;
import app.rails.CategorySearchPagerAdapter;
import app.viewmodel3.PinViewModel;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class SearchFragment extends BaseFragment<PinViewModel, FragmentSearchNewBinding> {

    /**
     * onViewReady fills this list. Its order sets the page and tab positions, and every new pager
     * adapter is given it.
     */
    public final ArrayList<CategorySearchModel> categories = new ArrayList<>();
    //debounce time before making request in ms
    private final long debounceDelay = 1000L;
    //debounce timer for typed queries
    private Timer debounceTimer = new Timer();
    /**
     * onViewReady loads this from the user session, and restoreQuery uses it.
     */
    private String recentSearch;
    /**
     * applyTabFonts clears this flag, so the fonts are applied only on the first query longer than
     * two characters.
     */
    public boolean fontsPending = true;
    //Adapter for the pages
    public CategorySearchPagerAdapter pagerAdapter;
    //The current state of the query
    public String query = "";
    //set when the query was filled in from outside; reported as a voice search
    private boolean programmaticQuery = false;


    private void updateOrientationFlag() {
        // The flag is true only in landscape. It is recomputed on focus changes and configuration
        // changes.
        viewModel.enabled.set(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    private void setupPager(String query) {
        // A new adapter is made for each query, so every page reloads with the new text.
        pagerAdapter = new CategorySearchPagerAdapter(this, categories);
        pagerAdapter.setQuery(query);
        binding.pager.setAdapter(pagerAdapter);
        // Swiping is disabled, so pages change only through the tabs or from code.
        binding.pager.setUserInputEnabled(false);
    }

    private void onRestoreEvent(Event it) {
        if (it.getContentIfNotHandled() != null) {
            restoreQuery();
        }
    }

    private void onExpandEvent(Event it) {
        if (it.getContentIfNotHandled() != null) {
            expandSearchView();
        }
    }

    private void selectPage(int page) {
        binding.pager.setCurrentItem(page, false);
    }

    private void showPager() {
        binding.pager.setVisibility(View.VISIBLE);
    }

    /**
     * The label is picked by the category's type, not by position. For example, with the shorter
     * category set, position 1 has type 23 and gets the concerts label.
     */
    private void configureTab(@NonNull TabLayout.Tab tab, int position) {
        int type = categories.get(position).getType();
        switch (type) {
            case 0:
                tab.setText(getResources().getString(R.string.all));
                break;
            case 3:
                tab.setText(getResources().getString(R.string.live_streaming_search));
                break;
            case 5:
                tab.setText(getResources().getString(R.string.shows));
                break;
            case 20:
                tab.setText(getResources().getString(R.string.music_search));
                break;
            case 23:
                tab.setText(getResources().getString(R.string.concerts));
                break;
        }
    }

    private static void clearSearchFocusFlag() {
        NavigationBridge.getInstance().hideNavigation(false);
    }

    private void onFocusChange(View view, boolean hasFocus) {
        updateOrientationFlag();
        if (hasFocus) {
            NavigationBridge.getInstance().hideNavigation(true);
        } else {
            // Navigation is hidden at once when focus is gained, but shown again only 70 ms after
            // focus is lost.
            binding.searchView.postDelayed(SearchFragment::clearSearchFocusFlag, 70);
        }
    }

    private void observeRestoreEvents() {
        // A success event restores the recent query, while a failed event (see
        // observeExpandEvents) only expands the search view.
        viewModel.getSuccessEvent().observe(this, this::onRestoreEvent);
    }

    private void observeExpandEvents() {
        viewModel.getFailedEvent().observe(this, this::onExpandEvent);
    }

    /**
     * A tab's label is the second child of that tab's LinearLayout inside the TabLayout's first
     * child. Tab 0 gets the `regular` typeface and every other tab gets `bold`.
     */
    private void applyTabFonts() {
        fontsPending = false;
        Typeface regular = ResourcesCompat.getFont(requireContext(), R.font.din_bold);
        Typeface bold = ResourcesCompat.getFont(requireContext(), R.font.din_regular);

        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            ViewGroup vg = (ViewGroup) binding.tabLayout.getChildAt(0);
            // requireNonNull throws if no tab exists at that index.
            View tabView = vg.getChildAt(Objects.requireNonNull(binding.tabLayout.getTabAt(i)).getPosition());
            LinearLayout linearLayout = (LinearLayout) tabView;
            TextView textView = (TextView) linearLayout.getChildAt(1);
            //first page always bold
            if (i == 0) {
                textView.setTypeface(regular);
            } else {
                textView.setTypeface(bold);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_new;
    }

    @Override
    protected Class<PinViewModel> getViewModelClass() {
        return PinViewModel.class;
    }

    public void submitSearch(String query, boolean programmaticQuery) {
        Bundle bundle = new Bundle();
        bundle.putString("search_term", query);
        // The method is logged as "voice" only while programmaticQuery is set. The field is then
        // reset, so just the first search after a programmatic fill counts as voice.
        bundle.putString("search_method", programmaticQuery ? "voice" : "text");
        logFirebaseEvent(bundle, "search");
        this.programmaticQuery = false;
    }

    public void selectTabForType(int type) {
        TabLayout.Tab tab;
        // The two category layouts map a type to a different tab index. For example, type 23
        // selects tab 4 in the first layout and tab 1 in the other. Types that are not listed
        // return without changing the selection.
        if (!LauncherActivity.x) {
            switch (type) {
                case 1:
                    tab = binding.tabLayout.getTabAt(1);
                    break;
                case 2:
                    tab = binding.tabLayout.getTabAt(2);
                    break;
                case 3:
                    tab = binding.tabLayout.getTabAt(3);
                    break;
                case 23:
                case 4:
                    tab = binding.tabLayout.getTabAt(4);
                    break;
                default:
                    return;
            }
        } else {
            switch (type) {
                case 2:
                    tab = binding.tabLayout.getTabAt(2);
                    break;
                case 4:
                case 23:
                    tab = binding.tabLayout.getTabAt(1);
                    break;
                default:
                    return;
            }
        }
        // Throws if the mapped index is past the last tab.
        Objects.requireNonNull(tab).select();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateOrientationFlag();
        if (pagerAdapter != null) {
            //tablet only
            if (Helper.getIsTablet() && LauncherActivity.p > 1) {
                int id = binding.pager.getCurrentItem();
                binding.pager.setVisibility(View.GONE);
                binding.pager.setCurrentItem(0, false);
                binding.pager.setPageTransformer(null);
                uiHandler.postDelayed(() -> selectPage(id), 10);
                uiHandler.postDelayed(this::showPager, 1000);
            }
        }
    }

    @Override
    public void onDetach() {
        // Cancelling the pending debounced search keeps it from running after detach, where
        // requireActivity would throw.
        if (debounceTimer != null) debounceTimer.cancel();
        super.onDetach();
        Helper.hideSoftKeyboard(requireActivity());
        binding.searchView.clearFocus();
    }

    @Override
    public void onPause() {
        super.onPause();
        Helper.hideSoftKeyboard(requireActivity());
        binding.searchView.clearFocus();
    }

    public void expandSearchView() {
        binding.searchView.onActionViewExpanded();
    }

    @Override
    protected void setupViews() {
        binding.setModel(viewModel);
    }

    //restores the recent search query
    public void restoreQuery() {
        binding.searchView.onActionViewExpanded();
        // Because submit is true, this goes through onQueryTextSubmit, which rebuilds the pager
        // and logs the search only when the text differs from query.
        binding.searchView.setQuery(recentSearch, true);
        viewModel.passcodeState.idle.set(false);
    }

    //sets the query from outside the search view
    public void setQueryProgrammatically(String query) {
        // The text is applied only when it differs from the current query. Since submit is false,
        // the search runs through the debounced onQueryTextChange path, and the flag makes it log
        // as voice.
        if (viewModel.passcodeState != null) {
            if (!(this.query.equals(query))) {
                binding.searchView.setQuery(query, false);
                programmaticQuery = true;
            }
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        // The view is expanded and then loses focus, so the field shows open without taking input
        // focus.
        binding.searchView.onActionViewExpanded();
        binding.searchView.clearFocus();

        recentSearch = viewModel.userSessionManager.getRecentSearch();
        viewModel.validatePin(recentSearch);

        // Positions in this list become the tab indices that selectTabForType selects directly.
        if (!LauncherActivity.x) {
            categories.add(new CategorySearchModel(getString(R.string.all), 0));
            categories.add(new CategorySearchModel(getString(R.string.shows), 5));
            categories.add(new CategorySearchModel(getString(R.string.music), 20));
            categories.add(new CategorySearchModel(getString(R.string.live_stream), 3));
            categories.add(new CategorySearchModel(getString(R.string.concerts), 23));
        } else {
            categories.add(new CategorySearchModel(getString(R.string.all), 0));
            categories.add(new CategorySearchModel(getString(R.string.concerts), 23));
            categories.add(new CategorySearchModel(getString(R.string.music), 20));
        }

        // Up to three pages on each side of the current one stay alive.
        binding.pager.setOffscreenPageLimit(3);

        FireBaseEventUtils.fireScreenEvent(getActivity(), "search");

        setupPager(query);

        // The mediator makes one tab per page and calls configureTab for each. It is attached
        // after setupPager so that the pager already has an adapter.
        new TabLayoutMediator(binding.tabLayout, binding.pager, SearchFragment.this::configureTab).attach();

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String text) {
                // Resubmitting the same text only updates queryEmpty and clears focus.
                if (!query.equals(text)) {
                    query = text;
                    binding.searchView.setQuery(text, false);
                    setupPager(query);
                    viewModel.passcodeState.idle.set(false);
                    Objects.requireNonNull(binding.tabLayout.getTabAt(0)).select();
                    submitSearch(query, programmaticQuery);
                }
                viewModel.passcodeState.queryEmpty.set(query.isEmpty());
                binding.searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Every keystroke cancels the pending search. A cancelled Timer can't schedule
                // again, so a new one is created below.
                if (debounceTimer != null) debounceTimer.cancel();

                // Clearing a non-empty query rebuilds the pager with empty text at once, with no
                // debounce.
                if (text.isEmpty() && !query.isEmpty()) {
                    query = text;
                    setupPager(query);
                }

                // Spaces are removed before the length check. For example, "a b c" counts as 3 and
                // schedules a search, while "ab " counts as 2 and leaves query unchanged.
                if (text.replace(" ", "").length() > 2) {
                    query = text;
                    debounceTimer = new Timer();
                    if (fontsPending) applyTabFonts();

                    // The task runs on the Timer's thread, so its work is posted to the UI thread.
                    // It uses the captured text rather than the query field.
                    debounceTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            requireActivity().runOnUiThread(() -> {
                                viewModel.passcodeState.idle.set(false);
                                setupPager(text);
                                Objects.requireNonNull(binding.tabLayout.getTabAt(0)).select();
                                submitSearch(text, programmaticQuery);
                            });
                        }
                    }, debounceDelay);
                }
                // For text of one or two characters, query still holds the earlier value, so this
                // flag follows that value.
                viewModel.passcodeState.queryEmpty.set(query.isEmpty());
                return true;
            }
        });

        //title and back button of the included toolbar
        setText(binding.contentInclude.titleView, getString(R.string.search));
        setBackClickListener(binding.contentInclude.backButton);

        SearchManager searchManager = (SearchManager) requireContext().getSystemService(Context.SEARCH_SERVICE);
        binding.searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().getComponentName()));

        // The fonts are loaded once here for the tab listener below.
        Typeface regular = ResourcesCompat.getFont(requireContext(), R.font.din_bold);
        Typeface bold = ResourcesCompat.getFont(requireContext(), R.font.din_regular);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab's label gets `regular` and an unselected one gets `bold`,
                // matching what applyTabFonts gives tab 0 and the rest.
                ViewGroup vg = (ViewGroup) binding.tabLayout.getChildAt(0);
                View tabView = vg.getChildAt(tab.getPosition());
                ((TextView) ((LinearLayout) tabView).getChildAt(1)).setTypeface(regular);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewGroup vg = (ViewGroup) binding.tabLayout.getChildAt(0);
                View tabView = vg.getChildAt(tab.getPosition());
                ((TextView) ((LinearLayout) tabView).getChildAt(1)).setTypeface(bold);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        binding.searchView.setOnQueryTextFocusChangeListener(SearchFragment.this::onFocusChange);

        // These observers are registered after the query listener, so a restore that arrives at
        // any point passes through onQueryTextSubmit.
        observeExpandEvents();
        observeRestoreEvents();
    }
}
