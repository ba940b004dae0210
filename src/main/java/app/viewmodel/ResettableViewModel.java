/*
 * A view model with no start-up work whose refresh simply calls the base finish(); its three
 * dependencies are only passed on to the base class.
 */
package app.viewmodel;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import app.base.BaseViewModel;

public class ResettableViewModel extends BaseViewModel {

    public ResettableViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    public void refresh(){
        finish();
    }

    @Override
    public void onStart() {

    }
}
