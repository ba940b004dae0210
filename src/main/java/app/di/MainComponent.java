package app.di;

import com.norretra.ios.view.ui.activity.MainActivity;
import z5.b_2;

/**
 * Bound to MainActivity; the Builder's type argument must match it.
 */
public interface MainComponent extends b_2<MainActivity> {
    public interface Builder extends b_2.a_2<MainActivity> {}
}
