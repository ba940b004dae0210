/*
 * Gson-mapped model of one rail from a response: each field is bound to a JSON key by
 * @SerializedName and marked @Expose, so Gson reads and writes it even when built to skip fields
 * without @Expose. A Rail holds its display flags, counts and the ListRailsModel entries in list,
 * and Recommendation gathers Rails in its rails list. Fields absent from the JSON keep Java
 * defaults: null for the strings, the list and isCarousel, zero for the numbers and false for the
 * primitive booleans.
 */
package com.norretra.ios.service.repository.model.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Rail {
    /**
     * Each JSON key matches its field name exactly, prefixes such as is included, so the JSON keys
     * and the Java fields line up one to one.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("displayOrder")
    @Expose
    private int displayOrder;
    @SerializedName("isCircular")
    @Expose
    private boolean isCircular;
    @SerializedName("itemType")
    @Expose
    private int itemType;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("isTentimeOriginal")
    @Expose
    private boolean isTentimeOriginal;
    @SerializedName("numberOfItems")
    @Expose
    private long numberOfItems;
    @SerializedName("backgroundThumbnail")
    @Expose
    private String backgroundThumbnail;
    @SerializedName("list")
    @Expose
    private List<ListRailsModel> list = null;
    @SerializedName("isContinueWatching")
    @Expose
    private boolean isContinueWatching;
    @SerializedName("isPortraitShape")
    @Expose
    private boolean isPortraitShape;
    @SerializedName("isCarousel")
    @Expose
    private Boolean isCarousel;
    @SerializedName("isLandscapeShape")
    @Expose
    private boolean isLandscapeShape;
    @SerializedName("getToMeIn")
    @Expose
    private long getToMeIn;
    @SerializedName("isSquareShape")
    @Expose
    private boolean isSquareShape;
    @SerializedName("isMusic")
    @Expose
    private boolean isMusic;
    @SerializedName("total")
    @Expose
    private long total;
    @SerializedName("numberOfItemsView")
    @Expose
    private long numberOfItemsView;

    public String getBackgroundThumbnail() {
        return backgroundThumbnail;
    }

    /**
     * Reads the same field as getIsCarousel; either name can return null.
     */
    public Boolean getCarousel() {
        return isCarousel;
    }

    public String getDescription() {
        return description;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public long getGetToMeIn() {
        return getToMeIn;
    }

    public long getId() {
        return id;
    }

    public Boolean getIsCarousel() {
        return isCarousel;
    }

    public int getItemType() {
        return itemType;
    }

    public List<ListRailsModel> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public long getNumberOfItems() {
        return numberOfItems;
    }

    public long getNumberOfItemsView() {
        return numberOfItemsView;
    }

    public long getTotal() {
        return total;
    }

    /**
     * Tests only for null, so an empty string from the JSON still counts as having a background.
     */
    public boolean haveBackGround() {
        return backgroundThumbnail != null;
    }

    /**
     * Like haveBackGround, checks null only; a description of "" returns true.
     */
    public boolean haveDescription() {
        return description != null;
    }

    public boolean isCircular() {
        return isCircular;
    }

    public boolean isContinueWatching() {
        return isContinueWatching;
    }

    public boolean isLandscapeShape() {
        return isLandscapeShape;
    }

    public boolean isMusic() {
        return isMusic;
    }

    public boolean isPortraitShape() {
        return isPortraitShape;
    }

    public boolean isSquareShape() {
        return isSquareShape;
    }

    public boolean isTentimeOriginal() {
        return isTentimeOriginal;
    }

    public void setBackgroundThumbnail(String backgroundThumbnail) {
        this.backgroundThumbnail = backgroundThumbnail;
    }

    /**
     * Writes the same field as setIsCarousel, so whichever of the two runs last decides the value.
     */
    public void setCarousel(Boolean carousel) {
        isCarousel = carousel;
    }

    public void setCircular(boolean circular) {
        isCircular = circular;
    }

    public void setContinueWatching(boolean continueWatching) {
        isContinueWatching = continueWatching;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setGetToMeIn(long getToMeIn) {
        this.getToMeIn = getToMeIn;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsCarousel(Boolean isCarousel) {
        this.isCarousel = isCarousel;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLandscapeShape(boolean landscapeShape) {
        isLandscapeShape = landscapeShape;
    }

    /**
     * Stores the caller's list reference as given, so the rail and the caller share the same list
     * object.
     */
    public void setList(List<ListRailsModel> list) {
        this.list = list;
    }

    public void setMusic(boolean music) {
        isMusic = music;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberOfItems(long numberOfItems) {
        this.numberOfItems = numberOfItems;
    }

    public void setNumberOfItemsView(long numberOfItemsView) {
        this.numberOfItemsView = numberOfItemsView;
    }

    public void setPortraitShape(boolean portraitShape) {
        isPortraitShape = portraitShape;
    }

    public void setSquareShape(boolean squareShape) {
        isSquareShape = squareShape;
    }

    public void setTentimeOriginal(boolean tentimeOriginal) {
        isTentimeOriginal = tentimeOriginal;
    }

    public void setTotal(long total) {
        this.total = total;
    }


}
