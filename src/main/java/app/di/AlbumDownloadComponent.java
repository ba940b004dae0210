package app.di;

import app.ui.AlbumDownloadFragment;
import dagger.android.AndroidInjector;

/**
 * Targets AlbumDownloadFragment in app.ui; the Builder must use that same type.
 */
public interface AlbumDownloadComponent extends AndroidInjector<AlbumDownloadFragment> {
    public interface Builder extends AndroidInjector.Factory<AlbumDownloadFragment> {}
}
