/*
 * Shows a list of profiles as rows and puts a check icon on one chosen row, starting with the
 * profile whose id equals selectedId. Each bind gives the row a ProfileViewModel built from the
 * whole list and its position. A tap on an unchosen row moves the mark, reports that profile's id
 * and type to the listener, and redraws every row. selectedPosition is the only selection state,
 * and a row shows the icon exactly when its position equals it.
 */
package app.rails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.AllProfilesRespModel;

import java.util.List;

import app.binding.TypeItemBinding;

import app.viewmodel2.ProfileViewModel;

public class ProfileTypeAdapter extends RecyclerView.Adapter<ProfileTypeAdapter.ProfileTypeViewHolder> {

    private final List<AllProfilesRespModel> items;
    /**
     * -1 means no row is marked, so no icon shows until a bind finds selectedId or a row is
     * tapped.
     */
    private int selectedPosition = -1;
    /**
     * Stays true until a bound row's id matches selectedId, so the search only covers rows as they
     * get bound; if that row is never bound, nothing is marked.
     */
    private boolean firstBind = true;
    private final long selectedId;
    private final ProfileViewModel.ProfileSelectListener listener;

    public ProfileTypeAdapter(List<AllProfilesRespModel> items, long selectedId, ProfileViewModel.ProfileSelectListener listener) {
        this.items = items;
        this.selectedId = selectedId;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ProfileTypeAdapter.ProfileTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        TypeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.type_item, parent, false);
        return new ProfileTypeAdapter.ProfileTypeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileTypeAdapter.ProfileTypeViewHolder holder, int position) {

        if (firstBind) {
            if (items.get(position).getId() == selectedId) {
                selectedPosition = position;
                firstBind = false;
            }
        }

        holder.binding.icon.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        holder.bind(position);
        holder.binding.container.setOnClickListener(v -> {
            // The position is captured at bind time, and notifyDataSetChanged rebinds the visible
            // rows so icons and captured positions refresh; tapping the marked row does nothing.
            if (selectedPosition != position) {
                selectedPosition = position;
                listener.onSelect(items.get(position).getId(), items.get(position).getType());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ProfileTypeViewHolder extends RecyclerView.ViewHolder {

        final TypeItemBinding binding;

        public ProfileTypeViewHolder(TypeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            ProfileViewModel viewModel = new ProfileViewModel(items, position);
            binding.setViewModel(viewModel);
        }
    }
}
