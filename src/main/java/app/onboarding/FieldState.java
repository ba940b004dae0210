/*
 * Pairs an observable string value with an observable enabled flag for data binding, and the flag
 * starts true.
 */
package app.onboarding;

import androidx.databinding.ObservableField;

public class FieldState {

    public final ObservableField<String> value;
    public final ObservableField<Boolean> enabled;

    public FieldState(String value){
        this.value  = new ObservableField<>(value);
        this.enabled  = new ObservableField<>(true);
    }
}
