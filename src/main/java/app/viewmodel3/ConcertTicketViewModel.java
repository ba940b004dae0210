/*
 * Drives a form for sending a concert ticket to a friend: it reads the concert and mode from the
 * start bundle, watches the phone text to pick a region code, validates on submit, asks the
 * repository to verify the friend, and then opens payment. onStart must run first, since it
 * creates formState, sets concert and wires nextAction to submit, and every handler below reads
 * formState. VerifyFriendCallback writes its result back through getIconResLiveData, formState,
 * friendId and concert. openPayment then packs concert and friendId into the payment bundle.
 */
package app.viewmodel3;

import android.os.Bundle;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.VerifyFriendReqModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.VerifyFriendRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.SelectPaymentActivity;

import app.callback.ActionListener;
import app.callback.ResponseListener;

import app.base.BaseViewModel;

import app.config.DrawerMenuBuilder;

import app.onboarding.ContactFormViewModel;

import app.viewmodel.SelectPaymentViewModel;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

import app.logging.Logger;

public class ConcertTicketViewModel extends BaseViewModel {
    /**
     * Fixed to US English rather than the device locale; it is only used when onPhoneTextChanged
     * normalises the phone text.
     */
    final NumberFormat numberFormat = NumberFormat.getInstance(new Locale("en", "US"));
    public final ObservableInt upperBound = new ObservableInt(350);
    public final ObservableInt lowerBound = new ObservableInt(20);
    private final MutableLiveData<Integer> iconRes = new MutableLiveData<>(0);
    private final MutableLiveData<Event<String>> messageEvent = new MutableLiveData<>();
    public ActionListener nextAction;
    public boolean isFreeMode;
    public ListRailsModel concert;
    /**
     * Stays 0 until VerifyFriendCallback stores the verified account id; openPayment sends
     * whatever value is here.
     */
    public long friendId = 0;
    public ConcertTicketViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * Package-private mutable handle so VerifyFriendCallback can set the input icon, while views
     * get the read-only getIconRes.
     */
    MutableLiveData<Integer> getIconResLiveData() {
        return iconRes;
    }

    /**
     * Returns libphonenumber's region for a calling code, or "ZZ" when the code has no region,
     * which the caller treats as no match.
     */
    private String getRegionCode(int countryCode) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        return phoneUtil.getRegionCodeForCountryCode(countryCode);
    }

    /**
     * Passed to formState.validate as the phone-code check; forwards the code to setErrorParams
     * with both flags false.
     */
    private void checkPhoneCode(int countryCode) {
        setErrorParams(countryCode, false, false);
    }

    /**
     * Run by checkConnectivity with the connection state. Online, it shows loading and sends the
     * formatted phone, the language and the concert id, keeping the request in disposables, and
     * VerifyFriendCallback handles the answer. Offline, it goes to OfflineModeActivity and closes
     * this screen.
     */
    private void verifyFriendEmail(boolean connected) {
        if (connected) {
            setLoading(true);
            ResponseListener<VerifyFriendRespModel> callback = new VerifyFriendCallback(this);
            disposables.add(repository.verifyFriend(
                    new VerifyFriendReqModel(formState.getFormattedPhone(), userSessionManager.getCurrentLanguage(), concert.getId()),
                    callback
            ));
        } else {
            setLoading(false);
            navigate(com.norretra.ios.view.ui.activity.OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    /**
     * Hands the concert, with any price set by VerifyFriendCallback, and friendId to
     * SelectPaymentActivity under SelectPaymentViewModel.paymentRequestCode.
     */
    public void openPayment() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_CONCERT", concert);
        bundle.putBoolean("IS_CONCERT", true);
        bundle.putLong("FRIEND_ID", friendId);
        navigate(SelectPaymentActivity.class, false, true, bundle, SelectPaymentViewModel.paymentRequestCode);
    }

    public LiveData<Event<String>> getMessageEvent() {
        return messageEvent;
    }

    public LiveData<Integer> getIconRes() {
        return iconRes;
    }

    public ContactFormViewModel formState;

    /**
     * Resets the icon and error flags on every edit; emailError stays set unless in free mode.
     */
    public void onPhoneTextChanged(CharSequence s, int start, int before, int count) {
        iconRes.setValue(0);
        formState.passwordError.set(false);
        formState.phoneError.set(false);
        formState.countryError.set(false);
        formState.emailError.set(!isFreeMode);
        final String phone = Methods.checkAndReturn(numberFormat, s.toString());
        // Text counts as a phone number only when, with spaces removed, it is all digits or a '+'
        // followed by digits, and it is longer than one character; otherwise usePhone goes false.
        if ((phone.replace(" ", "").matches("[0-9]+") || phone.replace(" ", "").matches("[+][0-9]+")) && phone.length() > 1) {
            formState.usePhone.set(true);
            // A region lookup is only tried for an international prefix, a leading '+' or '00'.
            if(("" + phone.charAt(0)).equals("+") || ("" + phone).startsWith("00")){
                try {
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    String digits = phone.replace(" ", "");
                    String tempCode;
                    // Short input (under 4 characters with '+', under 5 with '00') is taken whole
                    // as the calling code; Integer.parseInt accepts the leading '+' and drops
                    // leading zeros, so "+44" and "0044" both give 44.
                    if((digits.length() < 5 && ("" +phone).startsWith("00")) || (digits.length() < 4 && ("" +phone).startsWith("+"))){
                        int countryCode = Integer.parseInt(digits);
                        tempCode = phoneUtil.getRegionCodeForCountryCode(countryCode);
                        // On "ZZ" the region already in formState.password is left in place.
                        if (!tempCode.equals("ZZ")) {
                            formState.password.set(tempCode);
                        }
                    }else{
                        // Try the longer calling code prefixes first, then fall back to shorter ones
                        int countryCodeTemp;
                        String countryCodeReal;
                        if (("" +phone).startsWith("00")){
                            // With '00' the first five characters can hold a three-digit code,
                            // e.g. "00442..." gives 442.
                            countryCodeTemp = Integer.parseInt(digits.substring(0, 5));
                            countryCodeReal = phoneUtil.getRegionCodeForCountryCode(countryCodeTemp);
                            if (!countryCodeReal.equals("ZZ")) {
                                formState.password.set(countryCodeReal);
                            }
                        }
                        // Trace for "+4420...": "+442" gives 442, which returns ZZ, so the next
                        // step tries "+44", gets 44 and sets GB.
                        countryCodeTemp = Integer.parseInt(digits.substring(0, 4));
                        countryCodeReal = phoneUtil.getRegionCodeForCountryCode(countryCodeTemp);
                        if (!countryCodeReal.equals("ZZ")) {
                            formState.password.set(countryCodeReal);
                        }else{
                            countryCodeTemp = Integer.parseInt(digits.substring(0, 3));
                            countryCodeReal = phoneUtil.getRegionCodeForCountryCode(countryCodeTemp);
                            if (!countryCodeReal.equals("ZZ")) {
                                formState.password.set(countryCodeReal);
                            }else{
                                countryCodeTemp = Integer.parseInt(digits.substring(0, 2));
                                countryCodeReal = phoneUtil.getRegionCodeForCountryCode(countryCodeTemp);
                                if (!countryCodeReal.equals("ZZ")) {
                                    formState.password.set(countryCodeReal);
                                }
                            }
                        }
                    }
                } catch (Exception ignore) {Logger.logException(ignore);}
            }
        }else{
            formState.usePhone.set(false);
        }
        // Publishes the raw text after every change, whether or not it parsed as a phone number.
        messageEvent.setValue(new Event<>(s.toString()));
    }

    /**
     * With an empty formState.email, stores the given region code there. Otherwise the parameter
     * is replaced: email is parsed as a calling code and its region goes to formState.password,
     * unless the lookup gives ZZ.
     */
    public void applyRegionCode(String regionCode) {
        if (Objects.requireNonNull(formState.email.get()).isEmpty()) {
            formState.email.set(regionCode);
        } else {
            int countryCode = Integer.parseInt(Objects.requireNonNull(formState.email.get()));
            regionCode = getRegionCode(countryCode);
            if (regionCode.equals("ZZ")) {
                return;
            }
            formState.password.set(regionCode);
        }
    }

    /**
     * On a validation failure it shows the error icon and the doesn't-exist message without
     * calling the repository.
     */
    public void submit() {
        postTrue();
        if (formState.validate(this::checkPhoneCode)) {
            checkConnectivity(this::verifyFriendEmail);
        } else {
            iconRes.setValue(com.norretra.ios.R.drawable.ic_input_error);
            formState.countryError.set(true);
            formState.passwordError.set(true);
            formState.location.set(ApplicationContext.getInstance().getString(com.norretra.ios.R.string.email_doesnt_exist));
        }
    }

    @Override
    public void onStart() {
        // Reused if already present, while the bundle values below are read again on each start.
        if (formState == null) {
            formState = new ContactFormViewModel();
        }
        // Free mode is a tab value of 2, and in that mode the phone and email error flags start
        // cleared.
        isFreeMode = bundle.getInt(DrawerMenuBuilder.tabConcert) == 2;
        formState.phoneError.set(!isFreeMode);
        formState.emailError.set(!isFreeMode);
        concert = (ListRailsModel) bundle.getSerializable("INTENT_CONCERT");
        // requireNonNull makes a missing concert fail here rather than later in verify or payment.
        formState.bindRail(Objects.requireNonNull(concert), userSessionManager.getPref("EMAIL_OR_PHONE_NUMBER"));
        nextAction = this::submit;
    }
}
