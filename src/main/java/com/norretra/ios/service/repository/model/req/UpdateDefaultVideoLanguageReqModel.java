/*
 * Immutable pair of a default video language value and a language id, both longs, so argument
 * order matters.
 */
package com.norretra.ios.service.repository.model.req;

public class UpdateDefaultVideoLanguageReqModel {

    private final long defaultVideoLanguage;

    private final long languageId;


    public UpdateDefaultVideoLanguageReqModel(long defaultVideoLanguage, long languageId) {
        this.defaultVideoLanguage = defaultVideoLanguage;
        this.languageId = languageId;
    }
}
