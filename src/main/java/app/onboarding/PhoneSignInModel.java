/*
 * Holds a phone-number sign-in form and turns its input into the values a request needs: a
 * formatted phone number and a processed password. validate clears both error flags, then checks
 * the phone before the password and stops at the first failure, so the listener receives at most
 * one string id per call. getFormattedPhone is reached from validate only after the empty-number
 * check, because it reads the number's first character.
 */
package app.onboarding;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.norretra.ios.R;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;

import app.callback.ValueListener;

import app.logging.Logger;

import java.util.Objects;

public class PhoneSignInModel {

    public final ObservableField<Boolean> submitEnabled = new ObservableField<>(true);
    /** The layout reads submitEnabled as submitValid. */
    public final ObservableField<Boolean> submitValid = submitEnabled;
    public final ObservableField<Boolean> loading = new ObservableField<>(false);
    public final ObservableField<Boolean> passwordVisible = new ObservableField<>(false);
    public final ObservableField<String> countryCode = new ObservableField<>("");
    public final ObservableField<Boolean> countryError = new ObservableField<>(false);
    public final ObservableField<String> phoneNumber = new ObservableField<>("");
    public final ObservableField<Boolean> phoneError = new ObservableField<>(false);
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableField<Boolean> passwordError = new ObservableField<>(false);
    public final ObservableField<String> confirmPassword = new ObservableField<>("");
    public final ObservableField<Boolean> rememberMe = new ObservableField<>(true);

    public String getHashedPassword() {
        // Throws if password is null because of requireNonNull; spaces are stripped from the
        // result of Methods.checkAndReturn before it goes to Helper.stringToMD5.
        String pass = Methods.checkAndReturn(Methods.nf, Objects.requireNonNull(password.get())).replace(" ", "");

        try {
            return Helper.stringToMD5(pass);
        } catch (Exception e) {
            Logger.log(e);
        }

        return pass;
    }

    public String getFormattedPhone() {
        // A leading "+" means the number carries its own country code, so it is parsed alone;
        // otherwise countryCode is supplied as well. Reads charAt(0), so an empty number throws,
        // and a leading space sends a "+" number down the country-code branch.
        return ("" + phoneNumber.get().charAt(0)).equals("+")
                ? Helper.parseContact(phoneNumber.get())
                : Helper.parseContact(phoneNumber.get(), countryCode.get());
    }

    public boolean validate(ValueListener listener) {
        phoneError.set(false);
        passwordError.set(false);
        if (TextUtils.isEmpty(phoneNumber.get())) {
            listener.onValueChanged(R.string.phone_field);
            phoneError.set(true);
            return false;
        }

        boolean phoneValid;
        // A "+" anywhere except the first position rejects the number, e.g. "12+34"; in "+44
        // 20..." the last "+" is at index 0, so the number passes this check.
        if (phoneNumber.get().lastIndexOf("+") > 0) {
            phoneValid = false;
        } else if (getFormattedPhone() == null) {
            // A number that could not be formatted is only accepted with an explicit "+" prefix
            phoneValid = phoneNumber.get().replace(" ", "").startsWith("+");
        } else {
            try {
                var phoneUtil = PhoneNumberUtil.getInstance();
                // Spaces are stripped before parsing. With a leading "+", the region is empty and
                // the number's own prefix decides; otherwise the numeric countryCode, e.g. "44",
                // is mapped to its region code.
                var formatted = phoneUtil.parse(
                        phoneNumber.get().replace(" ", ""),
                        String.valueOf(phoneNumber.get().replace(" ", "").charAt(0)).equals("+")
                                ? ""
                                : phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(countryCode.get())));
                if (!phoneUtil.isValidNumber(formatted)) {
                    listener.onValueChanged(R.string.invalid_number);
                    phoneError.set(true);
                    return false;
                }
                phoneValid = true;
            } catch (Exception e) {
                e.printStackTrace();
                phoneValid = false;
            }
        }
        if (!phoneValid) {
            listener.onValueChanged(R.string.invalid_number);
            phoneError.set(true);
            return false;
        }

        // Reached only after the phone checks pass; only an empty or null password fails here.
        if (TextUtils.isEmpty(password.get())) {
            listener.onValueChanged(R.string.required_password);
            passwordError.set(true);
            return false;
        }
        phoneError.set(false);
        passwordError.set(false);
        return true;
    }
}
