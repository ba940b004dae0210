package app.di;

import com.norretra.ios.view.ui.activity.ManageProfilesActivity;
import z5.b_2;

/**
 * Bound to ManageProfilesActivity; the Builder must use the same type argument.
 */
public interface ManageProfilesComponent extends b_2<ManageProfilesActivity> {
    public interface Builder extends b_2.a_2<ManageProfilesActivity> {}
}
