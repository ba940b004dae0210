/*
 * Dagger Android injector for ContactSupportActivity; its Builder factory must target the same
 * activity type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.ContactSupportActivity;
import dagger.android.AndroidInjector;

public interface ContactSupportComponent extends AndroidInjector<ContactSupportActivity> {
    public interface Builder extends AndroidInjector.Factory<ContactSupportActivity> {}
}
