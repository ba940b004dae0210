/*
 * Displays a list of ThumbnailItem entries in a RecyclerView, inflating item_show_categories for
 * each row through data binding. On each bind a fresh ThumbnailItem is built from the current list
 * entry and handed to the holder. The holder sets that item on the binding and wires the row
 * container's click to report the same item to the ResultListener. The list is kept by reference,
 * so changes the caller makes to it show once the adapter is notified.
 */
package app.rails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;

import app.binding.ItemShowCategoriesBinding;
import app.callback.ResultListener;
import app.viewmodel2.ThumbnailItem;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private final List<ThumbnailItem> categories;
    private final ResultListener listener;

    public CategoryAdapter(Context context, List<ThumbnailItem> assets, ResultListener listener) {
        this.categories = assets;
        this.listener = listener;
    }

    private boolean isFooter(int position) {
        // A null list makes every position count as the footer; otherwise only the index one past
        // the last item does.
        return this.categories == null || position == categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        // Each field is read from the entry at this position, and thumbnailUrl is unwrapped with
        // get(), so the bound item carries the URL value current at bind time.
        holder.bind(new ThumbnailItem(
                categories.get(position).thumbnailUrl.get(),
                categories.get(position).title,
                categories.get(position).placeholderResId,
                categories.get(position).isSelected
        ), listener);
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemShowCategoriesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_show_categories, parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no bind ever runs against it.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Footer positions get the constant type code and all others get type 1;
        // onCreateViewHolder ignores the type, so both inflate the same layout.
        return isFooter(position) ? 0x75BCD15 : 1;
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final ItemShowCategoriesBinding binding;

        public CategoryViewHolder(ItemShowCategoriesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(ThumbnailItem items, ResultListener resultListener) {
            binding.setItem(items);
            // The click reports the item built for this bind, so a recycled holder reports
            // whatever it was last bound to.
            binding.container.setOnClickListener(v -> resultListener.onResult(items));
        }
    }
}
