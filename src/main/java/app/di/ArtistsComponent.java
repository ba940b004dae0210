package app.di;

import app.ui.fragment.ArtistsFragment;
import dagger.android.AndroidInjector;

/**
 * Targets ArtistsFragment; keep Builder's argument matching.
 */
public interface ArtistsComponent extends AndroidInjector<ArtistsFragment> {
    public interface Builder extends AndroidInjector.Factory<ArtistsFragment> {}
}
