/*
 * Lists rails with one data-bound item per rail and sizes each item's first image so that a set
 * number of items spans the screen. Screen width and the per-screen item count are read once when
 * the adapter is created. Every bind builds a new view model carrying the whole list, the
 * position, the swipe and header flags and the close callback.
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

import java.util.List;

import app.binding.RestrictedContentItemBinding;
import app.callback.IdCloseListener;
import app.viewmodel2.RestrictedContentItemViewModel;

public class RestrictedContentAdapter extends RecyclerView.Adapter<RestrictedContentAdapter.RestrictedContentViewHolder> {

    private final List<ListRailsModel> rails;
    private final Context context;
    private final boolean allowSwipe;
    private final boolean showHeader;
    /**
     * Cached at construction, so a later change of screen width is not picked up until a new
     * adapter is made.
     */
    private final int screenWidth;
    private final Double count;
    private final IdCloseListener callback;

    public RestrictedContentAdapter(Context context, List<ListRailsModel> rails, boolean allowSwipe, boolean showHeader, IdCloseListener callback) {
        this.rails = rails;
        this.screenWidth = Helper.getScreenWidth(context);
        this.context = context;
        this.count = Helper.getCount(context);
        this.callback = callback;
        this.showHeader = showHeader;
        this.allowSwipe = allowSwipe;
    }

    @NonNull
    @Override
    public RestrictedContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RestrictedContentItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.restricted_content_item,
                parent,
                false);
        return new RestrictedContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RestrictedContentViewHolder holder, int position) {
        holder.bind(new RestrictedContentItemViewModel(rails, position, context, allowSwipe, showHeader, callback));
    }

    @Override
    public int getItemCount() {
        return rails.size();
    }

    public class RestrictedContentViewHolder extends RecyclerView.ViewHolder {

        final RestrictedContentItemBinding binding;

        public RestrictedContentViewHolder(RestrictedContentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(RestrictedContentItemViewModel viewModel) {
            // Takes 6.5% off the screen width and splits the rest by count; with width 1080 and
            // count 3.0 that is (1080 - 70.2) / 3 = 336.6, truncated to 336.
            int width = (int) ((screenWidth - screenWidth * .065) / count);
            binding.firstImage.getLayoutParams().width = width;
            binding.setItem(viewModel);
        }
    }
}
