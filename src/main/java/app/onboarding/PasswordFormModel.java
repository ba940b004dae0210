/*
 * Holds an entered password with error, validity and visibility flags, and checks on demand that a
 * password was typed, reporting a failure through a listener.
 */
package app.onboarding;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;

import app.callback.ValueListener;

public class PasswordFormModel {

    public final ObservableField<String> password = new ObservableField("");
    public final ObservableField<Boolean> isError = new ObservableField<>(false);
    public final ObservableField<Boolean> isValid = new ObservableField<>(true);
    public final ObservableField<String> errorMessage = new ObservableField<>("");
    public final ObservableField<Boolean> isVisible = new ObservableField<>(false);

    /**
     * Returns false and raises isError when the password is null or empty, and passes the
     * error_field_required string id to the listener; the listener is not called when the check
     * passes.
     */
    public boolean validate(ValueListener listener) {
        this.isError.set(false);
        if (TextUtils.isEmpty(password.get())) {
            listener.onValueChanged(R.string.error_field_required);
            this.isError.set(true);
            return false;
        } else {
            this.isError.set(false);
        }
        return true;
    }
}
