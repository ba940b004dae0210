package app.di;

import com.norretra.ios.view.ui.activity.ContactSupportActivity;
import z5.b_2;

/**
 * Bound to ContactSupportActivity; keep the Builder's type argument the same.
 */
public interface ContactSupportComponent extends b_2<ContactSupportActivity> {
    public interface Builder extends b_2.a_2<ContactSupportActivity> {}
}
