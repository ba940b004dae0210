/*
 * Shows a list of ListRailsModel items plus one trailing footer row, binding each row through a
 * new RailCardViewModel tagged "album". The highlight flag and the CompletionListener set on the
 * adapter are passed to each view model at bind time, so changes to them reach only rows bound
 * afterwards.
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

import app.callback.CompletionListener;
import app.callback.IndexPickListener;

import java.util.List;

import app.binding.AlbumsSingersRowBinding;
import app.viewmodel2.RailCardViewModel;

public class AlbumsSingersAdapter extends RecyclerView.Adapter<AlbumsSingersAdapter.AlbumsSingersViewHolder> {
    /**
     * Holds the caller's list reference. Its size decides where the footer sits, so item count and
     * footer position follow any change to it.
     */
    public final List<ListRailsModel> items;
    private boolean isHighlighted = true;
    private final IndexPickListener actions;
    private final Context context;
    private CompletionListener filterState;

    public AlbumsSingersAdapter(Context context, List<ListRailsModel> list, IndexPickListener actions) {
        this.items = list;
        this.context = context;
        this.actions = actions;
    }

    @NonNull
    @Override
    public AlbumsSingersViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The same layout is inflated for the footer and for items; viewType is not used here.
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        AlbumsSingersRowBinding binding = DataBindingUtil.inflate(inflater, R.layout.albums_singers_row, viewGroup, false);
        AlbumsSingersViewHolder holder = new AlbumsSingersViewHolder(binding);

        return holder;
    }

    private boolean isFooterPosition(int position) {
        return position == items.size();
    }

    public void setFilter(CompletionListener listener) {
        this.filterState = listener;
    }

    public void setHighlighted(boolean highlighted) {
        this.isHighlighted = highlighted;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer: with 5 items, positions 0–4 are items and position 5 is the
        // footer with view type 123456789.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isFooterPosition(position) ? 123456789 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumsSingersViewHolder holder, int position) {
        // The view model gets the whole list plus the position rather than a single item, and a
        // footer flag so it can render the extra row.
        RailCardViewModel model = new RailCardViewModel(actions, context, position, items, isHighlighted, isFooterPosition(position), "album");
        model.setRailListener(filterState);
        holder.bind(model);
    }

    public static class AlbumsSingersViewHolder extends RecyclerView.ViewHolder {
        final AlbumsSingersRowBinding binding;

        public AlbumsSingersViewHolder(AlbumsSingersRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(RailCardViewModel model) {
            binding.setLoadingModel(model);
        }
    }
}
