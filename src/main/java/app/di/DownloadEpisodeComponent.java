package app.di;

import com.norretra.ios.view.ui.activity.DownloadEpisodeActivity;
import z5.b_2;

/**
 * Bound to DownloadEpisodeActivity; keep the Builder's type argument identical.
 */
public interface DownloadEpisodeComponent extends b_2<DownloadEpisodeActivity> {
    public interface Builder extends b_2.a_2<DownloadEpisodeActivity> {}
}
