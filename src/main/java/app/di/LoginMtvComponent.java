/*
 * Dagger Android injector for LoginMtvActivity; its Builder factory targets the same activity
 * type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.LoginMtvActivity;
import dagger.android.AndroidInjector;

public interface LoginMtvComponent extends AndroidInjector<LoginMtvActivity> {
    public interface Builder extends AndroidInjector.Factory<LoginMtvActivity> {}
}
