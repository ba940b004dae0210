package app.di;

import app.ui.SignUpActivity;
import dagger.android.AndroidInjector;

/**
 * Targets SignUpActivity; keep Builder's argument matching.
 */
public interface SignUpComponent extends AndroidInjector<SignUpActivity> {
    public interface Builder extends AndroidInjector.Factory<SignUpActivity> {}
}
