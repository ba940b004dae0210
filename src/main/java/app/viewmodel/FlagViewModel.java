/*
 * Exposes one bindable isEnabled flag that starts false. onStart does nothing and this class never
 * writes the flag, so its value changes only through calls from outside.
 */
package app.viewmodel;

import androidx.databinding.ObservableField;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import app.base.BaseViewModel;

public class FlagViewModel extends BaseViewModel {
    public final ObservableField<Boolean> isEnabled = new ObservableField<>(false);
    public FlagViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    @Override
    public void onStart() {

    }
}
