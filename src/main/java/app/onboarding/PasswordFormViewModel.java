/*
 * Password form state: getHashedPassword gives the value to send, and validatePassword checks only
 * the length of password. The confirm, terms and show-password fields are for the layout, and
 * neither method reads them.
 */
package app.onboarding;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;

import app.callback.ValueListener;
import app.logging.Logger;

public class PasswordFormViewModel {
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableField<String> confirmPassword = new ObservableField<>("");
    public final ObservableField<Boolean> passwordError = new ObservableField<>(false);
    public final ObservableField<Boolean> confirmError = new ObservableField<>(false);
    public final ObservableField<Boolean> termsError = new ObservableField<>(false);
    public final ObservableField<Boolean> showPassword = new ObservableField<>(false);

    public PasswordFormViewModel(){

    }

    /**
     * Passes password through Methods.checkAndReturn with Methods.nf, removes every space, then
     * hashes it with MD5 via Helper; if hashing throws, the exception is logged and the
     * space-stripped text is returned.
     */
    public String getHashedPassword(){
        String p = Methods.checkAndReturn(Methods.nf, this.password.get());
        p = p.replace(" ", "");
        try {
            p = Helper.stringToMD5(p);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return p;
    }

    /**
     * Fewer than 6 characters, "" included, reports error_invalid_password and sets passwordError;
     * on success it returns true without clearing that flag.
     */
    public boolean validatePassword(ValueListener listener) {
        if(password.get().length() < 6 ){
            listener.onValueChanged(R.string.error_invalid_password);
            this.passwordError.set(true);
            return false;
        }
        return true;
    }
}
