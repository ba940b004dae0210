/*
 * A view model with only the base dependencies and an empty onStart, usable where a BaseViewModel
 * is required but no start-up work is wanted.
 */
package app.viewmodel;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import app.base.BaseViewModel;

public class NoOpViewModel extends BaseViewModel {

    public NoOpViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    @Override
    public void onStart() {
        //NO OP
    }

}
