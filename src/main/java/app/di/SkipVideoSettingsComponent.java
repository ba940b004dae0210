package app.di;

import com.norretra.ios.view.ui.activity.SkipVideoSettingsActivity;
import z5.b_2;

/**
 * Bound to SkipVideoSettingsActivity; the Builder must use the same type argument.
 */
public interface SkipVideoSettingsComponent extends b_2<SkipVideoSettingsActivity> {
    public interface Builder extends b_2.a_2<SkipVideoSettingsActivity> {}
}
