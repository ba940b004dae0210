package app.di;

import app.ui.fragment.DownloadsFragment;
import z5.b_2;

/**
 * Targets DownloadsFragment, whatever the interface name suggests; keep Builder's argument
 * matching.
 */
public interface SearchComponent extends b_2<DownloadsFragment> {
    public interface Builder extends b_2.a_2<DownloadsFragment> {}
}
