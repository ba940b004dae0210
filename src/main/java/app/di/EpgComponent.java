package app.di;

import app.epg.EpgFragment;
import dagger.android.AndroidInjector;

/**
 * Targets EpgFragment; keep Builder's argument matching.
 */
public interface EpgComponent extends AndroidInjector<EpgFragment> {
    public interface Builder extends AndroidInjector.Factory<EpgFragment> {}
}
