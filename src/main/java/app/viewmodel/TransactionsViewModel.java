/*
 * View model whose methods either forward to the NavigationBridge singleton or open the
 * transaction history screen. It loads no data, and its onStart override does nothing.
 */
package app.viewmodel;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.TransactionHistoryActivity;

import app.base.BaseViewModel;
import app.manager.NavigationBridge;

public class TransactionsViewModel extends BaseViewModel {

    public TransactionsViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * Forwards to the bridge's artist back-press handler; no code in this class calls it.
     */
    public void onStart2() {
        NavigationBridge.getInstance().onArtistBackPress();
    }

    /**
     * Leaving this view model opens the attended-concert section through the bridge instead of
     * releasing any state.
     */
    public void onStop() {
        // The concert hub's header: the attended concerts (the concert history).
        NavigationBridge.getInstance().openAttendedConcertSection();
    }

    public void openTransactionHistory() {
        // Opens the history screen with no extras bundle.
        navigate(TransactionHistoryActivity.class, false, true, null);
    }

    @Override
    public void onStart() {

    }
}
