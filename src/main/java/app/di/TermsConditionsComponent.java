/*
 * Dagger Android injector for TermsConditionsActivity; its Builder factory must target the same
 * activity type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.TermsConditionsActivity;
import dagger.android.AndroidInjector;

public interface TermsConditionsComponent extends AndroidInjector<TermsConditionsActivity> {
    public interface Builder extends AndroidInjector.Factory<TermsConditionsActivity> {}
}
