/*
 * Immutable snapshot of account details: name, surname, password, email, gender type, date of
 * birth and language id, all set by one seven-argument constructor.
 */
package com.norretra.ios.service.repository.model.req;

public class UpdateUserInfoReqModel {

    private final String name;

    private final String surName;

    private final String password;

    private final String email;

    private final long genderType;

    /**
     * Kept as a String, so no date format is enforced here; whatever text the caller passes is
     * stored as is.
     */
    private final String dateOfBirth;

    private final long languageId;


    public UpdateUserInfoReqModel(String name,
                                  String surName,
                                  String password,
                                  String email,
                                  long genderType,
                                  String dateOfBirth,
                                  long languageId) {
        this.name = name;
        this.surName = surName;
        this.password = password;
        this.email = email;
        this.genderType = genderType;
        this.dateOfBirth = dateOfBirth;
        this.languageId = languageId;
    }
}
