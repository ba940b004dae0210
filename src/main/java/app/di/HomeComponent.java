package app.di;

import app.ui.fragment.ArtistsFragment;
import dagger.android.AndroidInjector;

/**
 * Targets ArtistsFragment, whatever the interface name suggests; keep Builder's argument matching.
 */
public interface HomeComponent extends AndroidInjector<ArtistsFragment> {
    public interface Builder extends AndroidInjector.Factory<ArtistsFragment> {}
}
