/*
 * Keeps one process-wide object through which screens reach a host-provided Navigator and share
 * some UI and session state. Public calls forward to the Navigator given to setNavigator. While
 * none is set, those calls do nothing, canUseMusicOffline returns false and getSubscribeDialog
 * returns null. Besides forwarding, it stores flags for subscription, expiry, offline mode,
 * expansion and navigation visibility. It also holds title and label text, a start time, the
 * measured screen width, a fragment reference and a program list, all read back through getters.
 * Calls made before setNavigator are dropped, not queued.
 */
package app.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Insets;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowInsets;

import androidx.annotation.NonNull;

import com.norretra.ios.service.repository.model.resp.GetMovieDetailsRespModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.SerieRespModel;
import com.norretra.ios.service.repository.model.resp.program.ProgramRespModel;
import com.norretra.ios.view.ui.activity.ExploreActivity;

import app.callback.ActionListener;
import app.callback.RefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.ui.fragment.MyTentimeFragment;

public class NavigationBridge {
    /**
     * Created by the first getInstance call and then kept for the life of the process.
     */
    private static NavigationBridge instance;
    /**
     * These boxed flags start at false and their setters take primitives, so the getters never
     * return null.
     */
    private Boolean subscribed = false;
    private Boolean expanded = false;
    private Boolean expired = false;
    private Boolean offlineMode = false;
    private String title;
    /**
     * Public, and also written by setOfflineState from its clickerCount argument; null until then.
     */
    public Long itemId;
    private String primaryLabel;
    private String secondaryLabel;
    private long startTime;
    private boolean navigationVisible = true;
    private int screenWidth;
    /**
     * Only stored and returned through setPlaylist and getPlaylist; the bridge itself never calls
     * into it.
     */
    private MyTentimeFragment fragment;

    private List<ProgramRespModel> programs;


    /**
     * Null until setNavigator is called; every public method that uses it checks for null first.
     */
    private Navigator navigator;

    private NavigationBridge() { }

    /**
     * The private wrappers below call the navigator without a null check. Each is reached only
     * from a public method that has already made that check.
     */
    private void refreshProgramGuide(RefreshListener refreshListener) {
        navigator.getRefreshProgramGuide(refreshListener);
    }

    private void refreshMyTT() {
        navigator.refreshMyTT();
    }

    private void openLiveStreamChannels() {
        navigator.openLiveStreamChannels();
    }

    private void openAttendedConcert() {
        navigator.openAttendedConcert();
    }

    private void refreshContinueWatching() {
        navigator.refreshContinueWatching();
    }

    private void openAlbumFragment(boolean clear, long id, boolean music, boolean isArtistAlbum, String name) {
        navigator.openAlbumFragment(clear, id, music, isArtistAlbum, name);
    }

    private void openCurrentPlaylist(boolean isLive) {
        navigator.openCurrentPlaylist(isLive);
    }

    private void tabChange(int index) {
        navigator.tabChange(index);
    }

    private void swipeMusicPlayerAndDismiss() {
        navigator.swipeMusicPlayerAndDismiss();
    }

    private void openPlaylistFragment(boolean clear, long id, boolean mine, String name) {
        navigator.openPlaylistFragment(clear, id, mine, name);
    }

    private void openLiveStreamDetail(long rowId, List<ListRailsModel> models, int position) {
        navigator.openLiveStreamDetail(rowId, models, position);
    }

    /**
     * Lazy creation: the first call builds the instance, and every later call returns that same
     * object.
     */
    public static NavigationBridge getInstance() {
        if (instance == null) {
            instance = new NavigationBridge();
        }
        return instance;
    }

    /**
     * The public methods from here on share one pattern: pass the call to the navigator if one is
     * set, and otherwise drop it without any error.
     */
    public void minimizePlayer(){
        if(navigator!=null){
            navigator.minimizePlayer();
        }
    }




    public void openAlbums(int type) {
        if (navigator != null) {
            navigator.openAlbums(type);
        }
    }

    public void openPlaylists() {
        if (navigator != null) {
            navigator.openPlaylists();
        }
    }

    public void openArtists() {
        if (navigator != null) {
            navigator.openArtists();
        }
    }

    public void onClickArtist(ListRailsModel data) {
        if (navigator != null) {
            navigator.onClickArtist(data);
        }
    }

    public void onclickAlbum(ListRailsModel data) {
        if (navigator != null) {
            navigator.onclickAlbum(data);
        }
    }

    public void refreshProfile() {
        if (navigator != null) {
            navigator.refreshProfile();
        }
    }

    public void seekToActivated() {
        if (navigator != null) {
            navigator.seekToActivated();
        }
    }

    public void onActivityResumed() {
        if (navigator != null) {
            navigator.onActivityResumed();
        }
    }

    public void onActivityDestroyed() {
        if (navigator != null) {
            navigator.onActivityDestroyed();
        }
    }

    public void onActivityStop() {
        if (navigator != null) {
            navigator.onActivityStop();
        }
    }

    public void openPartner(String slug) {
        if (navigator != null) {
            navigator.openPartner(slug);
        }
    }

    public void openSubscribeDialog(Context context, ListRailsModel item) {
        if (navigator != null) {
            navigator.openSubscribeDialog(context, item);
        }
    }

    public void minimizeNavigationBar(boolean hide) {
        if (navigator != null) {
            navigator.minimizeNavigationBar(hide);
        }
    }

    public void refreshCurrentPlaylist(List<ListRailsModel> data, int type) {
        if (navigator != null) {
            navigator.refreshCurrentPlaylist(data, type);
        }
    }

    public void refreshMyPlaylist() {
        if (navigator != null) {
            navigator.refreshMyPlaylist();
        }
    }

    public void hideNavigation(boolean hide) {
        if (navigator != null) {
            navigator.hideNavigation(hide);
        }
    }

    public void getSearchTab(int index) {
        if (navigator != null) {
            navigator.getSearchTab(index);
        }
    }

    /**
     * The listener is handed to the navigator unchanged; with no navigator set it is never called
     * back.
     */
    public void getMusicDetails(long musicId, ActionListener listener) {
        if (navigator != null) {
            navigator.getMusicDetails(musicId, listener);
        }
    }

    public void getIfOfflineAndPlayStart(int id, int type) {
        if (navigator != null) {
            navigator.getIfOfflineAndPlayStart(id, type);
        }
    }

    public void showSearchBar() {
        if (navigator != null) {
            navigator.showSearchBar();
        }
    }



    /**
     * Stored only; getStartTime returns it.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }


    public void onMyTTRefresh() {
        // Update myTT
        if (navigator != null) {
            refreshMyTT();
        }
    }


    public void updateMusicModelDeleted(boolean deleteAll) {
        if (navigator != null) {
            navigator.updateMusicModelDeleted(deleteAll);
        }
    }

    /**
     * With no navigator set, the answer is false rather than an exception.
     */
    public boolean canUseMusicOffline() {
        if (navigator != null) {
            return navigator.checkConnectivityForMusicOfflineUse();
        } else {
            return false;
        }
    }

    /**
     * Passing null clears the stored fragment, and getPlaylist then returns null.
     */
    public void setPlaylist(MyTentimeFragment fragment) {
        this.fragment = fragment;
    }


    public MyTentimeFragment getPlaylist() {
        return fragment;
    }


    public void changeTab(int index) {
        if (navigator != null) {
           tabChange(index);
        }
    }

    /**
     * The music flag is passed as the navigator's mine argument.
     */
    public void openPlaylist(boolean clear, long id, boolean music, String name) {
        if (navigator != null) {
            openPlaylistFragment(clear, id, music, name);
        }
    }

    public void openAttendedConcertSection() {
        if (navigator != null) {
            openAttendedConcert();
        }
    }

    /**
     * Light is passed as the navigator's isArtistAlbum argument.
     */
    public void openAlbum(boolean clear, long id, boolean music, boolean Light, String name) {
        if (navigator != null) {
            openAlbumFragment(clear, id, music, Light, name);
        }
    }

    public void openCurrentPlaylistSection(boolean isLive) {
        if (navigator != null) {
            openCurrentPlaylist(isLive);
        }
    }


    public void openSearchPlaylistSection(boolean isMovie, String name, long itemId, List<ListRailsModel> data){
        if(navigator != null){
            navigator.openSearchPlaylist(isMovie, name, itemId, data);
        }
    }

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    public void openLiveChannels() {
        if (navigator != null) {
            openLiveStreamChannels();
        }
    }

    /**
     * Until this runs, getScreenWidth returns 0; calling it again after a size change replaces the
     * stored value.
     */
    public void updateScreenWidth(ExploreActivity activity) {
        screenWidth = measureScreenWidth(activity);
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    /**
     * The listener reaches getRefreshProgramGuide unchanged; without a navigator it is never
     * invoked.
     */
    public void requestProgramGuideRefresh(RefreshListener refreshListener) {
        if (navigator != null) {
            refreshProgramGuide(refreshListener);
        }
    }

    public void showDownloadMusicIcon(boolean show) {
        if (navigator != null) {
            navigator.showDownloadMusicIcon(show);
        }
    }


    public void goToDownload() {
        if (navigator != null) {
            navigator.goToDownload();
        }
    }

    /**
     * Only codes 500 and 404 open the error dialog. For example, 403 or 0 is ignored, as is any
     * code while no navigator is set.
     */
    public void onPlayerErrorCode(int code) {
        if ((code == 500 || code == 404) && navigator != null) {
            navigator.showPlayerErrorDialog(true);
        }
    }



    public void dismissMusicPlayer() {
        if (navigator != null) {
            swipeMusicPlayerAndDismiss();
        }
    }

    public void openTopHits() {
        if (navigator != null) {
            navigator.openTopHits();
        }
    }


    public void openMovieSerieDetail(long id, boolean isMovieType, boolean isSerieType) {
        if (navigator != null) {
            navigator.openMovieSerieDetail(id, isMovieType, isSerieType);
        }
    }

    public void openTentimeMusic() {
        if (navigator != null) {
            navigator.openTentimeMusic();
        }
    }




    public void onContinueWatchingRefresh() {
        // Update continueWatching
        if (navigator != null) {
            refreshContinueWatching();
        }
    }

    public void zoomEpg(boolean zoom, int id, Date timeDate) {
        if (navigator != null) {
            navigator.zoomEpg(zoom, id, timeDate);
        }
    }



    public void onArtistBackPress() {
        if (navigator != null) {
            navigator.ArtistBackPress();
        }
    }

    public void dismissMusic() {
        if (navigator != null) {
            navigator.DismissMusic();
        }
    }



    /**
     * The list and position are passed on as given, with no bounds check here.
     */
    public void openLiveStream(long rowId, List<ListRailsModel> models, int position) {
        if (navigator != null) {
            openLiveStreamDetail(rowId, models, position);
        }
    }


    public void openDownloadSettings() {
        if (navigator != null) {
            navigator.openDownloadSettings();
        }
    }

    public void openProgramGuide(boolean show) {
        if (navigator != null) {
            navigator.openProgramGuide(show);
        }
    }

    public void openSubscribeDialogExpired(Context context) {
        if (navigator != null) {
            navigator.openSubscribeDialogExpired(context);
        }
    }



    //region Getters and Setters
    public Boolean getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public Boolean getExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public Boolean getOfflineMode() {
        return offlineMode;
    }

    /**
     * Sets offline mode and itemId together; clickerCount is stored in itemId as given, including
     * null.
     */
    public void setOfflineState(boolean offlineMode, Long clickerCount) {
        this.offlineMode = offlineMode;
        this.itemId = clickerCount;
    }


    /**
     * Reads the field once into a local, so the null check and the call use the same reference
     * even if setNavigator runs in between.
     */
    public Dialog getSubscribeDialog() {
        Navigator ref = navigator;
        if(ref != null){
            return  ref.getSubscribeDialog();
        }
        return null;
    }



    public boolean isNavigationVisible() {
        return navigationVisible;
    }

    public void setNavigationVisible(boolean navigationVisible) {
        this.navigationVisible = navigationVisible;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLabels(String primaryLabel, String secondaryLabel) {
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

    public String getPrimaryLabel() {
        return this.primaryLabel;
    }

    public String getSecondaryLabel() {
        return this.secondaryLabel;
    }

    public long getStartTime() {
        return startTime;
    }


    /**
     * Never returns null: a missing list is replaced by a new empty one, which is kept so later
     * callers see items added to it.
     */
    public List<ProgramRespModel> getPrograms() {
        if (programs == null) {
            programs = new ArrayList<>();
        }
        return programs;
    }

    /**
     * Passing null makes the next getPrograms call create a fresh empty list.
     */
    public void setPrograms(List<ProgramRespModel> programs) {
        this.programs = programs;
    }

    /**
     * Builds a ListRailsModel for the subscribe dialog. Type 1 reads only item and names it with
     * getTitle(). Type 2 reads only serie. Any other type passes a model on which this method sets
     * no fields, and the model is built even when no navigator is set.
     */
    public void openSubscribeDialogForItem(Context context, SerieRespModel.SerieDetailRespModel.SerieSeasonDetails.EpisodeDetails item, int type, GetMovieDetailsRespModel.MovieDetailRespModel serie) {
        ListRailsModel subscribeItem = new ListRailsModel();
        switch (type) {
            case 1:
                subscribeItem.setId(item.getId());
                subscribeItem.setName(getTitle());
                subscribeItem.setThumbnail(item.getThumbnail());
                subscribeItem.setDefaultThumbnail(item.getDefaultThumbnail());
                // An episode is marked with item type 2; the series branch below uses 1.
                subscribeItem.setItemType(2);

                break;
            case 2:
                subscribeItem.setId(serie.getId());
                subscribeItem.setName(serie.getName());
                subscribeItem.setDefaultThumbnail(serie.getDefaultThumbnail());
                subscribeItem.setThumbnail(serie.getThumbnail());
                subscribeItem.setItemType(1);
                break;
        }
        if (navigator != null) {
            navigator.openSubscribeDialog(context, subscribeItem);
        }
    }
    //endregion


    public interface Navigator {
        /**
         * Implemented by the host; the bridge calls these methods only while this object is set as
         * its navigator.
         */
        void ArtistBackPress();

        void minimizePlayer();

        void onActivityStop();

        void onActivityResumed();

        void onActivityDestroyed();

        void openAlbums(int type);

        void openPlaylists();

        void openArtists();


        void onclickAlbum(ListRailsModel item);

        void refreshProfile();

        void getSearchTab(int index);

        void seekToActivated();

        void showPlayerErrorDialog(boolean show);

        void refreshContinueWatching();

        void refreshMyTT();

        void refreshCurrentPlaylist(List<ListRailsModel> data, int type);

        void zoomEpg(boolean zoom, int id, Date timeDate);

        void minimizeNavigationBar(boolean hide);

        /**
         * Its result is exactly what canUseMusicOffline returns.
         */
        boolean checkConnectivityForMusicOfflineUse();

        void refreshMyPlaylist();

        void openPlaylistFragment(boolean clear, long id, boolean mine, String name);

        void openCurrentPlaylist(boolean isLive);

        void swipeMusicPlayerAndDismiss();

        void DismissMusic();


        void onClickArtist(ListRailsModel item);

        void updateMusicModelDeleted(boolean deleteAll);

        void showDownloadMusicIcon(boolean show);

        void goToDownload();

        void tabChange(int index);


        void openAlbumFragment(boolean clear, long id, boolean music, boolean isArtistAlbum, String name);

        void openAttendedConcert();

        void openSubscribeDialog(Context context, ListRailsModel item);

        void openSubscribeDialogExpired(Context context);

        void showSearchBar();

        void openLiveStreamChannels();

        void openTentimeMusic();

        void openTopHits();

        void openProgramGuide(boolean show);


        Dialog getSubscribeDialog();


        void openPartner(String slug);


        void openMovieSerieDetail(long id, boolean isMovie, boolean isSerie);

        /**
         * Receives the listener from requestProgramGuideRefresh unchanged.
         */
        void getRefreshProgramGuide(RefreshListener refreshListener);

        void openLiveStreamDetail(long rowId, List<ListRailsModel> models, int position);

        void getMusicDetails(long musicId, ActionListener listener);

        void getIfOfflineAndPlayStart(int id, int type);

        void hideNavigation(boolean hide);

        void openSearchPlaylist(boolean isMovie, String name, long itemId, List<ListRailsModel> data);
        void openDownloadSettings();

    }





    /**
     * Width in pixels available across the window. On API 30 (R) and later it takes the current
     * window bounds minus the left and right system bar insets; for example, bounds 2400 wide with
     * a 126-pixel right inset give 2274. Older versions use the default display's widthPixels with
     * nothing subtracted.
     */
    public static int measureScreenWidth(@NonNull Activity activity) {
        int screenWidth;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsets windowInsets = activity
                    .getWindowManager()
                    .getCurrentWindowMetrics()
                    .getWindowInsets();

            // Ignoring visibility counts the bars even while they are hidden, so the width does
            // not change when they show or hide.
            Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());

            screenWidth = activity
                    .getWindowManager()
                    .getCurrentWindowMetrics()
                    .getBounds()
                    .width() - insets.left - insets.right;
        } else {
            DisplayMetrics outMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            screenWidth = outMetrics.widthPixels;
        }
        return screenWidth;
    }
}
