package app.di;

import app.ui.fragment.ConcertViewAllFragment;
import z5.b_2;

/**
 * Targets ConcertViewAllFragment; the type argument, not the name, decides the target.
 */
public interface CastComponent extends b_2<ConcertViewAllFragment> {
    public interface Builder extends b_2.a_2<ConcertViewAllFragment> {}
}
