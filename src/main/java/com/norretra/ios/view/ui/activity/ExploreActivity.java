package com.norretra.ios.view.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.utils.CustomExploreListenerImpl;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.QrCodeData;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.LinkedHashMap;
import java.util.List;

import app.analytics.AudioPlayer;
import app.base2.BaseNavigationActivity;
import app.binding.ActivityExploreBinding;
import app.callback.FragmentHost;
import app.callback.RefreshListener;
import app.config.DrawerMenuBuilder;
import app.manager.NavigationBridge;
import app.player.PlayerUiController;
import app.rails.DrawerCategoryAdapter;
import app.state.ControlState;
import app.ui.ConcertSelectionFragment;
import app.ui.fragment.AccountFragment;
import app.ui.fragment.AppSettingsFragment;
import app.ui.fragment.BrowseFragment;
import app.ui.fragment.ConcertViewAllFragment;
import app.ui.fragment.DeleteContinueWatchFragment;
import app.ui.fragment.DownloadsFragment;
import app.ui.fragment.LiveStreamRailsFragment;
import app.ui.fragment.MyProfileFragment;
import app.ui.fragment.MyTentimeFragment;
import app.ui.fragment.SearchFragment;
import app.ui.fragment.ShowsFragment;
import app.ui.fragment.ViewAllFragment;
import app.viewmodel.MusicDetailViewModel;
import app.viewmodel.MusicPlayerViewModel;
import app.viewmodel.MainViewModel;

/**
 * The home screen once a user is logged in with a profile: a drawer, a toolbar with search, the
 * tabs of the bottom bar (the control grid, one mode a tab) and the sliding music panel. Each
 * tab's root sits in its own FragmentWrapper; inner screens are pushed into that wrapper's
 * inner_container (replaceFragment) and popped by back. Fragments and NavigationBridge reach this
 * screen through CustomExploreListenerImpl, registered here.
 */
public class ExploreActivity extends BaseNavigationActivity<MusicDetailViewModel, ActivityExploreBinding>
        implements FragmentHost, DrawerCategoryAdapter.ItemSelectionListener {

    /** The tabs: the modes of the control grid, also the ids NavigationBridge.changeTab passes. */
    public static final int TAB_HOME = 1;
    public static final int TAB_SHOWS = 2;
    public static final int TAB_MUSIC = 3;
    public static final int TAB_LIVE = 4;
    public static final int TAB_DOWNLOADS = 5;
    public static final int TAB_MY_LIST = 6;
    public static final int TAB_PROFILE = 7;

    /** The same view model, under the name DownloadsFragment reads. */
    public MusicDetailViewModel musicViewModel;
    /** Controls of the music player in the sliding panel (audio/video mode, full screen, PiP). */
    public PlayerUiController playerSettings;
    public boolean bottomBarVisible = true;
    /** Set while the activity is stopped (PiP closes the task when it ends in this state). */
    public boolean isStopped;

    private final ControlState tabsState = new ControlState();
    private Menu tabsMenu;
    private MenuItem searchMenuItem;
    private DrawerCategoryAdapter drawerAdapter;
    private Fragment musicFragment;
    private int currentTab = TAB_HOME;

    @Override
    public int getLayoutId() {
        return R.layout.activity_explore;
    }

    @Override
    protected Class<MusicDetailViewModel> getViewModelClass() {
        return MusicDetailViewModel.class;
    }

    @Override
    protected void initViews() {
        musicViewModel = viewModel;
        binding.setLifecycleOwner(this);
        binding.setDrawerModel(viewModel);
        NavigationBridge.getInstance().setNavigator(new CustomExploreListenerImpl(this));
        NavigationBridge.getInstance().updateScreenWidth(this);

        setSupportActionBar(binding.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        setupDrawer();
        viewModel.observeRefreshEvent().observe(this, this::onDrawerRefresh);

        setupTabs();
        playerSettings = new PlayerUiController(this);
        refreshMusicList();
        observeMusicPlayer();
        openFromExtras(getIntentExtras());
    }

    /**
     * The drawer's menu: the profile header and the entries DrawerMenuBuilder lists. Nobody logged
     * in (the offline start's downloads) has no profile and no menu.
     */
    private void setupDrawer() {
        if (viewModel.getProfile() == null) {
            return;
        }
        drawerAdapter = new DrawerCategoryAdapter(this, this, this, viewModel.getProfile());
        binding.episodesList.setLayoutManager(new LinearLayoutManager(this));
        binding.episodesList.setAdapter(drawerAdapter);
    }

    /** Partners loaded later add their entry: the list is built again. */
    private void onDrawerRefresh(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            setupDrawer();
        }
    }

    private void setupTabs() {
        LinkedHashMap<Integer, Fragment> tabs = new LinkedHashMap<>();
        tabs.put(TAB_HOME, browse(0));
        tabs.put(TAB_SHOWS, new ShowsFragment());
        tabs.put(TAB_MUSIC, browse(20));
        tabs.put(TAB_LIVE, new LiveStreamRailsFragment());
        tabs.put(TAB_DOWNLOADS, new DownloadsFragment());
        tabs.put(TAB_MY_LIST, new MyTentimeFragment());
        tabs.put(TAB_PROFILE, new MyProfileFragment());
        tabsMenu = new PopupMenu(this, binding.toolbar).getMenu();
        for (int tab : tabs.keySet()) {
            tabsMenu.add(Menu.NONE, tab, tab, "");
        }
        tabsState.mode1Enabled.set(true);
        tabsState.mode2Enabled.set(true);
        tabsState.mode3Enabled.set(true);
        tabsState.mode4Enabled.set(true);
        tabsState.mode5Enabled.set(true);
        tabsState.mode6Enabled.set(true);
        tabsState.mode7Enabled.set(true);
        tabsState.visibility.set(View.VISIBLE);
        tabsState.callbacks = this::onTabPicked;
        binding.setMenuModel(tabsState);
        setFragments(tabs, R.id.fragment_container);
        onFragmentSelected(TAB_HOME);
    }

    private static Fragment browse(int serie) {
        BrowseFragment fragment = new BrowseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("SERIE", serie);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** A tap on the bottom bar: another tab is shown, the current one goes back to its root. */
    private void onTabPicked(int tab) {
        MenuItem item = tabsMenu.findItem(tab);
        if (item == null) {
            return;
        }
        if (tab == currentTab) {
            onNavigationItemReselected(item);
        } else {
            onNavigationItemSelected(item);
        }
    }

    @Override
    public void onFragmentSelected(int id) {
        if (id == 0) {
            return;
        }
        currentTab = id;
        tabsState.setCurrentMode(id);
        if (searchMenuItem != null) {
            searchMenuItem.setVisible(id != TAB_DOWNLOADS);
        }
    }

    /**
     * OFFLINE opens the downloads; a pairing QR (FROM_QRCODE, or a URL with path /device) opens
     * the pairing screen. Other URL/DEEP_LINK extras are the launcher's.
     */
    private void openFromExtras(Bundle extras) {
        if (extras != null && extras.getBoolean("OFFLINE", false)) {
            viewModel.setOffline(true);
            // The home tab's root is added by a pending transaction; the switch hides it.
            getSupportFragmentManager().executePendingTransactions();
            selectFragment(TAB_DOWNLOADS);
        }
        // A TV's pairing QR: the launcher stored its data (FROM_QRCODE) or passes its link (path /device).
        Uri uri = extras != null && extras.getString("URL") != null ? Uri.parse(extras.getString("URL")) : null;
        boolean pairLink = uri != null && "/device".equals(uri.getPath());
        if (pairLink) {
            viewModel.saveQrCode(new QrCodeData(uri.getQueryParameter("sessionCode"), uri.getQueryParameter("deviceToken"),
                    uri.getQueryParameter("deviceType"), uri.getQueryParameter("deviceDescription")));
        }
        if (pairLink || extras != null && extras.getBoolean("FROM_QRCODE", false)) {
            onNavigate(PairActivity.class, false, true, null);
        } else if (uri != null && uri.getPath() != null && uri.getPath().contains("concerts")
                && uri.getLastPathSegment().matches("[0-9]+")) {
            // A concert's link: its page, looked up by this screen's view model (the landing screen asks to log in).
            viewModel.fetchConcertAndHandle(Long.parseLong(uri.getLastPathSegment()), true);
        } else if (uri != null) {
            // Any other link opened while logged in: the screen the landing screen opens for it.
            MainViewModel links = new ViewModelProvider(this, ApplicationContext.getInstance().getViewModelFactory()).get(MainViewModel.class);
            links.getNavigationEvent().observe(this, this::handleNavigationEvent);
            links.bundle = extras;
            links.handleDeepLink();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_explore, menu);
        searchMenuItem = menu.findItem(R.id.action_search);
        searchMenuItem.setVisible(currentTab != TAB_DOWNLOADS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            collapseMusicPanel();
            replaceFragment(new SearchFragment());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Pushes an inner screen onto the current tab: the screen below is hidden until back. */
    public void replaceFragment(Fragment fragment) {
        FragmentManager manager = getRootWrapper().getChildFragmentManager();
        Fragment top = manager.findFragmentById(R.id.inner_container);
        FragmentTransaction transaction = manager.beginTransaction();
        if (top != null) {
            transaction.hide(top);
        }
        transaction.add(R.id.inner_container, fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * A rail's "more": continue watching opens its edit screen, concert rails (item types 45 and
     * 46) the concert lists, every other rail the paged view-all grid (name "promotions" reads the
     * promoted rail).
     */
    public void openDetailFragment(long id, int screenType, String name, boolean continueWatching, int position, int itemType) {
        Fragment fragment;
        Bundle bundle = new Bundle();
        bundle.putLong("ID", id);
        if (continueWatching) {
            fragment = new DeleteContinueWatchFragment();
            bundle.putInt("TYPE", itemType);
            bundle.putString("SWITCH", name);
            bundle.putInt("POSITION", position);
        } else if (itemType == 45 || itemType == 46) {
            fragment = new ConcertViewAllFragment();
            bundle.putInt(DrawerMenuBuilder.railItemType, itemType);
            bundle.putString("title", name);
        } else {
            fragment = new ViewAllFragment();
            bundle.putInt("TYPE", itemType);
            bundle.putString("SWITCH", name);
        }
        fragment.setArguments(bundle);
        collapseMusicPanel();
        replaceFragment(fragment);
        setActionBarVisible(false);
    }

    /**
     * Its callers pass true to take the tab bar away (a full-screen trailer, the downloads' edit
     * mode, a minimized navigation) and false to bring it back.
     */
    public void setBottomBarVisible(boolean hidden) {
        bottomBarVisible = !hidden;
        tabsState.visibility.set(hidden ? View.GONE : View.VISIBLE);
    }

    public void setActionBarVisible(boolean visible) {
        if (getSupportActionBar() != null) {
            if (visible) {
                getSupportActionBar().show();
            } else {
                getSupportActionBar().hide();
            }
        }
    }

    /** The screen of a downloaded item opened from the downloads (paused when its tab is left). */
    public void setMusicFragment(Fragment fragment) {
        musicFragment = fragment;
    }

    public Fragment getMusicFragment() {
        return musicFragment;
    }

    public MenuItem getSearchMenuItem() {
        return searchMenuItem;
    }

    /** The downloads tab, without search. */
    public void hideSearchMenuForDownloads() {
        selectFragment(TAB_DOWNLOADS);
        if (searchMenuItem != null) {
            searchMenuItem.setVisible(false);
        }
    }

    public void closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    public void collapseMusicPanel() {
        if (binding.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    /** VISIBLE shows the collapsed music bar (an open panel stays open), GONE hides the panel. */
    public void setPlayerVisibility(int visibility) {
        if (visibility == View.VISIBLE && binding.slidingPanel.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN) {
            return;
        }
        binding.slidingPanel.setPanelState(visibility == View.VISIBLE
                ? SlidingUpPanelLayout.PanelState.COLLAPSED : SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    /**
     * The music panel follows the player: each event of the shared AudioPlayer (relayed by the
     * activity's MusicPlayerViewModel, which the music screens share) goes to the panel's state,
     * and a new track or a closed player shows or hides the bar. The layout binds the bar's
     * artist only; a new track's title goes into the bar's title (tv_play_bar_title) here.
     */
    private void observeMusicPlayer() {
        new ViewModelProvider(this).get(MusicPlayerViewModel.class).getPlayerEvents().observe(this, event -> {
            viewModel.onMusicEvent(event.peekContent());
            int code = event.peekContent().getEvent();
            if (code == 0) {
                binding.timeLabel.setText(event.peekContent().getMusic().getName());
            }
            if (code == 0 || code == 4) {
                refreshMusicList();
            }
        });
    }

    /** The music bar shows while the player holds a queue and the bottom bar is shown. */
    public void refreshMusicList() {
        List<?> queue = AudioPlayer.getInstance().getQueue();
        boolean hasMusic = queue != null && !queue.isEmpty();
        setPlayerVisibility(hasMusic && bottomBarVisible ? View.VISIBLE : View.GONE);
    }

    /** After downloads were deleted: the current song's download state is read again. */
    public void updateCurrentSongIfNeeded(boolean isMusic) {
        if (isMusic && AudioPlayer.getInstance().getCurrentTrack().getId() > 0) {
            viewModel.setHideDownload(!AudioPlayer.getInstance().isOffline());
        }
    }

    public void refreshProgramGuide(RefreshListener refreshListener) {
        viewModel.refreshProgramGuide(refreshListener);
    }

    /** A long kept in the preferences under this key (e.g. TOP_HITS_PLAYLIST_ID). */
    public long getIdFromString(String key) {
        return viewModel.getPrefLongValue(key);
    }

    @Override
    public void onItemSelected(String page, String subPage) {
        closeDrawer();
        switch (page) {
            case "PROFILE":
                selectFragment(TAB_PROFILE);
                break;
            case "119":
                replaceFragment(new AccountFragment());
                setActionBarVisible(false);
                break;
            case "118":
                replaceFragment(new AppSettingsFragment());
                setActionBarVisible(false);
                break;
            case "147":
                replaceFragment(new ConcertSelectionFragment());
                setActionBarVisible(false);
                break;
            case "124":
                onNavigate(PartnersDetailsActivity.class, false, true, null);
                break;
            case "122":
                onNavigate(ContactSupportActivity.class, false, true, null);
                break;
            case "120":
                viewModel.logoutIfConfirmed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else if (binding.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            collapseMusicPanel();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStopped = false;
    }

    @Override
    protected void onStop() {
        isStopped = true;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        viewModel.resetExploreActive();
        super.onDestroy();
    }

    // FragmentHost: the fragments reach the current tab and the music bar through these.

    @Override
    public Fragment getFragment() {
        return getRootWrapper();
    }

    @Override
    public void onShow() {
        refreshMusicList();
    }

    @Override
    public void onHide() {
        setPlayerVisibility(View.GONE);
    }

    @Override
    public void refreshMusicBar() {
        refreshMusicList();
    }

    /** True shows the music bar when something is queued, false hides it. */
    @Override
    public void setMusicBarVisible(boolean loading) {
        if (loading) {
            refreshMusicList();
        } else {
            setPlayerVisibility(View.GONE);
        }
    }

    @Override
    public void onSwitch() {
        refreshMusicList();
    }
}
