package app.di;

import com.norretra.ios.view.ui.activity.NewPasswordActivity;
import z5.b_2;

/**
 * Bound to NewPasswordActivity; the Builder's type argument must match it.
 */
public interface NewPasswordComponent extends b_2<NewPasswordActivity> {
    public interface Builder extends b_2.a_2<NewPasswordActivity> {}
}
