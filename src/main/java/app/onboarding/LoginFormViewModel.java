/*
 * Holds two-way bound login fields and checks them in a fixed order: email empty, email format,
 * password empty, password length. The first failing check sends a string resource id to the
 * listener, raises the matching error flag and stops. Only a full pass clears both flags.
 */
package app.onboarding;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;
import com.norretra.ios.utils.Methods;

import app.callback.ValueListener;

public class LoginFormViewModel {
    public final ObservableField<String> email = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");

    
    public final ObservableField<Boolean> isLoading = new ObservableField<>(false);
    public final ObservableField<Boolean> emailError = new ObservableField<>(false);
    public final ObservableField<Boolean> passwordError = new ObservableField<>(false);
    public final ObservableField<Boolean> generalError = new ObservableField<>(false);
    
    public LoginFormViewModel() {}
    
    /**
     * Flags are raised on failure but not cleared there, so an error stays set until a later call
     * passes every check. Spaces are removed before the format check. A 5-character password fails
     * and a 6-character one passes.
     */
    public boolean validate(ValueListener listener) {
        if (TextUtils.isEmpty(email.get())) {
            listener.onValueChanged(R.string.email_field);
            emailError.set(true);
            return false;
        }
        if (Methods.isValidEmail(email.get().replace(" ", ""))) {
            listener.onValueChanged(R.string.error_invalid_email);
            emailError.set(true);
            return false;
        }
        if (TextUtils.isEmpty(password.get())) {
            listener.onValueChanged(R.string.required_password);
            passwordError.set(true);
            return false;
        }
        if (password.get().length() < 6) {
            listener.onValueChanged((R.string.error_invalid_password));
            passwordError.set(true);
            return false;
        }
        
        emailError.set(false);
        passwordError.set(false);
        return true;
    }
}
