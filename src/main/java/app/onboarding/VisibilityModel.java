package app.onboarding;

import androidx.databinding.ObservableField;

public class VisibilityModel {

    public final ObservableField<Boolean> isVisible = new ObservableField<>(true);
    public final ObservableField<Boolean> isHidden = new ObservableField<>(false);
}
