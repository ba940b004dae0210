/*
 * Dagger Android injector for WhatsAppConfirmationActivity; its Builder factory must target that
 * same activity type too.
 */
package app.di;

import com.norretra.ios.view.ui.activity.WhatsAppConfirmationActivity;
import dagger.android.AndroidInjector;

public interface WhatsAppConfirmationComponent extends AndroidInjector<WhatsAppConfirmationActivity> {
    public interface Builder extends AndroidInjector.Factory<WhatsAppConfirmationActivity> {}
}
