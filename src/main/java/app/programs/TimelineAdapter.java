package app.programs;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model.TimestampHolder;

/**
 * Adapter of the guide's time ruler: one cell per time slot. The subclass creates and binds the
 * cells; EPGView lays them out in a row and reads the slot times to place the grid and the now line.
 */
public abstract class TimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<TimestampHolder> slots;

    public TimelineAdapter(List<TimestampHolder> slots) {
        this.slots = slots;
    }

    public TimestampHolder getItem(int position) {
        return slots.get(position);
    }

    public List<TimestampHolder> getItems() {
        return slots;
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
        return slots == null ? 0 : slots.size();
    }
}
