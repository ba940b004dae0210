/*
 * Defines the Room row for the caching table: a stored modelValue string identified by modelId and
 * type, together with the date it was last updated.
 */
package com.norretra.ios.service.room.roomModel;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "caching")
public class CachingModel {
    /**
     * An int key, unlike the long keys of the download tables. The constructor leaves it at 0,
     * which Room treats as unset and replaces with a generated value on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "modelId")
    private long modelId;

    @ColumnInfo(name = "modelValue")
    private String modelValue;

    @ColumnInfo(name ="lastUpdatedDate")
    private Date lastUpdatedDate;

    @ColumnInfo(name ="type")
    private int type;

    /**
     * Takes no id, so Room calls setId when loading rows.
     */
    public CachingModel(long modelId, String modelValue, Date lastUpdatedDate, int type) {
        this.modelId = modelId;
        this.modelValue = modelValue;
        this.lastUpdatedDate = lastUpdatedDate;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public long getModelId() {
        return modelId;
    }

    public String getModelValue() {
        return modelValue;
    }

    public Date getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    public void setModelValue(String modelValue) {
        this.modelValue = modelValue;
    }

    public void setLastUpdatedDate(Date lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public void setType(int type) {
        this.type = type;
    }
}
