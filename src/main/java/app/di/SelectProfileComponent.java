/*
 * Dagger Android injector for SelectProfileActivity; its Builder factory must target the same
 * activity type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.SelectProfileActivity;
import dagger.android.AndroidInjector;

public interface SelectProfileComponent extends AndroidInjector<SelectProfileActivity> {
    public interface Builder extends AndroidInjector.Factory<SelectProfileActivity> {}
}
