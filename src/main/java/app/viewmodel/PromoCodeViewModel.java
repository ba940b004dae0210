/*
 * Drives the payment step. continuePayment picks a request by bankType, checkConnectivity gates
 * each network call, and each request is added to disposables. The callbacks report back through
 * postPlan, postClose, postToast and navigate, and the screen observes the three Event streams.
 * onStart must run before checkVpnThenContinue or continuePayment(true), since both read
 * formState.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.CheckPaymentReqModel;
import com.norretra.ios.service.repository.model.req.SelectSubscriptionReqModel;
import com.norretra.ios.service.repository.model.resp.CheckPaymentRspModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.AsiaHawalaActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;

import app.callback.ActionListener;
import app.callback.ResponseListener;
import app.callback.RetryListener;

import app.onboarding.PasswordFormModel;

/**
 * Screen logic for choosing a subscription and payment route. The route depends on bankType, and
 * the public fields are filled in by the screen and by PromoSubscriptionCallback.
 */
public class PromoCodeViewModel extends BaseViewModel {

    /**
     * Set through postClose, which PromoSubscriptionCallback calls first on any successful
     * subscription response.
     */
    private final MutableLiveData<Event<Boolean>> closeEvent;
    /**
     * Carries a plan name, taken either from a CheckPaymentRspModel or from the receipt details
     * when a subscription response has an empty id.
     */
    private final MutableLiveData<Event<String>> planEvent;
    private final MutableLiveData<Event<String>> toastEvent;


    /**
     * id, total and currency are copied from the subscription response by
     * PromoSubscriptionCallback, while period and plan are only forwarded as extras.
     */
    public String id, total, currency;
    public String period, plan;
    /**
     * Starts empty and is set to the response id for bank types 1, 11 and 12. checkPaymentStatus
     * sends it in CheckPaymentReqModel.
     */
    public String paymentRef = "";
    public long paymentId, subscriptionId;
    /**
     * Selects the route. Type 4 uses the promo check or opens its screen directly, and types 1, 2,
     * 3, 11 and 12 navigate after selectSubscription succeeds.
     */
    public long bankType;
    /**
     * Created in onStart if absent. Its password field holds the promo code.
     */
    public PasswordFormModel formState;
    public ActionListener vpnCheckAction;

    public PromoCodeViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
        closeEvent = new MutableLiveData<>();
        planEvent = new MutableLiveData<>();
        toastEvent = new MutableLiveData<>();
    }

    void postToast(String msg) {
        toastEvent.setValue(new Event<>(msg));
    }

    /**
     * With hasPromo true, the entered code is sent as HAS_PROMO; with false, an empty string is
     * sent. PromocodeCallback passes true after a valid check, and continuePayment(false) passes
     * false.
     */
    void openAsiaHawalaActivity(boolean hasPromo) {
        Bundle extras = new Bundle();
        extras.putLong("PAYMENT_ID", paymentId);
        extras.putLong("SUBSCRIPTION_ID", subscriptionId);
        extras.putString("HAS_PROMO", hasPromo ? formState.password.get() : "");
        extras.putBoolean("UPGRADE", true);
        navigate(AsiaHawalaActivity.class, false, true, extras);
    }

    /**
     * Clears loading before delegating the error and retry action to the base handler.
     */
    void handleError(int errorCode, RetryListener retryListener) {
        setLoading(false);
        handleError(errorCode, false, true, retryListener);
    }

    private void showErrorCode(int errorCode) {
        setErrorParams(errorCode, false, false);
    }

    /**
     * Acts only when the form validates. The VPN preference, compared with 1, is passed to
     * Helper.isAnyVpnConnected. If a VPN is reported, an error message is set and the screen
     * finishes; otherwise payment continues with showToast true.
     */
    public void checkVpnThenContinue() {
        if (formState.validate(this::showErrorCode)) {
            if (Helper.isAnyVpnConnected(userSessionManager.getPrefInt("KEY_ENABLE_VPN") == 1)) {
                setErrorParams(R.string.please_turn_off_vpn_so_you_can_use_this_app, false, false);
                finish();
            } else {
                continuePayment(true);
            }
        }
    }

    public LiveData<Event<String>> getPlanEvent() {
        return planEvent;
    }

    public LiveData<Event<Boolean>> getCloseEvent() {
        return closeEvent;
    }

    public LiveData<Event<String>> getToastEvent() {
        return toastEvent;
    }

    /**
     * Used on the bank type 4 path with a promo code. It validates the entered code against
     * subscriptionId and paymentId. When offline it does nothing, leaving the loading state
     * unchanged.
     */
    private void checkPromoCode(boolean connectionSuccess) {
        if (connectionSuccess) {
            setLoading(true);
            PromocodeCallback callback = new PromocodeCallback(this);
            setLoading(true);
            disposables.add(repository.checkIfPromocodeIsValid(new SelectSubscriptionReqModel(subscriptionId, paymentId, userSessionManager.getCurrentLanguage(), 3, formState.password.get(), "", false, ""), callback));
        }
    }

    /**
     * With showToast true, the entered code is sent; with false, an empty code is sent. When
     * offline, loading is cleared and the offline screen opens.
     */
    private void selectSubscription(boolean showToast, boolean connectionSuccess) {
        if (connectionSuccess) {
            setLoading(true);
            PromoSubscriptionCallback callback = new PromoSubscriptionCallback(this, showToast);
            setLoading(true);
            // the Zain Cash page URL is sent for every bank type except 1 and 2
            String webUrl = bankType == 1L || bankType == 2L ? "" : userSessionManager.getGlobalConfigPaymentDetails().getZainCash().getHtmlUrl();
            disposables.add(repository.selectSubscription(
                    new SelectSubscriptionReqModel(subscriptionId, paymentId, userSessionManager.getCurrentLanguage(), 3,
                            showToast ? formState.password.get() : "", webUrl, false, ""), callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    private void checkPaymentStatus(String id, String amount, ResponseListener<CheckPaymentRspModel> callback,
                                    boolean connectionSuccess) {
        if (connectionSuccess) {
            setLoading(true);
            disposables.add(repository.checkPayment(new CheckPaymentReqModel(
                    userSessionManager.getCurrentLanguage(),
                    id, amount, "", paymentId, paymentRef, false,
                    LauncherActivity.paymentCheckExtra), callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    void postPlan(String plan) {
        planEvent.setValue(new Event<>(plan));
    }

    void postClose() {
        closeEvent.setValue(new Event<>(true));
    }

    /**
     * This is the entry point both with a code (showToast true) and without one. It is also the
     * retry action of both promo callbacks, so a retry takes the same branch. Example: bankType 4
     * with showToast false opens the next screen at once, without a request.
     */
    public void continuePayment(boolean showToast) {
        // bank type 4 goes through Asia Hawala
        if (bankType == 4L) {
            if (showToast) {
                checkConnectivity(this::checkPromoCode);
            } else {
                openAsiaHawalaActivity(false);
            }
        } else {
            checkConnectivity(connectionSuccess -> selectSubscription(showToast, connectionSuccess));
        }
    }

    /**
     * isVisible is true only while the field text is non-empty.
     */
    public void onPromoTextChanged(CharSequence sequence, int start, int before, int count) {
        formState.isError.set(false);
        formState.isVisible.set(!sequence.toString().isEmpty());
    }

    /**
     * A new listener is built on each call. On error, its retry calls checkPayment again with the
     * same id and amount; on success, a non-null response posts its plan.
     */
    public void checkPayment(String id, String amount) {
        ResponseListener<CheckPaymentRspModel> callback = new ResponseListener<CheckPaymentRspModel>() {
            @Override
            public void onError(int errorCode) {
                handleError(errorCode, () -> retryCheckPayment(id, amount));
            }

            private void retryCheckPayment(String id, String amount) {
                checkPayment(id, amount);
            }

            @Override
            public void onSuccess(CheckPaymentRspModel rspModel) {
                setLoading(false);
                if (rspModel != null) {
                    postPlan(rspModel.getPlan());
                }
            }
        };
        checkConnectivity((connectionAvailable) -> checkPaymentStatus(id, amount, callback,
                connectionAvailable));
    }


    @Override
    public void onStart() {
        // Reassigned on every start. An existing formState, with its entered code, is reused.
        vpnCheckAction = this::checkVpnThenContinue;
        if (formState == null) {
            formState = new PasswordFormModel();
        }

    }
}
