/*
 * Shows subscription plans as fragment_plan_discreet rows in a RecyclerView. Each bind creates a
 * SubscriptionItemViewModel from the whole subscription list, the row index, the context, the
 * stored selected id, a false enabled flag and the FinishListener. The binding receives that model
 * together with the position and the listener. Tapping a row calls the listener's onFinish, and
 * setSubscriptions swaps the list and redraws every row.
 */
package app.rails;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel;

import java.util.List;

import app.binding.FragmentPlanDiscreetBinding;
import app.callback.FinishListener;
import app.viewmodel2.SubscriptionItemViewModel;

public class PlanDiscreetAdapter extends RecyclerView.Adapter<PlanDiscreetAdapter.PlanDiscreetViewHolder> {
    private final FinishListener listener;
    final Context context;
    /**
     * Passed to every row's view model as the selected id.
     */
    private long selectedId;
    private List<SubscriptionsRespModel> subscriptions;

    public PlanDiscreetAdapter(Context context, List<SubscriptionsRespModel> rails, FinishListener finishListener) {

        listener = finishListener;
        subscriptions = rails;

        this.context = context;

    }
    /**
     * Replaces the list reference and redraws every row; the count then comes from the new list,
     * so a null list makes getItemCount throw.
     */
    public void setSubscriptions(List<SubscriptionsRespModel> newData) {
        this.subscriptions = newData;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull PlanDiscreetViewHolder holder, int position) {
        holder.bind( position);
    }

    @NonNull
    @Override
    public PlanDiscreetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FragmentPlanDiscreetBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_plan_discreet, parent, false);
        return new PlanDiscreetViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return subscriptions.size();
    }

    public class PlanDiscreetViewHolder extends RecyclerView.ViewHolder {
        final FragmentPlanDiscreetBinding binding;

        public PlanDiscreetViewHolder(FragmentPlanDiscreetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        private void onRootClick(View v) {
            listener.onFinish();
        }

        public void bind(int i) {
        // false is passed as the enabled flag, whereas PlanPagerAdapter passes true.
        SubscriptionItemViewModel viewModel = new SubscriptionItemViewModel(subscriptions, i,context, selectedId, false, listener);
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inScaled = false;
            binding.setPosition(i);
            binding.setItem(listener);
            binding.setHeader(viewModel);
            // The click listener is set again on each bind, but it ignores the position and always
            // calls onFinish.
            binding.root.setOnClickListener(this::onRootClick);
        }

    }
}
