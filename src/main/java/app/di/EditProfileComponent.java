/*
 * Dagger Android injector for EditProfileActivity; its Builder factory targets the same activity
 * type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.EditProfileActivity;
import dagger.android.AndroidInjector;

public interface EditProfileComponent extends AndroidInjector<EditProfileActivity> {
    public interface Builder extends AndroidInjector.Factory<EditProfileActivity> {}
}
