/*
 * Holds observable state for a username form: the entered name, message and title text, and
 * loading, error, success and visibility flags that all start false.
 */
package app.onboarding;

import androidx.databinding.ObservableField;

public class InputFormModel {

    public final ObservableField<String> username = new ObservableField("");
    public final ObservableField<Boolean> isLoading = new ObservableField<>(false);
    public final ObservableField<Boolean> isError = new ObservableField<>(false);
    public final ObservableField<String> message = new ObservableField<>("");
    public final ObservableField<Boolean> isSuccess = new ObservableField<>(false);
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<Boolean> isVisible = new ObservableField<>(false);
}
