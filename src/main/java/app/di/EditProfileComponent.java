package app.di;

import com.norretra.ios.view.ui.activity.EditProfileActivity;
import z5.b_2;

/**
 * Bound to EditProfileActivity; the Builder's type argument must match it.
 */
public interface EditProfileComponent extends b_2<EditProfileActivity> {
    public interface Builder extends b_2.a_2<EditProfileActivity> {}
}
