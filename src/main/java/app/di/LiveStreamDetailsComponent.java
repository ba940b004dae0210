/*
 * Dagger-android injector for the fragment; its Builder is the AndroidInjector.Factory that
 * creates one injector for each instance passed in.
 */
package app.di;

import app.ui.fragment.LiveStreamDetailsFragment;
import dagger.android.AndroidInjector;

/**
 * Targets LiveStreamDetailsFragment.
 */
public interface LiveStreamDetailsComponent extends AndroidInjector<LiveStreamDetailsFragment> {
    public interface Builder extends AndroidInjector.Factory<LiveStreamDetailsFragment> {}
}
