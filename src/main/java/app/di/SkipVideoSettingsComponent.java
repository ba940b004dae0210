/*
 * Dagger Android injector for SkipVideoSettingsActivity; its Builder factory must target the same
 * activity type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.SkipVideoSettingsActivity;
import dagger.android.AndroidInjector;

public interface SkipVideoSettingsComponent extends AndroidInjector<SkipVideoSettingsActivity> {
    public interface Builder extends AndroidInjector.Factory<SkipVideoSettingsActivity> {}
}
