package app.rails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Helper;

import java.util.List;

import app.binding.ItemImageSearchRailBinding;
import app.viewmodel2.RailItemViewModel;

/**
 * The tiles of one search-result rail (SearchRailViewModel): a horizontal row, or a grid when the rail
 * is paged. The list is the rail's displayed items, kept by reference; the rail notifies after it
 * appends to it. Each tile is a RailItemViewModel sized to the screen width over count columns.
 */
public class SearchRailItemAdapter extends RecyclerView.Adapter<SearchRailItemAdapter.RailViewHolder> {

    private final Context context;
    private final List<ListRailsModel> items;
    private final boolean paged;
    private final boolean concertPage;
    private final int itemWidth;

    public SearchRailItemAdapter(Context context, List<ListRailsModel> items, double count, boolean paged, boolean concertPage) {
        this.context = context;
        this.items = items;
        this.paged = paged;
        this.concertPage = concertPage;
        int screenWidth = Helper.getScreenWidth(context);
        this.itemWidth = (int) ((screenWidth - screenWidth * 0.065) / count);
    }

    @NonNull
    @Override
    public RailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemImageSearchRailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_image_search_rail, parent, false);
        binding.frameContainer.getLayoutParams().width = itemWidth;
        return new RailViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RailViewHolder holder, int position) {
        holder.binding.setProgressState(new RailItemViewModel(items, position, context, itemWidth, paged, concertPage));
        holder.binding.imageView.setContentDescription(items.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RailViewHolder extends RecyclerView.ViewHolder {
        final ItemImageSearchRailBinding binding;

        RailViewHolder(ItemImageSearchRailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
