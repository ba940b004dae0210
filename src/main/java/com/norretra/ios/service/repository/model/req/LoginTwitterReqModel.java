/*
 * Immutable request carrying a twitter token, account details (email, password, phone, name,
 * surname, gender and date of birth), a device token, description and type, and a language id.
 */
package com.norretra.ios.service.repository.model.req;

public class LoginTwitterReqModel {

    private final String email;
    private final long gender;
    private final String twitterToken;
    private final String password;
    private final String deviceToken;
    private final String phone;
    private final String name;
    private final String surname;
    private final String deviceDescription;
    private final long deviveType;
    /**
     * dateOfBirth is kept as a plain String, and no format or null check is applied here.
     */
    private final String dateOfBirth;
    private final long languageId;

    /**
     * All twelve values are positional and seven of them are Strings, so swapping two of them
     * still compiles.
     */
    public LoginTwitterReqModel(String email, long gender, String twitterToken, String password, String deviceToken, String phone, String name, String surname, String deviceDescription, long deviveType, String dateOfBirth, long languageId) {
        this.email = email;
        this.gender = gender;
        this.twitterToken = twitterToken;
        this.password = password;
        this.deviceToken = deviceToken;
        this.phone = phone;
        this.name = name;
        this.surname = surname;
        this.deviceDescription = deviceDescription;
        this.deviveType = deviveType;
        this.dateOfBirth = dateOfBirth;
        this.languageId = languageId;
    }
}
