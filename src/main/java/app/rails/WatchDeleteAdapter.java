/*
 * Shows watched items for deletion. Each row keeps its checked state in the item model, and a
 * listener hears every toggle. Each bind creates a WatchDeleteItemViewModel whose overlay flag
 * mirrors the item's checked state and whose badge flag mirrors allSelected. While the badge flag
 * is set, a row tap toggles the check; otherwise it opens the item. setSelectionMode and
 * setAllSelected change these for all rows and redraw them.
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
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.OnRailRowClick;

import app.callback.FlagListener;

import java.util.List;

import app.binding.DeleteWatchItemBinding;

import app.viewmodel2.WatchDeleteItemViewModel;

public class WatchDeleteAdapter extends RecyclerView.Adapter<WatchDeleteAdapter.WatchDeleteViewHolder> {
    private final Context context;
    private final List<ListRailsModel> items;
    /**
     * When true, every bound row shows its badge, and row taps toggle checks instead of opening
     * the item.
     */
    private boolean allSelected = false;
    private boolean selectionMode = false;
    private final FlagListener listener;
    private final int width;

    public WatchDeleteAdapter(Context context, List<ListRailsModel> items, FlagListener listener) {
        this.items = items;
        this.listener = listener;
        this.context = context;
        // Integer division of the screen width by the per-row count; for example, 1080 / 4 = 270
        // px and 1080 / 7 = 154 px, with the remainder dropped.
        width = Helper.getScreenWidth(context) / Helper.getCountViewAllInt(context);
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // One view type for all rows, so any holder can be reused for any position.
        return 1;
    }

    @NonNull
    @Override
    public WatchDeleteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DeleteWatchItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.delete_watch_item, parent, false);
        return new WatchDeleteViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull WatchDeleteAdapter.WatchDeleteViewHolder holder, int position) {
        holder.bind(new WatchDeleteItemViewModel(items.get(position), width), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class WatchDeleteViewHolder extends RecyclerView.ViewHolder {
        final DeleteWatchItemBinding binding;

        public WatchDeleteViewHolder(DeleteWatchItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(WatchDeleteItemViewModel itemViewModel, int position) {
            // Every bind shows the row's own checked flag, which setSelectionMode sets on every
            // item and each toggle updates.
            itemViewModel.isOverlayVisible.set(items.get(position).isChecked());
            itemViewModel.isBadgeVisible.set(allSelected);
            binding.checkBox.setOnClickListener(v -> onCheckClick(itemViewModel, position, v));
            binding.row.setOnClickListener(v -> onRowClick(itemViewModel, position, v));
            binding.icon.setContentDescription(items.get(position).getName());
            binding.setCheckItem(itemViewModel);
        }

        /**
         * Flips the overlay, copies the new state into the item so the next bind shows the same
         * check, then tells the listener the new state.
         */
        private void onCheckClick(WatchDeleteItemViewModel viewModel, int position, View v) {
            viewModel.isOverlayVisible.set(!viewModel.isOverlayVisible.get());
            items.get(position).setChecked(viewModel.isOverlayVisible.get());
            listener.onToggle(viewModel.isOverlayVisible.get());
        }

        private void onRowClick(WatchDeleteItemViewModel viewModel, int position, View v) {
            // A hidden badge means all-selected mode is off, so the tap opens the item through
            // OnRailRowClick; otherwise it toggles the check like the checkbox does.
            if (!viewModel.isBadgeVisible.get()) {
                OnRailRowClick.onclick(items.get(position), false, context, "rail");
            } else {
                viewModel.isOverlayVisible.set(!viewModel.isOverlayVisible.get());
                items.get(position).setChecked(viewModel.isOverlayVisible.get());
                listener.onToggle(viewModel.isOverlayVisible.get());
            }
        }
    }

    /**
     * Checks or unchecks every item, then refreshes every row.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        for (ListRailsModel item : items) {
            item.setChecked(selectionMode);
        }
        notifyDataSetChanged();
    }
}
