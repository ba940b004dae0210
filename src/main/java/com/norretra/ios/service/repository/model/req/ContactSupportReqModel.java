/*
 * Immutable holder of a name, an email and a message, with the BaseReqModel language id; none is
 * validated, so empty or null values are stored.
 */
package com.norretra.ios.service.repository.model.req;

public class ContactSupportReqModel extends BaseReqModel {
    private final String name;
    private final String email;
    private final String message;

    public ContactSupportReqModel(long languageId, String name, String email, String message) {
        super(languageId);
        this.name = name;
        this.email = email;
        this.message = message;
    }
}
