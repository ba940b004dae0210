/*
 * Dagger Android injector for NewPlayerActivity; its Builder factory targets the same activity
 * type.
 */
package app.di;

import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import dagger.android.AndroidInjector;

public interface NewPlayerComponent extends AndroidInjector<NewPlayerActivity> {
    public interface Builder extends AndroidInjector.Factory<NewPlayerActivity> {}
}
