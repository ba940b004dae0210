/*
 * Holds bindable state for a single email entry form: the typed address, plus loading,
 * submit-enabled and error flags that all start false.
 */
package app.onboarding;

import androidx.databinding.ObservableField;

public class ChoiceFormModel {

    public final ObservableField<String> email = new ObservableField("");
    public final ObservableField<Boolean> isLoading = new ObservableField<>(false);
    public final ObservableField<Boolean> isSubmitEnabled = new ObservableField<>(false);
    public final ObservableField<Boolean> isError = new ObservableField<>(false);
}
