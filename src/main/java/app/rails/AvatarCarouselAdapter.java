/*
 * Inflates one data-bound image layout per avatar and gives each row an AvatarItemViewModel built
 * from the context, the whole avatar list and the row's index. The holder only sets that model on
 * its binding; this adapter adds no click handling of its own, and the row count follows the
 * list's size.
 */
package app.rails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.AvatarsRespModel;

import java.util.List;

import app.binding.FragmentImageWithDbBinding;
import app.viewmodel2.AvatarItemViewModel;

/**
 * One thumbnail per avatar.
 */
public class AvatarCarouselAdapter  extends RecyclerView.Adapter<AvatarCarouselAdapter.AvatarViewHolder>{

    final Context context;
    final List<AvatarsRespModel> avatars;

    public AvatarCarouselAdapter(Context context, List<AvatarsRespModel> avatars) {
        this.context = context;
        this.avatars = avatars;
    }

    @NonNull
    @Override
    public AvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        FragmentImageWithDbBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.fragment_image_with_db,
                parent,
                false);
        return new AvatarViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AvatarViewHolder holder, int position) {
        // A fresh view model on every bind means a recycled holder carries no state from its
        // previous avatar. The model gets the full list and the index, not a single item.
        holder.bind(new AvatarItemViewModel(context, avatars, position));
    }

    @Override
    public int getItemCount() {
        // The size is read on each call, so changes to the list appear after the adapter is
        // notified.
        return avatars.size();
    }

    public static class AvatarViewHolder extends RecyclerView.ViewHolder {

        final FragmentImageWithDbBinding binding;

        public AvatarViewHolder(@NonNull FragmentImageWithDbBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(AvatarItemViewModel viewModel) {
            // No executePendingBindings here, so the views take the new model on the next frame
            // rather than during this bind.
            binding.setViewModel(viewModel);
        }
    }
}
