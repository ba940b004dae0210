package app.di;

import com.norretra.ios.view.ui.activity.ChangePasswordActivity;
import z5.b_2;

/**
 * Bound to ChangePasswordActivity; the Builder repeats the same type argument.
 */
public interface ChangePasswordComponent extends b_2<ChangePasswordActivity> {
    public interface Builder extends b_2.a_2<ChangePasswordActivity> {}
}
