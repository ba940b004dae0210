package app.onboarding;

import androidx.databinding.ObservableField;

public class VisibilityModel {

    public final ObservableField<Boolean> isVisible = new ObservableField<>(true);
    public final ObservableField<Boolean> isHidden = new ObservableField<>(false);
    /**
     * The search screen's names: idle (no search run yet: the recent search is offered) is
     * isHidden, queryEmpty (no query: the results are not shown) is isVisible.
     */
    public final ObservableField<Boolean> idle = isHidden;
    public final ObservableField<Boolean> queryEmpty = isVisible;
}
