package app.di;

import app.ui.fragment.DownloadSettingsFragment;
import dagger.android.AndroidInjector;

/**
 * Targets DownloadSettingsFragment; the type argument, not the interface name, decides this.
 */
public interface WatchlistComponent extends AndroidInjector<DownloadSettingsFragment> {
    public interface Builder extends AndroidInjector.Factory<DownloadSettingsFragment> {}
}
