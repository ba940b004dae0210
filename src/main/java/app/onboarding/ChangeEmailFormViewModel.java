/*
 * Holds an email-change form's observable fields for data binding. onFormTextChanged updates the
 * submit and clear flags as text is typed, validate() checks the fields in a fixed order and
 * reports the first problem as a string resource id, and getHashedPassword() strips spaces from
 * the password and passes it through Helper.stringToMD5.
 */
package app.onboarding;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;

import app.callback.ValueListener;
import app.logging.Logger;

public class ChangeEmailFormViewModel {
    public final ObservableField<String> email = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableField<Boolean> emailError = new ObservableField<>(false);
    public final ObservableField<Boolean> passwordError = new ObservableField<>(false);
    public final ObservableField<Boolean> submitDisabled = new ObservableField<>(true);
    public final ObservableField<Boolean> showClear = new ObservableField<>(false);

    public ChangeEmailFormViewModel(){

    }

    public String getHashedPassword(){
        String p = Methods.checkAndReturn(Methods.nf, password.get());
        // Removes every space, not only the outer ones, so "ab c" and "abc" give the same result.
        p = p.replace(" ", "");
        try {
            p = Helper.stringToMD5(p);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return p;
    }

    public void onFormTextChanged(CharSequence s, int start, int before, int count) {
        this.passwordError.set(false);
        // Submit is enabled only when the edited text and both stored fields are non-empty; any
        // edit also clears the password error.
        submitDisabled.set(s.toString().isEmpty() || password.get().isEmpty() || email.get().isEmpty());
        // The clear button follows only the text of the field being edited.
        if(s.toString().isEmpty()){
            this.showClear.set(false);
        }else {
            this.showClear.set(true);
        }
    }

    /**
     * The first branch that matches sends its message id and sets one error flag; true comes back
     * only when none matches.
     */
    public boolean validate(ValueListener listener) {
        // Both flags are cleared first so an error from an earlier call does not linger.
        this.passwordError.set(false);
        this.emailError.set(false);
        if (TextUtils.isEmpty(email.get())) {
            listener.onValueChanged(R.string.email_field);
            this.emailError.set(true);
        }  else if(Methods.isValidEmail(email.get().replace(" ", ""))) {
            listener.onValueChanged(R.string.error_invalid_email);
            this.emailError.set(true);
        }  else if(TextUtils.isEmpty(password.get())){
            listener.onValueChanged(R.string.required_password);
            this.passwordError.set(true);
        }else {
            this.passwordError.set(false);
            this.emailError.set(false);
            return true;
        }
        return false;
    }
}
