/*
 * Holds observable state that bound views read: visible, enabled and refreshing flags, two
 * counters, a label, and a shown flag and an active flag for each of three buttons. The step field
 * records which pattern resetStep, setStepOne or setStepTwo applied last. lock clears the first
 * two active flags and the third shown flag, and sets refreshing. advance uses step to restore
 * those same three flags and clears refreshing, so a lock followed by advance brings back the
 * step's full pattern.
 */
package app.onboarding;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.util.Date;

/**
 * Flags for the landscape guide's three day buttons. Steps 0, 1 and 2 each set a fixed pattern of
 * shown and active flags.
 */
public class LandScapeGuideDayState {

    public final ObservableBoolean isVisible, isEnabled, isRefreshing;
    public final ObservableField<Integer> counter, attempts;
    public final Date createdAt;
    public final ObservableField<String> label;
    /**
     * Public and writable directly; a value other than 0, 1 or 2 makes advance leave the button
     * flags untouched while still clearing refreshing.
     */
    public int step;

    public final ObservableField<Boolean> isPrimaryShown;
    public final ObservableField<Boolean> isPrimaryActive;

    public final ObservableField<Boolean> isSecondaryShown;
    public final ObservableField<Boolean> isSecondaryActive;

    public final ObservableField<Boolean> isTertiaryActive;
    public final ObservableField<Boolean> isTertiaryShown;

    /**
     * The starting flags equal resetStep's pattern, and step starts at 0, so advance behaves
     * correctly before any step setter is called.
     */
    public LandScapeGuideDayState(){
        isVisible = new ObservableBoolean(false);
        isEnabled = new ObservableBoolean(false);
        isRefreshing = new ObservableBoolean(false);
        counter = new ObservableField<>(0);
        attempts = new ObservableField<>(0);
        // Fixed at the moment of construction and never changed afterwards.
        createdAt = new Date();

        label = new ObservableField<>("");

        isPrimaryShown = new ObservableField<>(true);
        isPrimaryActive = new ObservableField<>(false);

        isSecondaryShown = new ObservableField<>(false);
        isSecondaryActive = new ObservableField<>(true);

        isTertiaryActive = new ObservableField<>(false);
        isTertiaryShown = new ObservableField<>(true);
    }

    public void resetStep(){
        step = 0;
        isPrimaryShown.set(true);

        isSecondaryShown.set(false);
         isTertiaryActive.set(false);
        isPrimaryActive.set(false);
        isSecondaryActive.set(true);
        isTertiaryShown.set(true);

    }

    public void setStepOne(){
        step = 1;
        isPrimaryShown.set(false);

        isSecondaryShown.set(true);
        isTertiaryActive.set(false);
        isPrimaryActive.set(true);
        isSecondaryActive.set(false);
        isTertiaryShown.set(true);
    }

    public void setStepTwo(){
        step = 2;

        isPrimaryShown.set(false);

        isSecondaryShown.set(false);
        isTertiaryActive.set(true);
        isPrimaryActive.set(true);
        isSecondaryActive.set(true);
        isTertiaryShown.set(false);
    }

    public void advance(){ // re-applies the flags for the current step and stops refreshing

        // Only the three flags that lock changes are set here; the other shown and active flags
        // keep the values the step setter gave them.
        switch (step){

            case 0:

                isPrimaryActive.set(false);
                isSecondaryActive.set(true);

                isTertiaryShown.set(true);

                break;
            case 1:

                isPrimaryActive.set(true);
                isSecondaryActive.set(false);

                isTertiaryShown.set(true);
                break;
            case 2:

                isPrimaryActive.set(true);
                isSecondaryActive.set(true);

                isTertiaryShown.set(false);


                break;


        }

        isRefreshing.set(false);
    }

    public void lock(){

        isPrimaryActive.set(false);
        isSecondaryActive.set(false);
         isTertiaryShown.set(false);

        // Refreshing stays true until advance runs.
        isRefreshing.set(true);

    }
}
