package app.di;

import app.ui.fragment.LiveStreamDetailsFragment;
import z5.b_2;

/**
 * Targets LiveStreamDetailsFragment; the type argument, not the interface name, decides this.
 */
public interface ReminderComponent extends b_2<LiveStreamDetailsFragment> {
    public interface Builder extends b_2.a_2<LiveStreamDetailsFragment> {}
}
