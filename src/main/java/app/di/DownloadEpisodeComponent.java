/*
 * Dagger Android injector for DownloadEpisodeActivity; its Builder factory must target the same
 * activity type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.DownloadEpisodeActivity;
import dagger.android.AndroidInjector;

public interface DownloadEpisodeComponent extends AndroidInjector<DownloadEpisodeActivity> {
    public interface Builder extends AndroidInjector.Factory<DownloadEpisodeActivity> {}
}
