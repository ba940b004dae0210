/*
 * Shows a partner list. onCreate attaches a PartnerAdapter with a vertical LinearLayoutManager to
 * the recycler view, and initViews binds the ResettableViewModel to the layout as its list model.
 */
package com.norretra.ios.view.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norretra.ios.R;

import app.base.BaseActivity;
import app.binding.PartnersDetailsBinding;
import app.rails.PartnerAdapter;
import app.viewmodel.ResettableViewModel;

public class PartnersDetailsActivity extends BaseActivity<ResettableViewModel, PartnersDetailsBinding> {
    private void setupRecyclerView() {
        PartnerAdapter partnerAdapter = new PartnerAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that adapter changes do not change the view's own size, so it can
        // skip a full relayout on item updates.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(partnerAdapter);
    }
    @Override
    public int getLayoutId() {
        return R.layout.partners_details;

    }

    @Override
    protected Class<ResettableViewModel> getViewModelClass() {
        return ResettableViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupRecyclerView();
    }

    @Override
    protected void initViews() {
        binding.setListModel(viewModel);
    }
}
