/*
 * Dagger-android injector type for the fragment; its Builder extends AndroidInjector.Factory and
 * creates the injector that fills its injected members.
 */
package app.di;

import app.ui.fragment.DeleteContinueWatchFragment;
import dagger.android.AndroidInjector;

/**
 * Targets DeleteContinueWatchFragment.
 */
public interface DeleteContinueWatchComponent extends AndroidInjector<DeleteContinueWatchFragment> {
    public interface Builder extends AndroidInjector.Factory<DeleteContinueWatchFragment> {}
}
