package app.di;

import app.epg.EpgFragment;
import dagger.android.AndroidInjector;

/**
 * Targets EpgFragment, whatever the interface name suggests; keep Builder's argument matching.
 */
public interface CatalogComponent extends AndroidInjector<EpgFragment> {
    public interface Builder extends AndroidInjector.Factory<EpgFragment> {}
}
