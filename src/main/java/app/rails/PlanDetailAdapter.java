/*
 * Renders a list of strings as plan_detail_row rows, each bound to a StringItemViewModel built
 * from the context, the row position, the full list and the clickable flag. When a FinishListener
 * is supplied, tapping anywhere on a row calls its onFinish with no row information, so every row
 * triggers the same action.
 */
package app.rails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;

import app.binding.PlanDetailRowBinding;
import app.callback.FinishListener;
import app.viewmodel2.StringItemViewModel;

import java.util.List;

public class PlanDetailAdapter extends RecyclerView.Adapter<PlanDetailAdapter.PlanDetailViewHolder> {
    /**
     * Public and kept by reference, so outside changes to it alter what is shown once the adapter
     * is notified.
     */
    public final List<String> items;
    private final Context context;
    private final boolean clickable;
    FinishListener listener;

    public PlanDetailAdapter(List<String> details, Context context, boolean clickable, FinishListener listener) {
        items = details;
        this.context = context;
        this.clickable = clickable;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PlanDetailViewHolder holder, int position) {
        // A new view model is made on every bind; nothing is cached between binds.
        holder.bind(new StringItemViewModel(context, position, items, clickable));
    }

    @NonNull
    @Override
    public PlanDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PlanDetailRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.plan_detail_row, parent, false);
        return new PlanDetailViewHolder(binding, listener);
    }

    public static class PlanDetailViewHolder extends RecyclerView.ViewHolder {
        final PlanDetailRowBinding binding;

        public PlanDetailViewHolder(@NonNull PlanDetailRowBinding binding, FinishListener finishListener) {
            super(binding.getRoot());
            this.binding = binding;
            // The click is wired once when the holder is created, which is enough because the
            // action does not depend on the position; a null listener leaves rows with no click
            // handler.
            if (finishListener != null) {
                binding.getRoot().setOnClickListener(v -> finishListener.onFinish());
            }
        }

        public void bind(StringItemViewModel items) {
            binding.setViewModel(items);
        }
    }
}
