package app.programs;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model.LabelHolder;

/**
 * Adapter of the guide's channel column: one logo per channel row, in the order of the program
 * rows. The subclass creates and binds the cells.
 */
public abstract class ChannelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<LabelHolder> channels;

    public ChannelsAdapter(List<LabelHolder> channels) {
        this.channels = channels;
    }

    public LabelHolder getItem(int position) {
        return channels.get(position);
    }

    public abstract RecyclerView.ViewHolder createHolder(ViewGroup parent);

    public abstract void bindHolder(RecyclerView.ViewHolder holder, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return channels == null ? 0 : channels.size();
    }
}
