/*
 * Immutable request to add or remove a listened music entry, with an elapsed time, a second id and
 * a type code.
 */
package com.norretra.ios.service.repository.model.req;

public class ListenedMusicAddRemoveReqModel {
    private final long musicId;
    private final boolean remove;
    private final long languageId;
    private final long elapsedTime;
    private final long id;
    private final boolean IsVideoClip;
    private final int type;

    /**
     * The parameter order differs from the field order: type comes before isVideoClip.
     */
    public ListenedMusicAddRemoveReqModel(long musicId, boolean remove, long languageId, long elapsedTime, long id, int type, boolean isVideoClip) {
        this.musicId = musicId;
        this.remove = remove;
        this.languageId = languageId;
        this.elapsedTime = elapsedTime;
        this.id = id;
        IsVideoClip = isVideoClip;
        this.type = type;
    }
}
