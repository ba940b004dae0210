/*
 * Dagger Android injector for CheckoutActivity; its Builder factory targets the same activity
 * type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.CheckoutActivity;
import dagger.android.AndroidInjector;

public interface CheckoutComponent extends AndroidInjector<CheckoutActivity> {
    public interface Builder extends AndroidInjector.Factory<CheckoutActivity> {}
}
