/*
 * Lists search results, each row bound to its ListRailsModel and position. A tap goes either to
 * the OpenPlaylistListener or to OnRailRowClick, depending on the result's item type. The results
 * list is read directly at bind and click time, so the caller must notify the adapter after
 * changing it.
 */
package app.rails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.OnRailRowClick;

import app.analytics.AudioPlayer;
import app.binding.ItemPlaylistSearchBinding;
import app.callback.OpenPlaylistListener;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchViewHolder> {
    private final List<ListRailsModel> results;
    private final Context context;
    private final OpenPlaylistListener callback;
    public SearchResultAdapter(List<ListRailsModel> results, Context context, OpenPlaylistListener callback) {
        this.results = results;
        final List<String> names = new ArrayList<>();
        this.context = context;
        this.callback = callback;

    }

    @Override
    public void onBindViewHolder(@NonNull SearchResultAdapter.SearchViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public SearchResultAdapter.SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPlaylistSearchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_playlist_search, parent, false);
        return new SearchResultAdapter.SearchViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {
        final ItemPlaylistSearchBinding binding;
        public SearchViewHolder(ItemPlaylistSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onItemClick(int i, View v) {
            // item type 21 opens the playlist directly
            if (results.get(i).getItemType() == 21) {
                // The player's playlist title is set before the callback is invoked.
                AudioPlayer.getInstance().setPlaylistTitle(results.get(i).getName());
                callback.openPlaylist(results.get(i).getId(), false,results.get(i).getName());
            } else {
                // All other item types go through the shared row handler, with "search" as the
                // source string.
                OnRailRowClick.onclick(results.get(i), false,context,"search");
            }
        }

        public void bind(final int i) {
            binding.setRails(results.get(i));
            // Only the last row gets false; for example, with 5 results, position 4 gets false and
            // positions 0 to 3 get true.
            binding.setVisible(i != (results.size() - 1));
            binding.setPosition(i);
            // The listener captures i from this bind, so it stays correct only while the list does
            // not change between binds.
            binding.toolbar.container.setOnClickListener((v)->onItemClick(i,v));
        }
    }
}
