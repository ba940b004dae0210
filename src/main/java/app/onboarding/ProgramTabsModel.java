/*
 * Tracks which step of a three-step tab flow is showing and which buttons the layout displays for
 * it. Each step method sets tabIndex together with all six navigation flags it controls, so after
 * any of them the flags match that step. showHelp, isLoading and isEmpty are left to outside code.
 */
package app.onboarding;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.norretra.ios.service.repository.model.resp.program.ProgramRespModel;

import java.util.List;

import app.rails.RailCarouselAdapter;

public class ProgramTabsModel {

    public final ObservableField<String> title = new ObservableField<>("");

    public final ObservableBoolean isLoading = new ObservableBoolean(true);
    public final ObservableBoolean isEmpty = new ObservableBoolean(false);

    public int tabIndex = 0;
    public List<ProgramRespModel> programs;
    public RailCarouselAdapter navigator;
    public final ObservableField<Boolean> showNext = new ObservableField<>(true);
    public final ObservableField<Boolean> showBack = new ObservableField<>(false);
    public final ObservableField<Boolean> showPrompt = new ObservableField<>(false);
    public final ObservableField<Boolean> showDone = new ObservableField<>(true);

    public final ObservableField<Boolean> showSkip = new ObservableField<>(false);

    public final ObservableField<Boolean> showHelp = new ObservableField<>(true);

    public final ObservableField<Boolean> showGuide = new ObservableField<>(true);


    /**
     * Returns to the first step, index 0, with the same flag values the fields start with.
     */
    public void resetState() {
        tabIndex = 0;
        showGuide.set(true);
        showSkip.set(false);
        showBack.set(false);
        showPrompt.set(false);
        showNext.set(true);
        showDone.set(true);
    }

    /**
     * Third step: Back is shown and Done hidden.
     */
    public void goToStepThree() {
        tabIndex = 2;
        showGuide.set(false);
        showSkip.set(false);
        showBack.set(true);
        showPrompt.set(true);
        showNext.set(true);
        showDone.set(false);
    }

    /**
     * Second step: Skip is shown and Next hidden, while Done stays visible.
     */
    public void goToStepTwo() {
        tabIndex = 1;
        showGuide.set(false);
        showSkip.set(true);
        showBack.set(false);
        showPrompt.set(true);
        showNext.set(false);
        showDone.set(true);
    }


}
