/*
 * Shows a list of languages with a check icon on the selected one and reports taps to a
 * LanguageSelectionListener. The starting selection is the row whose id equals the id given at
 * construction, found the first time that row is bound; after that, selection is tracked by
 * position only. A tap on a different row moves the selection, reports that language's id and
 * rebinds all rows so the icon follows.
 */
package app.rails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.LanguagesRespModel;

import java.util.List;

import app.binding.LanguageItemBinding;
import app.viewmodel2.LanguageItemViewModel;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
    private final List<LanguagesRespModel> languages;
    private final LanguageItemViewModel.LanguageSelectionListener listener;
    private final long selectedLanguageId;
    /**
     * -1 means no row is selected, so no icon shows until the initial id is matched or a row is
     * tapped.
     */
    private int selectedPosition = -1; // Track the selected position
    private boolean needsInitialSelection = true;

    public LanguageAdapter(List<LanguagesRespModel> languages, long selectedLanguageId, LanguageItemViewModel.LanguageSelectionListener listener) {
        this.languages = languages;
        this.listener = listener;
        this.selectedLanguageId = selectedLanguageId;
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        // Only the first bound row whose id matches sets the selection; later matches, including
        // duplicate ids, are ignored.
        if (needsInitialSelection && languages.get(position).getId() == selectedLanguageId) {
            selectedPosition = position;
            needsInitialSelection = false; // Prevent further updates
        }

        // Set icon visibility
        holder.binding.icon.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);

        // Bind view model and set click listener
        holder.bind(position);
        holder.binding.container.setOnClickListener(v -> {
            // Tapping the row that is already selected does nothing, so the listener is not called
            // twice for the same choice.
            if (selectedPosition != position) { // Check to prevent multiple updates
                selectedPosition = position; // Update the selected position
                listener.onLanguageSelected(languages.get(position).getId());
                // A full rebind is needed because the previously selected row's icon must be
                // hidden too, and its position was just overwritten.
                notifyDataSetChanged(); // This will rebind all visible views
            }
        });
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LanguageItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.language_item, parent, false);
        return new LanguageViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        final LanguageItemBinding binding;

        public LanguageViewHolder(LanguageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            // The view model receives the whole list and an index rather than a single entry.
            LanguageItemViewModel itemViewModel = new LanguageItemViewModel(languages, position);
            binding.setItemModel(itemViewModel);
        }
    }
}
