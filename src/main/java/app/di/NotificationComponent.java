package app.di;

import app.ui.ConcertSelectionFragment;
import z5.b_2;

/**
 * Targets ConcertSelectionFragment; the type argument, not the name, decides the target.
 */
public interface NotificationComponent extends b_2<ConcertSelectionFragment> {
    public interface Builder extends b_2.a_2<ConcertSelectionFragment> {}
}
