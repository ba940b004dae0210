package app.di;

import app.ui.fragment.DeleteContinueWatchFragment;
import dagger.android.AndroidInjector;

/**
 * Targets DeleteContinueWatchFragment; the type argument, not the interface name, decides this.
 */
public interface TrailerComponent extends AndroidInjector<DeleteContinueWatchFragment> {
    public interface Builder extends AndroidInjector.Factory<DeleteContinueWatchFragment> {}
}
