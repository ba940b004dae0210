/*
 * Dagger Android injector for ChangeMyPinActivity; its Builder factory targets the same activity
 * type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.ChangeMyPinActivity;
import dagger.android.AndroidInjector;

public interface ChangeMyPinComponent extends AndroidInjector<ChangeMyPinActivity> {
    public interface Builder extends AndroidInjector.Factory<ChangeMyPinActivity> {}
}
