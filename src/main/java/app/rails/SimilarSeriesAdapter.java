/*
 * Shows related series as serie_similar rows, each bound to a RelatedContentViewModel built from
 * the context, screen width, per-row count, the rail entry and the StartListener. The screen width
 * and count are read once in the constructor, and the holder uses them to give every thumbnail the
 * same width before binding.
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

import app.binding.SerieSimilarBinding;
import app.callback.StartListener;
import app.viewmodel2.RelatedContentViewModel;

public class SimilarSeriesAdapter  extends RecyclerView.Adapter<SimilarSeriesAdapter.SimilarViewHolder>{
    private final List<ListRailsModel> rails;
    private final Context context;
    private final int screenWidth;
    /**
     * A boxed Double from Helper.getCount; it is unboxed in the width division, so a null value
     * would throw there.
     */
    private final Double count;
    private final StartListener listener;

    public SimilarSeriesAdapter(Context context, List<ListRailsModel> rails, StartListener listener) {
        this.rails = rails;
        this.screenWidth = Helper.getScreenWidth(context);
        this.context = context;
        count = Helper.getCount(context);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull SimilarViewHolder holder, int position) {
        // A new view model is made on every bind from the entry at this position.
        holder.bind(new RelatedContentViewModel(context, screenWidth, count, rails.get(position), listener));
    }

    @NonNull
    @Override
    public SimilarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SerieSimilarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.serie_similar, parent, false);
        return new SimilarViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return rails.size();
    }

    public  class SimilarViewHolder extends RecyclerView.ViewHolder {
        final SerieSimilarBinding binding;

        public SimilarViewHolder(SerieSimilarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(RelatedContentViewModel loderModel) {
            // This is the same formula as in EpisodePlaylistAdapter: 6.5% of the screen is taken
            // off and the rest is split by count, so for 1080 px and a count of 3, 1009.8 / 3 =
            // 336.6, truncated to 336 px.
            binding.thumbnail.getLayoutParams().width = (int) ((screenWidth - (screenWidth * 0.065)) / count);
            binding.setLoaderModel(loderModel);
        }

    }
}
