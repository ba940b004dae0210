/*
 * Keeps the skip-intro setting in step between the stored preference and the server. onStart loads
 * the switch from CAN_SKIP_VIDEO, where non-zero means on. updateSkipVideo sets the field and
 * submits it; SaveSkipVideoCallback writes the value back to the preference only after the server
 * accepts it. Without a connection the offline screen opens and this screen finishes.
 */
package app.viewmodel;

import androidx.databinding.ObservableField;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.SkipVideoReqModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.callback.RetryListener;

import app.base.BaseViewModel;

import java.util.Objects;

public class SkipVideoViewModel extends BaseViewModel {

    /**
     * Starts false; saveSkipVideo calls requireNonNull on it, so it must never be set to null.
     */
    public final ObservableField<Boolean> skipVideo = new ObservableField<>(false);

    public SkipVideoViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * Package-private so SaveSkipVideoCallback can show errors with its retry.
     */
    void showError(int errCode, RetryListener retryListener) {
        handleError(errCode, false, true, retryListener);
    }

    private void saveSkipVideo(boolean hasInternet) {
        if (hasInternet) {
            SaveSkipVideoCallback responseListener = new SaveSkipVideoCallback(this);
            disposables.add(repository.updateSkipIntroValue(new SkipVideoReqModel(Objects.requireNonNull(skipVideo.get())), responseListener));
        } else {
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    public void updateSkipVideo(boolean checked) {
        skipVideo.set(checked);
        submitSkipVideo();
    }

    public void submitSkipVideo() {
        checkConnectivity(this::saveSkipVideo);
    }

    @Override
    public void onStart() {
        skipVideo.set(userSessionManager.getPrefInt("CAN_SKIP_VIDEO") != 0);
    }

}
