/*
 * Dagger Android injector for DisclaimersActivity; its Builder factory targets the same activity
 * type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.DisclaimersActivity;
import dagger.android.AndroidInjector;

public interface DisclaimersComponent extends AndroidInjector<DisclaimersActivity> {
    public interface Builder extends AndroidInjector.Factory<DisclaimersActivity> {}
}
