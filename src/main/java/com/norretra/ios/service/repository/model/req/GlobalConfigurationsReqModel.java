/*
 * Request for global configuration data. Six boolean flags choose which groups to ask for:
 * genders, categories, languages, country code, subscription info and payment details. It also
 * carries a device token and three further flags, and the language id is passed to BaseReqModel.
 */
package com.norretra.ios.service.repository.model.req;

public class GlobalConfigurationsReqModel extends BaseReqModel {

    final boolean getGenders;
    final boolean getCategories;
    final boolean getLanguages;
    final boolean getCountryCode;
    final boolean getSubscriptionInfo;
    final boolean getPaymentDetails;

    final int deviceType;
    final String deviceToken;
    /**
     * isEarthLink comes from a Boolean parameter and can hold null. isScopeSky and isHalaSat are
     * boxed from primitive parameters, so they are never null.
     */
    final Boolean isEarthLink;
    final Boolean isScopeSky;
    final Boolean isHalaSat;

    public GlobalConfigurationsReqModel(long languageId, boolean getGenders, boolean getCategories, boolean getLanguages,
                                        boolean getCountryCode, boolean getSubscriptionInfo, boolean getPaymentDetails, String deviceToken,
                                        Boolean isEarthLink, boolean isScopeSky, boolean isHalaSat) {
        super(languageId);
        this.getGenders = getGenders;
        this.getCategories = getCategories;
        this.getLanguages = getLanguages;
        this.getCountryCode = getCountryCode;
        this.getSubscriptionInfo = getSubscriptionInfo;
        this.getPaymentDetails = getPaymentDetails;
        // deviceType is always set to 3, and no constructor parameter can change it.
        this.deviceType = 3;
        this.deviceToken = deviceToken;
        this.isEarthLink = isEarthLink;
        this.isScopeSky = isScopeSky;
        this.isHalaSat = isHalaSat;
    }
}
