package app.di;

import app.ui.Profile;
import dagger.android.AndroidInjector;

/**
 * Targets Profile in app.ui; the Builder must use that same type.
 */
public interface ProfileComponent extends AndroidInjector<Profile> {
    public interface Builder extends AndroidInjector.Factory<Profile> {}
}
