/*
 * Immutable pair of a season id and a language id, both set once by the constructor.
 */
package com.norretra.ios.service.repository.model.req;

public class SeasonReqModel {


    private final long seasonId;

    private final long languageId;


    public SeasonReqModel(long seasonId, long languageId) {
        this.seasonId = seasonId;
        this.languageId = languageId;
    }
}
