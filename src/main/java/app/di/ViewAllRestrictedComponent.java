package app.di;

import com.norretra.ios.view.ui.activity.ViewAllRestrictedActivity;
import z5.b_2;

/**
 * Bound to ViewAllRestrictedActivity; the Builder must carry the same type argument.
 */
public interface ViewAllRestrictedComponent extends b_2<ViewAllRestrictedActivity> {
    public interface Builder extends b_2.a_2<ViewAllRestrictedActivity> {}
}
