/*
 * Mutable request holding an MtvId, password, device token, name, device description and device
 * type, each with a getter and setter. Unlike most request models here, its fields are
 * package-private, capitalized and changeable after construction.
 */
package com.norretra.ios.service.repository.model.req;

public class MtvPasswordReqModel {
    /**
     * These fields are not private, so any class in this package can read or write them directly
     * without going through the setters.
     */
    String MtvId;
    String Password;
    String DeviceToken;
    String Name;
    String DeviceDescription;
    int DeviceType;

    /**
     * Assigns each capitalized field from its lower-case parameter. With no "this." prefix, only
     * the difference in case keeps each field apart from its parameter.
     */
    public MtvPasswordReqModel(String mtvId, String password, String deviceToken, String name, String deviceDescription, int deviceType) {
        MtvId = mtvId;
        Password = password;
        DeviceToken = deviceToken;
        Name = name;
        DeviceDescription = deviceDescription;
        DeviceType = deviceType;
    }

    public String getDeviceDescription() {
        return DeviceDescription;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public String getMtvId() {
        return MtvId;
    }

    public String getName() {
        return Name;
    }

    public String getPassword() {
        return Password;
    }

    public void setDeviceDescription(String deviceDescription) {
        DeviceDescription = deviceDescription;
    }

    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }

    public void setDeviceType(int deviceType) {
        DeviceType = deviceType;
    }

    public void setMtvId(String mtvId) {
        MtvId = mtvId;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
