package app.di;

import app.ui.fragment.ConcertRailFragment;
import dagger.android.AndroidInjector;

/**
 * Targets ConcertRailFragment; the type argument, not the interface name, decides this.
 */
public interface PlaybackComponent extends AndroidInjector<ConcertRailFragment> {
    public interface Builder extends AndroidInjector.Factory<ConcertRailFragment> {}
}
