/*
 * Holds one subscription record that Gson parses from JSON, with each field bound to a JSON key
 * through @SerializedName. The @Parcel mark lets SubscriptionsRespModel$$Parcelable write and
 * rebuild it. All fields are boxed types except labelIndicatorId, so a key missing from the JSON
 * stays null and the Parcel wrapper keeps that null with its marker int, while labelIndicatorId
 * falls back to 0. Several flags have two getter and setter names bound to one field. The wrapper
 * uses both names, so renaming or merging them changes the parcel layout.
 */
package com.norretra.ios.service.repository.model.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

/**
 * No constructor is declared, so the implicit no-argument one exists; the Parcel wrapper's read
 * calls new SubscriptionsRespModel(), which would stop compiling if only a constructor with
 * parameters were added.
 */
@Parcel
public class SubscriptionsRespModel implements Serializable {

    @Expose
    @SerializedName("isActive")
    private Boolean isActive;

    @Expose
    @SerializedName("isAutoRenew")
    private Boolean isAutoRenew;

    @Expose
    @SerializedName("canDownload")
    private Boolean canDownload;

    @Expose
    @SerializedName("containAds")
    private Boolean containAds;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("isDefault")
    private Boolean isDefault;

    @Expose
    @SerializedName("details")
    private String details;

    @Expose
    @SerializedName("disclaimer")
    private String disclaimer;

    @Expose
    @SerializedName("isEarthLink")
    private Boolean isEarthlink;

    @Expose
    @SerializedName("endDate")
    private String endDate;

    @Expose
    @SerializedName("isHalaSat")
    private Boolean isHalaSat;

    @Expose
    @SerializedName("hasDiscount")
    private Boolean hasDiscount;

    @Expose
    @SerializedName("hasPromocode")
    private Boolean hasPromocode;

    @Expose
    @SerializedName("isHd")
    private Boolean isHd;

    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * A primitive long cannot be null: when absent from the JSON it stays 0, and the Parcel
     * wrapper writes it without a null marker.
     */
    @Expose
    @SerializedName("labelIndicatorId")
    private long labelIndicatorId;

    @Expose
    @SerializedName("maxConcurrentUsers")
    private Integer maxConcurrentUsers;

    @Expose
    @SerializedName("maxProfiles")
    private Integer maxProfiles;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("numberOfDevices")
    private Integer numberOfDevices;

    @Expose
    @SerializedName("isPaidWithApple")
    private Boolean isPaidWithApple;

    @Expose
    @SerializedName("period")
    private Integer period;

    @Expose
    @SerializedName("periodUnitType")
    private String periodUnitType;

    /**
     * Parceled with writeDouble after a presence marker, so null survives a round trip.
     */
    @Expose
    @SerializedName("price")
    private Double price;

    @Expose
    @SerializedName("priorityOrder")
    private Integer priorityOrder;

    @Expose
    @SerializedName("resolution")
    private Integer resolution;

    @Expose
    @SerializedName("isScopeSky")
    private Boolean isScopesky;

    @Expose
    @SerializedName("startDate")
    private String startDate;

    /**
     * Java serialization of this class also serializes this object, so whatever is assigned here
     * has to be Serializable for that to succeed; the Parcel wrapper handles it through
     * SubscriptionDetails$$Parcelable.
     */
    @Expose
    @SerializedName("subscriptionDetails")
    private SubscriptionDetails subscriptionDetails;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * getActive and getIsActive both return isActive; the Parcel wrapper writes through both
     * names, so the value appears twice in the parcel.
     */
    public Boolean getActive() {
        return isActive;
    }

    /**
     * Same field as getIsAutoRenew.
     */
    public Boolean getAutoRenew() {
        return isAutoRenew;
    }

    public Boolean getCanDownload() {
        return canDownload;
    }

    public Boolean getContainAds() {
        return containAds;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * getDefault and getIsDefault return the same isDefault field.
     */
    public Boolean getDefault() {
        return isDefault;
    }

    public String getDetails() {
        return details;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public Boolean getEarthlink() {
        return isEarthlink;
    }

    public String getEndDate() {
        return endDate;
    }

    public Boolean getHalaSat() {
        return isHalaSat;
    }

    public Boolean getHasDiscount() {
        return hasDiscount;
    }

    public Boolean getHasPromocode() {
        return hasPromocode;
    }

    /**
     * getHd and getIsHd both return isHd.
     */
    public Boolean getHd() {
        return isHd;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Boolean getIsAutoRenew() {
        return isAutoRenew;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public Boolean getIsHd() {
        return isHd;
    }

    public long getLabelIndicatorId() {
        return labelIndicatorId;
    }

    public Integer getMaxConcurrentUsers() {
        return maxConcurrentUsers;
    }

    public Integer getMaxProfiles() {
        return maxProfiles;
    }

    public String getName() {
        return name;
    }

    public Integer getNumberOfDevices() {
        return numberOfDevices;
    }

    /**
     * Returns the field bound to the JSON key isPaidWithApple.
     */
    public Boolean getPaidWithApple(){
        return isPaidWithApple;
    }

    public Integer getPeriod() {
        return period;
    }

    public String getPeriodUnitType() {
        return periodUnitType;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getPriorityOrder() {
        return priorityOrder;
    }

    public Integer getResolution() {
        return resolution;
    }

    /**
     * getScopesky and getScopsky, spelled differently, return the same isScopesky field, and the
     * wrapper writes through both.
     */
    public Boolean getScopesky() {
        return isScopesky;
    }

    public Boolean getScopsky() {
        return isScopesky;
    }

    public String getStartDate() {
        return startDate;
    }

    public SubscriptionDetails getSubscriptionDetails() {
        return subscriptionDetails;
    }

    public String getType() {
        return type;
    }

    /**
     * setActive and setIsActive assign the same field, so whichever runs last decides the stored
     * value.
     */
    public void setActive(Boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * Assigns the same field as setIsAutoRenew.
     */
    public void setAutoRenew(Boolean autoRenew) {
        isAutoRenew = autoRenew;
    }

    public void setCanDownload(Boolean canDownload) {
        this.canDownload = canDownload;
    }

    public void setContainAds(Boolean containAds) {
        this.containAds = containAds;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * setDefault and setIsDefault both assign isDefault.
     */
    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setEarthlink(Boolean earthlink) {
        isEarthlink = earthlink;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setHalaSat(Boolean halaSat) {
        isHalaSat = halaSat;
    }

    public void setHasDiscount(Boolean hasDiscount) {
        this.hasDiscount = hasDiscount;
    }

    public void setHasPromocode(Boolean hasPromocode) {
        this.hasPromocode = hasPromocode;
    }

    /**
     * setHd and setIsHd both assign isHd.
     */
    public void setHd(Boolean hd) {
        isHd = hd;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsAutoRenew(Boolean isAutoRenew) {
        this.isAutoRenew = isAutoRenew;
    }

    public void setIsDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public void setIsHd(Boolean isHd) {
        this.isHd = isHd;
    }

    public void setLabelIndicatorId(long labelIndicatorId) {
        this.labelIndicatorId = labelIndicatorId;
    }

    public void setMaxConcurrentUsers(Integer maxConcurrentUsers) {
        this.maxConcurrentUsers = maxConcurrentUsers;
    }

    public void setMaxProfiles(Integer maxProfiles) {
        this.maxProfiles = maxProfiles;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberOfDevices(Integer numberOfDevices) {
        this.numberOfDevices = numberOfDevices;
    }

    public void setPaidWithApple(Boolean paidWithApple) {
        isPaidWithApple = paidWithApple;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public void setPeriodUnitType(String periodUnitType) {
        this.periodUnitType = periodUnitType;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setPriorityOrder(Integer priorityOrder) {
        this.priorityOrder = priorityOrder;
    }

    public void setResolution(Integer resolution) {
        this.resolution = resolution;
    }

    public void setScopesky(Boolean scopesky) {
        isScopesky = scopesky;
    }

    /**
     * setScopsky and setScopesky both assign isScopesky; the wrapper's read calls setScopsky first
     * and setScopesky last.
     */
    public void setScopsky(Boolean scopesky) {
        isScopesky = scopesky;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSubscriptionDetails(SubscriptionDetails subscriptionDetails) {
        this.subscriptionDetails = subscriptionDetails;
    }

    public void setType(String type) {
        this.type = type;
    }

}
