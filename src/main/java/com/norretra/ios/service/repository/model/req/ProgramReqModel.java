/*
 * Request carrying a start date String, a language id and, optionally, a live streaming id.
 */
package com.norretra.ios.service.repository.model.req;

public class ProgramReqModel {
    private String startDate;
    private long languageId;
    private long liveStreamingId;

    /**
     * The two-argument form leaves liveStreamingId at 0; use the three-argument form to name a
     * stream.
     */
    public ProgramReqModel(String startDate, long languageId) {
        this.startDate = startDate;
        this.languageId = languageId;
    }

    public ProgramReqModel(String startDate, long languageId, long liveStreamingId) {
        this.startDate = startDate;
        this.languageId = languageId;
        this.liveStreamingId = liveStreamingId;
    }
}
