// Stand-in for the app's backend API: the download rights check (v2/downloads/download for videos and for music); the files themselves are the media files DetailEndpoints serves.
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Answers a download request (DownloadReqModel: movieId, episodeId or songId, isVideo) for the
 * session's account: a title the catalogue doesn't hold answers 404; the account may download a
 * free title, and any title it may watch while it has a subscription; otherwise 403.
 */
public class DownloadEndpoints {

    private final ApiServer server;

    public DownloadEndpoints(ApiServer server) {
        this.server = server;
    }

    public void register() {
        server.handle("/securedapp/api/v2/downloads/download", this::download);
        server.handle("/musicsecuredapp/api/v2/downloads/download", this::download);
    }

    JsonElement download(ApiCall call) throws ApiError {
        DataStore.Account account = server.data().accountByToken(call.tk);
        if (account == null) {
            throw ApiError.sessionLost();
        }
        long id = call.number("movieId", 0);
        if (id == 0) id = call.number("episodeId", 0);
        if (id == 0) id = call.number("songId", 0);
        Catalogue.Item item = server.data().catalogue.item(id);
        if (item == null) {
            throw new ApiError(404, "Not found");
        }
        if (!item.free && !(Catalogue.canWatch(item, account) && account.subscriptionId != 0)) {
            throw new ApiError(403, "Subscribe to download this title");
        }
        return new JsonObject();
    }
}
