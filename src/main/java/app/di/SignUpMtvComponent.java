package app.di;

import com.norretra.ios.view.ui.activity.SignUpMTVActivity;
import z5.b_2;

/**
 * Bound to SignUpMTVActivity; the Builder must carry the same type argument.
 */
public interface SignUpMtvComponent extends b_2<SignUpMTVActivity> {
    public interface Builder extends b_2.a_2<SignUpMTVActivity> {}
}
