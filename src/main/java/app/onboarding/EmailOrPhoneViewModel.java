/*
 * Holds the bound state of a contact input that takes either a phone number or an email, and
 * checks it. validate rejects an empty contact, then checks a phone contact through
 * getFormattedContact and libphonenumber, or runs the email check otherwise. It writes showError
 * and reports each failure to the ValueListener as one string resource id. A phone contact without
 * a leading "+" needs countryCode to parse as an integer dialling code.
 */
package app.onboarding;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.norretra.ios.R;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;

import app.callback.ValueListener;

import java.util.Objects;

public class EmailOrPhoneViewModel {
    public final ObservableField<Boolean> isPhone = new ObservableField<>(false);

    public final ObservableField<String> hint = new ObservableField<>("");

    public final ObservableField<Boolean> isEmail = new ObservableField<>(false);

    public final ObservableField<String> contact = new ObservableField<>("");

    public final ObservableField<Boolean> isPhoneContact = new ObservableField<>(false);

    public final ObservableField<String> countryCode = new ObservableField<>("");

    public final ObservableField<Boolean> showError = new ObservableField<>(false);

    public final ObservableField<Boolean> isValid = new ObservableField<>(false);

    /**
     * Returns the contact unchanged for email input. For phone input the first character picks the
     * Helper.parseContact overload: a leading "+" means the number already carries its country
     * prefix, so countryCode is not passed. An empty contact makes charAt(0) throw, so callers
     * check emptiness first.
     */
    public String getFormattedContact() {
        if (isPhoneContact.get()) {
            String e = "" + contact.get().charAt(0);
            if (!e.equals("+")) {
                return Helper.parseContact(contact.get(), countryCode.get());
            } else {
                return Helper.parseContact(contact.get());
            }
        }
        return contact.get();
    }


    /**
     * The default message covers the empty-contact case, which skips every check and falls through
     * to the shared failure tail at the end.
     */
    public boolean validate(ValueListener listener) {

        int message = R.string.phone_email_field;
        if (!TextUtils.isEmpty(contact.get())) {
            if (isPhoneContact.get()) {
                boolean validNumber = false;
                if (getFormattedContact() == null) {
                    // An unparsed number is accepted only when it carries an international prefix
                    validNumber = ("" + Objects.requireNonNull(contact.get()).replace(" ", "").charAt(0)).equals("+");
                } else {
                    try {
                        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                        String mPhoneNumber = Objects.requireNonNull(contact.get()).replace(" ", "");
                        String iso;

                        // A leading "+" lets libphonenumber read the country from the number, so
                        // no region is given; otherwise countryCode becomes a region, e.g. "1"
                        // gives "US". A non-numeric countryCode or an unparsable number throws and
                        // leaves validNumber false.
                        if (String.valueOf(Objects.requireNonNull(contact.get()).replace(" ", "").charAt(0)).equals("+")) {
                            iso = "";
                        } else {
                            iso = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(Objects.requireNonNull(countryCode.get())));
                        }

                        Phonenumber.PhoneNumber phoneNumberProto = phoneUtil.parse(mPhoneNumber, iso);
                        validNumber = phoneUtil.isValidNumber(phoneNumberProto);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!validNumber) {
                    listener.onValueChanged(R.string.invalid_number);
                    showError.set(true);
                    return false;
                }
                showError.set(false);
                return true;
            }

            if (!Methods.isValidEmail(Objects.requireNonNull(contact.get()).replace(" ", ""))) {
                showError.set(false);
                return true;
            }
            message = R.string.error_invalid_email;
        }

        listener.onValueChanged(message);
        showError.set(true);
        return false;
    }
}
