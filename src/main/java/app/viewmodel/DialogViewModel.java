/*
 * Backs a dialog that needs no start-up work: the constructor passes its three dependencies
 * straight to BaseViewModel, onStart does nothing, and dismiss closes the dialog through the base
 * class's finish().
 */
package app.viewmodel;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import app.base.BaseViewModel;

public class DialogViewModel extends BaseViewModel {

    public DialogViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository,userSessionManager,cachingRepository);
    }

    @Override
    public void onStart() {
    }

    public void dismiss() {
        finish();
    }

}
