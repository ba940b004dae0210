/*
 * Shows the rating form for a concert. The rating panel is hidden when the screen is created in
 * landscape, the main button either submits the rating or closes once it is done, and destroying
 * the screen after a completed rating refreshes the concert's rated state.
 */
package com.norretra.ios.view.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.norretra.ios.R;
import com.norretra.ios.utils.Helper;

import app.base.BaseActivity;

import app.binding.ActivityRatingBinding;

import app.viewmodel.RateConcertViewModel;

public class RatingActivity extends BaseActivity<RateConcertViewModel, ActivityRatingBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_rating;
    }

    @Override
    protected Class<RateConcertViewModel> getViewModelClass() {
        return RateConcertViewModel.class;
    }

    public void onCLickSkip(View view) {
        finishActivity();
    }

    public void onClickBack(View view) {
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked on each creation; since a rotation normally recreates the activity, the panel
        // follows the current orientation.
        viewModel.setRatingPanelHidden(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }

    public void onClickButton(View view) {

        // Boolean.TRUE.equals treats a null isDone the same as false, so the first press submits
        // and a press after completion closes.
        if (Boolean.TRUE.equals(viewModel.isDone.get())) {
            finishActivity();
        } else {
            viewModel.submit();
        }
    }

    @Override
    protected void onDestroy() {
        // Only a completed rating triggers the refresh, so skipping or going back changes nothing.
        if (Boolean.TRUE.equals(viewModel.isDone.get())) {
            Helper.refreshIsRated(viewModel.getConcertId(), this);
        }
        super.onDestroy();
    }
}
