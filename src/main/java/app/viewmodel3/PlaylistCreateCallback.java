package app.viewmodel3;

import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;

import app.callback.ResponseListener;

/**
 * Translates create-playlist responses into UI events for the list screen.
 *
 * <p>Successful creation sends the created item back to the fragment.</p>
 */
class PlaylistCreateCallback implements ResponseListener<PlaylistRespModel> {

    /** Holds update callback state shared with the parent screen. */
    final PlaylistViewModel viewModel;

    PlaylistCreateCallback(PlaylistViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** Reset the loading state and surface the error dialog when the create request fails. */
    @Override
    public void onError(int errorResId) {
        viewModel.setLoading(false);
        // A failure posts the same dialog action 2 as a success, so the editor closes either way.
        // No retry is offered.
        viewModel.showErrorResource(errorResId);
        viewModel.postDialog(2,false);
    }

    /** Forward the created playlist to the list screen along with the saved position. */
    @Override
    public void onSuccess(PlaylistRespModel createdPlaylist) {
        // False marks a new playlist, as opposed to true for a rename.
        viewModel.postPlaylistEvent(createdPlaylist, false, viewModel.savedPosition);
        viewModel.setLoading(false);
        viewModel.postDialog(2,false);
    }
}
