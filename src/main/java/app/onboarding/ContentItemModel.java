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

    public ContentItemModel(long start, boolean favorite, long end) {
        this.startTime = start;
        this.isFavorite = new ObservableField<>(favorite);
        this.isPlaying = new ObservableField<>(favorite);
        this.endTime = end;
    }

    public void markDirty() {
        this.isMuted.set(true);
        this.isVisible.set(false);
    }
}
