/*
 * Holds a sign-up or log-in form whose contact may be a phone number or an e-mail, and validates
 * it. When isEmail is set, the contact is checked with libphonenumber, using the region of
 * countryCode unless the contact starts with "+". Otherwise it goes through isPhoneNumber and then
 * Methods.isValidEmail. Both paths then require a password longer than five characters. Each
 * failure sends a string resource id to the listener and raises an error flag, and success clears
 * both flags.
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

public class RegistrationFormViewModel {
    public final ObservableField<String> contact;
    public final ObservableField<String> countryCode = new ObservableField<>("");
    public final ObservableField<String> password;

    public final ObservableField<Boolean> isLoading = new ObservableField<>(false);
    public final ObservableField<String> displayName = new ObservableField<>("");


    public final ObservableField<Boolean> isTouched = new ObservableField<>(false);
    public final ObservableField<Boolean> isEmailMode = new ObservableField<>(false);
    
    
    public final ObservableField<Boolean> isEmail = new ObservableField<>(false);
    public final ObservableField<Boolean> hasContactError = new ObservableField<>(false);
    public final ObservableField<Boolean> showPasswordError = new ObservableField<>(false);
    public final ObservableField<Boolean> isPhoneInput;
    public final ObservableField<Boolean> isSubmitting = new ObservableField<>(false);

    /** The fields above under the names the older log-in layout (activity_login) binds them by. */
    public final ObservableField<String> countryValue = displayName;
    /**
     * Same instance as isEmailMode, not a copy, so setting either name changes both; the same
     * holds for the other aliases here.
     */
    public final ObservableField<Boolean> isNumberValid = isEmailMode;
    public final ObservableField<Boolean> isPhoneMode = isEmail;
    public final ObservableField<Boolean> isFilled = isSubmitting;

    /**
     * With useLoginOptions, the fields start from the given contact and password and isPhoneInput
     * is true. Otherwise both start empty and isPhoneInput is false.
     */
    public RegistrationFormViewModel(String contactInput, String passwordInput, boolean useLoginOptions) {
        contact = new ObservableField<>();
        if (useLoginOptions) {
            contact.set(contactInput);
            password = new ObservableField<>(passwordInput);
        } else {
            contact.set("");
            password = new ObservableField<>("");
        }
        isPhoneInput = new ObservableField<>(useLoginOptions);
    }

    /**
     * Removes every "+" and accepts the rest if Long.parseLong succeeds; text without "+" always
     * gives false. For example, "+4512345678" gives true, while "4512345678" and "+12a" give
     * false.
     */
    private boolean isPhoneNumber(String text) {
        if(text.contains("+")){
            text = text.replaceAll("\\+","");
            try {
                Long.parseLong(text);
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;

    }

    /**
     * Six or more characters pass; five fail.
     */
    private boolean isPasswordValid() {
        return password.get().length() > 5;
    }

    /**
     * When isEmail is set and the contact does not start with "+", the country code is passed to
     * Helper.parseContact as well; otherwise only the contact is passed. charAt(0) needs a
     * non-empty contact.
     */
    public String getContact() {
        if ((isEmail.get())) {
            if (!("" + contact.get().charAt(0)).equals("+")) {
                return Helper.parseContact(contact.get(), countryCode.get());
            }
        }
        return Helper.parseContact(contact.get());
    }

    /**
     * Raises showPasswordError on failure but never clears it here.
     */
    public boolean validatePassword() {
        boolean valid = isPasswordValid();
        if (!valid) showPasswordError.set(true);
        return valid;
    }
    
    /**
     * An empty contact fails first with phone_email_field. In the isEmail branch, a null from
     * getContact fails only when the contact lacks a leading "+"; with one, checking moves on to
     * the password. Any parse error, including a non-numeric countryCode, is caught and reported
     * as invalid_number.
     */
    public boolean validateAndSubmit(ValueListener listener) {
        if (!TextUtils.isEmpty(contact.get())) {

            if ((isEmail.get())) {
                if (getContact() == null) {
                    if (!("" + contact.get().replace(" ", "").charAt(0)).equals("+")) {
                        listener.onValueChanged(R.string.invalid_number);
                        hasContactError.set(true);
                        return false;
                    }
                } else {
                    try {
                        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                        String phoneNumber = contact.get().replace(" ", "");
                        // An empty region leaves the library to read the country from the "+"
                        // prefix. Otherwise the region is looked up from the numeric code, so 44
                        // gives "GB".
                        String region = ("" + contact.get().replace(" ", "").charAt(0)).equals("+")
                                ? ""
                                : phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(countryCode.get()));
                        Phonenumber.PhoneNumber number = phoneUtil.parse(phoneNumber, region);
                        if (!phoneUtil.isValidNumber(number)) {
                            listener.onValueChanged(R.string.invalid_number);
                            hasContactError.set(true);
                            return false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onValueChanged(R.string.invalid_number);
                        hasContactError.set(true);
                        return false;
                    }
                }
            } else {
                // In this branch, a contact that isPhoneNumber accepts is reported as
                // invalid_number.
                String phoneNumber = contact.get().replace(" ", "");
                if (isPhoneNumber(phoneNumber)) {
                    listener.onValueChanged(R.string.invalid_number);
                    hasContactError.set(true);
                    return false;
                }
            }


            if (!isEmail.get()) {
                if (!Methods.isValidEmail(contact.get().replace(" ", ""))) {
                    if (!validatePassword()) {
                        // The message separates an empty password from a short one once spaces are
                        // removed: "   " gives required_password and "abc" gives
                        // error_invalid_password.
                        if (TextUtils.isEmpty(password.get().replace(" ", ""))) {
                            listener.onValueChanged(R.string.required_password);
                        } else {
                            listener.onValueChanged(R.string.error_invalid_password);
                        }
                        return false;
                    } else {
                        hasContactError.set(false);
                        showPasswordError.set(false);
                        return true;
                    }
                } else {
                    listener.onValueChanged(R.string.error_invalid_email);
                    hasContactError.set(true);
                    return false;
                }
            } else {
                if (!validatePassword()) {
                    if (TextUtils.isEmpty(password.get().replace(" ", ""))) {
                        listener.onValueChanged(R.string.required_password);
                    } else {
                        listener.onValueChanged(R.string.error_invalid_password);
                    }
                    return false;
                } else {
                    hasContactError.set(false);
                    showPasswordError.set(false);
                    return true;
                }
            }
        } else {
            listener.onValueChanged(R.string.phone_email_field);
            hasContactError.set(true);
            return false;
        }
    }
}
