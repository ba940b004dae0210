/*
 * Dagger Android injector for OfflineModeActivity; its Builder factory targets the same activity
 * type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.OfflineModeActivity;
import dagger.android.AndroidInjector;

public interface OfflineModeComponent extends AndroidInjector<OfflineModeActivity> {
    public interface Builder extends AndroidInjector.Factory<OfflineModeActivity> {}
}
