/*
 * Send-code request: the constructor's id is stored in profileId, channel is kept as given, and
 * languageId goes to BaseReqModel.
 */
package com.norretra.ios.service.repository.model.req;

public class PasscodeSendCodeReqModel extends BaseReqModel {
    private long profileId;
    private int channel;

    public PasscodeSendCodeReqModel(long id, int channel, long languageId) {
        super(languageId);
        profileId = id;
        this.channel = channel;
    }
}
