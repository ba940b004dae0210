/*
 * Dagger Android injector for PartnersDetailsActivity; its Builder factory must target the same
 * activity type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.PartnersDetailsActivity;
import dagger.android.AndroidInjector;

public interface PartnersDetailsComponent extends AndroidInjector<PartnersDetailsActivity> {
    public interface Builder extends AndroidInjector.Factory<PartnersDetailsActivity> {}
}
