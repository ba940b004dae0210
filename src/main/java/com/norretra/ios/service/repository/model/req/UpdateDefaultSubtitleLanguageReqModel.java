/*
 * Immutable pair of a default subtitle language value and a language id, both longs, so argument
 * order must be kept by hand.
 */
package com.norretra.ios.service.repository.model.req;

public class UpdateDefaultSubtitleLanguageReqModel {

    private final long defaultSubtitleLanguage;

    private final long languageId;


    public UpdateDefaultSubtitleLanguageReqModel(long defaultSubtitleLanguage, long languageId) {
        this.defaultSubtitleLanguage = defaultSubtitleLanguage;
        this.languageId = languageId;
    }
}
