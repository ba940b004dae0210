/*
 * Binds a list of rails items into FragmentImageMyttBinding rows, each driven by a view model that
 * also gets the pick and range listeners. The adapter keeps no per-row state, so changes to items
 * or showMore reach a row only when it is bound again.
 */
package app.rails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;

import app.binding.FragmentImageMyttBinding;
import app.callback.IndexPickListener;
import app.callback.RangeListener;
import app.viewmodel2.MyListItemViewModel;

import java.util.List;

/**
 * Each bind builds a fresh MyListItemViewModel from the position, the list, the footer state and the
 * current showMore.
 */
public class MyttImageAdapter extends RecyclerView.Adapter<MyttImageAdapter.ImageViewHolder> {

    /**
     * Public and mutable; rows read it at bind time, and a change needs a notify call to show.
     */
    public List<ListRailsModel> items;
    private final Context context;
    private final IndexPickListener callback;
    /**
     * Copied into each new view model; a change applies only on the next bind.
     */
    private boolean showMore = true;
    private final RangeListener listener;


    public MyttImageAdapter(Context context, List<ListRailsModel> listModels, IndexPickListener c, RangeListener listener) {
        this.items = listModels;
        this.listener = listener;
        this.context = context;
        this.callback = c;


    }

    /**
     * True only for the index equal to items.size(), e.g. 4 for a list of 4.
     */
    private boolean isFooter(int position) {
        return position == items.size();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        FragmentImageMyttBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.fragment_image_mytt, viewGroup, false);
        return new ImageViewHolder(binding);
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer gets its own view type, so RecyclerView pools footer and item holders apart.
        return isFooter(position) ? 123456789 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, final int position) {
        holder.bind(new MyListItemViewModel(callback, context, position, items, showMore, isFooter(position), listener));
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        final FragmentImageMyttBinding binding;

        public ImageViewHolder(FragmentImageMyttBinding c) {
            super(c.getRoot());
            this.binding = c;

        }

        public void bind(MyListItemViewModel viewModel) {
            binding.setViewModel(viewModel);
        }
    }
}
