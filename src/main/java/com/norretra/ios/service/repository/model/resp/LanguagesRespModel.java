package com.norretra.ios.service.repository.model.resp;

/**
 * One language the app offers: its id is sent back as languageId, its name is shown.
 */
public class LanguagesRespModel {
    private final long id;
    private final String name;

    public LanguagesRespModel(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
