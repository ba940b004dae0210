package app.di;

import com.norretra.ios.view.ui.activity.PairActivity;
import z5.b_2;

/**
 * Bound to PairActivity; the Builder must carry the same type argument.
 */
public interface PairComponent extends b_2<PairActivity> {
    public interface Builder extends b_2.a_2<PairActivity> {}
}
