/*
 * Drives a screen that changes the account's phone number. onStart() fills the form from the
 * stored "phone" preference, splitting a leading +code into a region and the rest of the number.
 * While the user types, onPhoneTextChanged() tries to detect a region from an international prefix
 * using libphonenumber country codes. Continue validates the form, checks connectivity, then sends
 * the formatted number and the hashed password. Success opens the confirmation screen with both
 * values; failure hands the error handler a retry and emits retryEvent.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.ChangePhoneReqModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.ContactSupportActivity;
import com.norretra.ios.view.ui.activity.ForgotPasswordPhoneEmailComfirmationActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;
import app.callback.ActionListener;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.onboarding.PhoneSignInModel;

import app.logging.Logger;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

public class ChangePhoneViewModel extends BaseViewModel {
    public PhoneSignInModel form;
    public final ObservableField<Boolean> isTablet = new ObservableField<>(false);
    public final ObservableInt debounceDelay;
    public final ObservableField<Boolean> showPlaceholder;
    /**
     * Emits a one-shot true each time the change request fails, after the error handler has been
     * given its retry.
     */
    private final MutableLiveData<Event<Boolean>> retryEvent = new MutableLiveData<>();
    /**
     * Carries the raw phone text after every edit, read through getPhoneTextEvent().
     */
    private final MutableLiveData < Event < String >> phoneTextEvent = new MutableLiveData<>();
    public ActionListener actionListener;
    /** The width of the country picker over the phone field; the layout pads the field by it. */
    public final ObservableInt countryPickerWidth = new ObservableInt(0);
    public final ObservableInt paddingIndex = countryPickerWidth;
    /** True while the account has no phone number yet: the layout then titles the screen "add". */
    public final ObservableField<Boolean> addMode;
    /**
     * Fixed to the en-US locale regardless of device settings, and passed to
     * Methods.checkAndReturn on each phone edit.
     */
    private final NumberFormat numberFormat = NumberFormat.getInstance(new Locale("en", "US"));

    public ChangePhoneViewModel(
        Repository repository,
        UserSessionManager manager,
        CachingRepository cachingRepository) {
        super(repository, manager, cachingRepository);
        debounceDelay= new ObservableInt(350);
        showPlaceholder = new ObservableField<>(false);
        addMode = showPlaceholder;
    }

    public LiveData<Event<String>> getPhoneTextEvent() {
        return phoneTextEvent;
    }

    @Override
    public void onStart() {
               String numStr = userSessionManager.getPref("phone");

        // The form is created only once, so values from an earlier start are kept.
        if(form==null)
        form = new PhoneSignInModel();
        form.loading.set(LauncherActivity.launchCount > 1);
        if (!numStr.isEmpty()) {
            parseCountryCode(numStr);
        }

        actionListener = this::onContinueClicked;

        isTablet.set(Helper.getIsTablet());
        // This only switches the flag on; a true value is not cleared here.
        if (form.phoneNumber.get()==null || form.phoneNumber.get().isEmpty()) {
            showPlaceholder.set(true);
        }
    }

    private void parseCountryCode(String number) {
        // Only numbers that start with "+" are split; for anything else the form is left as it is.
        if (Objects.equals(number, "") || !("" + number.charAt(0)).equals("+")) {
            return;
        }
       
        try {
            String regionCode;
            // A number with no known 2–4 character prefix is kept whole below. Numbers shorter
            // than 4 characters fail at substring, and the exception is caught.
            for (int i = 4; i > 1; i--) {
                // For "+4420", i=4 tries "+442", which Integer.parseInt reads as 442. If that
                // gives "ZZ", i=3 tries "+44", and a match stores "20" as the number and the
                // region code in confirmPassword.
                String intStr = number.substring(0, i);
                regionCode = regionForCode(Integer.parseInt(intStr));
                if (!regionCode.equals("ZZ")) {
                    form.phoneNumber.set(number.substring(i));
                    form.confirmPassword.set(regionCode);
                    break;
                }
            }
            if (form.phoneNumber.get().length() == 0) { //reset the phone number
                form.phoneNumber.set(number);
            }

        } catch (Exception e) {
            Logger.log(e);
        }
    }

    private String regionForCode(int code) {
        // libphonenumber returns "ZZ" for a calling code it does not know, which is the value
        // every caller here checks for.
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        return phoneUtil.getRegionCodeForCountryCode(code);

    }

    /**
     * Tries shorter and shorter leading parts of the typed, space-free number as a country code
     * and stores the first known one together with its region. Any substring or parse failure,
     * such as input that is too short, is caught and logged.
     */
    private void detectRegion(String intStr) {
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            String regionCode;
            // Short input is tried whole: "+44" (under 4 characters) and "0044" (under 5) both
            // parse to 44, because parseInt accepts a leading "+" and ignores leading zeros;
            // countryCode keeps the text as typed.
            if ((intStr.length() < 5 && ("" + intStr).startsWith("00")) ||
                (intStr.length() < 4 && ("" + intStr).startsWith("+"))) {
                regionCode = regionForCode(Integer.parseInt(intStr));
                if (regionCode.equals("ZZ")) return;
                form.confirmPassword.set(regionCode);
                form.countryCode.set(intStr);
                return;
            }

            // For longer 00 numbers the first five characters are tried first, so "004412" is read
            // as "00441", that is 441.
            if (("" + intStr).startsWith("00")) {
                intStr = intStr.substring(0, 5);
                regionCode = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(intStr));
                if (!regionCode.equals("ZZ")) {
                    form.confirmPassword.set(regionCode);
                    form.countryCode.set(intStr);
                }
            }

            // Then the first four, three and two characters are tried in turn, stopping at the
            // first known code: "+4420" tries "+442" and then "+44".
            intStr = intStr.substring(0, 4);
            regionCode = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(intStr));
            if (!regionCode.equals("ZZ")) {
                form.confirmPassword.set(regionCode);
                form.countryCode.set(intStr);
                return;
            }

            intStr = intStr.substring(0, 3);
            regionCode = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(intStr));
            if (!regionCode.equals("ZZ")) {
                form.confirmPassword.set(regionCode);
                form.countryCode.set(intStr);
                return;
            }
            
            intStr = intStr.substring(0, 2);
            regionCode = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(intStr));
            if (regionCode.equals("ZZ")) return;
            form.confirmPassword.set(regionCode);
            form.countryCode.set(intStr);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    public LiveData<Event<Boolean>> getRetryLiveData() {
        return retryEvent;
    }

    /**
     * Stops the loading state and passes the error to the shared handler along with a retry
     * callback.
     */
    private void retryChange(int error, RetryListener retry) {
        setLoading(false);
        handleError(error, false, true, retry);
    }

    private void retryAfterPrompt(int error) {
        setErrorParams(error, false, false);
    }

    /**
     * Receives the result of checkConnectivity(). When online it sends the request with the form's
     * formatted phone and hashed password; when offline it stops loading and opens the offline
     * screen.
     */
    private void onConfirm(boolean isAvailable) {
        if (isAvailable) {
            setLoading(true);
            changePhone(form.getFormattedPhone(), form.getHashedPassword());
        } else {
                setLoading(false);
                navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    public void openContactSupport() {
        navigate(ContactSupportActivity.class, false, true, null);
    }

    public void onClose() {
        postTrue();
        finish();
    }

    /**
     * Each edit of the code field clears its error, sets rememberMe when the code, password or
     * phone number is empty, and turns passwordVisible on once the code field has text.
     */
    public void onCodeTextChanged(CharSequence text, int start, int before, int count) {
        form.passwordError.set(false);
        form.rememberMe.set(text.toString().isEmpty() || form.password.get().isEmpty() || form.phoneNumber.get().isEmpty());
        form.passwordVisible.set(!text.toString().isEmpty());
    }

    public void onPhoneTextChanged(CharSequence s, int start, int before, int count) {
        form.phoneError.set(false);
        form.rememberMe.set(s.toString().isEmpty() || form.phoneNumber.get().isEmpty() || form.password.get().isEmpty());
        if (s.length() > 1) {
            String number = Methods.checkAndReturn(numberFormat, s.toString());
            String intStr = number.replace(" ", "");
            //the region is detected only for numbers with an international prefix
            if ((("" + number.charAt(0)).equals("+") || ("" + number).startsWith("00")) && count <= 5)
                detectRegion(intStr);
        }
        phoneTextEvent.setValue(new Event<>(s.toString()));
    }

    public void changePhone(String phoneNumber, String password) {
        ResponseListener<Object> callback = new ResponseListener<Object>() {

            // A retry sends the request again with the same phone and password that this call
            // captured.
            private void retry(String phoneNumberP,String passwordP) {
                changePhone(phoneNumberP,passwordP);
            }

            @Override
            public void onSuccess(Object response) {
                setLoading(false);
                Bundle bundle = new Bundle();
                // The confirmation screen receives ISPHONE, the phone number and the password as
                // extras, and this screen then closes.
                bundle.putBoolean("ISPHONE", true);
                bundle.putString("PHONE", phoneNumber);
                bundle.putString("PASSWORD", password);
                navigate(ForgotPasswordPhoneEmailComfirmationActivity.class, false, true, bundle);
                finish();
            }

            @Override
            public void onError(int code) {
                retryChange(code, () -> retry(phoneNumber, password));
                retryEvent.setValue(new Event < > (true));
            }
        };

        // The disposable of every request, retries included, goes into the shared set.
        disposables.add(repository.changePhone(new ChangePhoneReqModel(phoneNumber, password), callback));
    }


    /**
     * Before replacing the country code, this looks up the region of the code already in the form.
     * If that code is unknown it returns and changes neither field; if the code is empty,
     * phoneCode is stored directly.
     */
    public void setPhoneNumber(String phoneCode) {
        if (!form.countryCode.get().isEmpty()) {
            String regionCode = regionForCode(Integer.parseInt(form.countryCode.get()));
            if (regionCode.equals("ZZ")) return;
            form.confirmPassword.set(regionCode);
        }
        form.countryCode.set(phoneCode);
    }

    public void onContinueClicked() {
        // When validation fails, the error is reported through retryAfterPrompt and postTrue()
        // runs instead of the connectivity check.
        if (form.validate(this::retryAfterPrompt)) {
            checkConnectivity(this::onConfirm);
        } else {
            postTrue();
        }
    }
}
