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

    // My subscription (MySubscriptionActivity, viewmodel3.SubscriptionViewModel) reads the fields
    // above under these names.
    /** The plan's name. */
    public final ObservableField<String> planName;
    /** The next billing (or expiry) date. */
    public final ObservableField<String> billDate;
    /** The plan is cancelled: the expiry date and "cancelled" are shown instead of "current plan". */
    public final ObservableField<Boolean> cancelled;
    public final ObservableField<Boolean> isActive;
    /** Plans sold through an internet provider's bundle (they disable editing). */
    public final ObservableField<Boolean> scopeSky = loading;
    public final ObservableField<Boolean> earthLink = failed;
    public final ObservableField<Boolean> halaSat = success;
    public final ObservableField<Boolean> expired = new ObservableField<>(false);
    public final ObservableField<Boolean> paused = new ObservableField<>(false);

    public ItemStateViewModel(boolean visible) {
        this.visible = new ObservableField<>(visible);
        this.title = new ObservableField<>("");
        this.subtitle = new ObservableField<>();
        this.dismissible = new ObservableField<>(true);
        this.planName = subtitle;
        this.billDate = title;
        this.cancelled = this.visible;
        this.isActive = this.visible;
    }
}
