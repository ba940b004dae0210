/*
 * Dagger Android injector for PairActivity; its Builder factory targets that activity type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.PairActivity;
import dagger.android.AndroidInjector;

public interface PairComponent extends AndroidInjector<PairActivity> {
    public interface Builder extends AndroidInjector.Factory<PairActivity> {}
}
