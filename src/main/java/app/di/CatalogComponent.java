package app.di;

import app.epg.EpgFragment;
import z5.b_2;

/**
 * Targets EpgFragment, whatever the interface name suggests; keep Builder's argument matching.
 */
public interface CatalogComponent extends b_2<EpgFragment> {
    public interface Builder extends b_2.a_2<EpgFragment> {}
}
