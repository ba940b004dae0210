/*
 * Immutable holder of a WhatsApp number, a language id and a password; the fields are final, set
 * once in the constructor and have no getters.
 */
package com.norretra.ios.service.repository.model.req;

public class AddWhatsAppReqModel {
    private final String whatsAppNumber;
    private final long languageId;
    private final String password;

    public AddWhatsAppReqModel(String whatsAppNumber, long languageId, String password) {
        this.whatsAppNumber = whatsAppNumber;
        this.languageId = languageId;
        this.password = password;
    }
}
