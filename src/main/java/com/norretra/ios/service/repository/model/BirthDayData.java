/*
 * Mutable holder for a chosen gender and birthday, plus one flag for each that says whether it has
 * been selected. The flags are stored apart from the values, so nothing here keeps them in step:
 * setting a birthday does not set its flag.
 */
package com.norretra.ios.service.repository.model;

import java.util.Calendar;

public class BirthDayData {
    private int selectedGender;
    private Calendar selectedBirthday;
    private boolean isCalendarSelected;
    private boolean isGenderSelected;

    public BirthDayData(int selectedGender, Calendar selectedBirthday, boolean isCalendarSelected, boolean isGenderSelected) {
        this.selectedGender = selectedGender;
        // The Calendar reference is stored as passed, so later changes the caller makes to that
        // Calendar also show up here.
        this.selectedBirthday = selectedBirthday;
        this.isCalendarSelected = isCalendarSelected;
        this.isGenderSelected = isGenderSelected;
    }

    public Calendar getSelectedBirthday() {
        return selectedBirthday;
    }

    public int getSelectedGender() {
        return selectedGender;
    }

    public boolean isCalendarSelected() {
        return isCalendarSelected;
    }

    public boolean isGenderSelected() {
        return isGenderSelected;
    }

    public void setCalendarSelected(boolean calendarSelected) {
        isCalendarSelected = calendarSelected;
    }

    public void setGenderSelected(boolean genderSelected) {
        isGenderSelected = genderSelected;
    }

    public void setSelectedBirthday(Calendar selectedBirthday) {
        this.selectedBirthday = selectedBirthday;
    }

    public void setSelectedGender(int selectedGender) {
        this.selectedGender = selectedGender;
    }
}
