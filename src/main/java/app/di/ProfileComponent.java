package app.di;

import app.ui.Profile;
import z5.b_2;

/**
 * Targets Profile in app.ui; the Builder must use that same type.
 */
public interface ProfileComponent extends b_2<Profile> {
    public interface Builder extends b_2.a_2<Profile> {}
}
