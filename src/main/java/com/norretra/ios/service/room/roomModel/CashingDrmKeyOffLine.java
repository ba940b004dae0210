/*
 * Room entity of table drmCashing. One row pairs the offline licence key bytes with the stream
 * url, title and profile id they were fetched for.
 */
package com.norretra.ios.service.room.roomModel;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The offline DRM licence key kept for one downloaded stream url and profile.
 */
@Entity(tableName = "drmCashing")
public class CashingDrmKeyOffLine {
    /**
     * With autoGenerate, the zero id that the constructor leaves makes Room assign the next id on
     * insert, and setId lets Room fill it when it loads a row.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long id;

    @ColumnInfo(name = "url")
    private String url;

    /**
     * The key is kept as raw bytes, and the getter returns this same array.
     */
    @ColumnInfo(name = "offLineKey")
    private byte[] offLineKey;

    @ColumnInfo(name = "title")
    private String title;

    @ColumnInfo(name = "profileId")
    private long profileId;

    public CashingDrmKeyOffLine(String url, String title, long profileId, byte[] offLineKey) {
        this.url = url;
        this.title = title;
        this.profileId = profileId;
        this.offLineKey = offLineKey;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public byte[] getOffLineKey() {
        return offLineKey;
    }

    public String getTitle() {
        return title;
    }

    public long getProfileId() {
        return profileId;
    }
}
