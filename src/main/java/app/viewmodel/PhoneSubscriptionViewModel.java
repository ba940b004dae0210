package app.viewmodel;

import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.SelectSubscriptionReqModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;
import app.callback.RetryListener;

import java.util.Objects;

/**
 * Collects a phone number, validates it with libphonenumber and selects the subscription with it.
 * It reports tracking for success and for failure.
 */
public class PhoneSubscriptionViewModel extends BaseViewModel
{
    public final ObservableField<String> phone = new ObservableField<>("");
    private final MutableLiveData<Event<Boolean>> successEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> errorEvent = new MutableLiveData<>();

    /**
     * These are filled by setSubscriptionData before validateAndSubscribe. Until then they keep
     * these zero and empty defaults.
     */
    private long subscriptionId = 0;
    private long customerId = 0;
    private String couponCode= "";
    private boolean upgrade = false;
    private String planName = "";
    private String price = "";
    private String currency = "";
    public final ObservableField<Boolean> phoneError = new ObservableField<>(false);
    public final ObservableInt maxLength = new ObservableInt(350);

    /**
     * Constructor to create instance of {@link PhoneSubscriptionViewModel}
     */
    public PhoneSubscriptionViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository)
    {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * Nothing is read on start, because all state comes from setSubscriptionData.
     */
    @Override
    public void onStart()
    {

    }

    /**
     * @return the mutable success LiveData for the subscription callback
     */
    MutableLiveData<Event<Boolean>> getSuccessLiveData()
    {
        return successEvent;
    }

    boolean isUpgrade()
    {
        return upgrade;
    }

    /**
     * Hide the loading view and handle the error code with the given retry action
     */
    void handleRequestError(int code, RetryListener retryListener)
    {
        setLoading(false);
        handleError(code, false, true, retryListener);
    }

    /**
     * @return a LiveData type so the observer can't modify the underlying value
     */
    public LiveData<Event<String>> getErrorEvent()
    {
        return errorEvent;
    }

    /**
     * @return a LiveData type so the observer can't modify the underlying value
     */
    public LiveData<Event<Boolean>> getSuccess()
    {
        return successEvent;
    }

    /**
     * Returns the current language.
     */
    public Long getLanguage()
    {
        return userSessionManager.getCurrentLanguage();
    }

    /**
     * Call this method when the text in the corresponding field change,
     * this aims to call the {@link #errorEvent}
     *
     * @param s The field text,
     * @param start index,
     * @param before length,
     * @param count length.
     */
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count)
    {
        // Any edit clears the error flag and emits the current text. s must not be null.
        phoneError.set(false);
        errorEvent.setValue(new Event<>(s.toString()));
    }

    /**
     * Set the subscription data to the local variables.
     * @param subscriptionId The subscription id.
     * @param customerId The customer id.
     */
    public void setSubscriptionData(long subscriptionId, long customerId, String couponCode, boolean upgrade, String planName, String price, String currency)
    {
        this.subscriptionId = subscriptionId;
        this.customerId = customerId;
        this.couponCode = couponCode;
        this.upgrade = upgrade;
        this.planName = planName;
        this.price = price;
        this.currency = currency;
    }

    /**
     * Called when the subscription form is sent.
     * Validates the phone number and selects the subscription if it is valid,
     * otherwise shows the matching error message.
     */
    public void validateAndSubscribe()
    {
        phoneError.set(false);
        try
        {
            // The field starts as an empty string. If it has been set to null, this throws
            // NullPointerException rather than showing a message.
            String p = Objects.requireNonNull(phone.get());
            if (p.isEmpty())
            {
                phoneError.set(true);
                setErrorParams(R.string.phone_field, false, false);
            }
            else
            {
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                String number = Objects.requireNonNull(phone.get());
                // Spaces are removed before parsing. The region for country calling code 964 is
                // the default region for numbers written without a leading plus.
                PhoneNumber phoneNumber = phoneUtil.parse(number.replace(" ", ""), phoneUtil.getRegionCodeForCountryCode(964));
                boolean isValid = phoneUtil.isValidNumber(phoneNumber);
                if (isValid) {
                    // Only a number that libphonenumber judges valid reaches the connection check
                    // and selection.
                    checkConnectivity(this::selectSubscription);
                } else {
                    phoneError.set(true);
                    setErrorParams(R.string.invalid_number, false, false);
                }
            }
        }
        catch (NumberParseException e)
        {
            e.printStackTrace();
            phoneError.set(true);
            setErrorParams(R.string.invalid_number, false, false);
        }
    }

    /**
     * Select given subscription
     */
    private void selectSubscription(boolean hasNetwork)
    {
        if (hasNetwork)
        {
            SelectSubscriptionCallback callback=new SelectSubscriptionCallback(this);
            setLoading(true);
            // The phone is sent as entered, spaces included, not in the stripped form used for
            // validation.
            disposables.add(repository.selectSubscription(new SelectSubscriptionReqModel(customerId, subscriptionId, userSessionManager.getCurrentLanguage(), 3, couponCode, "", false, phone.get()), callback));
        }
        else
        {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    /**
     * Log the payment event
     * @param type either upgrade or first.
     */
    void trackPayment(String type, String status) {
        // type is "upgrade" or "first". status is "Successful" or the error code as text.
        Bundle bundle = new Bundle();
        bundle.putString("plan",planName);
        bundle.putString("price", price);
        bundle.putString("currency", currency);
        bundle.putString("payment_type","Asia Hawala");
        bundle.putString("purchase_type",type);
        bundle.putString("result", status);
        postFirebaseEvent(bundle,"Payment");
    }

}
