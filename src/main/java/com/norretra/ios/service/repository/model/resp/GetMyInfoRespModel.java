package com.norretra.ios.service.repository.model.resp;

/**
 * The type Get my info resp model.
 */
public class GetMyInfoRespModel {
    /**
     * This class is not Serializable, unlike the detail models. All fields are final with no
     * setters, so the object is fixed once built.
     */
    private final String name;
    private final String surname;
    private final String email;
    private final long genderType;
    /**
     * dateOfBirth is kept as a String and never parsed here, so its format is whatever the caller
     * supplies. genderType gets no range check.
     */
    private final String dateOfBirth;

    /**
     * Instantiates a new get my info resp model object.
     *
     * @param name        the name
     * @param surname     the surname
     * @param email       the email
     * @param genderType  the gender type
     * @param dateOfBirth the date of birth
     */
    public GetMyInfoRespModel(String name, String surname, String email, long genderType, String dateOfBirth) {
        this.name = name;
        this.surname = surname;
        this.email = email;
        this.genderType = genderType;
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * Gets date of birth.
     *
     * @return the date of birth
     */
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * Gets email.
     *
     * @return the email
     */
    public String getEmail() {
        return email;
    }

    /**
     * Gets gender type.
     *
     * @return the gender type
     */
    public long getGenderType() {
        return genderType;
    }

    /**
     * Gets name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets surname.
     *
     * @return the surname
     */
    public String getSurname() {
        return surname;
    }
}
