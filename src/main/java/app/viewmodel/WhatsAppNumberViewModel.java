/*
 * Runs the WhatsApp number screen in flows that onStart picks from the "INTENT_IS_FROM" extra:
 * register, settings add, settings change and delete. onStart also prefills the form by splitting
 * a stored number into region and local part with libphonenumber, and onPhoneTextChanged keeps the
 * region in step as the user types. onConfirmClicked validates and normalises the input, then
 * checkNumber checks connectivity and sends the request for the current flow.
 * WhatsAppNumberCallback handles the reply and calls back into the package-private retryOnError,
 * checkNumber and postIntent. The view observes message and intent events.
 */
package app.viewmodel;

import android.content.Intent;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.AddWhatsAppReqModel;
import com.norretra.ios.service.repository.model.resp.AddWhatsAppNumberRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.ContactSupportActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.logging.Logger;
import app.onboarding.WhatsAppNumberFormViewModel;

import java.util.Objects;

/**
 * Adding, changing or deleting the user's WhatsApp number.
 */
public class WhatsAppNumberViewModel extends BaseViewModel {
    /**
     * Created in onStart when still null, so every handler here expects onStart to have run.
     */
    public WhatsAppNumberFormViewModel form;
    private final MutableLiveData<Event<String>> messageEvents = new MutableLiveData<>();
    /**
     * phonePaddingLeft refers to this same object, so a change through either name shows in both.
     */
    public final ObservableInt maxLength = new ObservableInt(350);

    /**
     * True in the settings and delete flows. The request then carries the password, and
     * onConfirmClicked validates with submitForm instead of validatePhone.
     */
    public final ObservableField<Boolean> hasExistingNumber = new ObservableField<>(false);
    public final ObservableField<Boolean> isRegisterFlow = new ObservableField<>(false);
    public final ObservableField<Boolean> isChangeFlow= new ObservableField<>(false);
    public final ObservableField<Boolean> isDeleteFlow= new ObservableField<>(false);
    public final ObservableField<Boolean> isAddFlow= new ObservableField<>(false);
    final MutableLiveData<Event<Intent>> intentEvents = new MutableLiveData<>();

    /**
     * Set false only in the delete flow. isNextEnabled is the same object.
     */
    public final ObservableField<Boolean> showCancel= new ObservableField<>(true);

    /** The fields above under the names the layout (add_whats_app) binds them by. */
    public final ObservableInt phonePaddingLeft = maxLength;
    /**
     * Because each alias is the same object, setting a flow flag in onStart also changes the
     * visibility or mode that the layout reads.
     */
    public final ObservableField<Boolean> isPasswordInputVisible = hasExistingNumber;
    public final ObservableField<Boolean> isHeaderVisible = isRegisterFlow;
    public final ObservableField<Boolean> isChangeMode = isChangeFlow;
    public final ObservableField<Boolean> isDeleteMode = isDeleteFlow;
    public final ObservableField<Boolean> isNextEnabled = showCancel;
    /** Read once by the layout at start: the session's WhatsApp number is verified; a number is being added. */
    public boolean isVerified;
    public boolean isNewNumber;

    public WhatsAppNumberViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager,cachingRepository);

    }

    // Splits a "+"-prefixed number into its region code and the rest of the number.
    private void detectCountryCode(String existingPhoneNumber)
    {

        // Only a non-empty number starting with "+" is parsed. Anything else leaves the form as it
        // was.
        if(!Objects.equals(existingPhoneNumber, ""))
        {
            String firstDigit=""+existingPhoneNumber.charAt(0);
            if(firstDigit.equals("+")) {
                try {

                    // Tries the longest prefix first: i = 4, 3, 2 takes "+" with three, two or one
                    // digits, and parseInt accepts the leading "+". For "+4420..." the loop stops
                    // at the first prefix that yields a region, for example "+44", leaving "20..."
                    // as phoneNumber.
                    for (int i = 4; i > 1; i--) {
                        String code = regionForCode(Integer.parseInt(existingPhoneNumber.substring(0, i)));
                        // "ZZ" is libphonenumber's unknown-region code, meaning the prefix is no
                        // calling code.
                        if(!code.equals("ZZ"))
                        {
                            form.phoneNumber.set(existingPhoneNumber.substring(i));
                            form.verificationCode.set(code);
                            break;
                        }
                    }
                    // An empty phoneNumber here means no prefix matched, so the whole number is
                    // kept.
                    if (Objects.requireNonNull(form.phoneNumber.get()).length() == 0) {
                        form.phoneNumber.set(existingPhoneNumber);
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
        }
    }
    private String regionForCode(int countryCallingCode) {
        PhoneNumberUtil  phoneNumberUtil=PhoneNumberUtil.getInstance();
        return phoneNumberUtil.getRegionCodeForCountryCode(countryCallingCode);
    }


    /**
     * Clears loading before the shared error handling. The retry listener supplied by the callback
     * turns loading back on and resubmits.
     */
    void retryOnError(int textId, RetryListener retryListener) {
        setLoading(false);

        handleError(textId, false, true, retryListener);
    }

    void checkNumber(String phone) {
        // The phone is captured in the lambda and the callback, so a retry resends the same value
        // even if the form changed.
        checkConnectivity(isOnline -> submitNumber( phone, isOnline));
    }

    private void submitNumber(String phone, boolean isOnline) {
        if (isOnline) {
            ResponseListener<AddWhatsAppNumberRespModel> callback = new WhatsAppNumberCallback(this, phone);
            // Without an existing number, as in the register flow, the add request goes out with
            // an empty password.
            if(Boolean.TRUE.equals(hasExistingNumber.get()))
            {
                String password="";
                // The password goes through Methods.checkAndReturn and then Helper.stringToMD5. If
                // stringToMD5 throws, password stays empty and the request is still sent.
                String plainPassword=Methods.checkAndReturn(Methods.nf,Objects.requireNonNull(form.password.get()));
                try{
                    password=Helper.stringToMD5(plainPassword);
                }catch (Exception e){Logger.log(e);}

                // When hasExistingNumber is true but none of change, delete or add is set, no
                // request is sent and no callback runs.
                if(Boolean.TRUE.equals(isChangeFlow.get()))
                {
                    disposables.add(repository.changeWhatsAppNumber(new AddWhatsAppReqModel(phone,userSessionManager.getCurrentLanguage(),password), callback));
                }
                else if(Boolean.TRUE.equals(isDeleteFlow.get()))
                {
                    disposables.add(repository.deleteWhatsAppNumber(new AddWhatsAppReqModel(phone,userSessionManager.getCurrentLanguage(),password), callback));
                } else if(Boolean.TRUE.equals(isAddFlow.get())) {
                    disposables.add(repository.addWhatsAppNumber(new AddWhatsAppReqModel(phone,userSessionManager.getCurrentLanguage(),password), callback));
                }
            }
            else {
                disposables.add(repository.addWhatsAppNumber(new AddWhatsAppReqModel(phone,userSessionManager.getCurrentLanguage(),""), callback));
            }
        } else {
            // When offline, the offline screen is opened and this screen finishes, so nothing is
            // retried here.
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    private void showEmailError(int textId) {
        setErrorParams(textId, false, false);
    }

    private void showPhoneError(int textId) {
        setErrorParams(textId, false, false);
    }

    /**
     * The callback calls this in the delete flow after finish. The view receives the intent
     * through getIntentEvents.
     */
    void postIntent(Intent intent) {
        intentEvents.setValue(new Event<>(intent));
    }

    public LiveData<Event<String>> getMessageEvents() {
        return messageEvents;
    }

    public MutableLiveData<Event<Intent>> getIntentEvents() {
        return intentEvents;
    }

    /** The support icon (the click names here are the ones the layout binds). */
    public void onBackClicked() {
        navigate(ContactSupportActivity.class, false, true, null);
    }

    /**
     * Guesses the region from the text typed so far and posts the raw text as a message event on
     * every change.
     */
    public void onPhoneTextChanged(CharSequence text, int start, int before, int count) {
        form.phoneError.set(false);
        String modifiedPhone=Methods.checkAndReturn(Methods.nf,text.toString());
        // With spaces removed, the text must be digits, optionally led by one "+", and longer than
        // one character. For example, "+4" passes and "4a5" does not.
        if ((modifiedPhone.replace(" ", "").matches("[0-9]+") || modifiedPhone.replace(" ", "").matches("[+][0-9]+")) && modifiedPhone.length() > 1) {
            String firstDigit = "" + modifiedPhone.charAt(0);
            // Only international forms are looked up, meaning those with a leading "+" or "00".
            if (firstDigit.equals("+") || ("" + modifiedPhone).startsWith("00")) {
                try {
                    PhoneNumberUtil  phoneNumberUtil=PhoneNumberUtil.getInstance();
                    modifiedPhone = modifiedPhone.replace(" ", "");
                    // "00" input needs at least five characters and "+" input at least four before
                    // prefixes of decreasing length are tried. Shorter input is looked up whole.
                    if ((modifiedPhone.length() >= 5 && ("" + modifiedPhone).startsWith("00")) || (modifiedPhone.length() >= 4 && ("" + modifiedPhone).startsWith("+"))) {
                        if (("" + modifiedPhone).startsWith("00")) {
                            // For "0044123" this parses "00441" as 441, because parseInt drops
                            // leading zeros. The next step then cuts it to "0044", which gives 44.
                            modifiedPhone = modifiedPhone.substring(0, 5);
                            String code = phoneNumberUtil.getRegionCodeForCountryCode(Integer.parseInt(modifiedPhone));
                            if (!code.equals("ZZ")) {
                                form.verificationCode.set(code);
                            }
                        }
                        // For "+" input this takes "+" and three digits, and each fallback below
                        // drops one more character. So "+4412" tries 441, then 44, then 4, and
                        // stops at the first code that is not "ZZ".
                        modifiedPhone = modifiedPhone.substring(0, 4);
                        String code = phoneNumberUtil.getRegionCodeForCountryCode(Integer.parseInt(modifiedPhone));
                        if (!code.equals("ZZ")) {
                            form.verificationCode.set(code);
                        }
                        else{
                            modifiedPhone = modifiedPhone.substring(0, 3);
                            code = phoneNumberUtil.getRegionCodeForCountryCode(Integer.parseInt(modifiedPhone));
                            if (!code.equals("ZZ")) {
                                form.verificationCode.set(code);
                            }
                            else{
                                modifiedPhone = modifiedPhone.substring(0, 2);
                                code = phoneNumberUtil.getRegionCodeForCountryCode(Integer.parseInt(modifiedPhone));
                                if (!code.equals("ZZ")) {
                                    form.verificationCode.set(code);
                                }
                            }
                        }
                    } else {
                        // Short input is parsed whole, for example "+44" as 44 or "004" as 4.
                        String code = phoneNumberUtil.getRegionCodeForCountryCode(Integer.parseInt(modifiedPhone));
                        if (!code.equals("ZZ")) {
                            form.verificationCode.set(code);
                        }
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
        }
        // Posted for every change, including text the region lookup skipped.
        messageEvents.setValue(new Event<>(text.toString()));
    }

    public void onEmailTextChanged(CharSequence text, int start, int before, int count) {
        // Clears passwordError and sets isChecked true exactly when the text is non-empty.
        form.passwordError.set(false);
        if (text.toString().isEmpty()) {
            form.isChecked.set(false);
        }
        else
            form.isChecked.set(true);
    }

    public void setInputText(String text) {
        // Stores the text in countryCode, which is a separate field from the verificationCode that
        // the lookups set.
        form.countryCode.set(text);
    }

    /** The confirm button. */
    public void onConfirmClicked() {

        // Both error flags are cleared first, so a validation that passes leaves no stale error
        // shown.
        form.phoneError.set(false);
        form.passwordError.set(false);
        postTrue();

        // With an existing number, submitForm validates the form and both phone and password lose
        // their spaces. Otherwise only validatePhone runs and only the phone is normalised, so
        // "+44 20" is stored as "+4420".
        if(Boolean.TRUE.equals(hasExistingNumber.get()))
        {
            if (!form.submitForm(resId -> showEmailError(resId)))
                return;
            String current= Objects.requireNonNull(form.phoneNumber.get()).replace(" ", "").toLowerCase();
            form.phoneNumber.set(current);
            current=Objects.requireNonNull(form.password.get()).replace(" ", "");
            form.password.set(current);
        }
        else {
            if (!form.validatePhone(resId -> showPhoneError(resId)))
                return;
            String phone = Objects.requireNonNull(form.phoneNumber.get()).replace(" ", "").toLowerCase();
            form.phoneNumber.set(phone);
        }
        setLoading(true);
        // formatPhone builds the value actually sent, from the normalised fields stored above.
        checkNumber(form.formatPhone());
    }

    @Override
    public void onStart() {
        String isFrom = bundle.getString("INTENT_IS_FROM");
        isVerified = userSessionManager.getIsWhatsAppVerified();

        // requireNonNull throws when the extra is missing. An unmatched value sets no flow flag.
        switch (Objects.requireNonNull(isFrom)) {
            case "REGISTER":{
                isRegisterFlow.set(true);
            }break;
            case "SETTINGS": {

                hasExistingNumber.set(true);
                // Settings picks the add flow when no number is stored and the change flow
                // otherwise.
                if(userSessionManager.getWhatsAppNumber()==null || userSessionManager.getWhatsAppNumber().isEmpty())
                {
                    isAddFlow.set(true);
                }
                else{
                    isChangeFlow.set(true);
                }
            } break;
            case "DELETE":{
                // Delete also counts as having an existing number, so the password is required and
                // sent, and cancel is hidden.
                isDeleteFlow.set(true);
                hasExistingNumber.set(true);
                showCancel.set(false);
            }break;
        }
        // Fixed here, so it does not follow later changes to isAddFlow.
        isNewNumber = Boolean.TRUE.equals(isAddFlow.get());
        if (form == null) {
            form = new WhatsAppNumberFormViewModel("");
        }

        // Prefill rules: register uses the "phone" preference only when the user registered with a
        // phone, change and delete use the stored WhatsApp number, and other cases use the "phone"
        // preference when present.
        String phoneFromPref=userSessionManager.getPref("phone");
        if(isFrom.equals("REGISTER"))
        {
            if(phoneFromPref==null || phoneFromPref.isEmpty() || !userSessionManager.getRegisteredWithPhone())
                return;
        }
        else if(Boolean.TRUE.equals(isChangeFlow.get()) || Boolean.TRUE.equals(isDeleteFlow.get()))
        {
            detectCountryCode(userSessionManager.getWhatsAppNumber());
            return;
        }
        else {
            if(phoneFromPref==null || phoneFromPref.isEmpty())
                return;
        }
        detectCountryCode(phoneFromPref);
    }

}
