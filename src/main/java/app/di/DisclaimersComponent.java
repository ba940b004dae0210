package app.di;

import com.norretra.ios.view.ui.activity.DisclaimersActivity;
import z5.b_2;

/**
 * Bound to DisclaimersActivity; the Builder repeats that same type argument.
 */
public interface DisclaimersComponent extends b_2<DisclaimersActivity> {
    public interface Builder extends b_2.a_2<DisclaimersActivity> {}
}
