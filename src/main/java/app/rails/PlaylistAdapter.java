/*
 * Lists playlists and routes taps to the handlers given at construction: an OpenPlaylistListener
 * for opening or choosing a playlist, and the abstract onPlaylistMenuClick that subclasses
 * implement for the dots menu. swipeEnabled decides what a tap on a row does. showDots decides
 * whether the thumbnail shows a dots icon and, in swipe mode, whether it opens the menu. The
 * adapter passes itself to each binding as the CreatePlaylistListener view model.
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
import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

import app.binding.ItemPlaylistBinding;
import app.callback.CreatePlaylistListener;
import app.callback.OpenPlaylistListener;

import java.util.ArrayList;
import java.util.List;

public abstract class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> implements CreatePlaylistListener {
    private final List<PlaylistRespModel> playlists;
    private final List<SwipeHorizontalMenuLayout> swipeLayouts;
    private final boolean swipeEnabled;
    private final OpenPlaylistListener listener;
    private final CreatePlaylistListener menuListener;
    private final boolean showDots;
    public PlaylistAdapter(final List<PlaylistRespModel> playlists, final OpenPlaylistListener listener, final Context context, boolean swipeEnabled, CreatePlaylistListener menuListener, boolean showDots) {
        this.playlists = playlists;
        this.showDots = showDots;
        swipeLayouts = new ArrayList<>();
        this.swipeEnabled = swipeEnabled;
        this.listener = listener;
        this.menuListener = menuListener;

    }

    @Override
    public void onBindViewHolder(@NonNull PlaylistAdapter.PlaylistViewHolder holder, int position) {
        // Passes this adapter as the row's CreatePlaylistListener.
        holder.bind(position, this);
    }

    /**
     * Called with the playlist and its position when the thumbnail is tapped in swipe mode with
     * showDots on.
     */
    protected abstract void onPlaylistMenuClick(PlaylistRespModel playlist, int position);


    @NonNull
    @Override
    public PlaylistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPlaylistBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_playlist, parent, false);
        return new PlaylistViewHolder(binding);
    }


    @Override
    public int getItemCount() {
        return playlists.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder {
        final ItemPlaylistBinding binding;
        public PlaylistViewHolder(ItemPlaylistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onRemoveClick(int i, View view) {
            // Hands both the index and the model to clickAndClose.
            listener.clickAndClose(i, playlists.get(i));
        }

        private void onOpenClick(int i, View view) {
            // Opens by id and name, always with false as the second argument.
            listener.openPlaylist(playlists.get(i).getId(), false, playlists.get(i).getName());
        }

        private void onMenuClick(int i, View view) {
            onPlaylistMenuClick(playlists.get(i),i);
        }

        public void bind(final int position, CreatePlaylistListener create) {
            if (showDots)binding.includedBinding.thumbnail.setImageResource(R.drawable.ic_3_dots_vertical);
            binding.setPlaylist(playlists.get(position));
            binding.setViewModel(create);
            binding.setIsPlaying(true);
            binding.setIndex(position);
            // Without swipe, a tap on a row goes to clickAndClose; with swipe, a tap opens the
            // playlist.
            if (!swipeEnabled) {
                binding.includedBinding.container.setOnClickListener(v -> onRemoveClick(position, v));
            } else {
                binding.includedBinding.container.setOnClickListener(v -> onOpenClick(position, v));
                // The thumbnail gets a menu listener only in swipe mode with dots shown.
                if (!showDots) return;
                binding.includedBinding.thumbnail.setOnClickListener(v -> onMenuClick(position, v));
            }
        }
    }
}
