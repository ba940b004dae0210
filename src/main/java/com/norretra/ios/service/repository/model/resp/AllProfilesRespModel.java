package com.norretra.ios.service.repository.model.resp;

/**
 * One profile type a new profile can take.
 */
public class AllProfilesRespModel {
    private final long id;
    private final String type;

    public AllProfilesRespModel(long id, String type) {
        this.id = id;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
