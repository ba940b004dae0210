/*
 * Lists partner entries in a RecyclerView, each row bound to a fresh view model and opening that
 * partner's URL through the navigation bridge when tapped. The rows come from a copy of the drawer
 * menu's partner list taken when the adapter is created.
 */
package app.rails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.PartnerRespModel;

import java.util.ArrayList;
import java.util.List;

import app.binding.PartnersItemBinding;
import app.config.DrawerMenuBuilder;
import app.manager.NavigationBridge;
import app.viewmodel2.PartnerViewModel;

public class PartnerAdapter extends RecyclerView.Adapter<PartnerAdapter.PartnerViewHolder> {

    /**
     * Copying into a new ArrayList fixes the rows at construction, so later changes to the
     * drawer's list do not reach this adapter.
     */
    private final List<PartnerRespModel.PartnerDetailRespModel> partners = new ArrayList<>(DrawerMenuBuilder.partner.getList());
    private Context context;

    public PartnerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Inner rather than static so the click handler can read the adapter's partners list.
     */
    public class PartnerViewHolder extends RecyclerView.ViewHolder {

        final PartnersItemBinding binding;

        public PartnerViewHolder(PartnersItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(PartnerViewModel viewModel, int position) {
            binding.setItem(viewModel);
            // The position is captured at bind time and used to look up the URL only when the
            // container is clicked.
            binding.listContainer.setOnClickListener(v -> openPartnerUrl(position, v));
        }

        private void openPartnerUrl(int position, View view) {
            NavigationBridge.getInstance().openPartner(partners.get(position).getUrl());
        }
    }

    @NonNull
    @Override
    public PartnerAdapter.PartnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        PartnersItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.partners_item,
                parent,
                false);
        return new PartnerAdapter.PartnerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PartnerViewHolder holder, int position) {
        holder.bind(new PartnerViewModel(context, partners.get(position)), position);
    }

    @Override
    public int getItemCount() {
        return partners.size();
    }
}
