package app.onboarding;

import androidx.databinding.ObservableField;

public class ProfileFormModel {
    /**
     * -1 marks a start or end time that has not been set yet.
     */
    public long startTime = -1;
    public long endTime = -1;
    public String channelName = "";
    public final ObservableField<String> title = new ObservableField<>("");


    public final ObservableField<Boolean> isReminderSet = new ObservableField<>(false);
    public final ObservableField<Boolean> isRecording = new ObservableField<>(false);
    public final ObservableField<Integer> progress = new ObservableField<>(0);


    public ProfileFormModel() {
    }
}
