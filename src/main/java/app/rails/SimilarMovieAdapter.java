/*
 * Binds similar-movie rows, giving each a SimilarMovieItemViewModel built from the whole list, its
 * position, the context and the start listener. Screen width and the per-row count are read once
 * in the constructor. Every bind sizes the row's image from them, so that count images span the
 * screen width minus a margin.
 */
package app.rails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Helper;

import java.util.List;

import app.binding.FragmentMovieSimilarBinding;

import app.viewmodel2.SimilarMovieItemViewModel;

import app.callback.StartListener;

public class SimilarMovieAdapter extends RecyclerView.Adapter<SimilarMovieAdapter.SimilarMovieViewHolder> {

    private final List<ListRailsModel> items;
    private final int screenWidth;
    private final Context context;
    /**
     * Read once at construction together with screenWidth, so both stay fixed for the adapter's
     * life.
     */
    private final Double count;
    private final StartListener listener;

    public SimilarMovieAdapter(Context context, List<ListRailsModel> items, StartListener listener) {
        this.items = items;
        this.screenWidth = Helper.getScreenWidth(context);
        this.context = context;
        this.count = Helper.getCount(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public SimilarMovieAdapter.SimilarMovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        FragmentMovieSimilarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_movie_similar, parent, false);
        return new SimilarMovieAdapter.SimilarMovieViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SimilarMovieAdapter.SimilarMovieViewHolder holder, int position) {

        holder.bind(new SimilarMovieItemViewModel(items, position, context, listener));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SimilarMovieViewHolder extends RecyclerView.ViewHolder {

        final FragmentMovieSimilarBinding binding;

        public SimilarMovieViewHolder(FragmentMovieSimilarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(SimilarMovieItemViewModel viewModel) {
            // Takes 6.5% off the screen width and splits the rest by count; for example,
            // screenWidth 1080 and count 3.0 give (1080 - 70.2) / 3 = 336.6, which is truncated to
            // 336 px.
            double width = (screenWidth - (0.065 * screenWidth)) / count;
            binding.ivFirst.getLayoutParams().width = (int) width;
            binding.setModel(viewModel);
        }
    }
}
