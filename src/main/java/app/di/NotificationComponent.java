package app.di;

import app.ui.ConcertSelectionFragment;
import dagger.android.AndroidInjector;

/**
 * Targets ConcertSelectionFragment; the type argument, not the name, decides the target.
 */
public interface NotificationComponent extends AndroidInjector<ConcertSelectionFragment> {
    public interface Builder extends AndroidInjector.Factory<ConcertSelectionFragment> {}
}
