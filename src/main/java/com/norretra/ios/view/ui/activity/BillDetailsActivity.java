/*
 * Shows the bill_details layout and binds a ConcertDetailViewModel to it as its section model,
 * with no other logic.
 */
package com.norretra.ios.view.ui.activity;

import android.os.Bundle;

import com.norretra.ios.R;

import app.base.BaseActivity;
import app.binding.BillDetailsBinding;
import app.viewmodel.ConcertDetailViewModel;

public class BillDetailsActivity extends BaseActivity<ConcertDetailViewModel, BillDetailsBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.bill_details;
    }

    @Override
    protected Class<ConcertDetailViewModel> getViewModelClass() {
        return ConcertDetailViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // All content on this screen comes from data binding to the view model.
        binding.setSectionModel(viewModel);
    }
}
