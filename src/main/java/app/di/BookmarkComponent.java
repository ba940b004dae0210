package app.di;

import app.ui.fragment.PlaylistSearchFragment;
import dagger.android.AndroidInjector;

/**
 * Targets PlaylistSearchFragment, whatever the interface name suggests; keep Builder's argument
 * matching.
 */
public interface BookmarkComponent extends AndroidInjector<PlaylistSearchFragment> {
    public interface Builder extends AndroidInjector.Factory<PlaylistSearchFragment> {}
}
