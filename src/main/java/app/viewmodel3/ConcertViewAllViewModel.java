/*
 * Minimal view model holding one observable text value and a back action; it loads nothing, and
 * its onStart does nothing.
 */
package app.viewmodel3;

import androidx.databinding.ObservableField;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import app.base.BaseViewModel;
import app.manager.NavigationBridge;

public class ConcertViewAllViewModel extends BaseViewModel {

    /**
     * Observable, so bound views follow changes made through setText; it starts out null.
     */
    public final ObservableField<String> text = new ObservableField<>();

    public ConcertViewAllViewModel(Repository repository,
                              UserSessionManager userSessionManager,
                              CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    @Override
    public void onStart() {

    }

    /**
     * Back navigation goes through the NavigationBridge singleton, the same call the other view
     * models here use.
     */
    public void goBack() {
        NavigationBridge.getInstance().onArtistBackPress();
    }

    public void setText(String newText) {
        text.set(newText);
    }

}
