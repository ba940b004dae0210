/*
 * Verifies a payment with the backend and reports the outcome to the screen and to analytics.
 * onStart copies the plan, currency, price and concert details from the base class's bundle into
 * fields. verifyPayment then waits for a connectivity check and, when online, sends either a
 * concert or a regular check request built from those fields and the upgrade flag. The response
 * listener publishes a success event and the plan or concert name on this class's own LiveData, or
 * shows a retry dialog and closes the screen; it logs the result through trackPayment. The dialog
 * choice callbacks send the user back to the launcher or do nothing.
 */
package app.viewmodel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.CheckPaymentConcertReqModel;
import com.norretra.ios.service.repository.model.req.CheckPaymentReqModel;
import com.norretra.ios.service.repository.model.resp.CheckPaymentRspModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;
import app.callback.ChoiceListener;
import app.callback.ResponseListener;
import app.callback.RetryListener;

/**
 * Checks a payment with the backend, publishes the outcome through its
 * own LiveData and logs the payment analytics event.
 */
public class PaymentViewModel extends BaseViewModel implements ChoiceListener {

    public PaymentViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /* ---------------------------------------------------------------- */
    /* State                                                            */
    /* ---------------------------------------------------------------- */

    public final ObservableField<String> statusText = new ObservableField<>();

    /**
     * Only ever initialised here; it picks "upgrade" or "first" as the analytics purchase type and
     * is sent as the upgrade flag in both request models.
     */
    public boolean upgrade = false;
    /**
     * Plan and currency are only read by trackPayment, so they matter for analytics, not for the
     * request.
     */
    private String plan = "";
    private String currency = "";
    public String price = "";

    /**
     * When true, the concert request is sent and the success message uses the concert's name;
     * concertModel and friendId are only read from the bundle in that case, so they keep null and
     * 0 for regular payments.
     */
    public boolean isConcert = false;
    public ListRailsModel concertModel = null;
    public long friendId = 0;

    /* ---------------------------------------------------------------- */
    /* Events                                                           */
    /* ---------------------------------------------------------------- */

    private final MutableLiveData<Event<Boolean>> successEvent = new MutableLiveData<>();
    /**
     * Carries the plan or concert name on success, each post wrapped in a new Event.
     */
    private final MutableLiveData<Event<String>> messageEvent = new MutableLiveData<>();

    /* ---------------------------------------------------------------- */
    /* Lifecycle                                                        */
    /* ---------------------------------------------------------------- */

    @Override
    public void onStart() {
        // The request and the analytics read the fields filled here, so onStart has to run before
        // verifyPayment.
        loadPlanArguments();
    }

    /** Reads the plan, currency, price and concert info from the bundle. */
    private void loadPlanArguments() {
        // getString with a default returns that default for a missing key or a null value, so
        // these string fields are never null from the bundle.
        plan = bundle.getString("Plan", "");
        currency = bundle.getString("Currency", "");
        price = bundle.getString("Price", "");
        isConcert = bundle.getBoolean("IS_CONCERT", false);
        if (isConcert) {
            // The serialized concert is cast to ListRailsModel; its id goes into the concert
            // request and its name into the success message.
            concertModel = (ListRailsModel) bundle.getSerializable("INTENT_CONCERT");
            friendId = bundle.getLong("FRIEND_ID", 0);
        }
    }

    /* ---------------------------------------------------------------- */
    /* Public reactive surface                                          */
    /* ---------------------------------------------------------------- */

    public LiveData<Event<Boolean>> getSuccessEvent() {
        return successEvent;
    }

    // Not getMessageEvent: that name is the base screen's error message channel, which would
    // take the paid plan's name as an error.
    public LiveData<Event<String>> getPaymentMessageEvent() {
        return messageEvent;
    }

    /* ---------------------------------------------------------------- */
    /* Public actions                                                   */
    /* ---------------------------------------------------------------- */

    /**
     * Checks the payment with the backend. On success the plan (or
     * concert) name is published; on error a retry dialog is shown and
     * the screen closes after two seconds.
     *
     * @param paymentRef payment reference sent with the check
     */
    public void verifyPayment(final String paymentRef) {
        // The listener captures paymentRef, so a retry re-runs the whole of verifyPayment,
        // building a new listener and checking connectivity again.
        final ResponseListener<CheckPaymentRspModel> listener =
                new ResponseListener<CheckPaymentRspModel>() {
                    private void retryVerify(String ref) { verifyPayment(ref); }
                    private void finishScreen() { finish(); }

                    @Override
                    public void onError(final int errorCode) {
                        // showRetryDialog clears the loading state and hands the retry action to
                        // handleError.
                        showRetryDialog(PaymentViewModel.this, errorCode, () -> retryVerify(paymentRef));

                        // Close the screen two seconds after the error.
                        new Handler(Looper.getMainLooper()).postDelayed(this::finishScreen, 2000);
                        // The error code is logged as a string, so an errorCode of 7 becomes the
                        // result "7".
                        trackPayment(PaymentViewModel.this, upgrade ? "upgrade" : "first", errorCode + "");
                    }

                    @Override
                    public void onSuccess(final CheckPaymentRspModel data) {
                        // The success event is posted and loading cleared even when data is null;
                        // only the message and the analytics need data.
                        notifySuccess(PaymentViewModel.this);
                        setLoading(false);
                        if (data != null) {
                            // A concert payment shows the concert's name. A regular payment shows
                            // the plan name returned by the backend, not the plan read from the
                            // bundle.
                            String target = isConcert ? concertModel.getName() : data.getPlan();
                            notifyMessage(PaymentViewModel.this, target);
                            trackPayment(PaymentViewModel.this, upgrade ? "upgrade" : "first", "Successful");
                        }
                    }
                };
        // Nothing is sent until the connectivity callback runs, which is why loading is switched
        // on in checkPaymentAction rather than here.
        checkConnectivity(isOnline -> checkPaymentAction(paymentRef, listener, isOnline));
    }

    /**
     * Sends the concert or the regular payment check when online,
     * otherwise opens the offline screen.
     */
    private void checkPaymentAction(String paymentRef, ResponseListener<CheckPaymentRspModel> listener, boolean isOnline) {
        if (isOnline) {
            // Loading is switched off again by the listener, either directly on success or through
            // showRetryDialog on error.
            setLoading(true);
            if (isConcert) {
                // The concert request takes the same values as the regular one plus the concert id
                // and friendId; each returned subscription is kept in disposables.
                disposables.add(repository.checkPaymentConcert(
                        new CheckPaymentConcertReqModel(
                                userSessionManager.getCurrentLanguage(),
                                "",
                                "",
                                paymentRef,
                                5L,
                                "",
                                upgrade,
                                concertModel.getId(),
                                friendId,
                                LauncherActivity.paymentSource
                        ),
                        listener
                ));
            } else {
                disposables.add(repository.checkPayment(
                        new CheckPaymentReqModel(
                                userSessionManager.getCurrentLanguage(),
                                "",
                                "",
                                paymentRef,
                                5L,
                                "",
                                upgrade,
                                LauncherActivity.paymentSource
                        ),
                        listener
                ));
            }
        } else {
            // Offline: no request is sent and the listener is never called; the offline screen
            // opens instead.
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    /* ---------------------------------------------------------------- */
    /* Helpers                                                          */
    /* ---------------------------------------------------------------- */

    private static void showRetryDialog(PaymentViewModel viewModel, int errorCode, RetryListener listener) {
        viewModel.setLoading(false);
        viewModel.handleError(errorCode, false, true, listener);
    }

    /**
     * Logs the payment analytics event with the plan, price, currency,
     * purchase type and result.
     */
    private static void trackPayment(PaymentViewModel viewModel, String purchaseType, String result) {
        // Builds a new Bundle, separate from the screen's argument bundle, with six string
        // entries; payment_type is a fixed literal.
        Bundle bundle = new Bundle();
        bundle.putString("plan", viewModel.plan);
        bundle.putString("price", viewModel.price);
        bundle.putString("currency", viewModel.currency);
        bundle.putString("payment_type", "zain cash");
        bundle.putString("purchase_type", purchaseType);
        bundle.putString("result", result);
        // Success and failure are both logged under the event name "Payment"; only result and
        // purchase_type set them apart.
        viewModel.postFirebaseEvent(bundle, "Payment");
    }

    private static void notifySuccess(PaymentViewModel viewModel) {
        viewModel.postSuccess();
    }

    private static void notifyMessage(PaymentViewModel viewModel, String message) {
        viewModel.postMessage(message);
    }

    private void postSuccess() {
        // LiveData.setValue must be called on the main thread, so postSuccess and postMessage are
        // meant for main-thread callbacks.
        successEvent.setValue(new Event<>(true));
    }

    private void postMessage(String message) {
        messageEvent.setValue(new Event<>(message));
    }

    /* ---------------------------------------------------------------- */
    /* Dialog choices                                                   */
    /* ---------------------------------------------------------------- */

    /**
     * Opens the launcher, asking it to close the explore screen.
     */
    @Override
    public void yes(View view) {
        // Uses the same key ProfileSelectionViewModel sets on phones when it opens the launcher.
        Bundle bundle = new Bundle();
        bundle.putBoolean("closeExploreActvity", true);
        navigate(LauncherActivity.class, true, true, bundle);
    }

    /**
     * Declining leaves the screen as it is.
     */
    @Override
    public void no(View view) {
    }
}
