package app.di;

import com.norretra.ios.view.ui.activity.SelectProfileWithPassCodeActivity;
import z5.b_2;

/**
 * Bound to SelectProfileWithPassCodeActivity; the Builder repeats the same type argument.
 */
public interface SelectProfileWithPassCodeComponent extends b_2<SelectProfileWithPassCodeActivity> {
    public interface Builder extends b_2.a_2<SelectProfileWithPassCodeActivity> {}
}
