/*
 * Backs an email-only sign-up form with two consent boxes. validateForm checks email, password,
 * terms and the second consent in that order and stops at the first failure. It passes one string
 * resource id to the ValueListener and raises emailError or passwordError when the failure is in
 * one of those fields. Both flags are cleared only when everything passes; canSubmit is a quicker
 * check that tests only for an empty email or password.
 */
package app.onboarding;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.GendersRespModel;
import com.norretra.ios.utils.Methods;

import app.callback.ValueListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RegistrationViewModel {

    public final ObservableField<Boolean> isLoading = new ObservableField<>(false);
    public final ObservableField<Boolean> isSubmitting = new ObservableField<>(false);
    public final ObservableField<Boolean> isRefreshing = new ObservableField<>(false);
    public final ObservableField<Long> maxAttempts = new ObservableField<>(3L);
    public final boolean allowResend = false;

    public final ObservableField<Integer> errorIcon = new ObservableField<>(R.drawable.ic_custom_pencil);
    public final ObservableField<Integer> defaultIcon = new ObservableField<>(R.drawable.ic_close);

    public final ObservableField<Boolean> isVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> isActive = new ObservableField<>(true);


    public final List<GendersRespModel> genders = new ArrayList<>();
    public final ArrayList<String> selectedItems = new ArrayList<>();
    // ------------------- PROFILE FIELDS ----------------------
    public final ObservableField<String> firstName = new ObservableField<>("");
    public final ObservableField<String> lastName = new ObservableField<>("");
    public final ObservableField<String> displayName = new ObservableField<>("");
    public final ObservableField<String> city = new ObservableField<>("");
    public final ObservableField<String> country = new ObservableField<>("");
    // ------------------- ACCOUNT FIELDS ----------------------
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableField<String> email;

    public final ObservableField<Boolean> isNameError = new ObservableField<>(false);
    public final ObservableField<Boolean> isDobError = new ObservableField<>(false);
    public final ObservableField<Boolean> isPhoneError = new ObservableField<>(false);
    public final ObservableField<Boolean> emailError = new ObservableField<>(false);
    public final ObservableField<Boolean> passwordError = new ObservableField<>(false);
    public final ObservableField<Integer> selectedPosition = new ObservableField<>(0);

    // ------------------- CONTACT FIELDS ----------------------
    public final ObservableField<String> phoneNumber = new ObservableField<>("");
    public final ObservableField<Boolean> termsError = new ObservableField<>(false);
    public final ObservableField<Boolean> mtvError = new ObservableField<>(false);
    public final ObservableField<Boolean> termsAccepted = new ObservableField<>(false);
    public final ObservableField<Boolean> mtvAccepted = new ObservableField<>(false);
    /** mtvAccepted under the name the MTV sign-up layout binds it by. */
    public final ObservableField<Boolean> secondConsentAccepted = mtvAccepted;
    /**
     * The email gets a new ObservableField around the argument; password keeps its existing field
     * and only has its value set.
     */
    public RegistrationViewModel(String email, String password) {
        this.email = new ObservableField<>(email);
        this.password.set(password);
    }

    // ------------------- VALIDATION ----------------------

    private boolean hasValidPassword() {
        // Counted with spaces removed, so at least six non-space characters are needed: "12 345"
        // strips to five digits and fails.
        return Objects.requireNonNull(password.get()).replace(" ", "").length() > 5;
    }

    /**
     * Raises passwordError on failure but never clears it; only a fully passing validateForm does.
     */
    public boolean validatePassword() {
        boolean ok = hasValidPassword();
        if (!ok) passwordError.set(true);
        return ok;
    }

    public boolean isTermsAccepted() {
        return Objects.requireNonNull(termsAccepted.get());
    }

    public boolean isMtvAccepted() {
        return Objects.requireNonNull(mtvAccepted.get());
    }

    public boolean validateForm(ValueListener listener) {

        // An email of only spaces counts as empty.
        if (TextUtils.isEmpty(Objects.requireNonNull(email.get()).replace(" ", ""))) {
            listener.onValueChanged(R.string.email_field);
            emailError.set(true);
            return false;
        }

        if (Methods.isValidEmail(Objects.requireNonNull(email.get()).replace(" ", ""))) {
            listener.onValueChanged(R.string.error_invalid_email);
            emailError.set(true);
            return false;
        }

        if (TextUtils.isEmpty(Objects.requireNonNull(password.get()).replace(" ", ""))) {
            listener.onValueChanged(R.string.required_password);
            passwordError.set(true);
            return false;
        }

        // Only reached with a non-blank password, so failure here means fewer than six non-space
        // characters.
        if (!validatePassword()) {
            listener.onValueChanged(R.string.error_invalid_password);
            passwordError.set(true);
            return false;
        }

        // Neither consent failure raises termsError or mtvError; only the listener is told, with a
        // separate message for each box.
        if (!isTermsAccepted()) {
            listener.onValueChanged(R.string.error_terms_conditions);
            return false;
        }
        if (!isMtvAccepted()) {
            listener.onValueChanged(R.string.error_terms_conditions_mtv);
            return false;
        }

        // isNameError, isDobError and isPhoneError are never touched by this class's validation.
        passwordError.set(false);
        emailError.set(false);
        return true;
    }

    /**
     * Raw emptiness only: an email of only spaces passes here but fails validateForm, and neither
     * consent is checked.
     */
    public boolean canSubmit() {
        if (TextUtils.isEmpty(email.get())) return false;
        if (Objects.requireNonNull(password.get()).isEmpty()) return false;
        return true;
    }
}
