/*
 * Dagger Android injector for NewPasswordActivity; its Builder factory targets the same activity
 * type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.NewPasswordActivity;
import dagger.android.AndroidInjector;

public interface NewPasswordComponent extends AndroidInjector<NewPasswordActivity> {
    public interface Builder extends AndroidInjector.Factory<NewPasswordActivity> {}
}
