/*
 * Drives scratch-card payment. onPayClicked validates the form and stops with an error while a VPN
 * is reported. Otherwise it checks connectivity and sends the card code with the current language
 * through payBySketchCard. PayBySketchCardCallback and ScratchCardDetailsCallback write their
 * results back through the package-private fields and methods here, so paymentState, paymentResult
 * and isPaymentVerified are set by those callbacks. The view observes progress and success as
 * one-shot Event values, and retryAction, set in onStart, reloads the card details. The click
 * handlers rely on onStart having created the form when none was set.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.PayBySketchCardReqModel;
import com.norretra.ios.service.repository.model.resp.CheckPaymentRspModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;
import app.callback.ActionListener;
import app.callback.ResponseListener;
import app.onboarding.PasswordFormModel;

import java.util.List;

/**
 * This class manages scratch card payment
 */

public class ScratchCardPaymentViewModel extends BaseViewModel {
    public PasswordFormModel form;
    public ActionListener retryAction;
    public CheckPaymentRspModel paymentResult;
    /**
     * Stays 0 until a callback answers. It becomes 1 after a non-null payment response and 2 after
     * an error other than 488 or 489.
     */
    public int paymentState=0;
    private final MutableLiveData<Event<Boolean>> progressEvents = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> successEvents = new MutableLiveData<>();
    public boolean isPaymentVerified=false;

    public ScratchCardPaymentViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager,cachingRepository);
    }


    private void verifyAndLoadDetails() {
        postTrue();
        checkConnectivity(this::loadScratchCardDetails);
    }

    private void showErrorMessage(int errorText){
        setErrorParams(errorText, false, false);
    }

    private void loadScratchCardDetails(boolean isOnline) {
        if (isOnline) {
            PayBySketchCardReqModel payBySketchCardReqModel = new PayBySketchCardReqModel(userSessionManager.getCurrentLanguage(), form.password.get());

            ResponseListener<List<String>> callback = new ScratchCardDetailsCallback(this);
            disposables.add(repository.getScratchCardDetails(payBySketchCardReqModel, callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }

    }


    private void payWithScratchCard(boolean isOnline) {

        if (isOnline) {
            setLoading(true);

            PayBySketchCardReqModel payBySketchCardReqModel = new PayBySketchCardReqModel(userSessionManager.getCurrentLanguage(), form.password.get());
            PayBySketchCardCallback callback = new PayBySketchCardCallback(this);
            setLoading(true);
            disposables.add(repository.payBySketchCard(payBySketchCardReqModel, callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    /**
     * Bundles the plan, the fixed payment type, the purchase type ("upgrade" when a subscription
     * exists, otherwise "first") and the result text or error code. It posts them as a "Payment"
     * event.
     */
    void logPaymentEvent(String purchaseType, String result, String plan) {
        Bundle bundle = new Bundle();
        bundle.putString("plan", plan);
        bundle.putString("payment_type", "scratch card");
        bundle.putString("purchase_type", purchaseType);
        bundle.putString("result", result);
        postFirebaseEvent(bundle, "Payment");
    }

    void onPaymentSuccess() {
        // LiveData.setValue must run on the main thread, so the callbacks calling this and
        // postProgress have to run there.
        successEvents.setValue(new Event<>(true));
    }

    void postProgress(boolean isVisible) {
        progressEvents.setValue(new Event<>(isVisible));
    }

    public void onPayClicked() {
        if (form.validate(errorText -> showErrorMessage(errorText))) {
            // When a VPN is reported, the error is shown and the screen finishes without sending
            // any request.
            if (Helper.isAnyVpnConnected(userSessionManager.getPrefInt("KEY_ENABLE_VPN") == 1)) {
                setErrorParams(R.string.please_turn_off_vpn_so_you_can_use_this_app, false, false);
                finish();
            } else {
                verifyAndPay();
            }
        }
    }

    private void verifyAndPay() {
        checkConnectivity(this::payWithScratchCard);
    }

    public LiveData<Event<Boolean>> getSuccessEvents() {
        return successEvents;
    }

    public LiveData<Event<Boolean>> getProgressEvents() {
        return progressEvents;
    }

    public void onCardNumberChanged(CharSequence text, int start, int before, int count) {
        form.isError.set(false);
        form.errorMessage.set("");
        // More than four characters marks the form invalid. Four or fewer, including empty, marks
        // it valid.
        if (text.length() > 4)
            form.isValid.set(false);
        else
            form.isValid.set(true);
    }

    @Override
    public void onStart() {
        // Each start replaces the retry action. An existing form is kept, so entered text survives
        // a restart.
        retryAction= () -> verifyAndLoadDetails();
        if (form == null) {
            form = new PasswordFormModel();
        }
    }

}
