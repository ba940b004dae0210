/*
 * Dagger Android injector for ConcertDetailsActivity; its Builder factory must target the same
 * activity type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.ConcertDetailsActivity;
import dagger.android.AndroidInjector;

public interface ConcertDetailsComponent extends AndroidInjector<ConcertDetailsActivity> {
    public interface Builder extends AndroidInjector.Factory<ConcertDetailsActivity> {}
}
