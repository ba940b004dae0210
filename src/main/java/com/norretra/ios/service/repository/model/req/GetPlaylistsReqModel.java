package com.norretra.ios.service.repository.model.req;

/**
 * Asks for the user's playlists in a language.
 */
public class GetPlaylistsReqModel extends BaseReqModel {
    private final boolean isVideo;

    public GetPlaylistsReqModel(long languageId, boolean isVideo) {
        super(languageId);
        this.isVideo = isVideo;
    }
}
