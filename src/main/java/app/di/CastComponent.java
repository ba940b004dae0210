package app.di;

import app.ui.fragment.ConcertViewAllFragment;
import dagger.android.AndroidInjector;

/**
 * Targets ConcertViewAllFragment; the type argument, not the name, decides the target.
 */
public interface CastComponent extends AndroidInjector<ConcertViewAllFragment> {
    public interface Builder extends AndroidInjector.Factory<ConcertViewAllFragment> {}
}
