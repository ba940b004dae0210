/*
 * Shows a list of payment entries, each card bound to a PaymentViewModel built from the whole list
 * and its position, with an icon picked from the entry's bank type. A tap on a card is passed back
 * to the IndexListener as that card's position.
 */
package app.rails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.PaymentsRespModel;

import app.callback.IndexListener;

import java.util.List;

import app.binding.FragmentPaymentBinding;

import app.viewmodel2.PaymentViewModel;

public class PaymentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final IndexListener listener;
    /**
     * The list reference is held as given, and both the item count and the bank-type lookups read
     * it live, so any change to it must be followed by a notify call.
     */
    private final List<PaymentsRespModel> payments;

    public PaymentsAdapter(List<PaymentsRespModel> payments, IndexListener listener)
    {
        this.listener = listener;
        this.payments = payments;
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only ever builds PaymentViewHolder, so this cast holds for every view
        // type.
        PaymentViewHolder viewHolder = (PaymentViewHolder) holder;
        viewHolder.bind(new PaymentViewModel(payments, position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        FragmentPaymentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment,
                parent,
                false
        );
        return new PaymentViewHolder(binding);
    }

    public class PaymentViewHolder extends RecyclerView.ViewHolder
    {
        final FragmentPaymentBinding binding;

        public PaymentViewHolder(FragmentPaymentBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The view argument is unused; only the position captured in bind reaches the listener.
         */
        private void onPaymentClicked(int pos, View v)
        {
            listener.onIndexSelected(pos);
        }

        public void bind(PaymentViewModel itemModel, int pos)
        {
            binding.setItemModel(itemModel);
            // The lambda captures pos at bind time; a recycled holder gets a fresh listener on its
            // next bind.
            binding.itemRoot.setOnClickListener(view -> onPaymentClicked(pos, view));

            // Bank types 4 and 3 each get their own drawable; any other value, such as 1, falls
            // through to the default image.
            if(payments.get(pos).getBankType() == 4)
            {
                binding.itemImage.setImageResource(R.drawable.asia);
            }
            else if(payments.get(pos).getBankType() == 3)
            {
                binding.itemImage.setImageResource(R.drawable.zain);
            }
            else
            {
                binding.itemImage.setImageResource(R.drawable.crdiet);
            }
        }
    }
}
