/*
 * Renders a selectable list of SpinnerModel rows, each with a label, a divider and a left and a
 * right container. Each bind reads the row's name and selected flag straight from the shared list,
 * and only selected rows show the divider and a fixed background colour. Taps on the right
 * container pass the row index to the SelectionListener. The adapter never changes the selected
 * flags itself, so the highlight only moves after the list is updated and the adapter is notified.
 */
package app.rails;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.SpinnerModel;

import app.binding.SpinnerRowBinding;
import app.callback.SelectionListener;

import java.util.List;

public class SpinnerAdapter extends RecyclerView.Adapter<SpinnerAdapter.SpinnerViewHolder> {

    /**
     * Public and read on every bind, so changes made through it show after a notify call.
     */
    public final List<SpinnerModel> items;
    private final Context context;
    private final SelectionListener listener;

    public SpinnerAdapter(Context context, List<SpinnerModel> items, SelectionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull SpinnerViewHolder holder, int position) {
        holder.bind( position);
    }

    @NonNull
    @Override
    public SpinnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SpinnerRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.spinner_row, parent, false);
        return new SpinnerViewHolder(binding);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SpinnerViewHolder extends RecyclerView.ViewHolder {
        final SpinnerRowBinding binding;

        public SpinnerViewHolder(SpinnerRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        private void onItemClick(int position, View v) {
            // With a null listener, taps do nothing.
            if (null != listener) {
                listener.onSelected(position);
            }
        }
        public void bind(int i) {

            binding.labelView.setText(items.get(i).getName());
          if (items.get(i).isSelected()) {
              binding.divider.setVisibility(View.VISIBLE);
              // Each branch sets both the divider and the background, so recycled rows never keep
              // the other state.
              binding.leftContainer.setBackgroundColor(Color.parseColor("#61A2A7B6"));
          } else {
              // INVISIBLE rather than GONE keeps the divider's space, so selected and unselected
              // rows keep the same layout.
              binding.divider.setVisibility(View.INVISIBLE);
              binding.leftContainer.setBackgroundColor(context.getColor(R.color.transparent));
          }
            // The click listener is attached again on each bind so it carries the current index.
            binding.rightContainer.setOnClickListener(v -> onItemClick(i, v));
        }

    }

}
