/*
 * Dagger Android injector for ZainCashActivity; its Builder factory targets the same activity
 * type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.ZainCashActivity;
import dagger.android.AndroidInjector;

public interface ZainCashComponent extends AndroidInjector<ZainCashActivity> {
    public interface Builder extends AndroidInjector.Factory<ZainCashActivity> {}
}
