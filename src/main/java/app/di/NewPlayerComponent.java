package app.di;

import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import z5.b_2;

/**
 * Bound to NewPlayerActivity; the Builder repeats the same type argument.
 */
public interface NewPlayerComponent extends b_2<NewPlayerActivity> {
    public interface Builder extends b_2.a_2<NewPlayerActivity> {}
}
