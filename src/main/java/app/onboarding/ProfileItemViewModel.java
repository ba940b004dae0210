/*
 * Builds a profile row's bindable state once, at construction, from UserSessionManager: the
 * current profile's name and avatar, the master flag, a default placeholder drawable and a
 * language label. Nothing here refreshes these values afterwards.
 */
package app.onboarding;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.norretra.ios.R;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.LauncherActivity;

public class ProfileItemViewModel  {
    public final ObservableField<Boolean> isMaster = new ObservableField<>(false);
    public final ObservableField<String> name;
    public final ObservableInt placeholderRes;
    public final ObservableField<String> avatar;
    public final ObservableField<Boolean> enabled = new ObservableField<>(true);
    public final ObservableField<String> language;
    public final ObservableField<Boolean> showSwitch = new ObservableField<>(false);

    public ProfileItemViewModel(UserSessionManager sessionManager) {
        super();
        this.name = new ObservableField<>();
        this.avatar = new ObservableField<>(sessionManager.getProfile().getAvatar());
        // Reads the static LauncherActivity.languageId at construction: a value above 1 gives the
        // Arabic label, and 1 or less gives "English".
        this.language = LauncherActivity.languageId > 1? new ObservableField<>("العربية"): new ObservableField<>("English");
        this.name.set(sessionManager.getProfile().getName());
        this.placeholderRes = new ObservableInt(R.drawable.default_1_1);
        isMaster.set(sessionManager.getIsMasterProfile());
    }
}
