package app.onboarding;

import androidx.databinding.ObservableField;

/**
 * startTime and duration stay mutable for layout. endTime and position are fixed at construction.
 */
public class ProfileEditModel {
    public final ObservableField<String> title;
    public final ObservableField<String> subtitle;
    public final ObservableField<String> note;

    // layout / logic
    public long startTime;
    public long duration;

    // data
    public final long endTime;
    public final long position;

    // Constructor
    public ProfileEditModel(String title, long startTime, String subtitle, long endTime, long position, long duration, String notes) {
        this.title = new ObservableField<String>(title);;
        this.startTime = startTime;
        this.duration = duration;
        this.endTime = endTime;
        this.subtitle = new ObservableField<String>(subtitle);
        this.position = position;
        this.note = new ObservableField<>(notes);
    }

    /**
     * Sets the value in place, so bound views refresh while the field stays final.
     */
    public void setNote(String note) {
        this.note.set(note);
    }

}
