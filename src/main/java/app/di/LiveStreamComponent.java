/*
 * Dagger-android injector type; the nested Builder, an AndroidInjector.Factory, makes the injector
 * that fills the fragment's injected members.
 */
package app.di;

import app.ui.fragment.LiveStreamFragment;
import dagger.android.AndroidInjector;

/**
 * Targets LiveStreamFragment; keep Builder's argument matching.
 */
public interface LiveStreamComponent extends AndroidInjector<LiveStreamFragment> {
    public interface Builder extends AndroidInjector.Factory<LiveStreamFragment> {}
}
