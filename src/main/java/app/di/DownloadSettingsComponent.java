/*
 * Dagger-android injector whose nested Builder is the AndroidInjector.Factory creating the
 * injector for each fragment instance it is given.
 */
package app.di;

import app.ui.fragment.DownloadSettingsFragment;
import dagger.android.AndroidInjector;

/**
 * Targets DownloadSettingsFragment.
 */
public interface DownloadSettingsComponent extends AndroidInjector<DownloadSettingsFragment> {
    public interface Builder extends AndroidInjector.Factory<DownloadSettingsFragment> {}
}
