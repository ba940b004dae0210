/*
 * Dagger Android injector for ManageProfilesActivity; its Builder factory must target the same
 * activity type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.ManageProfilesActivity;
import dagger.android.AndroidInjector;

public interface ManageProfilesComponent extends AndroidInjector<ManageProfilesActivity> {
    public interface Builder extends AndroidInjector.Factory<ManageProfilesActivity> {}
}
