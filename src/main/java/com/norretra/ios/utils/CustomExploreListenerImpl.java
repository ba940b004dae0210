/*
 * Routes navigation requests from the explore screen's fragments and player into ExploreActivity:
 * each Navigator method either swaps a fragment into the activity, toggles the support action bar
 * and search menu item, or drives the shared AudioPlayer singleton. Most open methods follow one
 * sequence: build a Bundle, call replaceFragment, then hide the action bar and the search item,
 * while back-press variants call onBackPressed and show them again. Opened fragments kept in
 * fields let later refresh calls reach them, and those calls do nothing until the matching open
 * method has run. Flags on the NavigationBridge singleton (subscribed, expired, expanded) are
 * written by some methods and read by openAlbumFragment, so the order of calls decides its
 * outcome.
 */
package com.norretra.ios.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.R;
import com.norretra.ios.musicPlayer.service.PlayService;
import com.norretra.ios.service.repository.model.DialogModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.view.ui.activity.ContactSupportActivity;
import com.norretra.ios.view.ui.activity.ExploreActivity;
import com.norretra.ios.view.ui.activity.MySubscriptionActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;
import com.norretra.ios.view.ui.activity.SubscriptionDialogActivity;

import app.analytics.AudioPlayer;
import app.callback.ActionListener;
import app.callback.ChoiceListener;
import app.callback.RefreshListener;
import app.manager.NavigationBridge;
import app.onboarding.ContentCache;
import app.playback.PlaybackPrefs;
import app.ui.fragment.ArtistsFragment;
import app.ui.fragment.AlbumFragment;
import app.ui.fragment.ConcertViewAllFragment;
import app.ui.fragment.CurrentPlaylistFragment;
import app.ui.fragment.DownloadSettingsFragment;
import app.ui.fragment.LiveStreamDetailsFragment;
import app.ui.fragment.LiveStreamFragment;
import app.ui.fragment.MovieSerieDetailFragment;
import app.ui.fragment.MyTentimeFragment;
import app.ui.fragment.PlaylistDrawerFragment;
import app.ui.fragment.PlaylistFragment;
import app.ui.fragment.PlaylistSearchFragment;
import app.ui.fragment.ProgramGuideFragment;
import app.viewmodel.MusicDetailViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class CustomExploreListenerImpl implements NavigationBridge.Navigator {


    /**
     * Activity that every UI, view-model and navigation call is delegated to.
     */
    private final ExploreActivity exploreActivity;
    /**
     * Holds the last tab value passed to getSearchTab; observers read it through getViewMoreSearch
     * as read-only LiveData, and setValue requires the main thread.
     */
    private final MutableLiveData<Integer> viewMoreSearch = new MutableLiveData<>();
    /**
     * These references point at the most recently opened instance of each fragment; every open
     * call overwrites them, and refresh methods null-check them first.
     */
    private PlaylistFragment playlistFragment;
    private AlbumFragment albumFragment;
    private CurrentPlaylistFragment currentPlaylistFragment;
    private PlaylistDrawerFragment drawerPlayListFragment;
    private ProgramGuideFragment guideFragment;
    /**
     * Set when showPlayerErrorDialog is called with forceDismiss true and cleared by either button
     * of that dialog; while it is set, a call with false dismisses the current popup and shows the
     * error dialog again.
     */
    private boolean isShow = false;

    public CustomExploreListenerImpl(ExploreActivity exploreActivity) {
        this.exploreActivity = exploreActivity;
    }

    /**
     * When a popup exists, it is dismissed through showPlayerErrorDialog(false), which re-shows
     * the player error only if isShow is still set.
     */
    public void checkIfDialogErrorOpened() {
        if (exploreActivity.getPopupDialog() != null) {
            showPlayerErrorDialog(false);
        }
    }

    /**
     * finishAffinity closes this activity and those below it in the task, so back navigation
     * cannot return to the explore screen.
     */
    private void openOfflineDialog() {
        exploreActivity.onNavigate(OfflineModeActivity.class, false, true, null);
        exploreActivity.finishAffinity();
    }

    /**
     * Picks the AudioPlayer action from the listItemOffline code: 1 skips to the index, 2 restarts
     * or resumes, and -1, 3 and 4 play the program at the index; other codes and positions below
     * -2 do nothing. For example, code 3 with position 5 calls playProgramAt(5).
     */
    private void proceedInternetPlayer(int listItemOffline, int position) {
        if (position >= -2) {
            switch (listItemOffline) {
                case 1:
                    AudioPlayer.getInstance().skipToIndex(position);
                    break;
                case 2:
                    try {
                        // Jumps to position only when the saved index is 0 and the current track
                        // has the same id as the last queued track; otherwise playback resumes. An
                        // exception here, such as get(-1) on an empty queue, is printed and
                        // swallowed, so nothing plays.
                        if (AudioPlayer.getInstance().getSavedIndex() == 0 &&
                                AudioPlayer.getInstance().getQueue().get(AudioPlayer.getInstance().getQueue().size() - 1).getId() ==
                                        AudioPlayer.getInstance().getCurrentTrack().getId()) {
                            AudioPlayer.getInstance().skipToIndex(position);
                        } else {
                            AudioPlayer.getInstance().resume();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case -1:
                case 3:
                case 4:
                    AudioPlayer.getInstance().playProgramAt(position);
                    break;
            }
        }
    }

    private void setCurrentPlaylistClickable(boolean isClickable) {
        exploreActivity.viewModel.playlistOn.set(isClickable);
    }

    private void setCurrentPlaylistMode(int mode) {
        exploreActivity.viewModel.setCurrentPlaylist(mode);
    }

    /**
     * The empty overrides are lifecycle and refresh hooks of the Navigator interface with no work
     * to do here.
     */
    @Override
    public void onActivityStop() {

    }

    @Override
    public void ArtistBackPress() {
        exploreActivity.onBackPressed();
    }

    @Override
    public void onActivityResumed() {

    }

    @Override
    public void onActivityDestroyed() {

    }

    @Override
    public void seekToActivated() {
        exploreActivity.viewModel.setExploreActive();
    }

    /**
     * Returns false after showing the offline snackbar with a go-to-download action, so the caller
     * can skip its online-only step.
     */
    @Override
    public boolean checkConnectivityForMusicOfflineUse() {
        if (Helper.isOnline()) {
            return true;
        } else {
            exploreActivity.showSnackWithAction(exploreActivity.getStringRes(R.string.you_are_offline), exploreActivity.getStringRes(R.string.go_to_download));
            return false;
        }
    }

    @Override
    public void getSearchTab(int fragmentSee) {
        this.viewMoreSearch.setValue(fragmentSee);
    }

    public LiveData<Integer> getViewMoreSearch() {
        return viewMoreSearch;
    }

    @Override
    public void goToDownload() {
        exploreActivity.collapseMusicPanel();
        exploreActivity.hideSearchMenuForDownloads();
    }

    @Override
    public void hideNavigation(boolean shouldHide) {
        exploreActivity.viewModel.setEndVisibleFlag(shouldHide);
    }

    /**
     * The same flag is both persisted under the "should hide" preference and applied to the bottom
     * bar.
     */
    @Override
    public void minimizeNavigationBar(boolean shouldMinimize) {
        setIfMustShowNavigation(shouldMinimize);
        exploreActivity.setBottomBarVisible(shouldMinimize);
    }

    @Override
    public void minimizePlayer() {
        exploreActivity.collapseMusicPanel();
    }


    @Override
    public void refreshCurrentPlaylist(List<ListRailsModel> railList, int isTTEEnabled) {
        if (currentPlaylistFragment != null) {
            currentPlaylistFragment.updateRails(railList);
        }
    }

    @Override
    public void refreshContinueWatching() {

    }

    @Override
    public void updateMusicModelDeleted(boolean isMusic) {
        exploreActivity.updateCurrentSongIfNeeded(isMusic);
    }

    @Override
    public void swipeMusicPlayerAndDismiss() {
        DismissMusic();
    }


    @Override
    public void openAlbumFragment(boolean isBackPressed, long playlistID, boolean isCategory, boolean isSingleResult, String playlistName) {
        // TYPE comes from the bridge flags: subscribed gives 0, otherwise expired gives 13,
        // otherwise 1. After onClickArtist (subscribed false) with expired unset, the value is 1.
        int itemClicked = 0;
        if (NavigationBridge.getInstance().getSubscribed()) itemClicked = 0;
        else if (NavigationBridge.getInstance().getExpired()) itemClicked = 13;
        else itemClicked = 1;
        // Back path: pops the screen and shows the search item; when the expanded flag is set, the
        // action bar is shown too and the flag is reset.
        if (isBackPressed) {
            exploreActivity.onBackPressed();
            if (!NavigationBridge.getInstance().isExpanded()) {
                getActionSearch().setVisible(true);
            } else {
                getSupportActionBar().show();
                getActionSearch().setVisible(true);
                NavigationBridge.getInstance().setExpanded(false);
            }

        } else {
            albumFragment = new AlbumFragment();
            Bundle b = new Bundle();
            b.putLong("ID", playlistID);
            b.putInt("TYPE", itemClicked);
            b.putInt("isTopHits", isSingleResult ? 1 : 0);
            b.putString("playlist_name", playlistName);
            albumFragment.setArguments(b);
            exploreActivity.replaceFragment(albumFragment);

            // The expanded flag is consumed here: when set, the bars are left as they are and the
            // flag is reset to false.
            if (!NavigationBridge.getInstance().isExpanded()) {
                getSupportActionBar().hide();
                getActionSearch().setVisible(false);
            } else {
                NavigationBridge.getInstance().setExpanded(false);
            }

        }
    }

    @Override
    public void refreshMyTT() {
        MyTentimeFragment myTentimeFragment = NavigationBridge.getInstance().getPlaylist();
        if (myTentimeFragment != null) {
            myTentimeFragment.reload();
        }
    }

    @Override
    public void refreshMyPlaylist() {
        if (drawerPlayListFragment != null) {
            drawerPlayListFragment.refreshPlaylists();
        }
        if (playlistFragment != null) {
            playlistFragment.observeToggleEvent();
        }
    }

    @Override
    public void openPlaylists() {
        // Collapses the search view and music panel before the swap; the fragment is kept so
        // refreshMyPlaylist can reload its playlists.
        getActionSearch().collapseActionView();
        exploreActivity.collapseMusicPanel();
        drawerPlayListFragment = new PlaylistDrawerFragment();
        exploreActivity.replaceFragment(drawerPlayListFragment);
        getSupportActionBar().hide();
        getActionSearch().setVisible(false);
        exploreActivity.refreshMusicBar();
    }

    @Override
    public void openSearchPlaylist(boolean isPlaylistFromSearch, String nameFromSearch, long idPlaylistFromSearch, List<ListRailsModel> rails) {
        // False means close: the search playlist screen is popped instead of opened.
        if (!isPlaylistFromSearch) {
            exploreActivity.onBackPressed();
        } else {
            Bundle b = new Bundle();
            b.putString("NAME", nameFromSearch);
            b.putLong("ID", idPlaylistFromSearch);
            PlaylistSearchFragment playlistSearchFragment = new PlaylistSearchFragment();
            playlistSearchFragment.setArguments(b);
            setCurrentPlaylistMode(0);
            exploreActivity.replaceFragment(playlistSearchFragment);
            Handler handler = new Handler(Looper.getMainLooper());
            // Rails are handed over 200 ms after the replace on the main looper instead of through
            // the Bundle, so the fragment starts without them.
            handler.postDelayed(() -> playlistSearchFragment.setRailList(rails), 200);
        }
    }

    @Override
    public void refreshProfile() {
        exploreActivity.viewModel.updateProfileInfo();
    }

    @Override
    public void DismissMusic() {
        if (exploreActivity.playerSettings.isAudioMode()) {
            exploreActivity.viewModel.requestPlayerUpdate();
        }
        Helper.showHideTrailer(true, exploreActivity);
        PlaybackPrefs.setMode(3);
        AudioPlayer.getInstance().stopAndReport();
        // Shuffle is re-enabled only when the current playlist screen exists and the view model
        // reports the default playlist.
        if (currentPlaylistFragment != null && exploreActivity.viewModel.isPlaylistDefault()) {
            currentPlaylistFragment.enableShuffle();
        }
        exploreActivity.viewModel.playlistOn.set(true);
        NavigationBridge.getInstance().setNavigationVisible(true);
        AudioPlayer.getInstance().replaceQueue(new ArrayList<>());
        PlayService.stopPlayer();
        AudioPlayer.getInstance().resetPosition();
        AudioPlayer.getInstance().resetProgressSettings();
        Methods.blockUserFromTouchEvent(exploreActivity, false);
        if (exploreActivity.bottomBarVisible) {
            exploreActivity.setPlayerVisibility(View.GONE);
        }
        AudioPlayer.getInstance().closePlayer();
    }

    @Override
    public void getIfOfflineAndPlayStart(int position, int listItemOffline) {
        if (AudioPlayer.getInstance().isOffline()) {
            proceedInternetPlayer(listItemOffline, position);
        } else {
            exploreActivity.checkConnectionOrShowDialog(ok -> {
                if (ok) {
                    proceedInternetPlayer(listItemOffline, position);
                } else {
                    openOfflineDialog();
                }
            }, true);
        }
    }

    @Override
    public void openProgramGuide(boolean isFirstOpen) {
        // The body runs inside the connection-check callback: it stores 0 under "OLDX", then
        // either pops the guide and shows the bar, or opens a new guide that zoomEpg can later
        // reach.
        exploreActivity.checkConnectionOrShowDialog(ok -> {
            exploreActivity.viewModel.preferences.savePreInt(0, "OLDX");
            if (!isFirstOpen) {
                exploreActivity.onBackPressed();
                getSupportActionBar().show();
            } else {
                guideFragment = new ProgramGuideFragment();
                exploreActivity.replaceFragment(guideFragment);
                getSupportActionBar().hide();
            }
        }, true);
    }

    @Override
    public void openCurrentPlaylist(boolean shouldHide) {
        if (shouldHide) {
            setCurrentPlaylistClickable(true);
            NavigationBridge.getInstance().setNavigationVisible(true);
            exploreActivity.onBackPressed();
            setCurrentPlaylistMode(1);
        } else {
            NavigationBridge.getInstance().setNavigationVisible(false);
            setCurrentPlaylistClickable(false);
            exploreActivity.closeDrawer();
            exploreActivity.collapseMusicPanel();
            currentPlaylistFragment = new CurrentPlaylistFragment();
            setCurrentPlaylistMode(0);
            exploreActivity.replaceFragment(currentPlaylistFragment);
            getSupportActionBar().hide();
            getActionSearch().setVisible(false);
        }
    }

    @Override
    public void showSearchBar() {
        getSupportActionBar().show();
        getActionSearch().setVisible(true);
        NavigationBridge.getInstance().setExpanded(false);
    }

    @Override
    public void tabChange(int tabWhatsUp) {
        exploreActivity.selectFragment(tabWhatsUp);
    }

    @Override
    public void getMusicDetails(long playlistID, ActionListener actionListener) {
        exploreActivity.viewModel.loadMusicDetails(playlistID, actionListener);
    }

    @Override
    public void getRefreshProgramGuide(RefreshListener refreshListener) {
        exploreActivity.refreshProgramGuide(refreshListener);
    }

    @Override
    public void openArtists() {
        exploreActivity.collapseMusicPanel();
        Fragment fragment = new ArtistsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 1);
        fragment.setArguments(bundle);
        exploreActivity.replaceFragment(fragment);
        getSupportActionBar().hide();
        getActionSearch().setVisible(false);
        exploreActivity.refreshMusicBar();
    }

    @Override
    public void openTentimeMusic() {
        // The user's own playlist is opened as ID 0 with TYPE 1 and the localized my_tentime
        // title.
        playlistFragment = new PlaylistFragment();
        Bundle b = new Bundle();
        b.putLong("ID", 0L);
        b.putInt("TYPE", 1);
        b.putString("playlist_name", exploreActivity.getStringRes(R.string.my_tentime));
        playlistFragment.setArguments(b);
        exploreActivity.replaceFragment(playlistFragment);
        getSupportActionBar().hide();
        getActionSearch().setVisible(false);
    }

    @Override
    public void openAlbums(int genreID) {
        getActionSearch().collapseActionView();
        exploreActivity.collapseMusicPanel();
        Fragment fragment = new ArtistsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", genreID);
        fragment.setArguments(bundle);
        exploreActivity.replaceFragment(fragment);
        getSupportActionBar().hide();
        getActionSearch().setVisible(false);
        exploreActivity.refreshMusicBar();
    }

    @Override
    public void openSubscribeDialog(Context context, ListRailsModel currentMusicPlaylist) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("LIST_CHANNELS", currentMusicPlaylist);
        exploreActivity.onNavigate(SubscriptionDialogActivity.class, false, true, bundle);

    }


    @Override
    public void openSubscribeDialogExpired(Context context) {
        // The yes button opens MySubscriptionActivity before dismissing the popup; no only
        // dismisses it.
        exploreActivity.showPopupDialogWithContext(context, new ChoiceListener() {
            @Override
            public void no(View view) {
                exploreActivity.dismissPopupDialog();
            }

            @Override
            public void yes(View view) {
                exploreActivity.onNavigate(MySubscriptionActivity.class, false, true, null);
                exploreActivity.dismissPopupDialog();
            }
        }, new DialogModel(context.getString(R.string.skip), context.getString(R.string.subscribe), context.getString(R.string.subscribe_now), context.getString(R.string.get_unlimeted_access)), false);

    }

    @Override
    public Dialog getSubscribeDialog() {
        return exploreActivity.getPopupDialog();
    }

    @Override
    public void openTopHits() {
        // Sets expired and clears subscribed before asking the bridge to open the top-hits
        // playlist, whose id is looked up by the "TOP_HITS_PLAYLIST_ID" key, with isSingleResult
        // true.
        NavigationBridge.getInstance().setExpired(true);
        NavigationBridge.getInstance().setSubscribed(false);
        NavigationBridge.getInstance().openAlbum(false, exploreActivity.getIdFromString("TOP_HITS_PLAYLIST_ID"), false, true, exploreActivity.getStringRes(R.string.top_hits));
    }

    @Override
    public void zoomEpg(boolean epgModeDay, int level, Date day) {
        // Has no effect until openProgramGuide(true) has created the guide fragment.
        if (guideFragment != null) {
            guideFragment.refreshContent(epgModeDay, level, day);
        }
    }

    @Override
    public void openLiveStreamChannels() {
        Fragment fragment = new LiveStreamFragment();
        exploreActivity.collapseMusicPanel();
        exploreActivity.replaceFragment(fragment);
        getSupportActionBar().hide();
        getActionSearch().setVisible(false);
        exploreActivity.refreshMusicBar();
    }

    @Override
    public void openMovieSerieDetail(long id, boolean isSerie, boolean isSearch) {
        // The expanded flag records whether the detail came from search; only non-search opens
        // collapse the search view, and the search item is null-checked here.
        NavigationBridge.getInstance().setExpanded(isSearch);
        if (!isSearch && getActionSearch() != null) {
            getActionSearch().collapseActionView();
        }
        exploreActivity.collapseMusicPanel();
        Fragment fragment = new MovieSerieDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("ID", id);
        bundle.putBoolean("isMusic", false);
        bundle.putBoolean("ISSERIE", isSerie);
        bundle.putBoolean("ISSEARCH", isSearch);

        fragment.setArguments(bundle);
        getSupportActionBar().hide();
        exploreActivity.replaceFragment(fragment);

        if (getActionSearch() != null) {
            getActionSearch().setVisible(false);
        }
    }

    @Override
    public void openLiveStreamDetail(long id, List<ListRailsModel> channelRailList, int channelIndex) {
        Fragment fragment = new LiveStreamDetailsFragment();
        exploreActivity.collapseMusicPanel();
        Bundle bundle = new Bundle();
        // The channel list is wrapped in a ContentCache so it can go into the Bundle as one
        // Serializable, with the selected index under POSITION.
        ContentCache contentCache = new ContentCache();
        contentCache.setRails(channelRailList);
        bundle.putLong("ID", id);
        bundle.putInt("POSITION", channelIndex);
        bundle.putSerializable("LIST_CHANNELS", contentCache);
        fragment.setArguments(bundle);
        exploreActivity.replaceFragment(fragment);
        getSupportActionBar().hide();
        getActionSearch().setVisible(false);
        exploreActivity.refreshMusicBar();
    }

    @Override
    public void openDownloadSettings() {
        exploreActivity.collapseMusicPanel();
        exploreActivity.replaceFragment(new DownloadSettingsFragment());
        getSupportActionBar().hide();
        getActionSearch().setVisible(false);
        exploreActivity.refreshMusicBar();
    }

    @Override
    public void openAttendedConcert() {
        // Reuses the concert list screen in history mode; the music panel is left as it is.
        Fragment fragment = new ConcertViewAllFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("INTENT_IS_CONCERT_HISTORY", true);
        fragment.setArguments(bundle);
        exploreActivity.replaceFragment(fragment);
        getSupportActionBar().hide();
        if (getActionSearch() != null) {
            getActionSearch().setVisible(false);
        }
    }

    @Override
    public void onclickAlbum(ListRailsModel mListRails) {
        NavigationBridge.getInstance().setSubscribed(true);
        NavigationBridge.getInstance().setExpanded(true);
        albumFragment = new AlbumFragment();
        Bundle b = new Bundle();
        b.putLong("ID", mListRails.getId());
        b.putInt("TYPE", 0);
        b.putInt("isTopHits", 1);
        albumFragment.setArguments(b);
        exploreActivity.replaceFragment(albumFragment);
        getSupportActionBar().hide();
        getActionSearch().setVisible(false);
    }

    @Override
    public void onClickArtist(ListRailsModel mListRails) {
        // Same as onclickAlbum except subscribed is cleared, TYPE is 1 and isTopHits is not set.
        NavigationBridge.getInstance().setSubscribed(false);
        NavigationBridge.getInstance().setExpanded(true);
        albumFragment = new AlbumFragment();
        Bundle b = new Bundle();
        b.putLong("ID", mListRails.getId());
        b.putInt("TYPE", 1);
        albumFragment.setArguments(b);
        exploreActivity.replaceFragment(albumFragment);
        getSupportActionBar().hide();
        getActionSearch().setVisible(false);
    }

    @Override
    public void openPartner(String url) {
        // If no installed app can handle the VIEW intent, the wrong_url snackbar is shown instead
        // of crashing.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            exploreActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            exploreActivity.showErrorSnackRes2(R.string.wrong_url);

        }
    }

    @Override
    public void openPlaylistFragment(boolean isBackPressed, long playlistID, boolean isAttachedPlaylist, String playlistName) {

        // The back path shows the search item but leaves the action bar hidden.
        if (isBackPressed) {
            exploreActivity.onBackPressed();
            getActionSearch().setVisible(true);
        } else {
            playlistFragment = new PlaylistFragment();
            Bundle b = new Bundle();
            b.putLong("ID", playlistID);
            b.putLong("TYPE", 0);
            b.putBoolean("ADD", isAttachedPlaylist);
            b.putString("playlist_name", playlistName);
            playlistFragment.setArguments(b);
            exploreActivity.replaceFragment(playlistFragment);
            getSupportActionBar().hide();
            getActionSearch().setVisible(false);
        }
    }

    public ActionBar getSupportActionBar() {
        // Throws NullPointerException when the activity has no support action bar, so every caller
        // assumes one is installed.
        return Objects.requireNonNull(exploreActivity.getSupportActionBar());
    }

    public MenuItem getActionSearch() {
        return exploreActivity.getSearchMenuItem();
    }

    public void setIfMustShowNavigation(boolean shouldHide) {
        // Stores 1 for true and 0 for false under the "should hide" key.
        exploreActivity.viewModel.preferences.savePreInt(shouldHide ? 1 : 0, "should hide");
    }

    @Override
    public void showDownloadMusicIcon(boolean shouldHide) {
        exploreActivity.viewModel.setHideDownload(shouldHide);
    }

    @Override
    public void showPlayerErrorDialog(boolean forceDismiss) {
        // True arms isShow and shows the dialog without touching any popup; false dismisses the
        // current popup first, then shows the dialog only if isShow is still set.
        if (forceDismiss) {
            isShow = true;
        } else {
            exploreActivity.getPopupDialog().dismiss();
        }
        if (isShow) {
            DialogModel dialogModel = new DialogModel(exploreActivity.getString(R.string.back), exploreActivity.getString(R.string.report_problem),
                    exploreActivity.getString(R.string.content_inaccessible), exploreActivity.getString(R.string.unfortunately_unavailable));
            exploreActivity.showPopupDialogWithContext(exploreActivity, new ChoiceListener() {
                @Override
                public void no(View view) {
                    exploreActivity.dismissPopupDialog();
                    exploreActivity.collapseMusicPanel();
                    Handler handler = new Handler(Looper.getMainLooper());
                    // DismissMusic runs 500 ms later on the main looper, after the panel collapse
                    // has been requested.
                    handler.postDelayed(() -> { DismissMusic();}, 500);
                    isShow = false;
                }

                @Override
                public void yes(View view) {
                    isShow = false;
                    exploreActivity.collapseMusicPanel();
                    exploreActivity.dismissPopupDialog();
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> {
                        // ContactSupportActivity opens 500 ms after the panel collapse and popup
                        // dismissal.
                        exploreActivity.onNavigate(ContactSupportActivity.class, false, true, null);
                    }, 500);
                }
            }, dialogModel, false);
        }

    }
}
