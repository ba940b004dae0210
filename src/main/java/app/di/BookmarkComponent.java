package app.di;

import app.ui.fragment.PlaylistSearchFragment;
import z5.b_2;

/**
 * Targets PlaylistSearchFragment, whatever the interface name suggests; keep Builder's argument
 * matching.
 */
public interface BookmarkComponent extends b_2<PlaylistSearchFragment> {
    public interface Builder extends b_2.a_2<PlaylistSearchFragment> {}
}
