package app.onboarding;

import androidx.databinding.ObservableField;

public class ContentItemModel {

    public final long startTime;
    public final ObservableField<Boolean> isFavorite;
    public final ObservableField<Boolean> isPlaying;
    public final ObservableField<Boolean> isLoaded = new ObservableField<>(true);
    public final ObservableField<String> label = new ObservableField<>("");
    public final long endTime;
    public final ObservableField<Boolean> isVisible = new ObservableField(true);
    public final ObservableField<Boolean> isHidden = new ObservableField(false);
    public final ObservableField<Boolean> isMuted = new ObservableField(false);
    public final long duration = 0L;
    public final ObservableField<Integer> score = new ObservableField<>(0);
    public int position = -1;

    // The plan picker (SelectPlanActivity) reads the fields above under these names.
    /** The user's current plan id (the first constructor argument). */
    public final long currentPlanId;
    /** The pager's selected index. */
    public final ObservableField<Integer> selectedPosition = score;
    /** True until the plans are shown; drives the divider and the loading animation. */
    public final ObservableField<Boolean> loading = isLoaded;
    /** True while the pager shows the current plan: the select button is disabled then. */
    public final ObservableField<Boolean> currentPlanSelected = isHidden;
    public final ObservableField<Boolean> currentPlanHighlighted;
    /** Keeps the highlight when the pager leaves the current plan. */
    public final ObservableField<Boolean> keepHighlight;
    /** Index of the current plan in the list, -1 when it is not listed. */
    public int currentPlanIndex = -1;
    /** A plan to select on load; 0 selects the first. */
    public final long preselectedPlanId = 0L;
    /** How many times plans were loaded. */
    public int loadCount;

    public ContentItemModel(long start, boolean favorite, long end) {
        this.startTime = start;
        this.currentPlanId = start;
        this.isFavorite = new ObservableField<>(favorite);
        this.isPlaying = new ObservableField<>(favorite);
        this.currentPlanHighlighted = isPlaying;
        this.keepHighlight = isFavorite;
        this.endTime = end;
    }

    /** Counts a load of the plans and shows them (markDirty). */
    public void incrementLoadCount() {
        loadCount++;
        markDirty();
    }

    public void markDirty() {
        this.isMuted.set(true);
        this.isVisible.set(false);
    }
}
