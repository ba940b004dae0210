/*
 * State for a profile-selection screen: language and profile lists filled by callers, loading and
 * data flags, adapters and ids. Some observable fields carry a second name for the layout and are
 * the same objects.
 */
package app.onboarding;

import androidx.databinding.ObservableField;

import com.norretra.ios.service.repository.model.resp.AllProfilesRespModel;
import com.norretra.ios.service.repository.model.resp.LanguagesRespModel;

import java.util.ArrayList;
import java.util.List;

import app.rails.LanguageAdapter;
import app.rails.ProfileTypeAdapter;

public class ProfileSelectionViewModel {
    public final List<LanguagesRespModel> languages = new ArrayList<>();
    /**
     * A boxed Boolean that stays null until assigned.
     */
    public Boolean isMaster;
    public final List<AllProfilesRespModel> profiles = new ArrayList<>();
    public final ObservableField<Boolean> loading = new ObservableField<>(true);
    public final ObservableField<Boolean> hasData = new ObservableField<>(false);
    public final ObservableField<Integer> count = new ObservableField<>(0);
    /** The screen title (a string resource); the layout reads it as resId. */
    public final ObservableField<Integer> titleRes = new ObservableField<>(0);
    public final ObservableField<Integer> resId = titleRes;
    /** The layout reads hasData as hasListing. */
    public final ObservableField<Boolean> hasListing = hasData;
    /**
     * lastId and selectedId start at -1, while userId, profileId and timestamp start at 0.
     */
    public long lastId = -1;
    public long userId;
    public long timestamp;
    public long selectedId = -1;
    public boolean loaded = false;
    public boolean busy = false;
    public int position;
    public LanguageAdapter languageAdapter;
    public ProfileTypeAdapter profileTypeAdapter;
    public long profileId;
    public ProfileSelectionViewModel() {
    }

    /**
     * Ends the loading state and marks data as present whatever the lists hold; count is not
     * updated.
     */
    public void resetState() {
        this.loading.set(false);
        this.hasData.set(true);
    }

    /**
     * Only stores the id; nothing in this class reads userId.
     */
    public void setUserId(long id) {
        this.userId = id;
    }


}
