/*
 * Dagger Android injector for MySubscriptionActivity; its Builder factory must target the same
 * activity type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.MySubscriptionActivity;
import dagger.android.AndroidInjector;

public interface MySubscriptionComponent extends AndroidInjector<MySubscriptionActivity> {
    public interface Builder extends AndroidInjector.Factory<MySubscriptionActivity> {}
}
