/*
 * Backs a download settings screen with a StatusModel whose title, subtitle, busy and visible
 * fields it sets, and reads or writes the cellular data preference through UserSessionManager.
 * onStart must run before any method that touches downloadState, since that is where the model is
 * created. loadDownloads queries the current profile's downloads on an IO thread. Back on the main
 * thread, it emits a refresh event if any downloads exist, or clears the subtitle and busy flag
 * otherwise.
 */
package app.viewmodel3;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CachingModelWithEpisode;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import app.base.BaseViewModel;

import app.manager.NavigationBridge;

import app.onboarding.StatusModel;

import java.util.List;
import java.util.Objects;

public class DownloadSettingsViewModel extends BaseViewModel {
    /**
     * Null until onStart runs. setSearchQuery, setDownloadsEnabled and setMessage throw
     * NullPointerException if they are called before that.
     */
    public StatusModel downloadState;
    private final MutableLiveData<Event<Boolean>> refreshEvent = new MutableLiveData<>();

    public DownloadSettingsViewModel(Repository repository,
                              UserSessionManager userSessionManager,
                              CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    @Override
    public void onStart() {

        // Created only on the first start, seeded with the stored cellular preference, so a later
        // onStart keeps the earlier state; visibility is still reset on every start.
        if (downloadState == null) {
            downloadState = new StatusModel(userSessionManager.getCellularDataEnabled());

        }

        downloadState.isVisible.set(false);
    }

    private void emitRefresh() {
        refreshEvent.setValue(new Event<>(true));
    }

    public void releaseSession() {
        NavigationBridge.getInstance().onArtistBackPress();
    }

    public void loadDownloads() {

        // subscribeOn moves the database query off the main thread. observeOn brings the result
        // back to the main thread, which refreshEvent.setValue and the field updates need. The
        // profile id is read once, when the query starts.
        disposables.add(cachingRepository.findAllDownloads(userSessionManager.getProfile().getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<CachingModelWithEpisode>>() {
                    @Override
                    public void onSuccess(@NonNull List<CachingModelWithEpisode> cachingModelList) {
                        if (cachingModelList.size() > 0) {
                            emitRefresh();
                        } else {
                            // The no-content error is set only when the subtitle is "0" or empty.
                            // For example, a subtitle of "3" with no downloads ends with an empty
                            // subtitle, busy set to false, and no error.
                            if (Objects.equals(downloadState.subtitle.get(), "0") || Objects.equals(downloadState.subtitle.get(), "")) {
                                downloadState.subtitle.set("");
                                downloadState.isBusy.set(false);
                                setErrorParams(com.norretra.ios.R.string.no_downloaded_content, false, false);
                            } else {
                                downloadState.subtitle.set("");
                                downloadState.isBusy.set(false);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                }));
    }

    public boolean isCellularDataEnabled() {
        return userSessionManager.getCellularDataEnabled();
    }

    public LiveData<Event<Boolean>> getRefreshEvent() {
        return refreshEvent;
    }

    public long getProfileId() {
        return userSessionManager.getProfile().getId();
    }

    public void setSearchQuery(String token) {
        downloadState.title.set(token);
    }

    public void setCellularDataEnabled(boolean download) {
        userSessionManager.setCellularDataEnabled(download);
    }

    public void setDownloadsEnabled(boolean download) {
        downloadState.isBusy.set(download);
    }


    public void setMessage(String message) {
        downloadState.subtitle.set(message);
    }


}
