/*
 * Drives the payment check for a checkout screen. onStart copies plan, price, currency, the
 * upgrade flag, the payment id and optional concert data out of the arguments bundle, and
 * checkPayment later builds its request from those fields. checkPayment first asks for
 * connectivity; when connected it sends either a concert check or a plain payment check, and
 * otherwise it opens the offline screen. A response without a redirect URL is posted once as an
 * event and kept in paymentStatus and paymentResult. A response with a redirect URL opens a web
 * view for result, and errors and direct successes are each logged as a "Payment" analytics event.
 */
package app.viewmodel;

import android.os.Bundle;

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
import com.norretra.ios.view.ui.activity.CheckoutWebviewActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;
import app.callback.ResponseListener;

public class CheckoutViewModel extends BaseViewModel
{

    public final ObservableField<String> planText = new ObservableField<>();

    /**
     * Private source behind getPaymentResultEvent; postResult wraps each direct result in a new
     * Event so the screen receives every result as a separate value.
     */
    private final MutableLiveData<Event<CheckPaymentRspModel>> resultEvent = new MutableLiveData<>();
    public final ObservableField<Boolean> isLoading = new ObservableField<>(false);

    public final ObservableField<Integer> errorCode = new ObservableField<>(0);
    /**
     * Passed to navigate when the web view is opened, so that screen's result can be matched back
     * to this checkout.
     */
    public static int REQUEST_CODE = 141;
    public boolean paymentCompleted = false;


    /**
     * Set to 1 only when a check answers without a redirect URL; no shown code sets it otherwise.
     */
    public int paymentStatus = 0;
    public boolean upgrade = false;

    public CheckPaymentRspModel paymentResult;
    public CheckPaymentRspModel pendingResult;

    /**
     * plan, currency and price fall back to "" when the bundle lacks the key, and they feed only
     * the analytics event here.
     */
    public String plan = "";
    private String currency = "";
    private String price = "";

    /**
     * The concert fields are filled only when IS_CONCERT is true; requestPaymentCheck reads
     * concertModel only in its concert branch.
     */
    public boolean isConcert=false;
    public ListRailsModel concertModel=null;
    public long friendId=0;

    /**
     * Boxed, but loadArguments assigns both through getLong with a default of 0, so they are
     * non-null once onStart has run.
     */
    public Long paymentId;
    public Long bankType;

    public CheckoutViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository)
    {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * Reads the base class bundle, so it must run (via onStart) before checkPayment builds a
     * request from these fields.
     */
    private void loadArguments(){

        plan = bundle.getString("Plan", "");

        currency = bundle.getString("Currency", "");
        price = bundle.getString("Price", "");

        // Without an explicit default, a missing UPGRADE key reads as false.
        upgrade = bundle.getBoolean("UPGRADE");
        bankType = bundle.getLong("BANK_TYPE", 0);
        paymentId = bundle.getLong("PAYMENT_ID", 0);
        isConcert=bundle.getBoolean("IS_CONCERT",false);
        if (isConcert){
            // Read only for concert checkouts, so plain checkouts never need this extra.
            concertModel= (ListRailsModel) bundle.getSerializable("INTENT_CONCERT");
            friendId=bundle.getLong("FRIEND_ID",0);
        }
    }


    /**
     * payment_type is fixed to "bank card", and result is either "Successful" or the error code as
     * text.
     */
    private void logPaymentEvent(String transactionType, String result)
    {
        Bundle data = new Bundle();
        data.putString("plan", plan);
        data.putString("price", price);
        data.putString("currency", currency);
        data.putString("payment_type", "bank card");
        data.putString("purchase_type", transactionType);
        data.putString("result", result);
        postFirebaseEvent(data, "Payment");
    }

    /**
     * b is the connectivity answer from checkConnectivity. Both request models take the same
     * leading arguments, and the concert one adds the concert id and friendId.
     */
    private void requestPaymentCheck(String orderId, ResponseListener responseListener, boolean b)
    {
        if (b)
        {
            setLoading(true);
            if (isConcert) {
                // Adding the subscription to disposables ties its lifetime to this view model.
                disposables.add(repository.checkPaymentConcert(new CheckPaymentConcertReqModel(userSessionManager.getCurrentLanguage(),"","",orderId,paymentId,"",upgrade,concertModel.getId(),friendId,LauncherActivity.x), responseListener));
            }else{
                disposables.add(repository.checkPayment(new CheckPaymentReqModel(userSessionManager.getCurrentLanguage(),"","",orderId,paymentId,"",upgrade,LauncherActivity.x), responseListener));

            }

        }
        else
        {
            // Clears any spinner before leaving for the offline screen, because no request was
            // sent.
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }

    }

    private void postResult(CheckPaymentRspModel model)
    {
        resultEvent.setValue(new Event<>(model));
    }

    public LiveData<Event<CheckPaymentRspModel>> getPaymentResultEvent()
    {
        return resultEvent;
    }

    /**
     * The listener is built first and captured by the connectivity lambda, so it only runs once a
     * request was actually sent.
     */
    public void checkPayment(String orderId)
    {
        ResponseListener<CheckPaymentRspModel> paymentListener = new ResponseListener<CheckPaymentRspModel>()
        {
            @Override
            public void onError(int code)
            {
                setLoading(false);
                setErrorParams(code, false, true);
                // The raw code becomes the logged result; for example, error 500 logs result "500"
                // with purchase_type "upgrade" or "first".
                logPaymentEvent(upgrade ? "upgrade" : "first", "" + code);
            }

            @Override
            public void onSuccess(CheckPaymentRspModel data)
            {
                setLoading(false);

                // A null body only clears loading: nothing is posted, stored or logged.
                if (data != null)
                {
                    String url = data.getRedirectUrl();
                    // No redirect URL means the payment is already settled, so the result is
                    // delivered directly; otherwise the user must finish in the web view.
                    if (url == null)
                    {
                        postResult(data);
                        paymentStatus =1;
                        paymentResult=data;
                        logPaymentEvent(upgrade ? "upgrade" : "first", "Successful");
                    }
                    else
                    {
                        // A fresh Bundle, separate from the arguments bundle, carries only the
                        // redirect URL to the web view.
                        Bundle bundle = new Bundle();
                        bundle.putString("URL", data.getRedirectUrl());
                        navigate(CheckoutWebviewActivity.class,false,true,bundle,REQUEST_CODE);
                    }

                }

            }
        };

        checkConnectivity(connected -> requestPaymentCheck(orderId, paymentListener, connected));


    }

    /**
     * Arguments are re-read on every start, so fields reflect the current bundle.
     */
    @Override public void onStart()
    {
        loadArguments();
    }

}
