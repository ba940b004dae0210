/*
 * Dagger Android injector for ChangeLanguageActivity; its Builder factory must target the same
 * activity type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.ChangeLanguageActivity;
import dagger.android.AndroidInjector;

public interface ChangeLanguageComponent extends AndroidInjector<ChangeLanguageActivity> {
    public interface Builder extends AndroidInjector.Factory<ChangeLanguageActivity> {}
}
