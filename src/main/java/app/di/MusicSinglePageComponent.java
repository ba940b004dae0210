package app.di;

import com.norretra.ios.view.ui.activity.MusicSinglePageActivity;
import z5.b_2;

/**
 * Bound to MusicSinglePageActivity; the Builder repeats the same type argument.
 */
public interface MusicSinglePageComponent extends b_2<MusicSinglePageActivity> {
    public interface Builder extends b_2.a_2<MusicSinglePageActivity> {}
}
