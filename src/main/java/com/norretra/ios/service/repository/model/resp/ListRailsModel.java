/*
 * Carries one content item as a plain data object. Gson fills most fields from the JSON keys named
 * in @SerializedName, and Serializable allows Java serialization. ListRailsModel$$Parcelable
 * copies the fields through these getters and setters to move the object across an Android Parcel.
 * Only getHasLimitedEpisodes does more than read or assign its field. Several JSON keys differ
 * from the field names, and some accessor pairs share one field, so a change to a field means
 * checking its key, its aliases and the parcel order together.
 */
package com.norretra.ios.service.repository.model.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norretra.ios.service.repository.model.resp.program.Epg;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ListRailsModel implements Serializable {
    /**
     * A primitive boolean stays false when the JSON lacks the key, so false and absent cannot be
     * told apart. The parcel converter writes it as 1 or 0 with no null marker.
     */
    @SerializedName("canDownload")
    @Expose
    private boolean canDownload;


    @SerializedName("actors")
    @Expose
    private String actors;
    /**
     * Wrapper Booleans like this one stay null when the key is missing. The parcel converter keeps
     * that null by writing -1 and reading it back as null.
     */
    @SerializedName("addedToList")
    @Expose
    private Boolean addedToList;
    /**
     * getCategories returns this list itself, not a copy.
     */
    @SerializedName("categories")
    @Expose
    private List<String> categories;
    @SerializedName("categoryId")
    @Expose
    private Integer categoryId;
    @SerializedName("circularThumbnail")
    @Expose
    private String circularThumbnail;
    /**
     * Primitive long fields like this hold 0 when the key is missing, so 0 cannot be told apart
     * from absent. The converter writes them with no null marker.
     */
    @SerializedName("concertTicketsEndDateTimeStamp")
    @Expose
    private long concertTicketsEndDateTimeStamp;
    @SerializedName("contentExpiryDate")
    @Expose
    private long contentExpiryDate;
    @SerializedName("defaultThumbnail")
    @Expose
    private String defaultThumbnail;
    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("endDateTimeStamp")
    @Expose
    private long endDateTimeStamp;
    @SerializedName("endDateUtc")
    @Expose
    private long endDateUtc;
    @SerializedName("episodeCount")
    @Expose
    private long episodeCount;
    @SerializedName("hasLimitedEpisodes")
    @Expose
    private Boolean hasLimitedEpisodes;
    @SerializedName("hasLimitedMinutes")
    @Expose
    private Boolean hasLimitedMinutes;
    @SerializedName("hasTicket")
    @Expose
    private boolean hasTicket;
    @SerializedName("hideDownload")
    @Expose
    private Boolean hideDownload;
    @SerializedName("id")
    @Expose
    private long id;
    /**
     * Filled from the JSON key isFree, but reached through getFree and setFree.
     */
    @SerializedName("isFree")
    @Expose
    private Boolean isFree;
    /**
     * Accessed through isLiveEnded and setLiveEnded, and parcelled as 1 or 0.
     */
    @SerializedName("isLiveEnded")
    @Expose
    private boolean isLiveEnded;
    private Boolean isPrimary;

    @SerializedName("isRated")
    @Expose
    private boolean isRated;
    @SerializedName("isReminderSet")
    @Expose
    private boolean isReminderSet;
    /**
     * Reached through both getIsTentimeOriginal/setIsTentimeOriginal and
     * getTentimeOriginal/setTentimeOriginal. The parcel converter uses both pairs, so this one
     * value fills two slots in the stream.
     */
    @SerializedName("isTentimeOriginal")
    @Expose
    private Boolean isTentimeOriginal;


    /**
     * Has a getter but no setter, so only Gson, which sets fields by reflection, fills it. It is
     * separate from labelId.
     */
    @SerializedName("labelIndicatorId")
    @Expose
    private long labelIndicatorId;
    @SerializedName("landscapeThumbnail")
    @Expose
    private String landscapeThumbnail;
    @SerializedName("lifeCycle")
    @Expose
    private int lifeCycle;
    @SerializedName("liked")
    @Expose
    private Boolean liked;
    @SerializedName("liveConcertEndDateTimeStamp")
    @Expose
    private long liveConcertEndDateTimeStamp;
    @SerializedName("liveConcertStartDateTimeStamp")
    @Expose
    private long liveConcertStartDateTimeStamp;

    @SerializedName("liveStreamingId")
    @Expose
    private long liveStreamingId;
    @SerializedName("logoThumbnail")
    @Expose
    private String logoThumbnail;
    /**
     * The JSON key is mp3Path, while the field and its accessors use the name mp3Url.
     */
    @SerializedName("mp3Path")
    @Expose
    private String mp3Url;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("portraitThumbnail")
    @Expose
    private String portraitThumbnail;




    @SerializedName("rating")
    @Expose
    private String rating;



    @SerializedName("seasonCount")
    @Expose
    private long seasonCount;
    @SerializedName("singers")
    @Expose
    private String singers;
    @SerializedName("squareThumbnail")
    @Expose
    private String squareThumbnail;


    @SerializedName("startDateUtc")
    @Expose
    private long startDateUtc;
    @SerializedName("streamingUrl")
    @Expose
    private String streamingUrl;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("watermarkThumbnail")
    @Expose
    private String watermarkThumbnail;


    /**
     * Starts as null, so a missing key leaves no list at all rather than an empty one. The
     * converter writes that as -1.
     */
    @SerializedName("trailers")
    @Expose
    private List<Trailer> trailers = null;
    /**
     * Same as trailers. Null and an empty list stay distinct through a parcel, since the empty
     * list is written with a count of 0.
     */
    @SerializedName("singersList")
    @Expose
    private List<Singers> singersList = null;
    /**
     * Returned by both getVideo and getDetails and assigned by both setVideo and setDetails.
     * Whichever setter runs last decides the value.
     */
    @SerializedName("video")
    @Expose
    private VideoRespModel video;
    @SerializedName("epg")
    @Expose
    private Epg epg;
    /**
     * Filled from the JSON key releaseYear, and stays null when that key is missing.
     */
    @SerializedName("releaseYear")
    @Expose
    private Long year;
    @SerializedName("labelId")
    @Expose
    private Long labelId;

    /**
     * Has no JSON annotation. It changes only through setChecked or reflection, and it is carried
     * across a Parcel as 1 or 0.
     */
    private boolean isChecked;
    /**
     * Filled from the JSON key mp3Resolution, and parcelled by Java serialization.
     */
    @SerializedName("mp3Resolution")
    @Expose
    private ResolutionRespModel resolution;
    /**
     * A new instance starts at 0. setDuration(null), which the parcel converter calls on a -1
     * marker, makes it null, so a caller that unboxes getDuration must allow for null.
     */
    @SerializedName("duration")
    @Expose
    private Integer duration = 0;
    /**
     * Like duration, starts at 0 but becomes null through setElapsedTime(null).
     */
    @SerializedName("elapsedTime")
    @Expose
    private Integer elapsedTime = 0;
    @SerializedName("total")
    @Expose
    private long total;
    @SerializedName("startDateTimeStamp")
    @Expose
    private long startDateTimeStamp;
    @SerializedName("itemType")
    @Expose
    private Integer itemType;
    /**
     * Has no JSON annotation, so it changes only through setCountry or reflection, such as the
     * parcel converter's read.
     */
    private String country;
    /**
     * Starts non-null on a new instance, so getAlbumName returns a string until a setter call or a
     * JSON value replaces it.
     */
    @SerializedName("albumName")
    @Expose
    private String albumName=" ";
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("disliked")
    @Expose
    private Boolean disliked;
    private String localUrl="";

    @SerializedName("canWatch")
    @Expose
    private Boolean canWatch;

    /**
     * Like country, has no JSON annotation and is carried across a Parcel through its getter and
     * setter.
     */
    private String biography;

    public String getActors() {
        return actors;
    }

    public Boolean getAddedToList() {
        return addedToList;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getBiography() {
        return biography;
    }

    public Boolean getCanWatch() {
        return canWatch;
    }

    public List<String> getCategories() {
        return categories;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getCircularThumbnail() {
        return circularThumbnail;
    }

    public long getConcertTicketsEndDateTimeStamp() {
        return concertTicketsEndDateTimeStamp;
    }

    public long getContentExpiryDate() {
        return contentExpiryDate;
    }

    public String getCountry() {
        return country;
    }

    public String getDefaultThumbnail() {
        return defaultThumbnail;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the video field, the same object getVideo returns.
     */
    public VideoRespModel getDetails() {
        return video;
    }

    public Boolean getDisliked() {
        return disliked;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getElapsedTime() {
        return elapsedTime;
    }

    public long getEndDateTimeStamp() {
        return endDateTimeStamp;
    }

    public long getEndDateUtc() {
        return endDateUtc;
    }

    public Epg getEpg() {
        return epg;
    }

    public long getEpisodeCount() {
        return episodeCount;
    }

    /**
     * Reads isFree, the field filled from the JSON key isFree.
     */
    public Boolean getFree() {
        return isFree;
    }

    /**
     * Replaces a null field with false before returning, so it never returns null, and calling it
     * changes the model. Example: the JSON omits the key, so the field is null. The first call
     * stores and returns false. A later setHasLimitedEpisodes(null) makes the field null again
     * until the next call.
     */
    public Boolean getHasLimitedEpisodes() {
        if(hasLimitedEpisodes== null)
            hasLimitedEpisodes=false;
        return hasLimitedEpisodes;
    }

    public Boolean getHasLimitedMinutes() {
        return hasLimitedMinutes;
    }

    public boolean getHasTicket() {
        return hasTicket;
    }

    public Boolean getHideDownload() {
        return hideDownload;
    }

    public long getId() {
        return id;
    }

    public Boolean getIsTentimeOriginal() {
        return isTentimeOriginal;
    }

    public Integer getItemType() {
        return itemType;
    }

    public Long getLabelId() {
        return labelId;
    }

    public long getLabelIndicatorId() {
        return labelIndicatorId;
    }

    public String getLandscapeThumbnail() {
        return landscapeThumbnail;
    }

    public int getLifeCycle() {
        return lifeCycle;
    }

    public Boolean getLiked() {
        return liked;
    }

    public long getLiveConcertEndDateTimeStamp() {
        return liveConcertEndDateTimeStamp;
    }

    public long getLiveConcertStartDateTimeStamp() {
        return liveConcertStartDateTimeStamp;
    }

    public long getLiveStreamingId() {
        return liveStreamingId;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getLogoThumbnail() {
        return logoThumbnail;
    }

    public String getMp3Url() {
        return mp3Url;
    }

    public String getName() {
        return name;
    }

    public String getPortraitThumbnail() {
        return portraitThumbnail;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Reads isPrimary, which has no JSON annotation of its own.
     */
    public Boolean getPrimary() {
        return isPrimary;
    }

    public String getRating() {
        return rating;
    }

    public ResolutionRespModel getResolution() {
        return resolution;
    }

    public long getSeasonCount() {
        return seasonCount;
    }

    public String getSingers() {
        return singers;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this model and in any
     * later parcel write.
     */
    public List<Singers> getSingersList() {
        return singersList;
    }

    public String getSquareThumbnail() {
        return squareThumbnail;
    }

    public long getStartDateTimeStamp() {
        return startDateTimeStamp;
    }

    public long getStartDateUtc() {
        return startDateUtc;
    }

    public String getStreamingUrl() {
        return streamingUrl;
    }

    /**
     * Reads the same field as getIsTentimeOriginal.
     */
    public Boolean getTentimeOriginal() {
        return isTentimeOriginal;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public long getTotal() {
        return total;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this model.
     */
    public List<Trailer> getTrailers() {
        return trailers;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Reads the same field as getDetails.
     */
    public VideoRespModel getVideo() {
        return video;
    }

    public String getWatermarkThumbnail() {
        return watermarkThumbnail;
    }

    public Long getYear() {
        return year;
    }

    public boolean isCanDownload() {
        return canDownload;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isLiveEnded() {
        return isLiveEnded;
    }

    public boolean isRated() {
        return isRated;
    }

    public boolean isReminderSet() {
        return isReminderSet;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public void setAddedToList(Boolean addedToList) {
        this.addedToList = addedToList;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public void setCanDownload(boolean canDownload) {
        this.canDownload = canDownload;
    }

    public void setCanWatch(Boolean canWatch) {
        this.canWatch = canWatch;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Assigns isChecked, the field read by isChecked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCircularThumbnail(String circularThumbnail) {
        this.circularThumbnail = circularThumbnail;
    }

    public void setConcertTicketsEndDateTimeStamp(long concertTicketsEndDateTimeStamp) {
        this.concertTicketsEndDateTimeStamp = concertTicketsEndDateTimeStamp;
    }

    public void setContentExpiryDate(long contentExpiryDate) {
        this.contentExpiryDate = contentExpiryDate;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDefaultThumbnail(String defaultThumbnail) {
        this.defaultThumbnail = defaultThumbnail;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Assigns the video field, the same one setVideo assigns.
     */
    public void setDetails(VideoRespModel details) {
        this.video = details;
    }

    public void setDisliked(Boolean disliked) {
        this.disliked = disliked;
    }

    /**
     * Accepts null, which replaces the initial 0.
     */
    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setElapsedTime(Integer elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setEndDateTimeStamp(long endDateTimeStamp) {
        this.endDateTimeStamp = endDateTimeStamp;
    }

    public void setEndDateUtc(long endDateUtc) {
        this.endDateUtc = endDateUtc;
    }

    public void setEpg(Epg epg) {
        this.epg = epg;
    }

    public void setEpisodeCount(long episodeCount) {
        this.episodeCount = episodeCount;
    }

    /**
     * Assigns isFree, which getFree reads.
     */
    public void setFree(Boolean free) {
        isFree = free;
    }

    /**
     * Accepts null; the next getHasLimitedEpisodes call turns it into false.
     */
    public void setHasLimitedEpisodes(Boolean hasLimitedEpisodes) {
        this.hasLimitedEpisodes = hasLimitedEpisodes;
    }

    public void setHasLimitedMinutes(Boolean hasLimitedMinutes) {
        this.hasLimitedMinutes = hasLimitedMinutes;
    }

    public void setHasTicket(boolean hasTicket) {
        this.hasTicket = hasTicket;
    }

    public void setHideDownload(Boolean hideDownload) {
        this.hideDownload = hideDownload;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsTentimeOriginal(Boolean isTentimeOriginal) {
        this.isTentimeOriginal = isTentimeOriginal;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public void setLabelId(Long labelId) {
        this.labelId = labelId;
    }

    public void setLandscapeThumbnail(String landscapeThumbnail) {
        this.landscapeThumbnail = landscapeThumbnail;
    }

    public void setLifeCycle(int lifeCycle) {
        this.lifeCycle = lifeCycle;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    public void setLiveConcertEndDateTimeStamp(long liveConcertEndDateTimeStamp) {
        this.liveConcertEndDateTimeStamp = liveConcertEndDateTimeStamp;
    }

    public void setLiveConcertStartDateTimeStamp(long liveConcertStartDateTimeStamp) {
        this.liveConcertStartDateTimeStamp = liveConcertStartDateTimeStamp;
    }

    public void setLiveEnded(boolean liveEnded) {
        isLiveEnded = liveEnded;
    }

    public void setLiveStreamingId(long liveStreamingId) {
        this.liveStreamingId = liveStreamingId;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setLogoThumbnail(String logoThumbnail) {
        this.logoThumbnail = logoThumbnail;
    }

    public void setMp3Url(String mp3Url) {
        this.mp3Url = mp3Url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortraitThumbnail(String portraitThumbnail) {
        this.portraitThumbnail = portraitThumbnail;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Assigns isPrimary, which getPrimary reads.
     */
    public void setPrimary(Boolean primary) {
        isPrimary = primary;
    }

    public void setRated(boolean rated) {
        isRated = rated;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setReminderSet(boolean reminderSet) {
        isReminderSet = reminderSet;
    }

    public void setResolution(ResolutionRespModel resolution) {
        this.resolution = resolution;
    }

    public void setSeasonCount(long seasonCount) {
        this.seasonCount = seasonCount;
    }

    public void setSingers(String singers) {
        this.singers = singers;
    }

    public void setSingersList(List<Singers> singersList) {
        this.singersList = singersList;
    }

    public void setSquareThumbnail(String squareThumbnail) {
        this.squareThumbnail = squareThumbnail;
    }

    public void setStartDateTimeStamp(long startDateTimeStamp) {
        this.startDateTimeStamp = startDateTimeStamp;
    }

    public void setStartDateUtc(long startDateUtc) {
        this.startDateUtc = startDateUtc;
    }

    public void setStreamingUrl(String streamingUrl) {
        this.streamingUrl = streamingUrl;
    }

    /**
     * Assigns the same field as setIsTentimeOriginal, so whichever of the two is called last
     * decides the value.
     */
    public void setTentimeOriginal(Boolean tentimeOriginal) {
        isTentimeOriginal = tentimeOriginal;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setTrailers(List<Trailer> trailers) {
        this.trailers = trailers;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Assigns the same field as setDetails.
     */
    public void setVideo(VideoRespModel video) {
        this.video = video;
    }

    public void setWatermarkThumbnail(String watermarkThumbnail) {
        this.watermarkThumbnail = watermarkThumbnail;
    }

    /**
     * Accepts null, which getYear then returns as is.
     */
    public void setYear(Long year) {
        this.year = year;
    }
}
