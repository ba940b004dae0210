/*
 * Lists concert rail items followed by one footer row. Each row is bound with a new
 * LiveItemViewModel built from the adapter's listeners, category, page size, ad flag and footer
 * flag. The view holder is an inner class so it can read these adapter fields, including
 * showLoadingFooter, at every bind.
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
import app.callback.IndexFlagListener;
import app.callback.IndexPickListener;

import java.util.List;

import app.binding.ConcertDataItemBinding;

import app.viewmodel2.LiveItemViewModel;

public class ConcertDataAdapter extends RecyclerView.Adapter<ConcertDataAdapter.ConcertViewHolder> {

    /**
     * The footer position returns VIEW_TYPE_NORMAL and every other row returns VIEW_TYPE_LOADING;
     * both types inflate the same layout.
     */
    private static final int VIEW_TYPE_LOADING = 1;
    private static final int VIEW_TYPE_NORMAL = 123456789;
    /**
     * Read only when a row is bound, so changing it affects rows bound later.
     */
    private boolean showLoadingFooter = true;
    private final boolean showAds;
    private final List<ListRailsModel> concerts;
    private final int categoryId, pageSize;
    private final Context context;
    private final CompletionListener filterState;
    private final IndexPickListener itemActions;
    private final IndexFlagListener callbacks;


    public ConcertDataAdapter(Context context, boolean showAds, List<ListRailsModel> concerts, int categoryId, int pageSize, IndexPickListener itemActions, CompletionListener filterState, IndexFlagListener callbacks) {
        this.concerts = concerts;
        this.categoryId = categoryId;
        this.context = context;
        this.itemActions = itemActions;
        this.pageSize = pageSize;
        this.filterState = filterState;
        this.callbacks = callbacks;
        this.showAds = showAds;
    }

    @NonNull
    @Override
    public ConcertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ConcertDataItemBinding DataBindUI = DataBindingUtil.inflate(inflater, R.layout.concert_data_item, parent, false);
        return new ConcertViewHolder(DataBindUI);
    }

    @Override
    public void onBindViewHolder(@NonNull ConcertViewHolder holder, int position) {
        holder.bind(position);
    }


    @Override
    public int getItemCount() {
        // Adds one slot for the footer, at index concerts.size().
        return concerts.size() + 1;
    }

    private boolean isFooterPosition(int position) {
        return position == concerts.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isFooterPosition(position) ? VIEW_TYPE_NORMAL : VIEW_TYPE_LOADING;
    }

    public void setShowLoadingFooter(boolean showLoadingFooter) {
        this.showLoadingFooter = showLoadingFooter;
    }

    public class ConcertViewHolder extends RecyclerView.ViewHolder {
        final ConcertDataItemBinding binding;

        public ConcertViewHolder(ConcertDataItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            // The footer row gets a null concert, so concerts.get is only called for positions
            // below concerts.size().
            LiveItemViewModel liveItemViewModel = new LiveItemViewModel(context, isFooterPosition(position), position, showLoadingFooter, itemActions, isFooterPosition(position) ? null : concerts.get(position), categoryId, pageSize, showAds, filterState, callbacks);
            binding.setGifCardModel(liveItemViewModel);
        }
    }
}
