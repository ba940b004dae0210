/*
 * Dagger Android injector for ViewAllRestrictedActivity; its Builder factory must target the same
 * activity type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.ViewAllRestrictedActivity;
import dagger.android.AndroidInjector;

public interface ViewAllRestrictedComponent extends AndroidInjector<ViewAllRestrictedActivity> {
    public interface Builder extends AndroidInjector.Factory<ViewAllRestrictedActivity> {}
}
