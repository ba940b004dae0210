/*
 * Shows video clips, each row bound to a RailPlaybackHandler built from the activity, the clip
 * list, the position, the source id and the highlighted and auto-play flags. The holder also sets
 * the width of the row's icon and container. On phones that width comes from the value worked out
 * once in the constructor; on tablets it is recomputed on every bind.
 */
package app.rails;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Helper;

import java.util.List;

import app.binding.ItemVideoClipPlaylistBinding;

import app.viewmodel2.RailPlaybackHandler;

public class VideoClipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ListRailsModel> clips;
    private final int itemWidth;
    boolean highlighted;
    private final Activity activity;
    private final long sourceId;
    private final boolean autoPlay;


    public VideoClipAdapter(Activity activity, List<ListRailsModel> clips, long sourceId, boolean isPlaylist, boolean highlighted, boolean autoPlay) {
        this.clips = clips;
        double screenWidth = Helper.getScreenWidth(activity);
        // Phone width is the screen less 6.5%, split six ways; for example, a 1080-pixel screen
        // gives 1009.8, and 1009.8 / 6 = 168.3, cast to 168.
        double availableWidth = screenWidth - (screenWidth * 0.065);
        itemWidth = (int) (availableWidth / 6);
        this.activity = activity;
        this.sourceId = sourceId;
        this.highlighted = highlighted;
        this.autoPlay = autoPlay;
    }

    @Override
    public int getItemCount() {
        return clips.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, and RecyclerView reuses a holder only for rows of
        // the same type. onCreateViewHolder ignores the type and inflates the same layout every
        // time.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates VideoClipViewHolder.
        VideoClipViewHolder videoViewHolder = (VideoClipViewHolder) holder;
        videoViewHolder.bindClip(new RailPlaybackHandler(activity, clips, position, sourceId, highlighted, autoPlay));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVideoClipPlaylistBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_video_clip_playlist, parent, false);
        return new VideoClipViewHolder(binding);
    }

    /**
     * Inner, not static, so it can read the adapter's itemWidth and activity.
     */
    public class VideoClipViewHolder extends RecyclerView.ViewHolder {
        final ItemVideoClipPlaylistBinding binding;

        public VideoClipViewHolder(ItemVideoClipPlaylistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindClip(RailPlaybackHandler model) {
            if (!Helper.getIsTablet()) {
                // The width is written straight into the existing layout params of the icon and
                // container.
                binding.icon.getLayoutParams().width = itemWidth;
                binding.container.getLayoutParams().width = itemWidth;
            } else {

                // a quarter of the screen width, less 20%
                double quarterWidth = Helper.getScreenWidth(activity) / 4;
                // For example, a 1600-pixel tablet screen gives 400 per quarter, less 80, so each
                // row is 320 wide.
                double availableWidth = quarterWidth - (quarterWidth * 0.2);
                int itemWidthTablet = (int) availableWidth;
                binding.icon.getLayoutParams().width = itemWidthTablet;
                binding.container.getLayoutParams().width = itemWidthTablet;
            }
            binding.setViewModel(model);
        }
    }
}
