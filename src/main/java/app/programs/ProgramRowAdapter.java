package app.programs;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.AdvertisementConfig;

/**
 * Adapter of one channel's row in the guide: its programs and the fillers between them, in time
 * order (getEndTime() is an entry's start, getDuration() its end). The subclass creates the cells
 * and sizes each one to its time span.
 */
public abstract class ProgramRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<AdvertisementConfig> entries;

    public ProgramRowAdapter(ArrayList<AdvertisementConfig> entries) {
        this.entries = entries;
    }

    public AdvertisementConfig getItem(int position) {
        return entries.get(position);
    }

    public ArrayList<AdvertisementConfig> getItems() {
        return entries;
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
        return entries == null ? 0 : entries.size();
    }
}
