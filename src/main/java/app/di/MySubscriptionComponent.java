package app.di;

import com.norretra.ios.view.ui.activity.MySubscriptionActivity;
import z5.b_2;

/**
 * Bound to MySubscriptionActivity; the Builder's type argument must match it.
 */
public interface MySubscriptionComponent extends b_2<MySubscriptionActivity> {
    public interface Builder extends b_2.a_2<MySubscriptionActivity> {}
}
