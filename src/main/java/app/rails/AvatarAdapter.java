/*
 * Shows a list of avatars and keeps one highlighted with a blue border foreground and a visible
 * icon. The starting selection comes from the id given to the constructor. On bind, the row
 * matching selectedId is highlighted and its views are remembered. A tap clears those remembered
 * views, highlights the tapped row, reports the avatar's id and thumbnail to the NamedListener and
 * updates selectedId, so later binds highlight the same avatar.
 */
package app.rails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.AvatarsRespModel;

import app.binding.ItemAvatarBinding;
import app.callback.NamedListener;
import app.viewmodel2.AvatarItemViewModel;

import java.util.List;

public class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.AvatarViewHolder> {

    private final Context context;

    private final NamedListener callback;
    /**
     * Id of the highlighted avatar; every bind compares against it.
     */
    private long selectedId;
    /**
     * -1 until the selected avatar has been bound or an avatar has been tapped.
     */
    private int selectedPosition = -1;
    /**
     * Views of the highlighted row, kept so a later tap can clear them without finding that row.
     */
    private FrameLayout selectedFrame;
    private ImageView selectedBadge;
    private final List<AvatarsRespModel> avatars;

    public AvatarAdapter(Context context, List<AvatarsRespModel> avatars, long id, NamedListener callback) {
        this.avatars = avatars;
        this.context = context;
        this.selectedId = id;
        this.callback = callback;
    }


    @Override
    public void onBindViewHolder(@NonNull final AvatarAdapter.AvatarViewHolder holder, final int position) {
        AvatarItemViewModel avatarItemViewModel = new AvatarItemViewModel(context, avatars, position);
        // Read back as the selected position on bind and on tap.
        holder.binding.container.setTag(position);

        holder.bind(avatarItemViewModel);

        // Non-matching rows are cleared, so a recycled holder drops an old highlight.
        if (selectedId == avatars.get(position).getId()) {
            holder.binding.container.setForeground(context.getDrawable(R.drawable.shape_border_blue_corner));
            holder.binding.ivIcon.setVisibility(View.VISIBLE);
            selectedPosition = (int) holder.binding.container.getTag();
            selectedFrame = holder.binding.container;
            selectedBadge = holder.binding.ivIcon;
        } else {
            holder.binding.container.setForeground(null);
            holder.binding.ivIcon.setVisibility(View.GONE);
        }


        holder.binding.container.setOnClickListener(v -> onAvatarClick(position, holder, v));


    }

    private void onAvatarClick(int position, AvatarViewHolder holder, View v) {

        // Tapping the already selected position does nothing and calls no listener.
        if (selectedPosition == position) {
            return;
        }
        // Equals position, since the tag and the click lambda are both set on the same bind.
        int pos = (int) holder.binding.container.getTag();
        // Nothing selected yet: highlight this avatar
        if (holder.binding.container.getForeground() == null && selectedPosition == -1) {
            holder.binding.container.setForeground(context.getDrawable(R.drawable.shape_border_blue_corner));
            holder.binding.ivIcon.setVisibility(View.VISIBLE);
            selectedPosition = pos;
            selectedFrame = holder.binding.container;
            selectedBadge = holder.binding.ivIcon;

            // Only the two branches for a container without a foreground call the listener.
            callback.onNamed(avatars.get(selectedPosition).getId(), avatars.get(selectedPosition).getThumbnail());

        } else if (holder.binding.container.getForeground() == null && selectedPosition != -1) {
            // Move the highlight from the previous avatar to this one. The previous views are
            // cleared first: the tapped row may be one of them, recycled for this avatar.
            selectedFrame.setForeground(null);
            selectedBadge.setVisibility(View.GONE);
            holder.binding.container.setForeground(context.getDrawable(R.drawable.shape_border_blue_corner));
            holder.binding.ivIcon.setVisibility(View.VISIBLE);

            selectedPosition = pos;
            selectedFrame = holder.binding.container;
            selectedBadge = holder.binding.ivIcon;


            callback.onNamed(avatars.get(selectedPosition).getId(), avatars.get(selectedPosition).getThumbnail());

        }
        // Runs on every tap that passes the first check, even when neither branch above ran.
        selectedId = avatars.get(pos).getId();
    }


    @NonNull
    @Override
    public AvatarViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemAvatarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_avatar, viewGroup, false);
        return new AvatarViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return avatars == null ? 0 : avatars.size();
    }

    public static class AvatarViewHolder extends RecyclerView.ViewHolder {
        final ItemAvatarBinding binding;

        public AvatarViewHolder(ItemAvatarBinding c) {
            super(c.getRoot());
            this.binding = c;
        }

        void bind(AvatarItemViewModel itemViewModel) {
            binding.setViewModel(itemViewModel);
        }
    }
}
