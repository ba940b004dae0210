/*
 * Two password fields with error and clear-icon flags. The text-change handlers keep submit
 * disabled until both fields have text, the hash getters produce the values to send, and validate
 * checks both fields in order and reports the first problem through the listener.
 */
package app.onboarding;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;

import app.callback.ValueListener;
import app.logging.Logger;

public class RegisterFormViewModel {
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableField<String> confirmPassword = new ObservableField<>("");
    public final ObservableField<Boolean> passwordError = new ObservableField<>(false);
    public final ObservableField<Boolean> confirmError = new ObservableField<>(false);
    public final ObservableField<Boolean> submitDisabled = new ObservableField<>(true);
    public final ObservableField<Boolean> confirmClear = new ObservableField<>(false);
    public final ObservableField<Boolean> passwordClear = new ObservableField<>(false);
    /**
     * The change-password layout shows the new password (confirmPassword) in its first field,
     * which it reads as email, and the old one (password) in the second.
     */
    public final ObservableField<String> email = confirmPassword;
    public final ObservableField<Boolean> emailError = confirmError;
    /**
     * Same objects as confirmClear and passwordClear, so the text-change handlers below drive the
     * layout's icons.
     */
    public final ObservableField<Boolean> emailIconVisible = confirmClear;
    public final ObservableField<Boolean> passwordIconVisible = passwordClear;

    public RegisterFormViewModel(){

    }

    /**
     * Passes password through Methods.checkAndReturn with Methods.nf, removes spaces, then hashes
     * it with MD5 via Helper; if hashing throws, the exception is logged and the space-stripped
     * text is returned.
     */
    public String getHashedPassword(){
        String p = Methods.checkAndReturn(Methods.nf, password.get());
        p = p.replace(" ", "");
        try {
            p = Helper.stringToMD5(p);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return p;
    }

    /**
     * Same steps as getHashedPassword, applied to confirmPassword.
     */
    public String getHashedConfirmPassword(){
        String p = Methods.checkAndReturn(Methods.nf, confirmPassword.get());
        p = p.replace(" ", "");
        try {
            p = Helper.stringToMD5(p);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return p;
    }

    /**
     * Matches the TextWatcher onTextChanged signature so a layout can bind it. It clears
     * passwordError, shows confirmClear when s has text, and disables submit if s or
     * confirmPassword is empty; e.g. s "abc" with confirmPassword "" keeps submit disabled.
     */
    public void onConfirmTextChanged(CharSequence s, int start, int before, int count) {
        this.passwordError.set(false);
        submitDisabled.set(s.toString().isEmpty() || confirmPassword.get().isEmpty());
        this.confirmClear.set(!s.toString().isEmpty());

    }

    /**
     * Mirrors the confirm handler: it clears confirmError, shows passwordClear when s has text,
     * and disables submit when s or password is empty.
     */
    public void onPasswordTextChanged(CharSequence s, int start, int before, int count) {
        this.confirmError.set(false);
        submitDisabled.set(s.toString().isEmpty() || password.get().isEmpty());
        this.passwordClear.set(!s.toString().isEmpty());
    }

    /**
     * Both flags are cleared first, so at most one is set per call. The checks run in order:
     * password empty, password under 6 characters, confirm empty, confirm under 6 characters. For
     * example, "secret1" with "abc" sets confirmError and reports error_invalid_password. The two
     * values are never compared with each other.
     */
    public boolean validate(ValueListener listener) {
        this.confirmError.set(false);
        this.passwordError.set(false);
        if (TextUtils.isEmpty(password.get())) {
            listener.onValueChanged(R.string.required_password);
            this.passwordError.set(true);
        } else if(password.get().length() < 6 ){
            listener.onValueChanged(R.string.error_invalid_password);
            this.passwordError.set(true);
        }else if(TextUtils.isEmpty(confirmPassword.get())){
            listener.onValueChanged(R.string.required_password);
            this.confirmError.set(true);
        }else if(confirmPassword.get().length() < 6 ){
            listener.onValueChanged(R.string.error_invalid_password);
            this.confirmError.set(true);
        }else {
            this.confirmError.set(false);
            this.passwordError.set(false);
            return true;
        }
        return false;
    }
}
