/*
 * Backs a new-password form. validate() reports the first failing rule as a string resource id to
 * the listener, validateTerms() gives a quick yes or no with no message, and getHashedPassword()
 * strips spaces from the password and passes it through Helper.stringToMD5.
 */
package app.onboarding;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;

import app.callback.ValueListener;
import app.logging.Logger;

public class NewPasswordFormViewModel {
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableField<String> confirmPassword = new ObservableField<>("");
    public final ObservableField<Boolean> passwordError = new ObservableField<>(false);
    public final ObservableField<Boolean> emailError = new ObservableField<>(false);
    public final ObservableField<Boolean> termsAccepted = new ObservableField<>(false);
    public final ObservableField<Boolean> nameError = new ObservableField<>(false);
    public final ObservableField<Boolean> phoneError = new ObservableField<>(false);
    public final ObservableField<Integer> attempts = new ObservableField<>(0);
    /** termsAccepted (the checkbox) and emailError (shown once a password is typed) under the names the layout binds. */
    public final ObservableField<Boolean> rememberMe = termsAccepted;
    public final ObservableField<Boolean> flag = emailError;
    private final boolean requireTerms;

    public NewPasswordFormViewModel(boolean requireTerms){
        this.requireTerms = requireTerms;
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

    public boolean isTermsAccepted() {
        return this.termsAccepted.get();
    }

    /**
     * Rules run in order: empty, shorter than six, terms; the first failure returns false. Lengths
     * include spaces, so "a b c d" has length 7 and passes, while "abc12" fails the length rule
     * and sets passwordError.
     */
    public boolean validate(ValueListener valueListener) {
        if(this.password.get().length() == 0){
            valueListener.onValueChanged(R.string.required_password);
            this.passwordError.set(true);
            return false;
        }
        if(this.password.get().length() < 6){
            valueListener.onValueChanged(R.string.error_invalid_password);
            this.passwordError.set(true);
            return false;
        }
        // The terms rule applies only when requireTerms is false; with true, validate() passes
        // without the terms ticked.
        if(!this.requireTerms && !isTermsAccepted()){
            valueListener.onValueChanged(R.string.error_terms_conditions);
            // A terms failure sets no error flag; only the listener message shows it.
            return false;
        }
        return true;
    }

    /**
     * Unlike validate(), this checks only that a password exists, not its length, and sends no
     * message.
     */
    public boolean validateTerms() {
        if(password.get().isEmpty()){
            this.passwordError.set(true);
            return false;
        }
        return isTermsAccepted();
    }
}
