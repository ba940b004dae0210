/*
 * Declares a dagger-android injector; Builder is the factory that creates it, so both type
 * arguments must name the same fragment.
 */
package app.di;

import app.ui.fragment.DownloadsFragment;
import dagger.android.AndroidInjector;

/**
 * Targets DownloadsFragment; keep Builder's argument matching.
 */
public interface DownloadsComponent extends AndroidInjector<DownloadsFragment> {
    public interface Builder extends AndroidInjector.Factory<DownloadsFragment> {}
}
