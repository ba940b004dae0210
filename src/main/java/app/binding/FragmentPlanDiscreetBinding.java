/*
 * Declares the data-binding contract for a plan layout with a root RelativeLayout and a title
 * TextView. It holds three bindable variables: a FinishListener item, an Integer position and a
 * SubscriptionItemViewModel header. Subclasses store each variable in its setter and refresh the
 * views from it.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.callback.FinishListener;
import app.viewmodel2.SubscriptionItemViewModel;

public abstract class FragmentPlanDiscreetBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected FinishListener mItem;

    @Bindable
    protected Integer mPosition;

    @Bindable
    protected SubscriptionItemViewModel mHeader;

    /**
     * Passes the root view and the count of observed fields to ViewDataBinding, then keeps the two
     * views that callers can reach directly.
     */
    protected FragmentPlanDiscreetBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout root2, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.root = root2;
        this.titleText = titleText;
    }

    public abstract void setItem(@Nullable FinishListener item);

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setHeader(@Nullable SubscriptionItemViewModel header);

}
