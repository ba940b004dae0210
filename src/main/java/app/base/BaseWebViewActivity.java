package app.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel;
import com.norretra.ios.view.ui.activity.SelectPaymentActivity;

/**
 * Base of the plan screens (plan picker, plan details, bundle comparison page). Subscribing to a
 * plan from any of them goes through {@link #proceedToCheckout}: the plan is compared with the
 * user's current plan (new, upgrade or downgrade) and the payment screen is opened for a result
 * with request code 202.
 */
public abstract class BaseWebViewActivity<T extends BaseViewModel, S extends ViewDataBinding> extends BaseActivity<T, S> {

    /** Request code of the payment screen; the plan picker closes itself on RESULT_OK for it. */
    public static final int SELECT_PAYMENT_REQUEST = 202;

    /**
     * Opens SelectPaymentActivity for the plan. With no current subscription, or when the plan is
     * the current one, it is a new subscription. Otherwise the plan's priority order is compared
     * with the current plan's (preference PRIORITY_ORDER): higher is an upgrade, lower a
     * downgrade, equal a new subscription.
     *
     * @param subscriptionId        the chosen plan's id
     * @param hasPromo              whether the plan takes a promo code
     * @param priorityOrder         the chosen plan's priority order
     * @param currentSubscriptionId the user's current plan id (0 for none)
     * @param plan                  the chosen plan: name, period, price and currency for the payment screen
     * @param from                  the calling screen (sent as "FROM"; 3 = plan picker)
     */
    public void proceedToCheckout(int subscriptionId, boolean hasPromo, int priorityOrder, long currentSubscriptionId, SubscriptionsRespModel plan, int from) {
        boolean upgrade = false;
        boolean downgrade = false;
        if (currentSubscriptionId > 0 && currentSubscriptionId != subscriptionId) {
            long currentPriority = viewModel.userSessionManager.getPrefLong("PRIORITY_ORDER");
            upgrade = priorityOrder > currentPriority;
            downgrade = priorityOrder < currentPriority;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("SUBSCRIPTION_ID", subscriptionId);
        bundle.putBoolean("HAS_PROMO", hasPromo);
        bundle.putBoolean("UPGRADE", upgrade);
        bundle.putBoolean("DOWNGRADE", downgrade);
        bundle.putInt("FROM", from);
        if (plan != null) {
            bundle.putString("Plan", plan.getName());
            bundle.putString("Period", plan.getPeriod() == null ? plan.getPeriodUnitType()
                    : plan.getPeriod() + " " + plan.getPeriodUnitType());
            bundle.putString("Price", plan.getPrice() == null ? "" : String.valueOf(plan.getPrice()));
            bundle.putString("Currency", plan.getCurrency());
        }
        Intent intent = new Intent(this, SelectPaymentActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, SELECT_PAYMENT_REQUEST);
    }
}
