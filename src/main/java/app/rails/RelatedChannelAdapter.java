/*
 * Shows related channels in rows whose width comes from the screen width and an item count, both
 * from Helper. Both are read in the constructor and refreshed only by updateScreenWidth and
 * updateCount. Rows already laid out keep their width until bound again. Each bind passes the
 * list, position, visibility flag and RailListener to a new view model.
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

import app.binding.ItemRelatedChannelBinding;
import app.callback.RailListener;
import app.viewmodel2.RelatedChannelItemViewModel;

import java.util.List;

public class RelatedChannelAdapter extends RecyclerView.Adapter<RelatedChannelAdapter.RelatedChannelViewHolder> {

    private final Context context;
    private final List<ListRailsModel> channels;
    /**
     * Starts true; replaced together with the listener by setVisibleListener.
     */
    private Boolean visible;
    private Double count;
    /**
     * Null until setVisibleListener runs; passed as is to every view model.
     */
    private RailListener listener;
    private int screenWidth;

    public RelatedChannelAdapter(Context context, List<ListRailsModel> channels) {
        this.channels = channels;
        this.visible = true;
        this.screenWidth = Helper.getScreenWidth(context);
        this.context = context;
        this.count = Helper.getCount(context);
    }

    public void updateScreenWidth() {
        this.screenWidth = Helper.getScreenWidth(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RelatedChannelViewHolder holder, final int position) {
        holder.bind(new RelatedChannelItemViewModel(channels, position, context, visible, listener));
    }

    @NonNull
    @Override
    public RelatedChannelViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemRelatedChannelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_related_channel, viewGroup, false);
        return new RelatedChannelViewHolder(binding);
    }

    /**
     * Affects only rows bound after the call.
     */
    public void setVisibleListener(Boolean visible, RailListener listener) {
        this.visible = visible;
        this.listener = listener;
    }

    public void updateCount() {
        this.count = Helper.getCount(context);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * Non-static so bind can read the adapter's screenWidth and count.
     */
    public class RelatedChannelViewHolder extends RecyclerView.ViewHolder {
        final ItemRelatedChannelBinding binding;

        public RelatedChannelViewHolder(ItemRelatedChannelBinding c) {
            super(c.getRoot());
            this.binding = c;

        }

        /**
         * Sets the width before attaching the view model. For example, width 1080 and count 3.0
         * give (1080 - 70.2) / 3 = 336.6, cut to 336.
         */
        public void bind(RelatedChannelItemViewModel viewModel) {
            // Fit `count` items across the screen width minus a 6.5% margin
            binding.rootLayout.getLayoutParams().width = (int) ((screenWidth - screenWidth * (0.065)) / count);
            binding.setViewModel(viewModel);
        }

    }
}
