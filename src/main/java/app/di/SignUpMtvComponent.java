/*
 * Dagger Android injector for SignUpMTVActivity; its Builder factory targets the same activity
 * type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.SignUpMTVActivity;
import dagger.android.AndroidInjector;

public interface SignUpMtvComponent extends AndroidInjector<SignUpMTVActivity> {
    public interface Builder extends AndroidInjector.Factory<SignUpMTVActivity> {}
}
