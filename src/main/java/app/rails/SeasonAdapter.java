/*
 * Lists a series' seasons as tappable titles made of the season string and the season number, with
 * one title highlighted at a time by a rounded background and bold font. The adapter keeps the
 * binding of the highlighted row in a shared field. A tap resets that row to the transparent
 * background and regular font, styles the tapped row, records its position and reports it with the
 * season description to the FileSaveListener. On the first bind of the selected position the
 * title's click is triggered in code, so the listener hears about the initial season without user
 * input.
 */
package app.rails;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.SerieRespModel;

import app.binding.FragmentCategoryBinding;
import app.callback.FileSaveListener;

import java.util.List;

public class SeasonAdapter extends RecyclerView.Adapter<SeasonAdapter.SeasonViewHolder> {
    final Typeface boldTypeface;
    final Typeface regularTypeface;
    private final Context context;
    private final FileSaveListener listener;
    /**
     * Starts at 0, so the first season is highlighted and reported when its row is first bound.
     */
    private int selectedPosition = 0;
    /**
     * Binding of the row currently drawn as selected, shared across holders; it stays null until
     * the first selection is applied.
     */
    private FragmentCategoryBinding binding;
    private List<SerieRespModel.SerieDetailRespModel.SerieSeasonDetails> seasons;

    public SeasonAdapter(Context context, List<SerieRespModel.SerieDetailRespModel.SerieSeasonDetails> details, FileSaveListener listener) {
        this.context = context;
        this.seasons = details;
        this.listener = listener;
        // The fonts are loaded once here and reused on every bind.
        boldTypeface = ResourcesCompat.getFont(context, R.font.din_bold);
        regularTypeface = ResourcesCompat.getFont(context, R.font.din_regular);
    }

    @Override
    public void onBindViewHolder(@NonNull SeasonViewHolder holder, int position) {
        holder.bind(seasons.get(position), position);
    }

    @NonNull
    @Override
    public SeasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FragmentCategoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_category, parent, false);
        return new SeasonViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return seasons == null ? 0 : seasons.size();
    }


    class SeasonViewHolder extends RecyclerView.ViewHolder {
        final FragmentCategoryBinding binding;

        SeasonViewHolder(@NonNull FragmentCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(SerieRespModel.SerieDetailRespModel.SerieSeasonDetails items, int position) {
            // For example, season number 2 gives the season string, a space and 2.
            binding.title.setText(context.getString(R.string.season) + " " + items.getSeasonNumber());
            binding.title.setOnClickListener(v -> {
                // The previously highlighted row is reset before the new one is styled, so at most
                // one row appears selected.
                if (SeasonAdapter.this.binding != null && selectedPosition != -1) {
                    SeasonAdapter.this.binding.container.setBackground(context.getDrawable(R.drawable.rounded_corner_shape_transparent));
                    SeasonAdapter.this.binding.title.setTypeface(regularTypeface);
                }
                selectedPosition = position;
                // The shared field now points to this holder's binding, so the next tap can clear
                // it.
                SeasonAdapter.this.binding = binding;
                SeasonAdapter.this.binding.container.setBackground(context.getDrawable(R.drawable.rounded_corner_shape));
                SeasonAdapter.this.binding.title.setTypeface(boldTypeface);
                listener.onFileSaved(position, items.getDescription());
            });
            // Binding the selected position again only restyles the row and does not call the
            // listener.
            if (position == selectedPosition && SeasonAdapter.this.binding != null) {
                SeasonAdapter.this.binding = binding;
                SeasonAdapter.this.binding.container.setBackground(context.getDrawable(R.drawable.rounded_corner_shape));
                SeasonAdapter.this.binding.title.setTypeface(boldTypeface);
            } else if (position == selectedPosition) {
                // The first time the selected row is bound no binding is stored yet, so a
                // simulated click both styles it and reports the season to the listener.
                binding.title.performClick();
            } else if (SeasonAdapter.this.binding != null) {
                // Other rows are only reset once a selection exists; before that they keep the
                // layout's default styling.
                binding.container.setBackground(context.getDrawable(R.drawable.rounded_corner_shape_transparent));
                binding.title.setTypeface(regularTypeface);
            }
        }
    }
}
