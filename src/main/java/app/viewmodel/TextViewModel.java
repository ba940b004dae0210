/*
 * Minimal view model that exposes one observable string for a screen to bind to. onStart does
 * nothing, so text holds null until something sets it.
 */
package app.viewmodel;

import androidx.databinding.ObservableField;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import app.base.BaseViewModel;

public class TextViewModel extends BaseViewModel {

    public final ObservableField<String> text = new ObservableField<>();

    public TextViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    @Override
    public void onStart() {
        //Do nothing
    }
}
