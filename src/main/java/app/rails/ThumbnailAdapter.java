/*
 * Shows channel thumbnails sized to fit four per screen width. Each is bound to a fresh
 * ChannelItemViewModel that receives the full list, its position and the playlist id. The width is
 * computed once in the constructor and applied to both the icon and its container on every bind.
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

import app.binding.ItemLiveStreamPlaylistBinding;
import app.viewmodel2.ChannelItemViewModel;

import java.util.List;

public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ListRailsModel> items;
    private final Context context;
    private final int itemWidth;
    private final long playlistId;
    public ThumbnailAdapter(Context context, List<ListRailsModel> items, long playlistId) {
        this.items = items;
        // Four items per screen width, minus a 6.5% margin
        double screenWidth = Helper.getScreenWidth(context);
        // Example: a width of 1080 px gives (1080 - 70.2) / 4 = 252.45, cast to 252.
        this.itemWidth = (int) ((screenWidth - 0.065 * screenWidth) / 4.0);
        this.context = context;
        this.playlistId = playlistId;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is reused only for the same position.
        return position;
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns ThumbnailViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ThumbnailAdapter.ThumbnailViewHolder) holder).bind(new ChannelItemViewModel(context, items, position, playlistId));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLiveStreamPlaylistBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_live_stream_playlist, parent, false);
        return new ThumbnailAdapter.ThumbnailViewHolder(binding);
    }

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        final ItemLiveStreamPlaylistBinding binding;
        public ThumbnailViewHolder(ItemLiveStreamPlaylistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final ChannelItemViewModel viewModel) {
            // The icon and its container get the same fixed width, written into their existing
            // layout params.
            binding.icon.getLayoutParams().width = itemWidth;
            binding.container.getLayoutParams().width = itemWidth;
            binding.setViewModel(viewModel);

        }
    }
}
