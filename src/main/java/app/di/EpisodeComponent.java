package app.di;

import app.ui.fragment.PlaylistDrawerFragment;
import dagger.android.AndroidInjector;

/**
 * Targets PlaylistDrawerFragment; the type argument, not the name, decides the target.
 */
public interface EpisodeComponent extends AndroidInjector<PlaylistDrawerFragment> {
    public interface Builder extends AndroidInjector.Factory<PlaylistDrawerFragment> {}
}
