/*
 * Defines the Room row for the downloadCaching table, with one record per download. Each record
 * holds the item's id and value, its start and expiry dates, file and folder paths, progress,
 * sizes, owning account, profile and label, and the chosen audio and subtitle. The constructor
 * normalizes audio and subtitle and clears drmExpired, and Room assigns the generated id
 * afterwards. getDownloaded does not read its own column; it asks the DownloadUtil repository, so
 * its answer follows the repository's state rather than the stored flag.
 */
package com.norretra.ios.service.room.roomModel;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

import app.config2.DownloadUtil;

@Entity(tableName = "downloadCaching")
public class CachingDownloadModel implements Serializable {

    /**
     * Generated key. The constructor leaves it at 0, which Room treats as unset on insert and
     * replaces with a new value, then sets back through setId when rows are read.
     * CachingModelWithEpisode joins episodes to this column.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long id;

    @ColumnInfo(name = "modelId")
    private long modelId;

    @ColumnInfo(name = "modelValue")
    private String modelValue;

    @ColumnInfo(name = "startDate")
    private Date startDate;

    @ColumnInfo(name ="expiryDate")
    private Date expiryDate;

    @ColumnInfo(name ="type")
    private int type;

    @ColumnInfo(name = "filePath")
    private String filePath;

    /**
     * Written by the constructor and setDownloaded, but getDownloaded ignores it. Since Room reads
     * private fields through their getters, the repository lookup result is what an insert stores
     * here.
     */
    @ColumnInfo(name = "downloaded")
    private Boolean downloaded;

    @ColumnInfo(name = "hasError")
    private Boolean hasError;

    @ColumnInfo(name = "paused")
    private Boolean paused;

    /**
     * Stored under the column name size, so queries must use size while code uses getBandwidth and
     * setBandwidth.
     */
    @ColumnInfo(name = "size")
    private long bandwidth;

    @ColumnInfo(name = "originalSize")
    private long originalSize;

    @ColumnInfo(name = "folderPath")
    private String folderPath;

    @ColumnInfo(name = "progress")
    private int progress;

    @ColumnInfo(name = "elapsedTime")
    private long elapsedTime;

    @ColumnInfo(name = "accountId")
    private long accountId;

    @ColumnInfo(name = "profileId")
    private long profileId;

    @ColumnInfo(name = "labelId")
    private long labelId;

    /**
     * Non-null column defaulting to false. The constructor also forces false, so a new row always
     * starts unexpired and changes only through setDrmExpired.
     */
    @NonNull
    @ColumnInfo(name = "drmExpired")
    private Boolean drmExpired = false;

    @NonNull
    @ColumnInfo(name = "audio")
    private String audio;

    @NonNull
    @ColumnInfo(name = "subtitle")
    private String subtitle;


    /**
     * Room builds instances through this constructor, matching parameters to fields by name, and
     * fills id through setId. audio and subtitle are made non-null before assignment. A null
     * subtitle becomes "", and a null or empty audio becomes "" and then "ar". So passing null for
     * both yields audio "ar" and subtitle "", while a non-empty audio such as "en" is kept as
     * given.
     */
    public CachingDownloadModel(long modelId, String modelValue, Date startDate, Date expiryDate, int type, String filePath, Boolean downloaded, Boolean hasError, Boolean paused, long bandwidth, long originalSize, String folderPath, int progress, long elapsedTime, long accountId, long profileId,long labelId, @NonNull String audio, @NonNull String subtitle) {
        this.modelId = modelId;
        this.modelValue = modelValue;
        this.startDate = startDate;
        this.expiryDate = expiryDate;
        this.type = type;
        this.filePath = filePath;
        this.downloaded = downloaded;
        this.hasError = hasError;
        this.paused = paused;
        this.bandwidth = bandwidth;
        this.originalSize = originalSize;
        this.folderPath = folderPath;
        this.progress = progress;
        this.elapsedTime = elapsedTime;
        this.accountId = accountId;
        this.profileId = profileId;
        this.labelId = labelId;
        this.drmExpired = false;

        if(audio == null){
            audio = "";
        }
        if(subtitle == null){
            subtitle = "";
        }
        if(audio.isEmpty()){
            audio = "ar";
        }
        this.audio = audio;
        this.subtitle = subtitle;
    }

    public long getId() {
        return id;
    }

    public long getModelId() {
        return modelId;
    }

    public String getModelValue() {
        return modelValue;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public int getType() {
        return type;
    }

    public String getFilePath() {
        return filePath;
    }

    public Boolean getHasError() {
        return hasError;
    }

    public Boolean getPaused() {
        return paused;
    }

    public long getBandwidth() {
        return bandwidth;
    }

    public long getOriginalSize() {
        return originalSize;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public int getProgress() {
        return progress;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    public void setModelValue(String modelValue) {
        this.modelValue = modelValue;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setHasError(Boolean hasError) {
        this.hasError = hasError;
    }

    public void setPaused(Boolean paused) {
        this.paused = paused;
    }

    public void setBandwidth(long bandwidth) {
        this.bandwidth = bandwidth;
    }

    public void setOriginalSize(long originalSize) {
        this.originalSize = originalSize;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    // Asks the download repository for the file's state instead of the stored column
    public Boolean getDownloaded() {
        // Swaps every occurrence of m3u8 in the path for mpd before the lookup, so "films/a.m3u8"
        // is checked as "films/a.mpd". A null filePath makes getFilePath().replace throw
        // NullPointerException.
        return DownloadUtil.getInstance().getDownloadRepository().isDownloaded(getFilePath().replace("m3u8", "mpd"));
    }

    public void setDownloaded(Boolean downloaded) {
        this.downloaded = downloaded;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public long getAccountId() {
        return accountId;
    }

    public long getProfileId() {
        return profileId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setProfileId(long profileId) {
        this.profileId = profileId;
    }

    @NonNull
    public Boolean getDrmExpired() {
        return drmExpired;
    }

    public void setDrmExpired(@NonNull Boolean drmExpired) {
        this.drmExpired = drmExpired;
    }
    public long getLabelId() {
        return labelId;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }

    @NonNull
    public String getAudio() {
        return audio;
    }

    /**
     * Unlike the constructor, this setter stores audio as given, so an empty string is kept rather
     * than replaced with "ar".
     */
    public void setAudio(@NonNull String audio) {
        this.audio = audio;
    }

    @NonNull
    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(@NonNull String subtitle) {
        this.subtitle = subtitle;
    }
}
