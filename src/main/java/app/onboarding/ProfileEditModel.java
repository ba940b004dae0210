/*
 * Holds a profile's editable details for a data-bound edit screen: name, avatar URL and language
 * name are observable so bound views refresh, while the ids are plain fields.
 */
package app.onboarding;

import androidx.databinding.ObservableField;

/**
 * avatarId and languageId stay mutable for layout. profileType and profileId are fixed at construction.
 */
public class ProfileEditModel {
    public final ObservableField<String> name;
    public final ObservableField<String> avatarUrl;
    public final ObservableField<String> languageName;

    // layout / logic
    public long avatarId;
    public long languageId;

    // data
    public final long profileType;
    public final long profileId;

    // Constructor
    public ProfileEditModel(String name, long avatarId, String avatarUrl, long profileType, long profileId, long languageId, String languageName) {
        this.name = new ObservableField<String>(name);;
        this.avatarId = avatarId;
        this.languageId = languageId;
        this.profileType = profileType;
        this.avatarUrl = new ObservableField<String>(avatarUrl);
        this.profileId = profileId;
        this.languageName = new ObservableField<>(languageName);
    }

    /**
     * Updates only the displayed name; languageId is a separate field that the caller must set to
     * keep the two in step.
     */
    public void setLanguageName(String languageName) {
        this.languageName.set(languageName);
    }

}
