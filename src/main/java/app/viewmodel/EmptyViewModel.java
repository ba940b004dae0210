/*
 * A view model with no behaviour of its own: it only forwards its dependencies to BaseViewModel,
 * and its onStart does nothing.
 */
package app.viewmodel;

import app.base.BaseViewModel;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

public class EmptyViewModel extends BaseViewModel {
    public EmptyViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    @Override
    public void onStart() {
    }
}
