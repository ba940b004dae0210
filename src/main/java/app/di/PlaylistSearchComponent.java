/*
 * Dagger-android injector for the fragment; Builder, an AndroidInjector.Factory, creates the
 * injector that fills the fragment's injected members on each call.
 */
package app.di;

import app.ui.fragment.PlaylistSearchFragment;
import dagger.android.AndroidInjector;

/**
 * Targets PlaylistSearchFragment; keep Builder's argument matching.
 */
public interface PlaylistSearchComponent extends AndroidInjector<PlaylistSearchFragment> {
    public interface Builder extends AndroidInjector.Factory<PlaylistSearchFragment> {}
}
