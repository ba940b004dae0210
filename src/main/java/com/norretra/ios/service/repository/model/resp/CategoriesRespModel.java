package com.norretra.ios.service.repository.model.resp;

/**
 * One content category of the global configuration.
 */
public class CategoriesRespModel {
    private final long id;
    private final String name;

    public CategoriesRespModel(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
