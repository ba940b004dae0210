package app.onboarding;

import androidx.databinding.ObservableField;

public class ItemStateViewModel {
    public final ObservableField<String> title;
    public final ObservableField<Boolean> visible;
    public final ObservableField<String> subtitle;
    public final ObservableField<Boolean> loading = new ObservableField<>(false);
    public final ObservableField<Boolean> failed = new ObservableField<>(false);
    public final ObservableField<Boolean> success = new ObservableField<>(false);
    public final ObservableField<Boolean> dismissible;

    public ItemStateViewModel(boolean visible) {
        this.visible = new ObservableField<>(visible);
        this.title = new ObservableField<>("");
        this.subtitle = new ObservableField<>();
        this.dismissible = new ObservableField<>(true);
    }
}
