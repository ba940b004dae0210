package app.di;

import com.norretra.ios.view.ui.activity.MovieSerieDetailActivity;
import z5.b_2;

/**
 * Bound to MovieSerieDetailActivity; keep the Builder's type argument identical.
 */
public interface MovieSerieDetailComponent extends b_2<MovieSerieDetailActivity> {
    public interface Builder extends b_2.a_2<MovieSerieDetailActivity> {}
}
