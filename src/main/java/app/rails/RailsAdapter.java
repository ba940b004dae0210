/*
 * Shows rails as a grid of image tiles plus one trailing add tile. Each tile is bound to a fresh
 * RailRowViewModel built from the shared flags and callbacks, a tile width computed once from the
 * screen, and a supplier that returns the full rail list. showAdd is passed to each view model
 * with every bind.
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
import com.norretra.ios.utils.Helper;

import app.binding.FragmentImageGridBinding;
import app.callback.IdCloseListener;
import app.callback.IndexPickListener;
import app.viewmodel2.RailRowViewModel;

import java.util.List;

public class RailsAdapter extends RecyclerView.Adapter<RailsAdapter.RailsViewHolder> {
    private final List<ListRailsModel> rails;
    private final IndexPickListener railListener;
    private final Context context;
    private final boolean flagF;
    private final boolean flagG;
    private final boolean flagH;
    private final IdCloseListener callback;
    private final int itemWidth;
    private boolean showAdd = true;
    public RailsAdapter(Context context, List<ListRailsModel> rails, boolean flagF, boolean flagG, boolean flagH, IdCloseListener callback, IndexPickListener railListener) {
        this.rails = rails;
        this.context = context;
        this.railListener = railListener;
        this.flagF = flagF;
        this.flagH = flagH;
        this.flagG = flagG;
        this.callback = callback;
        // Screen width integer-divided by the per-row count from Helper; for example, 1080 px
        // across 3 gives 360. A count of zero would throw ArithmeticException.
        itemWidth = Helper.getScreenWidth(context) / Helper.getCountViewAllInt(context);
    }

    /**
     * Returns a raw List; its only use here is as the method reference passed to each view model.
     */
    private List getRails() {
        return rails;
    }

    // The extra position after the last rail holds the add tile
    private boolean isAddTile(final int position) {
        return position == rails.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RailsViewHolder holder, int position) {
        RailRowViewModel viewModel;
        // The add tile gets a null rail; every other position gets its own rail.
        viewModel = new RailRowViewModel(context,isAddTile(position),showAdd, railListener,isAddTile(position)?null: rails.get(position), false, itemWidth, flagF, flagG, flagH, callback,this::getRails);
        holder.bind(viewModel);
        // The content description is the rail name, or none for the add tile.
        holder.binding.primaryImage.setContentDescription(isAddTile(position) ? null : rails.get(position).getName());
    }

    @NonNull
    @Override
    public RailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FragmentImageGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_image_grid, parent, false);
        return new RailsViewHolder(binding);
    }

    /**
     * Only tiles bound afterwards see the new value; nothing is refreshed here.
     */
    public void setShowAdd(final boolean showAdd) {
        this.showAdd = showAdd;
    }


    @Override
    public int getItemCount() {
        // One slot past the rails for the add tile, so an empty list still shows it.
        return rails.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile has its own view type, so RecyclerView keeps its holders apart from rail
        // tiles.
        return isAddTile(position) ? 123456789 : 1;
    }

    public static class RailsViewHolder extends RecyclerView.ViewHolder {
        final FragmentImageGridBinding binding;

        public RailsViewHolder(FragmentImageGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(RailRowViewModel viewModel) {
            binding.setModel(viewModel);
        }
    }
}
