package app.di;

import com.norretra.ios.view.ui.activity.MtvPasswordActivity;
import z5.b_2;

/**
 * Bound to MtvPasswordActivity; keep the Builder's type argument the same.
 */
public interface MtvPasswordComponent extends b_2<MtvPasswordActivity> {
    public interface Builder extends b_2.a_2<MtvPasswordActivity> {}
}
