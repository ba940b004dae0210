package app.di;

import app.ui.SignUpActivity;
import dagger.android.AndroidInjector;

/**
 * Targets SignUpActivity, whatever the interface name suggests; keep Builder's argument matching.
 */
public interface DownloadComponent extends AndroidInjector<SignUpActivity> {
    public interface Builder extends AndroidInjector.Factory<SignUpActivity> {}
}
