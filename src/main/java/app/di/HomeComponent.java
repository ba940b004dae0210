package app.di;

import app.ui.fragment.ArtistsFragment;
import z5.b_2;

/**
 * Targets ArtistsFragment, whatever the interface name suggests; keep Builder's argument matching.
 */
public interface HomeComponent extends b_2<ArtistsFragment> {
    public interface Builder extends b_2.a_2<ArtistsFragment> {}
}
