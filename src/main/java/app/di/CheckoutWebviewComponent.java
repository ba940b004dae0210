/*
 * Dagger Android injector for CheckoutWebviewActivity; its Builder factory must target the same
 * activity type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.CheckoutWebviewActivity;
import dagger.android.AndroidInjector;

public interface CheckoutWebviewComponent extends AndroidInjector<CheckoutWebviewActivity> {
    public interface Builder extends AndroidInjector.Factory<CheckoutWebviewActivity> {}
}
