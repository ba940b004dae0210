package app.di;

import com.norretra.ios.view.ui.activity.LoginMtvActivity;
import z5.b_2;

/**
 * Bound to LoginMtvActivity; the Builder repeats that type argument.
 */
public interface LoginMtvComponent extends b_2<LoginMtvActivity> {
    public interface Builder extends b_2.a_2<LoginMtvActivity> {}
}
