/*
 * Backs a sign-up form whose contact field takes a phone number or an email, alongside name,
 * password and terms consent. validateForm walks the fields in a fixed order (name, contact,
 * password, terms) and stops at the first failure. It passes one string resource id to the
 * ValueListener and, except for terms, raises the matching error flag. Error flags are cleared
 * only when every check passes, so a flag raised by an earlier call stays set until the whole form
 * is valid. canSubmit is a lighter check that only tests for empty fields.
 */
package app.onboarding;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.GendersRespModel;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;

import app.callback.ValueListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PhoneRegistrationViewModel {

    public final ObservableField<Boolean> isPhoneMode = new ObservableField<>(false);
    public final ObservableField<Boolean> isRegionMode = new ObservableField<>(false);
    public final ObservableField<Boolean> isEmailMode = new ObservableField<>(false);
    public final ObservableField<Boolean> isCountryMode = new ObservableField<>(false);

    public final ObservableField<Long> maxAttempts = new ObservableField<>(3L);
    public final boolean allowResend = false;

    public final ObservableField<Integer> defaultIcon = new ObservableField<>(R.drawable.ic_custom_pencil);
    public final ObservableField<Integer> errorIcon = new ObservableField<>(R.drawable.ic_close);



    public final ObservableField<Boolean> isVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> isActive = new ObservableField<>(true);
    public final ObservableField<Boolean> isLauncherReady = new ObservableField<>(false);

    public final List<GendersRespModel> genders = new ArrayList<>();
    public final ArrayList<String> selectedItems = new ArrayList<>();

    // ------------------- PROFILE FIELDS ----------------------
    public final ObservableField<String> firstName = new ObservableField<>("");
    public final ObservableField<String> country = new ObservableField<>("");
    public final ObservableField<String> city = new ObservableField<>("");
    public final ObservableField<String> countryCode = new ObservableField<>("");
    public final ObservableField<String> displayName = new ObservableField<>("");
    public final ObservableField<String> selectedValue = new ObservableField<>("");

    // ------------------- ACCOUNT FIELDS ----------------------
    public final ObservableField<String> password = new ObservableField<>("");
    /**
     * Final and assigned only by the constructor, which wraps the given initial contact; later
     * edits go through set.
     */
    public final ObservableField<String> contact;

    public final ObservableField<Boolean> isNameError = new ObservableField<>(false);
    public final ObservableField<Boolean> isDobError = new ObservableField<>(false);
    public final ObservableField<Boolean> isPhoneError = new ObservableField<>(false);
    public final ObservableField<Boolean> contactError = new ObservableField<>(false);
    public final ObservableField<Boolean> passwordError = new ObservableField<>(false);
    /** contactError and isPhoneMode under the names the older sign-up layout binds them by. */
    public final ObservableField<Boolean> isContactError = contactError;
    /**
     * Same ObservableField instance as isPhoneMode, so setting either changes both.
     */
    public final ObservableField<Boolean> showPasswordToggle = isPhoneMode;

    public final ObservableField<Integer> selectedPosition = new ObservableField<>(0);

    // ------------------- CONTACT FIELDS ----------------------
    public final ObservableField<Boolean> isPhoneContact = new ObservableField<>(false);
    public final ObservableField<String> phoneNumber = new ObservableField<>("");

    public final ObservableField<Boolean> termsError = new ObservableField<>(false);
    public final ObservableField<Boolean> termsAccepted = new ObservableField<>(false);
    public String dialCode;

    /**
     * The contact gets a new ObservableField around the argument, while password reuses its
     * existing field and only has its value set.
     */
    public PhoneRegistrationViewModel(String contact, String password) {
        this.contact = new ObservableField<>(contact);
        this.password.set(password);
    }

    // ------------------- VALIDATION ----------------------

    public String formatContact() {
        // A null contact throws NullPointerException here, and an empty one throws on charAt(0)
        // below. A leading "+" selects the parseContact overload without countryCode, since the
        // number already names its country.
        Objects.requireNonNull(contact.get());
        String e = "" + contact.get().charAt(0);
        if (!e.equals("+")) {
            return Helper.parseContact(contact.get(), countryCode.get());
        } else {
            return Helper.parseContact(contact.get());
        }
    }

    private boolean hasValidPassword() {
        // Spaces are removed before counting, so six non-space characters are the minimum: "ab c
        // de" strips to "abcde", length 5, and fails.
        return Objects.requireNonNull(password.get()).replace(" ", "").length() > 5;
    }

    /**
     * Raises passwordError on failure but never lowers it; validateForm clears it only on full
     * success.
     */
    public boolean validatePassword() {
        boolean ok = hasValidPassword();
        if (!ok) passwordError.set(true);
        return ok;
    }

    public boolean isTermsAccepted() {
        return Objects.requireNonNull(termsAccepted.get());
    }

    public boolean validateForm(ValueListener listener) {

        // Names are measured with spaces removed, so an all-space name counts as empty and the
        // 256-character limit ignores spaces.
        if (Objects.requireNonNull(displayName.get()).replace(" ", "").isEmpty()) {
            listener.onValueChanged(R.string.name_field);
            isNameError.set(true);
            return false;
        }

        if (Objects.requireNonNull(displayName.get()).replace(" ", "").length() > 256) {
            listener.onValueChanged(R.string.name_length);
            isNameError.set(true);
            return false;
        }

        if (TextUtils.isEmpty(Objects.requireNonNull(contact.get()).replace(" ", ""))) {
            listener.onValueChanged(R.string.phone_email_field);
            contactError.set(true);
            return false;
        }
        if (!isPhoneContact.get()) {
            if (Methods.isValidEmail(Objects.requireNonNull(contact.get()).replace(" ", ""))) {
                listener.onValueChanged(R.string.error_invalid_email);
                contactError.set(true);
                return false;
            }
        }

        if (isPhoneContact.get()) {
            // When formatContact returns null the number is not checked by libphonenumber at all;
            // it passes only if its first non-space character is "+".
            if (formatContact() == null) {
                // An unparsed number is accepted only when it carries an international prefix
                if (!("" + Objects.requireNonNull(contact.get()).replace(" ", "").charAt(0)).equals("+")) {
                    listener.onValueChanged(R.string.invalid_number);
                    contactError.set(true);
                    return false;
                }
            } else {
                try {
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    String mPhoneNumber = Objects.requireNonNull(contact.get()).replace(" ", "");
                    String iso;
                    // A leading "+" lets libphonenumber take the country from the number, so the
                    // region is left empty; otherwise countryCode is mapped to a region, e.g. "1"
                    // to "US". A non-numeric countryCode, an unparsable number or an unknown
                    // region makes parseInt or parse throw, which lands in the catch below and
                    // fails with invalid_number.
                    if (String.valueOf(Objects.requireNonNull(contact.get()).replace(" ", "").charAt(0)).equals("+")) {
                        iso = "";
                    } else {
                        iso = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(Objects.requireNonNull(countryCode.get())));
                    }
                    Phonenumber.PhoneNumber phoneNumberProto = phoneUtil.parse(mPhoneNumber, iso);
                    if (!phoneUtil.isValidNumber(phoneNumberProto)) {
                        listener.onValueChanged(R.string.invalid_number);
                        contactError.set(true);
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onValueChanged(R.string.invalid_number);
                    contactError.set(true);
                    return false;
                }
            }
        }

        if (TextUtils.isEmpty(Objects.requireNonNull(password.get()).replace(" ", ""))) {
            listener.onValueChanged(R.string.required_password);
            passwordError.set(true);
            return false;
        }

        // Reached only with a non-blank password, so a failure here means fewer than six non-space
        // characters.
        if (!validatePassword()) {
            listener.onValueChanged(R.string.error_invalid_password);
            passwordError.set(true);
            return false;
        }

        // A terms failure raises no error flag; only the listener is told.
        if (!isTermsAccepted()) {
            listener.onValueChanged(R.string.error_terms_conditions);
            return false;
        }
        // Only these three flags are reset; isPhoneError, isDobError and termsError are left as
        // they are.
        contactError.set(false);
        passwordError.set(false);
        isNameError.set(false);
        return true;
    }

    /**
     * Tests raw values without stripping spaces, so a name of only spaces passes here but fails
     * validateForm. Terms and the phone or email format are not checked.
     */
    public boolean canSubmit() {
        // Name must NOT be empty
        if (Objects.requireNonNull(displayName.get()).isEmpty()) {
            return false;
        }

        // Contact (phone or email) must NOT be empty
        if (TextUtils.isEmpty(contact.get())) {
            return false;
        }

        // Password must NOT be empty
        String pass = password.get();
        if (Objects.requireNonNull(pass).isEmpty()) {
            return false;
        }

        // If all are filled, allow submit
        return true;
    }
}
