/*
 * Holds one global phone number and a list of local numbers. The fields are package-private, so
 * classes in this package can set them directly as well as through the setters.
 */
package com.norretra.ios.service.repository.model.resp;

import java.util.List;

public class ContactNumberResp {
    String globalPhoneNumber;
    List<String> localPhoneNumbers;

    public String getGlobalPhoneNumber() {
        return globalPhoneNumber;
    }

    public List<String> getLocalPhoneNumbers() {
        return localPhoneNumbers;
    }

    public void setGlobalPhoneNumber(String globalPhoneNumber) {
        this.globalPhoneNumber = globalPhoneNumber;
    }

    public void setLocalPhoneNumbers(List<String> localPhoneNumbers) {
        this.localPhoneNumbers = localPhoneNumbers;
    }
}
