/*
 * Dagger Android injector for ChangePhoneNumberActivity; its Builder factory must target that same
 * activity type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.ChangePhoneNumberActivity;
import dagger.android.AndroidInjector;

public interface ChangePhoneNumberComponent extends AndroidInjector<ChangePhoneNumberActivity> {
    public interface Builder extends AndroidInjector.Factory<ChangePhoneNumberActivity> {}
}
