/*
 * Dagger Android injector for MusicSinglePageActivity; its Builder factory must target the same
 * activity type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.MusicSinglePageActivity;
import dagger.android.AndroidInjector;

public interface MusicSinglePageComponent extends AndroidInjector<MusicSinglePageActivity> {
    public interface Builder extends AndroidInjector.Factory<MusicSinglePageActivity> {}
}
