/*
 * Two callbacks: one takes an int id with a PlaylistRespModel, the other a boxed, possibly null
 * Long id with a flag and a tag.
 */
package app.callback;

import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;

public interface OpenPlaylistListener {
    void clickAndClose(int myId, PlaylistRespModel playlistRespModel);
    void openPlaylist(Long id, boolean favorite, String tag);
}
