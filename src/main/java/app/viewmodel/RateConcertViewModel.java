/*
 * Backs a concert rating screen. onStart reads the concert id and name from the bundle and builds
 * the title. submit sends the star rating and the comment after a connectivity check, or opens the
 * offline screen when there is no connection. On success the view model marks itself done and
 * relabels the submit button. On failure the shared error handling offers a retry that calls
 * submit again.
 */
package app.viewmodel;

import androidx.databinding.ObservableField;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.RateConcertReqModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;
import app.callback.ResponseListener;
import app.callback.RetryListener;

import java.util.Objects;

/**
 * Concert rating.
 */
public class RateConcertViewModel extends BaseViewModel {

    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> submitLabel =
            new ObservableField<>(ApplicationContext.getAppContext().getString(R.string.submit));
    public final ObservableField<Boolean> isDone = new ObservableField<>(false);
    public final ObservableField<String> comment = new ObservableField<>("");
    public final ObservableField<Float> rating = new ObservableField<>(0f);

    /**
     * submit sends whatever onStart stored here, which is 0 when the bundle has no "ID".
     */
    private long concertId = 0;
    private boolean isRatingHidden = false;
    /**
     * Starts as the device's tablet flag, and setRatingPanelHidden turns it false while the rating
     * panel is hidden.
     */
    public boolean isTabletLayout = Helper.getIsTablet();

    public RateConcertViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager,cachingRepository);
    }

    private void retryRating(int textId, RetryListener retryListener) {
        handleError(textId, false, true, retryListener);
    }

    private void submitOrGoOffline(ResponseListener<Object> callback, boolean isOnline) {
        if (isOnline) {
            setLoading(true);
            // requireNonNull throws if rating holds null. longValue truncates the float, so 3.5
            // stars is sent as 3.
            disposables.add(repository.rateConcert(new RateConcertReqModel(
                    concertId,
                    Objects.requireNonNull(rating.get()).longValue(),
                    comment.get()), callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    public long getConcertId() {
        return concertId;
    }

    public void setRatingPanelHidden(boolean hidden) {
        isRatingHidden = hidden;
        isTabletLayout = Helper.getIsTablet() && !isRatingHidden;
    }

    public void submit() {

        ResponseListener<Object> callback = new ResponseListener<Object>() {
            @Override
            public void onError(int textId) {

                setLoading(false);
                // The retry listener calls submit again, which builds a fresh callback and checks
                // connectivity again.
                retryRating(textId, this::retry);
            }

            @Override
            public void onSuccess(Object response) {
                setLoading(false);
                isDone.set(true);
                submitLabel.set(ApplicationContext.getAppContext().getString(R.string.done));
            }

            private void retry() {
                submit();
            }
        };

        // The request goes out only from inside the connectivity answer. When offline, loading is
        // cleared and the offline screen is opened instead.
        checkConnectivity(isOnline -> submitOrGoOffline(callback, isOnline));
    }

    @Override
    public void onStart() {
        concertId = bundle.getLong("ID", 0);
        String name = bundle.getString("NAME", "");
        title.set( String.format(ApplicationContext.getAppContext().getString(R.string.did_you_enjoy),name));
    }
}
