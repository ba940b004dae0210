/*
 * Shows rows built from either a list of timeline entries or a list of programs. Each bind hands
 * both lists, the position and the page listener to a new ProgramItemViewModel. That model is set
 * on the row's data binding, so the layout reads everything it displays from it.
 */
package app.rails;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.program.Program;

import java.util.List;

import app.binding.ItemLiveStreamDetailsBinding;

import app.callback.PageListener;

import app.model.AdvertisementConfig;
import app.viewmodel2.ProgramItemViewModel;

public class LiveStreamDetailsAdapter extends RecyclerView.Adapter<LiveStreamDetailsAdapter.LiveStreamDetailsViewHolder> {

    /**
     * Both lists are held by reference and either may be null; the row count follows whichever one
     * is present.
     */
    private final List<AdvertisementConfig> items;
    private final List<Program> programs;
    private final PageListener pageListener;

    public LiveStreamDetailsAdapter(List<AdvertisementConfig> items, PageListener listener, List<Program> programs) {
        this.items = items;
        this.programs = programs;
        this.pageListener = listener;
    }

    @Override
    public int getItemCount() {
        // Rows come from whichever list the caller gave: the timeline entries, or else the
        // programs (ProgramItemViewModel reads the programs when the entries are null).
        return items != null ? items.size() : programs != null ? programs.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull LiveStreamDetailsViewHolder holder, final int position) {
        // A new view model is created on every bind and none is cached, so a rebind reads the
        // lists as they are at that moment.
        holder.bind(new ProgramItemViewModel(items, position, pageListener, programs));
    }

    @NonNull
    @Override
    public LiveStreamDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLiveStreamDetailsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_live_stream_details, parent, false);
        return new LiveStreamDetailsViewHolder(binding);
    }

    public static class LiveStreamDetailsViewHolder extends RecyclerView.ViewHolder {
        final ItemLiveStreamDetailsBinding binding;

        public LiveStreamDetailsViewHolder(ItemLiveStreamDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ProgramItemViewModel model) {
            // Hands the model to the generated binding, whose layout expressions read their values
            // from it.
            binding.setViewModel(model);
        }
    }
}
