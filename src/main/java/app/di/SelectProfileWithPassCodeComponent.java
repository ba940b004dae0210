/*
 * Dagger Android injector for SelectProfileWithPassCodeActivity; its Builder factory must target
 * that same activity type too.
 */
package app.di;

import com.norretra.ios.view.ui.activity.SelectProfileWithPassCodeActivity;
import dagger.android.AndroidInjector;

public interface SelectProfileWithPassCodeComponent extends AndroidInjector<SelectProfileWithPassCodeActivity> {
    public interface Builder extends AndroidInjector.Factory<SelectProfileWithPassCodeActivity> {}
}
