/*
 * Dagger-android injector whose Builder, an AndroidInjector.Factory, creates the injector that
 * fills the fragment's injected members.
 */
package app.di;

import app.ui.fragment.ConcertRailFragment;
import dagger.android.AndroidInjector;

/**
 * Targets ConcertRailFragment.
 */
public interface ConcertRailComponent extends AndroidInjector<ConcertRailFragment> {
    public interface Builder extends AndroidInjector.Factory<ConcertRailFragment> {}
}
