package app.di;

import app.ui.fragment.LiveStreamRailsFragment;
import dagger.android.AndroidInjector;

/**
 * Targets LiveStreamRailsFragment; the type argument, not the name, decides the target.
 */
public interface PlayerComponent extends AndroidInjector<LiveStreamRailsFragment> {
    public interface Builder extends AndroidInjector.Factory<LiveStreamRailsFragment> {}
}
