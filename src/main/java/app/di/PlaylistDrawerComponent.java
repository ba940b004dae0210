/*
 * Dagger-android injector type; its nested Builder is the factory that builds the injector filling
 * this fragment's injected members.
 */
package app.di;

import app.ui.fragment.PlaylistDrawerFragment;
import dagger.android.AndroidInjector;

/**
 * Targets PlaylistDrawerFragment.
 */
public interface PlaylistDrawerComponent extends AndroidInjector<PlaylistDrawerFragment> {
    public interface Builder extends AndroidInjector.Factory<PlaylistDrawerFragment> {}
}
