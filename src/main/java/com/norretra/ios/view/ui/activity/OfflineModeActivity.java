/*
 * Shows one screen for three states chosen by the is404 and is497 intent extras: the plain offline
 * page, a page with the content-not-found message, and a page with the restricted icon and no
 * message. Both extras default to false, which gives the offline page. In either flagged state,
 * back calls closeExplore instead of the default behaviour.
 */
package com.norretra.ios.view.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norretra.ios.R;
import com.norretra.ios.utils.FireBaseEventUtils;

import app.base.BaseActivity;

import app.binding.ActivityOfflineModeBinding;

import app.viewmodel.OfflineModeViewModel;

public class OfflineModeActivity extends BaseActivity<OfflineModeViewModel, ActivityOfflineModeBinding> {

    /**
     * Both flags are read once in onCreate and used again by onBackPressed.
     */
    private boolean is404;
    private boolean is497;

    @Override
    public int getLayoutId() {
        return R.layout.activity_offline_mode;
    }



    @Override
    protected Class<OfflineModeViewModel> getViewModelClass() {
        return OfflineModeViewModel.class;
    }

    @Override
    public void onBackPressed() {
        if (is404 || is497) {
            viewModel.closeExplore();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        is404 = getIntent().getBooleanExtra("is404", false);
        is497 = getIntent().getBooleanExtra("is497", false);

        // The binding receives both flags for its layout expressions, and the views below are also
        // set directly.
        binding.setIs404(is404);
        binding.setIs497(is497);

        // The offline page leads to the downloads; not found and restricted pages don't.
        View downloads = findViewById(R.id.offlineDownloads);
        downloads.setVisibility(is404 || is497 ? View.GONE : View.VISIBLE);
        downloads.setOnClickListener(v -> viewModel.openExploreOffline());
        TextView message = findViewById(R.id.offlineMessage);
        // When both extras are true, the message text changes but the message stays hidden, and
        // the restricted icon is shown.
        if (is404) {
            message.setText(R.string.content_not_found);
        }
        message.setVisibility(is497 ? View.GONE : View.VISIBLE);

        if (is497) {
            binding.imageView.setImageResource(R.drawable.restricted_icon);
        }
        FireBaseEventUtils.fireScreenEvent(getActivity(), "offline mode");
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }
}
