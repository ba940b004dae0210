/*
 * Bridges pull-to-refresh to LiveStreamRailsFragment: onRefresh reloads the rails and stops the
 * spinner, while onRefreshReset only stops it.
 */
package app.ui.fragment;

import app.callback.RefreshListener;

class RailsRefreshListener implements RefreshListener {


    final LiveStreamRailsFragment fragment;

    RailsRefreshListener(LiveStreamRailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshReset() {
        this.fragment.binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        this.fragment.viewModel.refreshRails(true);
        this.fragment.binding.refreshLayout.setRefreshing(false);
    }
}
