/*
 * Holds bindable flags for a chooser with three options: All, Tv and Radio. The int state picks
 * the option, with 0 for All, 1 for Tv and 2 for Radio. reset, markInProgress and markCompleted
 * each set state and make that option the only selected one and the only one that can't be
 * clicked. stop disables all three options and raises isRefreshing. advance then restores the
 * clickable flags from state and lowers isRefreshing, and it leaves the selected flags alone.
 */
package app.onboarding;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.util.Date;

public class ProgramGuideTabState {

    public final ObservableField<Boolean> isStarted = new ObservableField<>(true);

    public final ObservableField<Integer> elapsedSeconds = new ObservableField<>(0);
    public final ObservableBoolean isArabic;
    public final Date startedAt = new Date();
    public final ObservableField<String> label = new ObservableField<>("");
    public final ObservableField<Boolean> isAllSelected = new ObservableField<>(true);
    public final ObservableField<Boolean> isAllClickable = new ObservableField<>(false);
    public final ObservableField<Boolean> isTvSelected = new ObservableField<>(false);
    public final ObservableField<Boolean> isTvClickable = new ObservableField<>(true);
    public final ObservableField<Boolean> isRadioSelected = new ObservableField<>(false);
    public final ObservableField<Boolean> isRadioClickable = new ObservableField<>(true);

    /**
     * Only 0, 1 and 2 have a case in advance. Any other value leaves the clickable flags as they
     * were, though isRefreshing is still cleared.
     */
    public int state = 0;

    public final ObservableBoolean isIdle = new ObservableBoolean(true);
    public final ObservableBoolean isRecording = new ObservableBoolean(false);
    public final ObservableBoolean isPaused = new ObservableBoolean(false);
    public final ObservableBoolean isRefreshing = new ObservableBoolean(false);


    public ProgramGuideTabState(boolean arabic) {
        isArabic = new ObservableBoolean(arabic);
    }


    /**
     * Recomputes clickability from state alone. For example, after markInProgress then stop, state
     * is 1, so advance makes All and Radio clickable again while Tv stays off.
     */
    public void advance() {
        switch (state) {
            case 0:
                isAllClickable.set(false);
                isTvClickable.set(true);
                isRadioClickable.set(true);
                break;
            case 1:
                isAllClickable.set(true);
                isTvClickable.set(false);
                isRadioClickable.set(true);
                break;
            case 2:
                isAllClickable.set(true);
                isTvClickable.set(true);
                isRadioClickable.set(false);
                break;
        }
        isRefreshing.set(false);
    }

    /**
     * Changes neither state nor selection, so a later advance brings back the same option's
     * clickable pattern.
     */
    public void stop() {
        isAllClickable.set(false);
        isTvClickable.set(false);
        isRadioClickable.set(false);
        isRefreshing.set(true);
    }

    public void reset() {
        state = 0;
        isAllSelected.set(true);
        isTvSelected.set(false);
        isRadioSelected.set(false);
        isAllClickable.set(false);
        isTvClickable.set(true);
        isRadioClickable.set(true);
    }

    public void markCompleted() {
        state = 2;
        isAllSelected.set(false);
        isTvSelected.set(false);
        isRadioSelected.set(true);
        isAllClickable.set(true);
        isTvClickable.set(true);
        isRadioClickable.set(false);
    }

    public void markInProgress() {
        state = 1;
        isAllSelected.set(false);
        isTvSelected.set(true);
        isRadioSelected.set(false);
        isAllClickable.set(true);
        isTvClickable.set(false);
        isRadioClickable.set(true);
    }
}
