package app.di;

import app.ui.fragment.DownloadSettingsFragment;
import z5.b_2;

/**
 * Targets DownloadSettingsFragment; the type argument, not the interface name, decides this.
 */
public interface WatchlistComponent extends b_2<DownloadSettingsFragment> {
    public interface Builder extends b_2.a_2<DownloadSettingsFragment> {}
}
