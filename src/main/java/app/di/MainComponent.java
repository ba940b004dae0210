/*
 * Dagger Android injector for MainActivity; its Builder factory targets that activity type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.MainActivity;
import dagger.android.AndroidInjector;

public interface MainComponent extends AndroidInjector<MainActivity> {
    public interface Builder extends AndroidInjector.Factory<MainActivity> {}
}
