/*
 * Fragment that binds a TransactionsViewModel to its layout and, once its view is ready, turns on
 * the host's bottom bar and hides the header for profiles that are not the master profile. The
 * host reference is stored in onAttach only when the attaching context is an ExploreActivity.
 * enableExploreHeader later casts that reference back to ExploreActivity, so the fragment depends
 * on being attached to that activity.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.norretra.ios.R;
import com.norretra.ios.view.ui.activity.ExploreActivity;

import app.base.BaseFragment;
import app.binding.ActivityConcertSelectionListBinding;
import app.callback.FragmentHost;
import app.viewmodel.TransactionsViewModel;

public class ConcertSelectionFragment extends BaseFragment<TransactionsViewModel,ActivityConcertSelectionListBinding> {

    private FragmentHost exploreCallback;

    /**
     * Only hides the header and never makes it visible again, so a master profile keeps whatever
     * visibility the layout gives.
     */
    private void hideIfNotMasterProfile() {
        if (!viewModel.preferences.getProfile().isMasterProfile()) {
            binding.headerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_concert_selection_list;
    }

    @Override
    protected Class<TransactionsViewModel> getViewModelClass() {
        return TransactionsViewModel.class;
    }

    public void enableExploreHeader() {
        ((ExploreActivity) exploreCallback).setBottomBarVisible(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ExploreActivity) {
            exploreCallback = (FragmentHost) context;
        }
    }

    @Override
    protected void setupViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        enableExploreHeader();
        hideIfNotMasterProfile();
    }
}
