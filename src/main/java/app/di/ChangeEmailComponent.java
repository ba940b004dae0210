/*
 * Dagger Android injector for ChangeEmailActivity; its Builder factory targets the same activity
 * type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.ChangeEmailActivity;
import dagger.android.AndroidInjector;

public interface ChangeEmailComponent extends AndroidInjector<ChangeEmailActivity> {
    public interface Builder extends AndroidInjector.Factory<ChangeEmailActivity> {}
}
