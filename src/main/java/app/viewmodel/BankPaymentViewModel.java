/*
 * Runs a bank card payment and reports its outcome. onStart copies plan, price, currency and the
 * upgrade flag out of the bundle. startPayment or requestPayment then checks connectivity and
 * either sends a payment check through the repository or moves to the offline screen. The
 * listener's outcome sets the error fields, posts success and result events, and logs an analytics
 * event named Payment. getPaymentUrl picks the page address by bankType, and yes() leaves for the
 * launcher screen.
 */
package app.viewmodel;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.callback.ChoiceListener;
import app.callback.ResponseListener;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.CheckPaymentReqModel;
import com.norretra.ios.service.repository.model.resp.CheckPaymentRspModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

public class BankPaymentViewModel  extends BaseViewModel implements ChoiceListener {

    public final ObservableField<String> paymentText = new ObservableField<>();
    /**
     * Sent unchanged in every payment check request, so it must be set before requestPayment runs.
     */
    public  Long planId;

    /**
     * Must be non-null before getPaymentUrl is called.
     */
    public Long bankType;
    public boolean isUpgrade= false;
    private final MutableLiveData<Event<CheckPaymentRspModel>> paymentResultEvents = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> successEvents = new MutableLiveData<>();

    public final ObservableField<Boolean> showError =new ObservableField<>(false);
    public final ObservableField<Integer> errorCode =new ObservableField<>(0);
    // The bank page layout (activity_payment) reads the fields above under these names.
    /** The payment page's address. */
    public final ObservableField<String> url = paymentText;
    /** True once the payment failed: the error text replaces the page. */
    public final ObservableField<Boolean> loading = showError;
    public CheckPaymentRspModel paymentResult;
    public CheckPaymentRspModel lastResult;

    /**
     * Starts at 0 and becomes 1 only after a successful check that returned a non-null response.
     */
    public int paymentStatus=0;
    public boolean hasPaid=false;
    private String planName="";
    private String currency ="";
    private String price = "";

    public BankPaymentViewModel(Repository repository,
                             UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository,userSessionManager,cachingRepository);

    }




    private void loadPaymentPrefs(){
        // Missing string keys fall back to an empty string, so the logged event still carries
        // every field.
        planName=bundle.getString("Plan","");
        currency=bundle.getString("Currency","");
        price=bundle.getString("Price","");
        // A missing UPGRADE key reads as false, so the payment is then treated as a first
        // purchase.
        isUpgrade=bundle.getBoolean("UPGRADE");
    }


    /**
     * Receives the connectivity result from requestPayment's callback, so the request is built
     * only after the check answers.
     */
    private void checkPayment(String transId, String customerEmail, String data, ResponseListener<CheckPaymentRspModel> responseListener, boolean isInternetConnection){
        if (isInternetConnection) {
            setLoading(true);
            disposables.add(
                    repository.checkPayment(new CheckPaymentReqModel(userSessionManager.getCurrentLanguage(), transId, customerEmail, "", planId, data, isUpgrade, LauncherActivity.paymentExtra), responseListener));

        } else {
           // Offline, nothing is sent, and the screen is replaced by OfflineModeActivity.
           setLoading(false);
           navigate(OfflineModeActivity.class,true,true,null);
        }
    }

    public long getLanguageId(){
        return userSessionManager.getCurrentLanguage();
    }

    public String getPaymentUrl(){
        String htmlUrl="";
        // bankType is a Long compared with an int, so a null bankType throws a
        // NullPointerException when it is unboxed; 1 selects getAlAhli's page, and any other value
        // selects getBob's page.
        if (bankType==1){
            htmlUrl= userSessionManager.getGlobalConfigPaymentDetails().getAlAhli().getHtmlUrl();
        }
        else {
            htmlUrl=userSessionManager.getGlobalConfigPaymentDetails().getBob().getHtmlUrl();
        }
        return htmlUrl;
    }

    /**
     * paymentMethod is "upgrade" or "first" from isUpgrade, and paymentResult is either the error
     * code as text or "Successful"; payment_type is always "bank card".
     */
    private void logPaymentEvent( String paymentMethod,String paymentResult) {


        Bundle bundle1 = new Bundle();
        bundle1.putString("plan", planName);
        bundle1.putString("price", price);
        bundle1.putString("currency", currency);
        bundle1.putString("payment_type", "bank card");
        bundle1.putString("purchase_type", paymentMethod);
        bundle1.putString("result", paymentResult);
        postFirebaseEvent(bundle1, "Payment");
    }

    public LiveData<Event<Boolean>> getSuccessEvents() {
        return successEvents;
    }

    public LiveData<Event<CheckPaymentRspModel>> getPaymentResultEvents() {
        return paymentResultEvents;
    }


    public void startPayment(String transactionId){
        requestPayment(transactionId, "", "");
    }
    private void postSuccess() {
        successEvents.setValue(new Event<>(true));
    }
    private void postPaymentResult(CheckPaymentRspModel response) {
        paymentResultEvents.setValue(new Event<>(response));
    }

    /**
     * One listener is built per call and used for that request only.
     */
    public void requestPayment(String transactionId, String customerEmail, String data){
        ResponseListener< CheckPaymentRspModel> responseListener=new ResponseListener<CheckPaymentRspModel>() {
            @Override
            public void onError(int code) {
                setLoading(false);
                showError.set(true);
                // The shown message is always the code_423 string, whatever code the error
                // reports; the real code goes only to the analytics event.
                errorCode.set(R.string.code_423);
                // An error code of 500, for example, is logged as the result "500".
                logPaymentEvent(isUpgrade ? "upgrade" : "first",""+code);
            }

            @Override
            public void onSuccess(CheckPaymentRspModel response) {
                // The success event is posted before the null check, so observers hear of success
                // even when the response is null.
                postSuccess();
                setLoading(false);
                if (response != null) {
                    postPaymentResult(response);
                    paymentStatus=1;
                    paymentResult=response;
                    logPaymentEvent(isUpgrade ? "upgrade" : "first","Successful");
                }
            }
        };
        // checkPayment runs inside the connectivity callback, so loading starts only once the
        // answer is known.
        checkConnectivity(b ->  checkPayment(transactionId,customerEmail,data,responseListener,b));
    }

    @Override
    public void onStart() {
        loadPaymentPrefs();

    }
    @Override
    public void yes(View view) {

        // The flag closeExploreActvity, spelled as shown, is the only extra passed to
        // LauncherActivity.
        Bundle b=new Bundle();
        b.putBoolean("closeExploreActvity",true);
        navigate(LauncherActivity.class,true,true,b);
    }

    @Override
    public void no(View view) {
    }
}
