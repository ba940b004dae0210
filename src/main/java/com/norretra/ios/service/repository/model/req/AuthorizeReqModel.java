/*
 * Immutable holder of the three strings CID, CS and AN, stored as given in final fields that have
 * no getters.
 */
package com.norretra.ios.service.repository.model.req;

public class AuthorizeReqModel {

    private final String CID;
    private final String CS;
    private final String AN;

    public AuthorizeReqModel(String CID, String CS, String AN) {
        this.CID = CID;
        this.CS = CS;
        this.AN = AN;
    }
}
