package app.di;

import com.norretra.ios.view.ui.activity.SelectProfileActivity;
import z5.b_2;

/**
 * Bound to SelectProfileActivity; the Builder must carry the same type argument.
 */
public interface SelectProfileComponent extends b_2<SelectProfileActivity> {
    public interface Builder extends b_2.a_2<SelectProfileActivity> {}
}
