package app.di;

import com.norretra.ios.view.ui.activity.ChangeMyPinActivity;
import z5.b_2;

/**
 * Bound to ChangeMyPinActivity; keep the Builder's type argument the same.
 */
public interface ChangeMyPinComponent extends b_2<ChangeMyPinActivity> {
    public interface Builder extends b_2.a_2<ChangeMyPinActivity> {}
}
