package app.di;

import com.norretra.ios.view.ui.activity.ConcertDetailsActivity;
import z5.b_2;

/**
 * Bound to ConcertDetailsActivity; the Builder repeats the same type argument.
 */
public interface ConcertDetailsComponent extends b_2<ConcertDetailsActivity> {
    public interface Builder extends b_2.a_2<ConcertDetailsActivity> {}
}
