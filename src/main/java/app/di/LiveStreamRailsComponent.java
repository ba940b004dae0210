/*
 * Declares a dagger-android injector whose Builder, extending AndroidInjector.Factory, creates the
 * injector that fills the fragment's injected members.
 */
package app.di;

import app.ui.fragment.LiveStreamRailsFragment;
import dagger.android.AndroidInjector;

/**
 * Targets LiveStreamRailsFragment.
 */
public interface LiveStreamRailsComponent extends AndroidInjector<LiveStreamRailsFragment> {
    public interface Builder extends AndroidInjector.Factory<LiveStreamRailsFragment> {}
}
