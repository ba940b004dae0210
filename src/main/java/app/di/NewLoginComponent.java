/*
 * Dagger Android injector for NewLoginActivity; its Builder factory targets the same activity
 * type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.NewLoginActivity;
import dagger.android.AndroidInjector;

public interface NewLoginComponent extends AndroidInjector<NewLoginActivity> {
    public interface Builder extends AndroidInjector.Factory<NewLoginActivity> {}
}
