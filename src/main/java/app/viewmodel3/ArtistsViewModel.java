/*
 * Loads album, artist or playlist content for one screen and publishes it through LiveData.
 * selectContent picks the request from the public contentType field. Each request goes through
 * checkConnectivity and then either sends a repository call with the current language and
 * registers it in disposables, or, offline, clears loading, opens the offline screen and finishes.
 * Three package-private callbacks write the results into artistsData or liveStreamData and route
 * errors back through delegateError with a retry.
 */
package app.viewmodel3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.CategoriesReqModel;
import com.norretra.ios.service.repository.model.req.LiveStreamReqModel;
import com.norretra.ios.service.repository.model.resp.ArtistsRespModel;
import com.norretra.ios.service.repository.model.resp.LiveStreamingRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;
import app.callback.NetworkErrorHolder;
import app.manager.NavigationBridge;
import app.onboarding.DefaultStateModel;

public class ArtistsViewModel extends BaseViewModel {
    /**
     * Shared by album and playlist results, so observers see whichever response arrived last;
     * created on the first getLiveStreamData call.
     */
    MutableLiveData<LiveStreamingRespModel> liveStreamData;
    public final DefaultStateModel state = new DefaultStateModel();
    /**
     * Chooses the branch in selectContent: 0, 1 or 13; any other value makes it do nothing.
     */
    public int contentType;
    public boolean autoRefresh = true;
    MutableLiveData<ArtistsRespModel> artistsData;

    public ArtistsViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * Static bridge that lets the callbacks reach the private handleError; they call it through an
     * instance reference, which Java allows for static methods.
     */
    static void delegateError(ArtistsViewModel liveStreamViewModel, int errorCode, NetworkErrorHolder networkErrorHolder) {
        liveStreamViewModel.handleError(errorCode, networkErrorHolder);
    }


    private void handleError(int errorCode, NetworkErrorHolder networkErrorHolder) {
        handleError(errorCode, false, true, networkErrorHolder);
    }

    /**
     * Offline, the screen is finished right after the offline screen opens; loadArtists and
     * loadPlaylists follow the same pattern.
     */
    private void loadAlbums(int type, long id, boolean online) {
        if (online) {
            AlbumsCallback callback = new AlbumsCallback(this, type, id);
            disposables.add(repository.getAlbums(new LiveStreamReqModel(userSessionManager.getCurrentLanguage(), type, id), callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    private void loadArtists(long id, long type, boolean online) {
        if (online) {
            ArtistsCallback callback = new ArtistsCallback(this, id, type);
            disposables.add(repository.getArtists(new CategoriesReqModel(userSessionManager.getCurrentLanguage(), id, type), callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    private void loadPlaylists(long id, long type, boolean online) {
        if (online) {
            PlaylistsCallback callback = new PlaylistsCallback(this, id, type);
            disposables.add(repository.getTenTimePlaylists(new LiveStreamReqModel(userSessionManager.getCurrentLanguage(), id, type), callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }


    public void goBack() {
        NavigationBridge.getInstance().onArtistBackPress();
    }

    /**
     * The lambda holds contentType and id until checkConnectivity reports the network state.
     */
    public void requestAlbums(int contentType, long id) {
        checkConnectivity(flag -> loadAlbums(contentType, id, flag));
    }

    public void requestArtists(long id, long type) {
        checkConnectivity(flag -> loadArtists(id, type, flag));
    }

    /**
     * ArtistsCallback writes the field directly, so this getter must be called before any artist
     * request completes.
     */
    public LiveData<ArtistsRespModel> getArtistsData() {
        if (artistsData == null) {
            artistsData = new MutableLiveData<>();
        }
        return artistsData;
    }

    public LiveData<LiveStreamingRespModel> getLiveStreamData() {
        if (liveStreamData == null) {
            liveStreamData = new MutableLiveData<>();
        }
        return liveStreamData;
    }

    public void requestPlaylists(long playlistOwner, long contentType) {
        checkConnectivity(flag -> loadPlaylists(playlistOwner, contentType, flag));
    }

    /**
     * Writes the loading flag into state.isEnabled; the error callbacks and offline branches call
     * it with false.
     */
    public void setLoading(boolean isLoading) {
        state.isEnabled.set(isLoading);
    }

    @Override
    public void onStart() {

    }

    public void setAutoRefresh(boolean newAutoRefresh) {
        autoRefresh = newAutoRefresh;
    }

    /**
     * Example: with contentType 1, selectContent(7, 3) calls requestArtists(7, 3) and marks the
     * artists tab.
     */
    public void selectContent(int id, long contentType) {
        // The screen's own content type picks the request; both arguments are passed through
        switch (this.contentType) {
            case 0:
                requestAlbums(id, contentType);
                // selectedIndex holds a string resource id rather than a position.
                state.selectedIndex.set(com.norretra.ios.R.string.latest);
                break;
            case 1:
                requestArtists(id, contentType);
                state.selectedIndex.set(com.norretra.ios.R.string.artists);
                break;
            case 13:
                requestPlaylists(id, contentType);
                state.selectedIndex.set(com.norretra.ios.R.string.tentime_playlists);
                break;
        }
    }


}
