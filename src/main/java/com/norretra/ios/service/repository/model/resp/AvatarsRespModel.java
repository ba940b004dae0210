package com.norretra.ios.service.repository.model.resp;

/**
 * One avatar picture a profile can use; its id goes into the profile requests as avatarId.
 */
public class AvatarsRespModel {
    private final long id;
    private final String thumbnail;

    public AvatarsRespModel(long id, String thumbnail) {
        this.id = id;
        this.thumbnail = thumbnail;
    }

    public long getId() {
        return id;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
