/*
 * Dagger Android injector for ChangePasswordActivity; its Builder factory must target the same
 * activity type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.ChangePasswordActivity;
import dagger.android.AndroidInjector;

public interface ChangePasswordComponent extends AndroidInjector<ChangePasswordActivity> {
    public interface Builder extends AndroidInjector.Factory<ChangePasswordActivity> {}
}
