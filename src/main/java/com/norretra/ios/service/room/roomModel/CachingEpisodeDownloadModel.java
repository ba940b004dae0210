/*
 * Defines the Room row for the episodeDownloadCaching table, with one record per downloaded
 * episode. It carries the same download fields as CachingDownloadModel plus season and episode
 * indexes and a link to its parent row. The cachingDownloadModelId column holds the parent's id,
 * which CachingModelWithEpisode uses to gather a parent's episodes. Downloaded state and size are
 * read live from the DownloadUtil repository by path, not from the stored columns. The constructor
 * normalizes audio and subtitle the same way as the parent model.
 */
package com.norretra.ios.service.room.roomModel;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

import app.config2.DownloadUtil;

@Entity(tableName = "episodeDownloadCaching")
public class CachingEpisodeDownloadModel implements Serializable {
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

    /**
     * Parent key: the field is serieModelId but the column is cachingDownloadModelId. The relation
     * in CachingModelWithEpisode names this column as its entityColumn, so renaming it means
     * changing both.
     */
    @ColumnInfo(name = "cachingDownloadModelId")
    private long serieModelId;
    @ColumnInfo(name = "filePath")
    private String filePath;
    /**
     * Set by the constructor and setDownloaded but not read by getDownloaded. Because Room reads
     * through getters, the repository's answer is what an insert stores.
     */
    @ColumnInfo(name = "downloaded")
    private Boolean downloaded;
    @ColumnInfo(name = "hasError")
    private Boolean hasError;
    @ColumnInfo(name = "paused")
    private Boolean paused;
    /**
     * The column size stores bandwidth. getSize below does not read it and has no matching field,
     * so Room leaves getSize out of the table.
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

    /**
     * Season and episode positions. Nothing here checks their range or uniqueness, so two rows may
     * share the same pair.
     */
    @ColumnInfo(name = "seasonIndex")
    private int seasonIndex;

    @ColumnInfo(name = "episodeIndex")
    private int episodeIndex;

    /**
     * Non-null; it defaults to false and is forced to false again by the constructor.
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
     * Room builds rows with this constructor and sets id afterwards. A null subtitle becomes "",
     * and a null or empty audio becomes "ar". For example, audio "" and subtitle null give audio
     * "ar" and subtitle "".
     */
    public CachingEpisodeDownloadModel(long modelId, String modelValue, Date startDate, Date expiryDate, long serieModelId, String filePath, Boolean downloaded, Boolean hasError, Boolean paused, long bandwidth, long originalSize, String folderPath, int progress, long elapsedTime, long accountId, long profileId, int seasonIndex, int episodeIndex, @NonNull String audio, @NonNull String subtitle) {
        this.modelId = modelId;
        this.modelValue = modelValue;
        this.startDate = startDate;
        this.expiryDate = expiryDate;
        this.serieModelId = serieModelId;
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
        this.seasonIndex = seasonIndex;
        this.episodeIndex = episodeIndex;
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

    public long getSerieModelId() {
        return serieModelId;
    }

    public void setSerieModelId(long serieModelId) {
        this.serieModelId = serieModelId;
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

    public int getSeasonIndex() {
        return seasonIndex;
    }

    public void setSeasonIndex(int seasonIndex) {
        this.seasonIndex = seasonIndex;
    }

    public int getEpisodeIndex() {
        return episodeIndex;
    }

    public void setEpisodeIndex(int episodeIndex) {
        this.episodeIndex = episodeIndex;
    }

    public long getSize() {
        // Asks the repository for the downloaded size under the path with m3u8 replaced by mpd, so
        // "s1/e2.m3u8" becomes "s1/e2.mpd". The result can differ from bandwidth and originalSize,
        // and a null filePath throws NullPointerException.
        return DownloadUtil.getInstance().getDownloadRepository().getDownloadSize(getFilePath().replace("m3u8", "mpd"));
    }

    // Asks the download repository for the file's state instead of the stored column
    public Boolean getDownloaded() {

        // Uses the same m3u8-to-mpd path rewrite as getSize, so both query the repository under
        // one key.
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

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getProfileId() {
        return profileId;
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
    @NonNull
    public String getAudio() {
        return audio;
    }

    /**
     * Stores the value as given, without the constructor's empty-to-"ar" default.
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
