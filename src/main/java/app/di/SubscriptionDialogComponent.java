/*
 * Dagger Android injector for SubscriptionDialogActivity; its Builder factory must target the same
 * activity type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.SubscriptionDialogActivity;
import dagger.android.AndroidInjector;

public interface SubscriptionDialogComponent extends AndroidInjector<SubscriptionDialogActivity> {
    public interface Builder extends AndroidInjector.Factory<SubscriptionDialogActivity> {}
}
