/*
 * Seven callbacks. Two match OpenPlaylistListener's signatures, and the rest cover confirm,
 * create, index change, moving an item to a position, and clear.
 */
package app.callback;

import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;

public interface PlaylistEventListener {
    void clickAndClose(int id, PlaylistRespModel data);
    void openPlaylist(Long id, boolean favorite, String from);
    void confirm(String from);
    void onClickCreate();
    void onIndexChanged(int id);
    void onItemMoved(long itemId, int toPosition);
    void onCleared();
}
