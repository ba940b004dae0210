package app.di;

import com.norretra.ios.view.ui.activity.SubscriptionDialogActivity;
import z5.b_2;

/**
 * Bound to SubscriptionDialogActivity; keep the Builder's type argument identical.
 */
public interface SubscriptionDialogComponent extends b_2<SubscriptionDialogActivity> {
    public interface Builder extends b_2.a_2<SubscriptionDialogActivity> {}
}
