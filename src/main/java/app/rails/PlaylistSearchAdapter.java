/*
 * Shows playlist search results as one row per rail followed by one extra footer row after the
 * last rail. Every row, footer included, is bound to a new view model carrying the shared click
 * listener; the footer's model has no rail, and its boolean flag depends on showFooter.
 */
package app.rails;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;

import java.util.List;

import app.binding.PlaylistSearchRowBinding;
import app.callback.RailClickListener;
import app.viewmodel2.PlaylistSearchItemViewModel;

public class PlaylistSearchAdapter extends RecyclerView.Adapter<PlaylistSearchAdapter.PlaylistSearchViewHolder> {

    private final List<ListRailsModel> rails;
    private final RailClickListener listener;
    private boolean showFooter = true;

    public PlaylistSearchAdapter(List<ListRailsModel> rails, RailClickListener listener) {
        this.listener = listener;
        this.rails = rails;
    }

    public class PlaylistSearchViewHolder extends RecyclerView.ViewHolder {

        final PlaylistSearchRowBinding binding;

        public PlaylistSearchViewHolder(PlaylistSearchRowBinding binding) {
            // The holder's item view is the binding's rightContainer view rather than whatever
            // getRoot returns.
            super(binding.rightContainer);
            this.binding = binding;
        }

        void bind(int position) {

            // With showFooter set, the model built with true is replaced straight away by one
            // built with false, so only the false model stays bound.
            if (isFooterPosition(position)) {
                binding.setItem(new PlaylistSearchItemViewModel(true, null, listener));
                if (showFooter)
                    binding.setItem(new PlaylistSearchItemViewModel(false, null, listener));
            } else {
                binding.setItem(new PlaylistSearchItemViewModel(false, rails.get(position), listener));
            }
        }
    }

    @NonNull
    @Override
    public PlaylistSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PlaylistSearchRowBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.playlist_search_row,
                parent,
                false);
        return new PlaylistSearchAdapter.PlaylistSearchViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PlaylistSearchViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Each rail row gets a view type equal to its position, so holders are only reused for
        // rows at the same position, while the footer has its own fixed type.
        return isFooterPosition(position) ? 123456789 : position;
    }

    private boolean isFooterPosition(final int position) {
        return position == rails.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, e.g. 4 rails give 5 rows with the footer at position 4.
        return rails.size() + 1;
    }

    public void setShowFooter(boolean searching) {
        this.showFooter = searching;
    }

}
