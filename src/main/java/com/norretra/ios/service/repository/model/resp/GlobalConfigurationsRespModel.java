/*
 * Bundles the global app configuration for a client into one mutable object: lookup lists such as
 * genders, categories, label indicators and languages, version strings, subscription and payment
 * state, contact details, feature flags and advertisement media paths. A caller builds it in one
 * go through the all-argument constructor and can then change most values through setters. Getters
 * hand back the stored references directly. Three nested static types hold per-provider payment
 * gateway settings and are grouped under a nested payment holder, which is attached as a single
 * field. Apart from the VPN flag's null default, no getter or setter checks or transforms its
 * value.
 */
package com.norretra.ios.service.repository.model.resp;

import java.util.List;

public class GlobalConfigurationsRespModel {
    /**
     * Lists are kept by reference exactly as passed in, so later changes made to a list by whoever
     * else holds it show up here, and a null list stays null.
     */
    private List<GendersRespModel> genders;
    private List<CategoriesRespModel> categories;
    private List<LabelIndicatorsRespModel> labelIndicators;
    private List<LanguagesRespModel> languages;
    /**
     * Two getter/setter pairs, getLabelIds/setLabelIds and getLabeldIds/setLabeldIds, all read and
     * write this one field, so writing through either name changes what both getters return.
     */
    private List<Long> labeldIds;
    private String currentAppVersion;
    private String currentLanguageVersion;
    private String countryCode;
    /**
     * Primitive flags like this one default to false and can never be null, unlike the Boolean
     * wrapper fields further down.
     */
    private boolean isGenderAndBirthdateSelected;
    private String forceUpdateAppVersion;
    private String forceUpdateMusicAppVersion;
    /**
     * These five ids and codes are plain longs with no range check, and the class gives zero or
     * negative values no special meaning.
     */
    private long subscriptionId;
    private long tentimeExclusiveRailId;
    private long topHitsPlaylistId;
    private long priorityOrder;
    private long paymentMethodType;
    /**
     * The end date is held twice, as free text here and as a numeric timestamp on the next field.
     * The two are set independently and nothing keeps them in step, so a caller changing one must
     * also change the other to keep them agreeing.
     */
    private String subscriptionEndDate;
    private long subscriptionEndDateTimeStamp;
    /**
     * Any int the caller supplies is stored, and no 0 to 100 bound is enforced either on
     * construction or in the setter.
     */
    private int downloadPercentage;
    /**
     * Final and without a setter, so the value given to the constructor, possibly null, stays
     * fixed for the object's life.
     */
    private final Boolean isCanceled;
    /**
     * This and the other Boolean wrapper fields may hold null. Code that unboxes such a getter
     * result into a boolean throws NullPointerException when no value was supplied, and only
     * getEnableVpn substitutes a default.
     */
    private Boolean existRecentSearch;
    private Boolean canAddPlan;
    private Boolean canDownload;
    private Boolean canDownloadFree;
    /**
     * One holder for all provider gateway settings; it and each of its three slots may be null,
     * since no constructor here checks them.
     */
    private PaymentDetails paymentDetails;
    private String phoneNumber;
    private String emailAddress;
    private boolean skipVideoIntro;
    /**
     * Final with no setter, so the count passed to the constructor cannot be changed afterwards.
     */
    private final int profilesCount;
    private String defaultAdvertisementVideoPath;
    private String defaultAdvertisementAudioPath;
    /**
     * These capitalised field names differ from the lower-case constructor and setter parameters,
     * which is why those assignments need no this qualifier.
     */
    private String EmailOrPhoneNumber;
    private String MasterProfileName;
    /**
     * May be null after construction or after setEnableVpn(null); getEnableVpn turns that into
     * false the first time it is read.
     */
    private Boolean enableVpn;
    private String whatsAppNumber;
    private boolean isWhatsAppVerified;

    /**
     * Assigns every field from its positional argument, with no checks and no copies. Several
     * neighbouring parameters share a type, for instance the five longs from subscriptionId to
     * paymentMethodType, so swapped arguments compile without error and land in the wrong fields.
     * Keep the parameter order matched to the assignments when adding or removing a value.
     */
    public GlobalConfigurationsRespModel(List<GendersRespModel> genders, List<CategoriesRespModel> categories,
                                         List<LabelIndicatorsRespModel> labelIndicators,
                                         List<LanguagesRespModel> languages, List<Long> labeldIds,
                                         String currentAppVersion, String currentLanguageVersion,
                                         String countryCode, boolean isGenderAndBirthdateSelected,
                                         String forceUpdateAppVersion, String forceUpdateMusicAppVersion,
                                         long subscriptionId, long tentimeExclusiveRailId, long topHitsPlaylistId,
                                         long priorityOrder, long paymentMethodType,
                                         String subscriptionEndDate, long subscriptionEndDateTimeStamp,
                                         int downloadPercentage, Boolean isCanceled, Boolean existRecentSearch, Boolean canAddPlan, Boolean canDownload, Boolean canDownloadFree, PaymentDetails paymentDetails, String phoneNumber, String emailAddress, boolean skipVideoIntro, int profilesCount, String defaultAdvertisementVideoPath, String defaultAdvertisementAudioPath, String emailOrPhoneNumber, String masterProfileName, Boolean enableVpn, String whatsAppNumber, boolean isWhatsAppVerified) {
        this.genders = genders;
        this.categories = categories;
        this.labelIndicators = labelIndicators;
        this.languages = languages;
        this.labeldIds = labeldIds;
        this.currentAppVersion = currentAppVersion;
        this.currentLanguageVersion = currentLanguageVersion;
        this.countryCode = countryCode;
        this.isGenderAndBirthdateSelected = isGenderAndBirthdateSelected;
        this.forceUpdateAppVersion = forceUpdateAppVersion;
        this.forceUpdateMusicAppVersion = forceUpdateMusicAppVersion;
        this.subscriptionId = subscriptionId;
        this.tentimeExclusiveRailId = tentimeExclusiveRailId;
        this.topHitsPlaylistId = topHitsPlaylistId;
        this.priorityOrder = priorityOrder;
        this.paymentMethodType = paymentMethodType;
        this.subscriptionEndDate = subscriptionEndDate;
        this.subscriptionEndDateTimeStamp = subscriptionEndDateTimeStamp;
        this.downloadPercentage = downloadPercentage;
        this.isCanceled = isCanceled;
        this.existRecentSearch = existRecentSearch;
        this.canAddPlan = canAddPlan;
        this.canDownload = canDownload;
        this.canDownloadFree = canDownloadFree;
        this.paymentDetails = paymentDetails;
        this.phoneNumber = phoneNumber;
        this.emailAddress = emailAddress;
        this.skipVideoIntro = skipVideoIntro;
        this.profilesCount = profilesCount;
        this.defaultAdvertisementVideoPath = defaultAdvertisementVideoPath;
        this.defaultAdvertisementAudioPath = defaultAdvertisementAudioPath;
        EmailOrPhoneNumber = emailOrPhoneNumber;
        MasterProfileName = masterProfileName;
        this.enableVpn = enableVpn;
        this.whatsAppNumber = whatsAppNumber;
        this.isWhatsAppVerified = isWhatsAppVerified;
    }

    public Boolean getCanAddPlan() {
        return canAddPlan;
    }

    public Boolean getCanDownload() {
        return canDownload;
    }

    public Boolean getCanDownloadFree() {
        return canDownloadFree;
    }

    /**
     * Returns the Boolean as stored, so the caller gets null when none was passed to the
     * constructor.
     */
    public Boolean getCanceled() {
        return isCanceled;
    }

    public List<CategoriesRespModel> getCategories() {
        return categories;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrentAppVersion() {
        return currentAppVersion;
    }

    public String getCurrentLanguageVersion() {
        return currentLanguageVersion;
    }

    public String getDefaultAdvertisementAudioPath() {
        return defaultAdvertisementAudioPath;
    }

    public String getDefaultAdvertisementVideoPath() {
        return defaultAdvertisementVideoPath;
    }

    public int getDownloadPercentage() {
        return downloadPercentage;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getEmailOrPhoneNumber() {
        return EmailOrPhoneNumber;
    }

    /**
     * Lazily defaults a null VPN flag to false and writes that default back into the field, so
     * calling this getter changes the object. For example, if the object was built with enableVpn
     * null, the first call stores and returns false, and later calls skip the branch. After
     * setEnableVpn(true) it returns true. After setEnableVpn(null), the next call resets the field
     * to false again.
     */
    public Boolean getEnableVpn() {
        if (enableVpn == null) {
            enableVpn = false;
        }
        return enableVpn;
    }

    /**
     * Reads the same field as getRecentSearch, so the two getters always agree.
     */
    public Boolean getExistRecentSearch() {
        return existRecentSearch;
    }

    public String getForceUpdateAppVersion() {
        return forceUpdateAppVersion;
    }

    public String getForceUpdateMusicAppVersion() {
        return forceUpdateMusicAppVersion;
    }

    public List<GendersRespModel> getGenders() {
        return genders;
    }

    public List<Long> getLabelIds() {
        return labeldIds;
    }

    public List<LabelIndicatorsRespModel> getLabelIndicators() {
        return labelIndicators;
    }

    public List<Long> getLabeldIds() {
        return labeldIds;
    }

    public List<LanguagesRespModel> getLanguages() {
        return languages;
    }

    public String getMasterProfileName() {
        return MasterProfileName;
    }

    public PaymentDetails getPaymentDetails() {
        return paymentDetails;
    }

    public long getPaymentMethodType() {
        return paymentMethodType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public long getPriorityOrder() {
        return priorityOrder;
    }

    public int getProfilesCount() {
        return profilesCount;
    }

    public Boolean getRecentSearch() {
        return existRecentSearch;
    }

    public String getSubscriptionEndDate() {
        return subscriptionEndDate;
    }

    public long getSubscriptionEndDateTimeStamp() {
        return subscriptionEndDateTimeStamp;
    }

    public long getSubscriptionId() {
        return subscriptionId;
    }

    public long getTentimeExclusiveRailId() {
        return tentimeExclusiveRailId;
    }

    public long getTopHitsPlaylistId() {
        return topHitsPlaylistId;
    }

    public String getWhatsAppNumber() {
        return whatsAppNumber;
    }

    public boolean isGenderAndBirthdateSelected() {
        return isGenderAndBirthdateSelected;
    }

    public boolean isSkipVideoIntro() {
        return skipVideoIntro;
    }

    public boolean isWhatsAppVerified() {
        return isWhatsAppVerified;
    }

    public void setCanAddPlan(Boolean canAddPlan) {
        this.canAddPlan = canAddPlan;
    }

    public void setCanDownload(Boolean canDownload) {
        this.canDownload = canDownload;
    }

    public void setCanDownloadFree(Boolean canDownloadFree) {
        this.canDownloadFree = canDownloadFree;
    }

    public void setCategories(List<CategoriesRespModel> categories) {
        this.categories = categories;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrentAppVersion(String currentAppVersion) {
        this.currentAppVersion = currentAppVersion;
    }

    public void setCurrentLanguageVersion(String currentLanguageVersion) {
        this.currentLanguageVersion = currentLanguageVersion;
    }

    public void setDefaultAdvertisementAudioPath(String defaultAdvertisementAudioPath) {
        this.defaultAdvertisementAudioPath = defaultAdvertisementAudioPath;
    }

    public void setDefaultAdvertisementVideoPath(String defaultAdvertisementVideoPath) {
        this.defaultAdvertisementVideoPath = defaultAdvertisementVideoPath;
    }

    public void setDownloadPercentage(int downloadPercentage) {
        this.downloadPercentage = downloadPercentage;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setEmailOrPhoneNumber(String emailOrPhoneNumber) {
        EmailOrPhoneNumber = emailOrPhoneNumber;
    }

    public void setEnableVpn(Boolean enableVpn) {
        this.enableVpn = enableVpn;
    }

    public void setExistRecentSearch(Boolean existRecentSearch) {
        this.existRecentSearch = existRecentSearch;
    }

    public void setForceUpdateAppVersion(String forceUpdateAppVersion) {
        this.forceUpdateAppVersion = forceUpdateAppVersion;
    }

    public void setForceUpdateMusicAppVersion(String forceUpdateMusicAppVersion) {
        this.forceUpdateMusicAppVersion = forceUpdateMusicAppVersion;
    }

    public void setGenderAndBirthdateSelected(boolean genderAndBirthdateSelected) {
        isGenderAndBirthdateSelected = genderAndBirthdateSelected;
    }

    public void setGenders(List<GendersRespModel> genders) {
        this.genders = genders;
    }

    /**
     * Writes the same field as setLabeldIds; whichever of the two runs last decides the list both
     * label getters return.
     */
    public void setLabelIds(List<Long> labelIds) {
        this.labeldIds = labelIds;
    }

    public void setLabelIndicators(List<LabelIndicatorsRespModel> labelIndicators) {
        this.labelIndicators = labelIndicators;
    }

    public void setLabeldIds(List<Long> labeldIds) {
        this.labeldIds = labeldIds;
    }

    public void setLanguages(List<LanguagesRespModel> languages) {
        this.languages = languages;
    }

    public void setMasterProfileName(String masterProfileName) {
        MasterProfileName = masterProfileName;
    }

    public void setPaymentDetails(PaymentDetails paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    public void setPaymentMethodType(long paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPriorityOrder(long priorityOrder) {
        this.priorityOrder = priorityOrder;
    }

    /**
     * Writes the same field as setExistRecentSearch, so the last call of either one wins.
     */
    public void setRecentSearch(Boolean existRecentSearch) {
        this.existRecentSearch = existRecentSearch;
    }

    public void setSkipVideoIntro(boolean skipVideoIntro) {
        this.skipVideoIntro = skipVideoIntro;
    }

    public void setSubscriptionEndDate(String subscriptionEndDate) {
        this.subscriptionEndDate = subscriptionEndDate;
    }

    public void setSubscriptionEndDateTimeStamp(long subscriptionEndDateTimeStamp) {
        this.subscriptionEndDateTimeStamp = subscriptionEndDateTimeStamp;
    }

    public void setSubscriptionId(long subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setTentimeExclusiveRailId(long tentimeExclusiveRailId) {
        this.tentimeExclusiveRailId = tentimeExclusiveRailId;
    }

    public void setTopHitsPlaylistId(long topHitsPlaylistId) {
        this.topHitsPlaylistId = topHitsPlaylistId;
    }

    public void setWhatsAppNumber(String whatsAppNumber) {
        this.whatsAppNumber = whatsAppNumber;
    }

    public void setWhatsAppVerified(boolean whatsAppVerified) {
        isWhatsAppVerified = whatsAppVerified;
    }

    /**
     * Groups gateway settings for three payment providers in separate slots. Any slot can be null,
     * and the setters let a caller replace one provider's settings without touching the others.
     */
    public static class PaymentDetails {
        private BOBPaymentDetails bob;
        private AlAhliPaymentDetails alAhli;
        private ZainCashPaymentDetails zainCash;

        public PaymentDetails(BOBPaymentDetails bob, AlAhliPaymentDetails alAhli, ZainCashPaymentDetails zainCash) {
            this.bob = bob;
            this.alAhli = alAhli;
            this.zainCash = zainCash;
        }

        public AlAhliPaymentDetails getAlAhli() {
            return alAhli;
        }

        public BOBPaymentDetails getBob() {
            return bob;
        }

        public ZainCashPaymentDetails getZainCash() {
            return zainCash;
        }

        public void setAlAhli(AlAhliPaymentDetails alAhli) {
            this.alAhli = alAhli;
        }

        public void setBob(BOBPaymentDetails bob) {
            this.bob = bob;
        }

        public void setZainCash(ZainCashPaymentDetails zainCash) {
            this.zainCash = zainCash;
        }
    }

    /**
     * Minimal gateway settings: only an HTML URL string and a gateway host, both plain strings
     * with no format checks.
     */
    public static class ZainCashPaymentDetails {
        private String htmlUrl;
        private String gatewayHost;

        public ZainCashPaymentDetails(String htmlUrl, String gatewayHost) {
            this.htmlUrl = htmlUrl;
            this.gatewayHost = gatewayHost;
        }

        public String getGatewayHost() {
            return gatewayHost;
        }

        public String getHtmlUrl() {
            return htmlUrl;
        }

        public void setGatewayHost(String gatewayHost) {
            this.gatewayHost = gatewayHost;
        }

        public void setHtmlUrl(String htmlUrl) {
            this.htmlUrl = htmlUrl;
        }
    }

    /**
     * Gateway settings with a version, merchant id, host and HTML URL, plus a Boolean live flag.
     * As a static nested type it can be built without an outer instance, and every field can be
     * reassigned through its setter.
     */
    public static class AlAhliPaymentDetails {
        private String version;
        private String merchantId;
        private String gatewayHost;
        /**
         * A wrapper Boolean, so null is possible and distinct from false, and unboxing a null
         * getLive() result throws.
         */
        private Boolean live;
        private String htmlUrl;

        public AlAhliPaymentDetails(String version, String merchantId, String gatewayHost, Boolean live, String htmlUrl) {
            this.version = version;
            this.merchantId = merchantId;
            this.gatewayHost = gatewayHost;
            this.live = live;
            this.htmlUrl = htmlUrl;
        }

        public String getGatewayHost() {
            return gatewayHost;
        }

        public String getHtmlUrl() {
            return htmlUrl;
        }

        public Boolean getLive() {
            return live;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getVersion() {
            return version;
        }

        public void setGatewayHost(String gatewayHost) {
            this.gatewayHost = gatewayHost;
        }

        public void setHtmlUrl(String htmlUrl) {
            this.htmlUrl = htmlUrl;
        }

        public void setLive(Boolean live) {
            this.live = live;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * Same shape as the settings type above except that it has no live flag. The two share no
     * supertype, so code that handles both must treat them separately.
     */
    public static class BOBPaymentDetails {
        private String version;
        private String merchantId;
        private String gatewayHost;
        private String htmlUrl;

        public BOBPaymentDetails(String version, String merchantId, String gatewayHost, String htmlUrl) {
            this.version = version;
            this.merchantId = merchantId;
            this.gatewayHost = gatewayHost;
            this.htmlUrl = htmlUrl;
        }

        public String getGatewayHost() {
            return gatewayHost;
        }

        public String getHtmlUrl() {
            return htmlUrl;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getVersion() {
            return version;
        }

        public void setGatewayHost(String gatewayHost) {
            this.gatewayHost = gatewayHost;
        }

        public void setHtmlUrl(String htmlUrl) {
            this.htmlUrl = htmlUrl;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
