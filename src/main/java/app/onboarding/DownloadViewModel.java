package app.onboarding;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.android.exoplayer2.offline.DownloadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * tasks is final and changed in place. The caller assigns the listener, and activeCount starts at
 * zero.
 */
public class DownloadViewModel {
    public final List<PageWindow> tasks = new ArrayList<>();
    public final ObservableField<String> status = new ObservableField<>();
    public DownloadManager.Listener listener;
    public int activeCount = 0;

    public final ObservableField<Boolean> isPaused = new ObservableField<>(false);
    public final ObservableBoolean isEnabled = new ObservableBoolean(true);

    // The same state under the names the album screen's layout reads it by: loading while the
    // rows' download states are read, the footer while a resume point exists, the cover.
    public final ObservableBoolean downloading = isEnabled;
    public final ObservableField<Boolean> footerVisible = isPaused;
    public final ObservableField<String> coverUrl = status;

    public DownloadViewModel() {}
}
