package app.di;

import app.ui.fragment.DeleteContinueWatchFragment;
import z5.b_2;

/**
 * Targets DeleteContinueWatchFragment; the type argument, not the interface name, decides this.
 */
public interface TrailerComponent extends b_2<DeleteContinueWatchFragment> {
    public interface Builder extends b_2.a_2<DeleteContinueWatchFragment> {}
}
