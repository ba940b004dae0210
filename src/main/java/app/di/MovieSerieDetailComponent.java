/*
 * Dagger Android injector for MovieSerieDetailActivity; its Builder factory must target the same
 * activity type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.MovieSerieDetailActivity;
import dagger.android.AndroidInjector;

public interface MovieSerieDetailComponent extends AndroidInjector<MovieSerieDetailActivity> {
    public interface Builder extends AndroidInjector.Factory<MovieSerieDetailActivity> {}
}
