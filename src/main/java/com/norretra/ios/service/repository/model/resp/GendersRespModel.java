package com.norretra.ios.service.repository.model.resp;

/**
 * One gender choice of the global configuration; it is cached as JSON and listed as given.
 */
public class GendersRespModel {
    private final long id;
    private final String name;

    public GendersRespModel(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
