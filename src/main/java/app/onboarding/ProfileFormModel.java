package app.onboarding;

import androidx.databinding.ObservableField;

public class ProfileFormModel {
    /**
     * -1 marks a type or language id that has not been set yet.
     */
    public long typeId = -1;
    public long languageId = -1;
    public String passcode = "";
    public final ObservableField<String> name = new ObservableField<>("");


    public final ObservableField<Boolean> isReminderSet = new ObservableField<>(false);
    public final ObservableField<Boolean> isRecording = new ObservableField<>(false);
    public final ObservableField<Integer> avatarIndex = new ObservableField<>(0);


    public ProfileFormModel() {
    }
}
