/*
 * Backs the subscription plans screen. onStart loads the current subscription into a state object
 * and handles a view intent. It then blocks use while a VPN is connected and otherwise fetches the
 * plans. The fetch passes a connectivity check and gives a SubscriptionsCallback the result, which
 * is published through subscriptionsLiveData.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.onboarding.ContentItemModel;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.SubscriptionsReqModel;
import com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;
import com.norretra.ios.view.ui.activity.ScratchCardActivity;

import app.callback.RetryListener;

import java.util.List;

public class SubscriptionsViewModel extends BaseViewModel {
    /**
     * Package-private so SubscriptionsCallback can set it; setValue requires the main thread.
     */
    final MutableLiveData<Event<List<SubscriptionsRespModel>>> subscriptionsLiveData =
            new MutableLiveData<>();
    public ContentItemModel subscriptionsState;
    /**
     * Read only when subscriptionsState is first created, so it must be set before the first
     * onStart to take effect.
     */
    public boolean useLegacyFlow = false;
    public long currentSubscriptionId = 0;

    public SubscriptionsViewModel(Repository repository,
                                  UserSessionManager userSessionManager,
                                  CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    void checkConnectionAndFetch() {

        checkConnectivity(this::fetchSubscriptions);
    }

    /**
     * Clears loading, then passes the code and retry to the base handler with the flags false and
     * true.
     */
    void handleError(int code, RetryListener retry) {

        setLoading(false);
        handleError(code, false, true, retry);
    }

    /**
     * When offline, this navigates to OfflineModeActivity instead of fetching. The retry from
     * SubscriptionsCallback comes back here through checkConnectionAndFetch.
     */
    private void fetchSubscriptions(boolean isOnline) {
        if (isOnline) {
            SubscriptionsCallback callback = new SubscriptionsCallback(this);
            disposables.add(repository.getSubscriptions(new SubscriptionsReqModel(3L, userSessionManager.getCurrentLanguage()), callback));
        } else {
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    public void onCloseClicked() {

        finish();
    }


    public LiveData<Event<List<SubscriptionsRespModel>>> getSubscriptionsLiveData() {

        return subscriptionsLiveData;
    }

    /**
     * A deep link to the plans: it must be for the signed-in account (a mismatch raises the
     * account-mismatch event).
     */
    private void handleViewIntent() {
        checkAccountId();
    }

    public void openScratchCard() {

        navigate(ScratchCardActivity.class, false, false, null);

    }

    @Override
    public void onStart() {
        currentSubscriptionId = userSessionManager.getCurrentSubscription();
        // The state object is built only once, and later onStart calls keep it, although
        // currentSubscriptionId is refreshed every time.
        if (subscriptionsState == null) {
            subscriptionsState = new ContentItemModel(currentSubscriptionId, useLegacyFlow,
                    userSessionManager.getCurrentLanguage());
        }
        if (hasViewIntent()) {
            handleViewIntent();
        }
        int vpnEnabled = userSessionManager.getPrefInt("KEY_ENABLE_VPN");
        // With a VPN connected, the error is shown and the screen finishes, so no fetch is made.
        if (Helper.isAnyVpnConnected(vpnEnabled == 1)) {
            setErrorParams(R.string.please_turn_off_vpn_so_you_can_use_this_app, false, false);
            finish();
        } else {
            checkConnectionAndFetch();
        }
    }
}
