package app.di;

import app.ui.fragment.DownloadsFragment;
import dagger.android.AndroidInjector;

/**
 * Targets DownloadsFragment, whatever the interface name suggests; keep Builder's argument
 * matching.
 */
public interface SearchComponent extends AndroidInjector<DownloadsFragment> {
    public interface Builder extends AndroidInjector.Factory<DownloadsFragment> {}
}
