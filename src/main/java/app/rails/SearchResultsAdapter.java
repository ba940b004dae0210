/*
 * Shows search results as rows. Each bind builds a RailCardViewModel from the pick listener, the
 * context, the position, the whole result list, a footer flag and the "search" tag, and sets it as
 * the row's loading model. The layout then reads everything from that model.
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

import app.callback.IndexPickListener;

import java.util.List;

import app.binding.AlbumsSingersSearchRowBinding;
import app.viewmodel2.RailCardViewModel;

public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.SearchViewHolder> {
    /**
     * Public and held by reference, so changes made through it show up in the next bind.
     */
    public final List<ListRailsModel> items;
    private final Context context;
    private final IndexPickListener actions;

    public SearchResultsAdapter(Context context, List<ListRailsModel> items, IndexPickListener actions) {
        this.items = items;
        this.context = context;
        this.actions = actions;
    }

    /**
     * Marks the position one past the last result as the footer slot.
     */
    private boolean isFooterPosition(int position) {
        return position == items.size();
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        AlbumsSingersSearchRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.albums_singers_search_row, parent, false);
        return new SearchViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer slot gets its own view type, but onCreateViewHolder inflates the same layout
        // for either type.
        return isFooterPosition(position) ? 123456789 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, final int position) {
        // A new model is built on every bind, with the footer flag worked out for that position.
        holder.bind(new RailCardViewModel(actions, context, position, items, true, isFooterPosition(position),"search"));
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        final AlbumsSingersSearchRowBinding binding;

        public SearchViewHolder(AlbumsSingersSearchRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }



        public void bind(RailCardViewModel model) {
            binding.setLoadingModel(model);
        }
    }
}
