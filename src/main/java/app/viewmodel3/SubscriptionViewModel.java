/*
 * Loads the user's current subscription and sends a selection request for it, reporting the
 * results through LiveData events. onStart builds uiState and calls refreshSubscription, whose
 * answer goes through SubscriptionsCallback to applySubscription, which fills uiState, the list
 * and the session. purchaseSubscription sends the id saved by that load, and
 * SelectSubscriptionCallback records the outcome in step, resultView and selectedSubscription.
 * Both requests first pass through checkConnectivity and fall back to OfflineModeActivity when
 * offline.
 */
package app.viewmodel3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.SelectSubscriptionReqModel;
import com.norretra.ios.service.repository.model.req.UserSubscriptionReqModel;
import com.norretra.ios.service.repository.model.resp.SelectSubscriptionRespModel;
import com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.callback.ResponseListener;
import app.callback.RetryListener;

import app.base.BaseViewModel;

import app.onboarding.ItemStateViewModel;

import app.ui2.PlanRenewViewModel;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionViewModel extends BaseViewModel {

    public final List<SubscriptionsRespModel> subscriptions = new ArrayList<>();
    private final MutableLiveData<Event<Boolean>> closeEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<List<SubscriptionsRespModel>>> subscriptionsEvent = new MutableLiveData<>();
    public boolean paidWithApple = false;
    public SelectSubscriptionRespModel selectedSubscription = null;
    public String priceDescription = "";
    /**
     * 0 at start; SelectSubscriptionCallback sets 2 after a failed selection and 3 after a
     * success.
     */
    public int step = 0;
    /**
     * Null until applySubscription runs; requestSubscriptionSelection sends whatever is here.
     */
    private Integer subscriptionId;
    public PlanRenewViewModel resultView;
    public ItemStateViewModel uiState;

    public SubscriptionViewModel(Repository repository, UserSessionManager sessionManager, CachingRepository cachingRepository) {
        super(repository, sessionManager, cachingRepository);
        // Clears the session's setIsPaidWithApple flag on creation; applySubscription sets it
        // again from the loaded subscription.
        sessionManager.setIsPaidWithApple(false);
    }

    /**
     * Called by SubscriptionsCallback for any error other than 471; extraRetry is its refresh,
     * which reruns refreshSubscription.
     */
    void retryLoad(int responseCode, RetryListener extraRetry) {
        uiState.dismissible.set(false);
        setLoading(false);
        handleError(responseCode, false, true, extraRetry);
    }

    /**
     * uiState is created in onStart, so this must not run before it. Each successful load replaces
     * the list's contents with the loaded subscription.
     */
    void applySubscription(SubscriptionsRespModel subscription) {
        subscriptionId = subscription.getId();
        uiState.scopeSky.set(subscription.getScopsky());
        uiState.earthLink.set(subscription.getEarthlink());
        uiState.halaSat.set(subscription.getHalaSat());
        paidWithApple = subscription.getPaidWithApple();
        // Clearing before adding keeps the list at exactly one entry.
        subscriptions.clear();
        subscriptions.add(subscription);
        publishSubscriptions();
        uiState.dismissible.set(false);
        // The session is updated after observers already have the new list.
        userSessionManager.setCurrentSubscription(subscription.getId());
        userSessionManager.setIsPaidWithApple(paidWithApple);
    }

    private void loadUserSubscription(boolean connected) {
        if (connected) {
            ResponseListener<SubscriptionsRespModel> callback = new SubscriptionsCallback(this);
            repository.getUserSubscription(
                    new UserSubscriptionReqModel(
                            userSessionManager.getCurrentLanguage(),
                            userSessionManager.getIsEarthLink(),
                            userSessionManager.getIsScopeSky(),
                            userSessionManager.getIsHalaSat()
                    ),
                    callback
            );
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    /**
     * Shows loading before sending; SelectSubscriptionCallback turns it off on either result.
     */
    private void requestSubscriptionSelection(boolean connected) {
        if (connected) {
            ResponseListener<SelectSubscriptionRespModel> callback = new SelectSubscriptionCallback(this);
            setLoading(true);
            String url = userSessionManager.getGlobalConfigPaymentDetails().getZainCash().getHtmlUrl();
            // Only this request is registered with disposables; the load request in
            // loadUserSubscription is not.
            disposables.add(repository.selectSubscription(
                    new SelectSubscriptionReqModel(subscriptionId, 0L, userSessionManager.getCurrentLanguage(), 3, "", url, true, ""),
                    callback
            ));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    private void publishSubscriptions() {
        // Publishes the whole list, which holds the latest loaded subscription.
        subscriptionsEvent.setValue(new Event<>(subscriptions));
    }

    void publishClose() {
        closeEvent.setValue(new Event<>(true));
    }

    public LiveData<Event<List<SubscriptionsRespModel>>> getSubscriptionsEvent() {
        return subscriptionsEvent;
    }

    public LiveData<Event<Boolean>> getCloseEvent() {
        return closeEvent;
    }

    @Override
    public void onStart() {
        // Only a stored 1 counts as cancelled; SelectSubscriptionCallback writes 0 after a
        // successful selection.
        boolean cancelled = userSessionManager.getPrefInt("CANCELLED") == 1;
        uiState = new ItemStateViewModel(cancelled);
        // uiState is created before the load starts, so the callback finds it when the answer
        // arrives.
        refreshSubscription();
    }

    /**
     * Used by onStart and as the retry action after a load error.
     */
    public void refreshSubscription() {
        checkConnectivity(this::loadUserSubscription);
    }

    public void purchaseSubscription() {
        checkConnectivity(this::requestSubscriptionSelection);
    }
}
