package app.di;

import com.norretra.ios.view.ui.activity.NewLoginActivity;
import z5.b_2;

/**
 * Bound to NewLoginActivity; the Builder must use the same type argument.
 */
public interface NewLoginComponent extends b_2<NewLoginActivity> {
    public interface Builder extends b_2.a_2<NewLoginActivity> {}
}
