/*
 * Dagger Android injector for MtvPasswordActivity; its Builder factory targets the same activity
 * type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.MtvPasswordActivity;
import dagger.android.AndroidInjector;

public interface MtvPasswordComponent extends AndroidInjector<MtvPasswordActivity> {
    public interface Builder extends AndroidInjector.Factory<MtvPasswordActivity> {}
}
