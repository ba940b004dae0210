/*
 * Same shape as PasscodeSendCodeReqModel, but the id is stored as accountId; languageId goes to
 * BaseReqModel.
 */
package com.norretra.ios.service.repository.model.req;

public class PasswordSendCodeReqModel extends BaseReqModel {

    private long accountId;
    private int channel;

    public PasswordSendCodeReqModel(long id, int channel, long languageId) {
        super(languageId);
        accountId = id;
        this.channel = channel;
    }
}
