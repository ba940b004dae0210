package app.di;

import app.ui.fragment.LiveStreamRailsFragment;
import z5.b_2;

/**
 * Targets LiveStreamRailsFragment; the type argument, not the name, decides the target.
 */
public interface PlayerComponent extends b_2<LiveStreamRailsFragment> {
    public interface Builder extends b_2.a_2<LiveStreamRailsFragment> {}
}
