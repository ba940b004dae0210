package app.di;

import com.norretra.ios.view.ui.activity.CheckoutWebviewActivity;
import z5.b_2;

/**
 * Bound to CheckoutWebviewActivity; the Builder must carry the same type argument.
 */
public interface CheckoutWebviewComponent extends b_2<CheckoutWebviewActivity> {
    public interface Builder extends b_2.a_2<CheckoutWebviewActivity> {}
}
