package app.di;

import app.ui.fragment.LiveStreamDetailsFragment;
import dagger.android.AndroidInjector;

/**
 * Targets LiveStreamDetailsFragment; the type argument, not the interface name, decides this.
 */
public interface ReminderComponent extends AndroidInjector<LiveStreamDetailsFragment> {
    public interface Builder extends AndroidInjector.Factory<LiveStreamDetailsFragment> {}
}
