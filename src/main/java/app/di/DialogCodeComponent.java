/*
 * Dagger Android injector for DialogCodeActivity; its Builder factory targets the same activity
 * type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.DialogCodeActivity;
import dagger.android.AndroidInjector;

public interface DialogCodeComponent extends AndroidInjector<DialogCodeActivity> {
    public interface Builder extends AndroidInjector.Factory<DialogCodeActivity> {}
}
