/*
 * A single password field with error and visibility flags: validatePassword reports problems
 * through the listener, and getHashedPassword gives the value to send.
 */
package app.onboarding;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;

import app.callback.ValueListener;
import app.logging.Logger;

public class PasswordInputViewModel {
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableField<Boolean> passwordError = new ObservableField<>(false);
    public final ObservableField<Boolean> showPassword = new ObservableField<>(false);

    /**
     * All three steps sit inside the try, so if checkAndReturn or the hash throws, the exception
     * is logged and p is returned at whatever stage it had reached.
     */
    public String getHashedPassword(){
        String p = this.password.get();
        try {
            p = Methods.checkAndReturn(Methods.nf, p);
            p = p.replace(" ", "");
            p = Helper.stringToMD5(p);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return p;
    }

    /**
     * Clears passwordError first so an earlier error does not stick. Empty or null reports
     * required_password, 1 to 5 characters report error_invalid_password, and 6 or more return
     * true.
     */
    public boolean validatePassword(ValueListener listener) {
        this.passwordError.set(false);
        if (TextUtils.isEmpty(password.get())) {
            listener.onValueChanged(R.string.required_password);
            this.passwordError.set(true);
        } else if (password.get().length() < 6) {
            listener.onValueChanged(R.string.error_invalid_password);
            this.passwordError.set(true);
        }else {
            this.passwordError.set(false);
            return true;
        }
        return false;
    }
}
