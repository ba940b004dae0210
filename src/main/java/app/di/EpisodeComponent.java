package app.di;

import app.ui.fragment.PlaylistDrawerFragment;
import z5.b_2;

/**
 * Targets PlaylistDrawerFragment; the type argument, not the name, decides the target.
 */
public interface EpisodeComponent extends b_2<PlaylistDrawerFragment> {
    public interface Builder extends b_2.a_2<PlaylistDrawerFragment> {}
}
