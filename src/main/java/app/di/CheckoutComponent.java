package app.di;

import com.norretra.ios.view.ui.activity.CheckoutActivity;
import z5.b_2;

/**
 * Bound to CheckoutActivity; the Builder's type argument must match it.
 */
public interface CheckoutComponent extends b_2<CheckoutActivity> {
    public interface Builder extends b_2.a_2<CheckoutActivity> {}
}
