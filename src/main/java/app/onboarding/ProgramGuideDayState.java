package app.onboarding;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.util.Date;

public class ProgramGuideDayState {

    public final ObservableField<Boolean> isStarted = new ObservableField<>(true);

    public final ObservableField<Integer> elapsedSeconds = new ObservableField<>(0);
    public final ObservableBoolean isAutoPlay;
    public final Date startedAt = new Date();
    public final ObservableField<String> label = new ObservableField<>("");
    public final ObservableField<Boolean> isPrimaryEnabled = new ObservableField<>(true);
    public final ObservableField<Boolean> isActive = new ObservableField<>(false);
    public final ObservableField<Boolean> isPending = new ObservableField<>(false);
    public final ObservableField<Boolean> isVisible = new ObservableField<>(true);
    public final ObservableField<Boolean> isSkipped = new ObservableField<>(false);
    public final ObservableField<Boolean> isCompleted = new ObservableField<>(true);

    public int state = 0;

    public final ObservableBoolean isIdle = new ObservableBoolean(true);
    public final ObservableBoolean isRecording = new ObservableBoolean(false);
    public final ObservableBoolean isPaused = new ObservableBoolean(false);
    public final ObservableBoolean isFinished = new ObservableBoolean(false);


    public ProgramGuideDayState(boolean autoPlay) {
        isAutoPlay = new ObservableBoolean(autoPlay);
    }


    public void advance() {
        switch (state) {
            case 0:
                isActive.set(false);
                isVisible.set(true);
                isCompleted.set(true);
                break;
            case 1:
                isActive.set(true);
                isVisible.set(false);
                isCompleted.set(true);
                break;
            case 2:
                isActive.set(true);
                isVisible.set(true);
                isCompleted.set(false);
                break;
        }
        isFinished.set(false);
    }

    public void stop() {
        isActive.set(false);
        isVisible.set(false);
        isCompleted.set(false);
        isFinished.set(true);
    }

    public void reset() {
        state = 0;
        isPrimaryEnabled.set(true);
        isPending.set(false);
        isSkipped.set(false);
        isActive.set(false);
        isVisible.set(true);
        isCompleted.set(true);
    }

    public void markCompleted() {
        state = 2;
        isPrimaryEnabled.set(false);
        isPending.set(false);
        isSkipped.set(true);
        isActive.set(true);
        isVisible.set(true);
        isCompleted.set(false);
    }

    public void markInProgress() {
        state = 1;
        isPrimaryEnabled.set(false);
        isPending.set(true);
        isSkipped.set(false);
        isActive.set(true);
        isVisible.set(false);
        isCompleted.set(true);
    }
}
