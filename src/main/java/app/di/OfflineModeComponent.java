package app.di;

import com.norretra.ios.view.ui.activity.OfflineModeActivity;
import z5.b_2;

/**
 * Bound to OfflineModeActivity; the Builder's type argument must match it.
 */
public interface OfflineModeComponent extends b_2<OfflineModeActivity> {
    public interface Builder extends b_2.a_2<OfflineModeActivity> {}
}
