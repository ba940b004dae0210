package app.di;

import app.ui.fragment.LiveStreamFragment;
import dagger.android.AndroidInjector;

/**
 * Targets LiveStreamFragment, whatever the interface name suggests; keep Builder's argument
 * matching.
 */
public interface SettingsComponent extends AndroidInjector<LiveStreamFragment> {
    public interface Builder extends AndroidInjector.Factory<LiveStreamFragment> {}
}
