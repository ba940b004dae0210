/*
 * Holds a list of thumbnail items and two flags, both starting true.
 */
package app.onboarding;

import androidx.databinding.ObservableBoolean;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel2.ThumbnailItem;

public class QueueState {
    public boolean isActive = true;
    public final List<ThumbnailItem> items = new ArrayList<>();
    public final ObservableBoolean isReady = new ObservableBoolean(true);
}
