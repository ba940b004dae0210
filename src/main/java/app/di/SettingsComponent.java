package app.di;

import app.ui.fragment.LiveStreamFragment;
import z5.b_2;

/**
 * Targets LiveStreamFragment, whatever the interface name suggests; keep Builder's argument
 * matching.
 */
public interface SettingsComponent extends b_2<LiveStreamFragment> {
    public interface Builder extends b_2.a_2<LiveStreamFragment> {}
}
