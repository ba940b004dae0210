/*
 * Dagger-android injector type; the nested Builder is the factory that creates the injector for
 * each fragment instance passed in.
 */
package app.di;

import app.ui.ConcertSelectionFragment;
import dagger.android.AndroidInjector;

/**
 * Targets ConcertSelectionFragment.
 */
public interface ConcertSelectionComponent extends AndroidInjector<ConcertSelectionFragment> {
    public interface Builder extends AndroidInjector.Factory<ConcertSelectionFragment> {}
}
