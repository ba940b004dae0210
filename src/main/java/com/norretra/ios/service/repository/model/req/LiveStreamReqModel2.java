/*
 * Live stream request carrying only a language id and no paging values.
 */
package com.norretra.ios.service.repository.model.req;

public class LiveStreamReqModel2 {
    private final long languageId;

    public LiveStreamReqModel2(long languageId) {
        this.languageId = languageId;
    }

}
