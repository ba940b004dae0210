/*
 * Copies the country code picker's phone-number validity flag into a caller-supplied observable
 * field, so data-bound views can react to it.
 */
package app.binding;

import androidx.databinding.ObservableField;

import com.hbb20.CountryCodePicker;

public final class PhoneValidityListener implements CountryCodePicker.PhoneNumberValidityChangeListener {
    public final ObservableField validity;

    public PhoneValidityListener(ObservableField Validity) {
        validity = Validity;
    }

    @Override
    public final void onValidityChanged(boolean isValid) {
        // The flag is boxed to a Boolean before being stored.
        validity.set(isValid);
    }
}
