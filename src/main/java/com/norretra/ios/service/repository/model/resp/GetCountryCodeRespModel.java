package com.norretra.ios.service.repository.model.resp;

/**
 * The country the server places the caller in.
 */
public class GetCountryCodeRespModel {
    private final String countryCode;

    public GetCountryCodeRespModel(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
