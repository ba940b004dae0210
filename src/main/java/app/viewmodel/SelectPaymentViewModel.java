/*
 * Drives the payment-method screen. onStart builds the selection state, checks for a VPN and
 * fetches the method list; a user action then sends a subscribe, ticket, change or upgrade request
 * after a connectivity check. Each request gets a listener that reads and writes this view model's
 * fields (selection state, plan strings, checkout id) and reports back through the LiveData
 * streams or by navigating. Bank type 4 skips the request and opens its own screen. Every offline
 * branch opens the offline screen.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.CheckPaymentReqModel;
import com.norretra.ios.service.repository.model.req.PaymentsReqModel;
import com.norretra.ios.service.repository.model.req.SelectSubscriptionReqModel;
import com.norretra.ios.service.repository.model.req.SelectTicketReqModel;
import com.norretra.ios.service.repository.model.resp.ChangeSubscriptionRespModel;
import com.norretra.ios.service.repository.model.resp.CheckPaymentRspModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.PaymentsRespModel;
import com.norretra.ios.service.repository.model.resp.SelectSubscriptionRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.AsiaHawalaActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;
import com.norretra.ios.view.ui.activity.PromoCodeActivity;

import app.base.BaseViewModel;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.onboarding.PaymentSelectionModel;

import java.util.List;

public class SelectPaymentViewModel extends BaseViewModel {

    /**
     * Created in onStart only when null, so later onStart calls keep the user's selection. Every
     * action reads the selected id and bank type from it, so none can run before the first
     * onStart.
     */
    public PaymentSelectionModel subscriptionState;
    /**
     * Sent as the plan id in every subscribe, change and upgrade request and passed to the promo
     * and AsiaHawala screens; it stays 0 unless the caller sets it.
     */
    public long subscriptionId = 0L;
    /**
     * When true, checkout opens the promo-code screen instead of sending any request.
     */
    public boolean promoRequested = false;
    public boolean isUpgrade = false;
    public boolean isAwaitingResult = false;
    /**
     * Empty until a bank-type-1 reply stores an id through setCheckoutId; the payment check sends
     * whatever value it holds at that moment.
     */
    private String checkoutId  = "";

    /**
     * Request code passed when the ticket callbacks open the ZainCash or Checkout screen.
     */
    public static int paymentRequestCode = 921;

    /**
     * Each stream publishes its value wrapped in a new Event: progress visibility, the success
     * signal, the dialog trigger, a message text and the fetched method list.
     */
    private final MutableLiveData<Event<Boolean>> progressState = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> successState = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> dialogState = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> errorState = new MutableLiveData<>();

    private final MutableLiveData<Event<List<PaymentsRespModel>>> paymentsState = new MutableLiveData<>();

    /**
     * Loaded from the screen's bundle in onStart and copied into every navigation bundle and
     * analytics event.
     */
    public String plan = "";
    public String currency = "";
    public String price = "";
    public String period = "";
    /**
     * Set together with concert and friendId for a ticket purchase; concert must be non-null
     * before the ticket request runs, since that request reads its id.
     */
    public boolean isConcert = false;
    public ListRailsModel concert = null;
    public long friendId = 0L;

    public SelectPaymentViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    void emitDialogShown() {
        dialogState.setValue(new Event<>(true));
    }

    void emitError(String message) {
        errorState.setValue(new Event<>(message));
    }

    void emitPaymentsList(List<PaymentsRespModel> payments) {
        paymentsState.setValue(new Event<>(payments));
    }

    void setCheckoutId(String checkoutId) {
        this.checkoutId = checkoutId;
    }

    /**
     * Writes the concert fields only for a ticket purchase and leaves the bundle unchanged
     * otherwise.
     */
    void saveConcertState(Bundle bundle) {
        if (isConcert) {
            bundle.putSerializable("INTENT_CONCERT", concert);
            bundle.putBoolean("IS_CONCERT", isConcert);
            bundle.putLong("FRIEND_ID", friendId);
        }
    }

    /**
     * Reads the inherited bundle; a missing key yields an empty string, not null.
     */
    private void loadPlanPrefs() {
        plan = bundle.getString("Plan", "");
        period = bundle.getString("Period", "");
        currency = bundle.getString("Currency", "");
        price = bundle.getString("Price", "");
    }

    void fetchPayments() {
        checkConnectivity(this::fetchPaymentsOnline);
    }

    /**
     * Shared error path for all listeners: it clears loading, then hands the code and the retry
     * action to the inherited error handling.
     */
    void handleRetryError(int error, RetryListener retryListener) {
        setLoading(false);
        handleError(error, false, true, retryListener);
    }

    private void fetchPaymentsOnline(boolean isConnected) {
        if (isConnected) {
            ResponseListener<List<PaymentsRespModel>> responseListener = new PaymentsCallback(this);
            // The reply goes to a PaymentsCallback, and the request's handle is kept in
            // disposables.
            disposables.add(repository.getPayments(new PaymentsReqModel(userSessionManager.getCurrentLanguage(), isConcert), responseListener));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    private void selectSubscriptionOnline(boolean isConnected) {
        if (isConnected) {
            setLoading(true);
            ResponseListener<SelectSubscriptionRespModel> responseListener = new SubscriptionCallback(this);
            setLoading(true);
            String callback  = "";
            // Bank types 1 and 2 send an empty callback URL; every other type sends the ZainCash
            // page URL from the global payment config.
            if(subscriptionState.getSelectedBankType() == 1L || subscriptionState.getSelectedBankType() == 2L){

            }
            else
            {
                callback = userSessionManager.getGlobalConfigPaymentDetails().getZainCash().getHtmlUrl();
            }
            // With a saved card, payment id 0 is sent in place of the selected one.
            disposables.add(repository.selectSubscription(new SelectSubscriptionReqModel(subscriptionId, subscriptionState.hasSavedCard.get() ? 0L : subscriptionState.getSelectedId(),
                    userSessionManager.getCurrentLanguage(), 3, "", callback, false,""), responseListener));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    /**
     * Same request shape as the subscription request, but keyed by the concert id and friendId.
     */
    private void selectTicketOnline(boolean isConnected) {
        if (isConnected) {
            setLoading(true);
            ResponseListener<SelectSubscriptionRespModel> responseListener = new TicketCallback(this);
            setLoading(true);
            String callback  = "";

            if(subscriptionState.getSelectedBankType() == 1L || subscriptionState.getSelectedBankType() == 2L){

            }
            else
            {
                callback = userSessionManager.getGlobalConfigPaymentDetails().getZainCash().getHtmlUrl();
            }
            disposables.add(repository.selectTicket(new SelectTicketReqModel(concert.getId(),friendId, subscriptionState.hasSavedCard.get() ? 0L : subscriptionState.getSelectedId(),
                    userSessionManager.getCurrentLanguage(), 3, "", callback, false,""), responseListener));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    private void changeSubscriptionOnline(boolean isConnected) {
        if (isConnected) {
            setLoading(true);
            ResponseListener<ChangeSubscriptionRespModel> responseListener = new ChangeSubscriptionCallback(this);
            setLoading(true);
            // Always sends payment id 0 and an empty callback URL, whatever method is selected;
            // ChangeSubscriptionCallback handles the reply.
            disposables.add(repository.changeSubscription(new SelectSubscriptionReqModel(subscriptionId, 0L,
                    userSessionManager.getCurrentLanguage(), 3, "", "", false,""), responseListener));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    /**
     * Uses the same changeSubscription endpoint as a plain change, but adds the callback URL and
     * hands the reply to UpgradeCallback, which opens a payment screen on success.
     */
    private void upgradeSubscriptionOnline(boolean isConnected) {
        if (isConnected) {
            setLoading(true);
            ResponseListener<ChangeSubscriptionRespModel> responseListener = new UpgradeCallback(this);
            setLoading(true);
            String callback ="";

            if(subscriptionState.getSelectedBankType() == 1L || subscriptionState.getSelectedBankType() == 2L){

            }
            else
            {
                callback = userSessionManager.getGlobalConfigPaymentDetails().getZainCash().getHtmlUrl();
            }
            // Unlike the subscription request, this sends the selected payment id even with a saved
            // card.
            disposables.add(repository.changeSubscription(new SelectSubscriptionReqModel(subscriptionId, subscriptionState.getSelectedId(),
                    userSessionManager.getCurrentLanguage(), 3, "", callback, false,""), responseListener));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    private void checkPaymentOnline(String paymentId, String payerId, ResponseListener nullBody, boolean isConnected) {
        if (isConnected) {
            setLoading(true);
            // The request combines the given ids, the selected method, the checkout id stored by
            // an earlier bank-type-1 reply and isUpgrade.
            disposables.add(repository.checkPayment(new CheckPaymentReqModel(userSessionManager.getCurrentLanguage(), paymentId, payerId, "",
                    subscriptionState.getSelectedId(), checkoutId, isUpgrade, LauncherActivity.x), nullBody));
        } else {
            setLoading(false);
            // Unlike the other offline branches, this one passes false as the first navigation
            // flag.
            navigate(OfflineModeActivity.class, false, true, null);
        }
    }


    /**
     * Posts a Payment analytics event with the plan strings, purchase_type fixed to downgrade and
     * the given result. ChangeSubscriptionCallback passes either the error code as text or
     * Successful.
     */
    void trackDowngrade(String result) {
        Bundle bundle =new Bundle();
        bundle.putString("plan",plan);
        bundle.putString("price",price);
        bundle.putString("currency",currency);
        bundle.putString("purchase_type","downgrade");
        bundle.putString("result",result);
        this.postFirebaseEvent(bundle,"Payment");
    }
    /**
     * Bank type 4 opens the AsiaHawala screen with the ids and plan strings and sends no request
     * here. Any other type goes through the connectivity check to the select-subscription request.
     */
    void openSubscriptionFlow() {
        if (subscriptionState.getSelectedBankType() == 4L) {
            Bundle bundle = new Bundle();
            bundle.putLong("PAYMENT_ID", subscriptionState.getSelectedId());
            bundle.putLong("SUBSCRIPTION_ID", subscriptionId);
            bundle.putString("HAS_PROMO","");
            bundle.putString("Plan",plan);
            bundle.putString("Period",period);
            bundle.putString("Price",price);
            bundle.putString("Currency",currency);
            navigate(AsiaHawalaActivity.class, false, true, bundle);
        } else {
            checkConnectivity(this::selectSubscriptionOnline);
        }
    }
    void emitSuccessSignal() {

        successState.setValue(new Event<>(true));
    }


    public void onCheckoutClicked() {
        // Checked in order: a promo request comes first, then an active VPN ends the screen with
        // an error, and only after both does the payment flow start.
        if (promoRequested) {
            Bundle bundle = new Bundle();
            bundle.putLong("SUBSCRIPTION_ID", subscriptionId);
            // With a saved card the promo screen gets payment id 0, which matches what the
            // subscription request would send.
            bundle.putLong("PAYMENT_ID", subscriptionState.hasSavedCard.get() ? 0L : subscriptionState.getSelectedId());
            bundle.putLong("BANK_TYPE", subscriptionState.getSelectedBankType());
            bundle.putString("Plan",plan);
            bundle.putString("Period",period);
            bundle.putString("Price",price);
            bundle.putString("Currency",currency);
            navigate(PromoCodeActivity.class, false, true, bundle);
        }
        else if (Helper.isAnyVpnConnected(userSessionManager.getPrefInt("KEY_ENABLE_VPN") == 1)) {
            setErrorParams(R.string.please_turn_off_vpn_so_you_can_use_this_app, false, false);
            finish();
        } else {
            openSubscriptionFlow();
        }
    }



    public void setProgressVisible(boolean b) {
        progressState.setValue(new Event<>(b));
    }
    public void onDismiss()
    {
        finish();

    }
    public void refreshPaymentStatus()
    {
        // Rechecks the payment with empty payment and payer ids.
        checkPayment("","");
    }

    public LiveData<Event<Boolean>> getProgressState() {
        return progressState;
    }

    public LiveData<Event<Boolean>> getDialogState() {
        return dialogState;
    }

    public LiveData<Event<Boolean>> getSuccessState() {
        return successState;
    }

    public LiveData<Event<String>> getErrorMessage() {
        return errorState;
    }

    public LiveData<Event<List<PaymentsRespModel>>> getPaymentsList() {
        return paymentsState;
    }

    @Override
    public void onStart() {
        // The cancelled flag is true only when the stored CANCELLED value is 1.
        if (subscriptionState == null)
            subscriptionState = new PaymentSelectionModel(userSessionManager.getPrefInt("CANCELLED") == 1, userSessionManager.getCurrentLanguage());

        // With a VPN active the screen finishes and no list is fetched, but the plan strings below
        // are still loaded.
        if (Helper.isAnyVpnConnected(userSessionManager.getPrefInt("KEY_ENABLE_VPN") == 1)) {
            setErrorParams(R.string.please_turn_off_vpn_so_you_can_use_this_app, false, false);
            finish();
        } else
            fetchPayments();

        loadPlanPrefs();

    }

    public void onSelectTicket()
    {

        // Bank type 4 gets the same AsiaHawala bundle as a subscription, with no concert data;
        // other types send the ticket request.
        if (subscriptionState.getSelectedBankType() == 4L) {
            Bundle bundle = new Bundle();
            bundle.putLong("PAYMENT_ID", subscriptionState.getSelectedId());
            bundle.putLong("SUBSCRIPTION_ID", subscriptionId);
            bundle.putString("HAS_PROMO","");
            bundle.putString("Plan",plan);
            bundle.putString("Period",period);
            bundle.putString("Price",price);
            bundle.putString("Currency",currency);
            navigate(AsiaHawalaActivity.class, false, true, bundle);
        } else {
            checkConnectivity(this::selectTicketOnline);
        }
    }

    /**
     * A downgrade: the change request alone (payment id 0); the plan changes at the end of the
     * paid period.
     */
    public void onDowngradeSubscription() {
        onChangeSubscription();
    }

    /**
     * A plan change. withPayment: the selected method has to pay for it (the upgrade request,
     * which opens that method's screen); otherwise only the change request is sent.
     */
    public void changePlan(boolean withPayment) {
        if (withPayment) {
            onUpgradeSubscription();
        } else {
            onChangeSubscription();
        }
    }

    public void onChangeSubscription()
    {

        // ChangeSubscriptionCallback retries through here, so a retry repeats the connectivity
        // check.
        checkConnectivity(this::changeSubscriptionOnline);
    }

    public void onUpgradeSubscription()
    {

        // Bank type 4 opens AsiaHawala with UPGRADE set to true instead of sending a request.
        // UpgradeCallback retries through here, so a retry checks the bank type again.
        if (subscriptionState.getSelectedBankType() == 4L) {
            Bundle bundle = new Bundle();
            bundle.putLong("PAYMENT_ID", subscriptionState.getSelectedId());
            bundle.putLong("SUBSCRIPTION_ID", subscriptionId);
            bundle.putString("HAS_PROMO","");
            bundle.putBoolean("UPGRADE",true);
            bundle.putString("Plan",plan);
            bundle.putString("Period",period);
            bundle.putString("Price",price);
            bundle.putString("Currency",currency);
            navigate(AsiaHawalaActivity.class, false, true, bundle);
        } else {
            checkConnectivity(this::upgradeSubscriptionOnline);
        }
    }



    public void checkPayment(String paymentId, String payerId) {
        ResponseListener<CheckPaymentRspModel> responseListener
                = new ResponseListener<CheckPaymentRspModel>() {
            @Override
            public void onError(int error) {
                // Retries this same check with the same ids.
                handleRetryError(error, () -> checkPayment(paymentId, payerId));
            }

            @Override
            public void onSuccess(CheckPaymentRspModel result) {

                emitSuccessSignal();
                setLoading(false);
                // A non-null reply's plan text is published on the message stream after the
                // success signal.
                if(result!=null){

                    emitError(result.getPlan());
                }
            }
        };

        // The prepared listener is captured, so the connectivity result decides whether the
        // request is sent or the offline screen opens.
        checkConnectivity(online -> checkPaymentOnline(paymentId, payerId, responseListener, online));
    }
}
