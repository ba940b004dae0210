/*
 * Binds a list of rail models to program search rows. Each bound row gets a fresh
 * ScheduleItemViewModel, built from the whole list and the row's position, which is set as the
 * layout's progressModel variable. The adapter keeps no other state, so the row count and contents
 * follow the list as given.
 */
package app.rails;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;

import java.util.List;

import app.binding.ItemLiveStreamProgramSearchBinding;

import app.viewmodel2.ScheduleItemViewModel;

public class ProgramSearchAdapter extends RecyclerView.Adapter<ProgramSearchAdapter.ProgramSearchViewHolder> {

    private final List<ListRailsModel> items;


    public ProgramSearchAdapter(List<ListRailsModel> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ProgramSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLiveStreamProgramSearchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_live_stream_program_search, parent, false);
        return new ProgramSearchViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProgramSearchAdapter.ProgramSearchViewHolder holder, int position) {
        // A new view model is made on every bind, so a recycled holder never keeps the previous
        // row's model.
        holder.bind(new ScheduleItemViewModel(items, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static because it reads nothing from the adapter; the view model carries all row data.
     */
    public static class ProgramSearchViewHolder extends RecyclerView.ViewHolder {

        final ItemLiveStreamProgramSearchBinding binding;

        public ProgramSearchViewHolder(ItemLiveStreamProgramSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ScheduleItemViewModel progressModel) {
            binding.setProgressModel(progressModel);
        }
    }
}
