package app.di;

import com.norretra.ios.view.ui.activity.ChangePhoneNumberActivity;
import z5.b_2;

/**
 * Bound to ChangePhoneNumberActivity; the Builder repeats that type argument.
 */
public interface ChangePhoneNumberComponent extends b_2<ChangePhoneNumberActivity> {
    public interface Builder extends b_2.a_2<ChangePhoneNumberActivity> {}
}
