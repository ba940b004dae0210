package app.di;

import app.ui.fragment.ConcertRailFragment;
import z5.b_2;

/**
 * Targets ConcertRailFragment; the type argument, not the interface name, decides this.
 */
public interface PlaybackComponent extends b_2<ConcertRailFragment> {
    public interface Builder extends b_2.a_2<ConcertRailFragment> {}
}
