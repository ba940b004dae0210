/*
 * Holds the observable fields of a WhatsApp number form and checks the phone number and password.
 * Problems are reported as string resource ids through a ValueListener and by setting error flags.
 * The number is first passed to Helper.parseContact through formatPhone; a non-null result leads
 * on to a libphonenumber parse and validity check. validatePhone checks only the number, while
 * submitForm runs the same number checks and then the password check.
 */
package app.onboarding;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.norretra.ios.R;
import com.norretra.ios.utils.Helper;

import app.callback.ValueListener;

public class WhatsAppNumberFormViewModel {

    public final ObservableField<String> phoneNumber, countryCode, displayNumber, verificationCode, password;
    public  final ObservableField<Boolean> isChecked, phoneError, codeError, passwordError;
    /** codeError under the name the layout (add_whats_app) binds it by. */
    public final ObservableField<Boolean> verificationCodeError;

    /**
     * Only phoneNumber comes from the argument; countryCode starts empty, so a number without a
     * leading '+' fails to parse until a numeric code is set.
     */
    public WhatsAppNumberFormViewModel(String phoneNumber) {

        this.isChecked = new ObservableField<>(false);

        this.displayNumber = new ObservableField<>("");

        this.countryCode = new ObservableField<>("");
        this.phoneNumber = new ObservableField<>(phoneNumber);
        this.phoneError = new ObservableField<>(false);
        this.codeError = new ObservableField<>(false);
        this.verificationCode = new ObservableField<>("");
        this.passwordError = new ObservableField<>(false);
        this.password = new ObservableField<>("");
        // The same ObservableField instance, not a copy, so bindings on both names change
        // together.
        this.verificationCodeError = codeError;
    }


    private boolean isPasswordValid() {
        // More than five characters, so six or more pass; password must not hold null.
        return this.password.get().length() > 5;
    }

    /**
     * Tests the first character of the raw value with its spaces kept, so the value must be
     * non-empty. With a leading '+' the country code is ignored; otherwise it is passed along with
     * the number.
     */
    public String formatPhone() {
        String firstCharacter = "";
        String tempPhoneNumber = phoneNumber.get();
        firstCharacter = firstCharacter + tempPhoneNumber.charAt(0);

        if (firstCharacter.equals("+")) {
            return Helper.parseContact(phoneNumber.get());
        } else {
            return Helper.parseContact(phoneNumber.get(), countryCode.get());
        }
    }

    /**
     * Sets passwordError only on failure and never clears it; submitForm clears it on success.
     */
    public boolean validatePassword() {
        boolean valid = isPasswordValid();
        if (!valid) {
            passwordError.set(true);
        }
        return valid;
    }

    /**
     * For a blank number it reports whats_app_field. When formatPhone returns null, a number
     * starting with '+' is accepted with no further check and anything else is reported invalid.
     * When formatPhone returns a value, the outcome rests on libphonenumber. Example: "  " is
     * blank, so whats_app_field is reported and the method returns false.
     */
    public boolean validatePhone(ValueListener valueListener) {
        if (!TextUtils.isEmpty(phoneNumber.get().replace(" ", ""))) {
            if (formatPhone() == null) {
                if ((phoneNumber.get().replace(" ", "").charAt(0) + "").equals("+")) {
                    phoneError.set(false);
                    return true;
                }
                valueListener.onValueChanged(R.string.invalid_whats_app_number);
                phoneError.set(true);
                return false;
            }

            else {
                try {
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    String pNumberFormat = phoneNumber.get().replace(" ", "");

                    String isoCode = "";
                    if (
                            !String.valueOf(phoneNumber.get().replace(" ", "").charAt(0)).equals("+")) {
                        // With no '+', the region comes from the numeric country code; for example
                        // "44" maps to "GB". A non-numeric code throws NumberFormatException,
                        // which the catch below turns into an invalid-number result.
                        isoCode = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(countryCode.get()));
                    }

                    // With a leading '+', the empty region is enough because parse reads the
                    // country from the number itself.
                    Phonenumber.PhoneNumber number = phoneUtil.parse(pNumberFormat, isoCode);

                    if (phoneUtil.isValidNumber(number)) {

                        phoneError.set(false);
                        return true;
                    } else {
                        valueListener.onValueChanged(R.string.invalid_whats_app_number);
                        phoneError.set(true);
                        return false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    valueListener.onValueChanged(R.string.invalid_whats_app_number);
                    phoneError.set(true);
                    return false;
                }
            }

        } else {

            valueListener.onValueChanged(R.string.whats_app_field);
            phoneError.set(true);
            return false;

        }
    }

    /**
     * Runs the same number checks as validatePhone, except that when formatPhone returns null and
     * the number starts with '+' it goes on to the password check instead of returning. Only when
     * both checks pass are both error flags cleared.
     */
    public boolean submitForm(ValueListener valueListener) {
        if (!TextUtils.isEmpty(phoneNumber.get().replace(" ", ""))) {

            if (formatPhone() == null) {
                if (!(phoneNumber.get().replace(" ", "").charAt(0) + "").equals("+")) {
                    valueListener.onValueChanged(R.string.invalid_whats_app_number);
                    phoneError.set(true);
                    return false;
                }
            } else {
                try {
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    String pNumberFormat = phoneNumber.get().replace(" ", "");
                    String isoCode = "";
                    if (!String.valueOf(phoneNumber.get().replace(" ", "").charAt(0)).equals("+")) {
                        isoCode = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(countryCode.get()));
                    }
                    Phonenumber.PhoneNumber number = phoneUtil.parse(pNumberFormat, isoCode);

                    if (!phoneUtil.isValidNumber(number)) {
                        valueListener.onValueChanged(R.string.invalid_whats_app_number);
                        phoneError.set(true);
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    valueListener.onValueChanged(R.string.invalid_whats_app_number);
                    phoneError.set(true);
                    return false;
                }
            }

            if (!validatePassword()) {

                // Example: "   " is empty after spaces are removed, so required_password is
                // reported; "abc" is not empty, so error_invalid_password is reported. phoneError
                // is left unchanged on this path.
                valueListener.onValueChanged(
                        TextUtils.isEmpty(password.get().replace(" ", ""))
                                ? R.string.required_password
                                : R.string.error_invalid_password);

                return false;
            } else {
                passwordError.set(false);
                phoneError.set(false);
                return true;
            }
        } else {
            valueListener.onValueChanged(R.string.whats_app_field);
            phoneError.set(true);
            return false;
        }

    }
}
