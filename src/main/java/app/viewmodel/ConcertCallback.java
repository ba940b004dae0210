/*
 * Handles the reply to fetching one concert by id and then opens it. Errors 404 and 497 lead to
 * the offline or restricted screens. Other errors offer a retry that runs the connectivity check
 * and the fetch again. On success the single rail is wrapped in a one-element list. That list is
 * then either passed to OnRailRowClick as a deep link or stored in OnRailRowClick before the
 * concert details screen opens.
 */
package app.viewmodel;

import android.os.Bundle;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.OnRailRowClick;
import com.norretra.ios.view.ui.activity.ConcertDetailsActivity;
import com.norretra.ios.view.ui.activity.RestrictedContentActivity;

import app.callback.ResponseListener;
import app.manager.NavigationBridge;

import java.util.ArrayList;
import java.util.List;

class ConcertCallback implements ResponseListener<ListRailsModel> {
    final MusicDetailViewModel viewModel;
    final boolean selectTab;
    final long concertId;

    ConcertCallback(MusicDetailViewModel viewModel, boolean selectTab, long concertId) {
        this.viewModel = viewModel;
        this.selectTab = selectTab;
        this.concertId = concertId;
    }

    @Override
    public void onError(int errorCode) {
        if (errorCode == 404) {
            viewModel.openOfflineModeWithCode(errorCode);
        } else if (errorCode == 497) {
            Bundle bundle = new Bundle();
            bundle.putString("RESTRICTED_TYPE", "songs");
            viewModel.navigate(RestrictedContentActivity.class, false, false, bundle);
        } else {
            // The retry uses the values given to the constructor, so a retry asks for the same
            // concert with the same tab choice.
            viewModel.showErrorWithRetry(errorCode, () -> retryConcertFetch(concertId, selectTab));
        }
    }

    private void retryConcertFetch(long id, boolean selectTab) {
        viewModel.fetchConcertAndHandle(id, selectTab);
    }

    @Override
    public void onSuccess(ListRailsModel list) {
        List<ListRailsModel> list1 = new ArrayList<>();
        list1.add(list);
        // Only lifecycle 5 takes the direct click path, and selectTab then also switches the
        // navigation to tab 4.
        if (list.getLifeCycle() == 5) {
            OnRailRowClick.onclick(list1, 0, ApplicationContext.getInstance(), "deepLink");
            if (selectTab) {
                NavigationBridge.getInstance().changeTab(4);
            }
        } else {
            // Any other lifecycle stores the one-item list in OnRailRowClick at position 0, with
            // item type, tab, id and total all zero. It then opens the concert details screen with
            // only INTENT_IS_DEEP_LINK set in its bundle.
            OnRailRowClick.setPosition(0);
            OnRailRowClick.setRail(list1);
            OnRailRowClick.setRailItemType(0L);
            OnRailRowClick.setTabType(0);
            OnRailRowClick.setId(0L);
            OnRailRowClick.setTotal(0);
            Bundle bundle = new Bundle();
            bundle.putBoolean("INTENT_IS_DEEP_LINK", true);
            viewModel.navigate(ConcertDetailsActivity.class, false, true, bundle);
        }
    }
}
