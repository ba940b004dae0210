/*
 * Backs a playlist-picker dialog through data binding. It exposes a loading flag, two label
 * strings read from resources, and an adapter over a list it owns. The list starts empty with the
 * spinner on. setPlaylist fills the list in place and turns the spinner off. Back goes to the
 * subclass and create goes to the CreateClickListener.
 */
package app.viewmodel3;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;

import app.callback.CreateClickListener;
import app.callback.OpenPlaylistListener;

import java.util.ArrayList;
import java.util.List;

import app.rails.PlaylistAdapter;

public abstract class PlaylistDialogViewModel {

    private final CreateClickListener playlistInterface;
    public final ObservableBoolean progressPlayList;
    public final ObservableField<String> addNewPlayList, title;
    public final List<PlaylistRespModel> playlists;
    public final PlaylistAdapter playlistAdapter;

    public PlaylistDialogViewModel(Context context, CreateClickListener playlistInterface, OpenPlaylistListener playlistListener) {
        this.playlistInterface = playlistInterface;
        progressPlayList = new ObservableBoolean(true);
        addNewPlayList = new ObservableField<>(context.getString(R.string.add_new_playlist));
        title = new ObservableField<>(context.getString(R.string.add_to_playlist));
        playlists = new ArrayList<>();
        // The adapter is given this same list object, so setPlaylist must mutate it in place
        // rather than swap it. Row menu clicks do nothing in this dialog.
        playlistAdapter = new PlaylistAdapter(playlists, playlistListener, context, false, null,false) {
            @Override
            protected void onPlaylistMenuClick(PlaylistRespModel playlist, int position) {

            }
        };
    }

    public void clickBack(View view) {
        onClickBack();
    }

    public abstract void onClickBack();

    public void createPlaylist(View view) {
        playlistInterface.onClickCreate();
    }

    /**
     * Clearing and then calling addAll keeps the list shared with the adapter. A null argument
     * throws only after the old rows are already cleared.
     */
    public void setPlaylist(List<PlaylistRespModel> playlistRespModel) {
        playlists.clear();
        playlists.addAll(playlistRespModel);
        playlistAdapter.notifyDataSetChanged();
        progressPlayList.set(false);
    }

}
