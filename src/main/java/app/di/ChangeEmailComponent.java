package app.di;

import com.norretra.ios.view.ui.activity.ChangeEmailActivity;
import z5.b_2;

/**
 * Bound to ChangeEmailActivity; the Builder must use the same type argument.
 */
public interface ChangeEmailComponent extends b_2<ChangeEmailActivity> {
    public interface Builder extends b_2.a_2<ChangeEmailActivity> {}
}
