package app.di;

import com.norretra.ios.view.ui.activity.ZainCashActivity;
import z5.b_2;

/**
 * Bound to ZainCashActivity; keep the Builder's type argument the same.
 */
public interface ZainCashComponent extends b_2<ZainCashActivity> {
    public interface Builder extends b_2.a_2<ZainCashActivity> {}
}
