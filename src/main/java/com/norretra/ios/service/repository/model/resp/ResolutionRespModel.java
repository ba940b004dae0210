/*
 * Serializable description of one resolution option, holding size, bandWidth and a resolutionType
 * label. All three fields are set by the constructor and each has a setter, so values can change
 * after creation; no unit or range is checked on the long fields.
 */
package com.norretra.ios.service.repository.model.resp;

import java.io.Serializable;

public class ResolutionRespModel implements Serializable {
    private long size;
    private long bandWidth;
    private String resolutionType;

    public ResolutionRespModel(long size, long bandWidth, String resolutionType) {
        this.size = size;
        this.bandWidth = bandWidth;
        this.resolutionType = resolutionType;
    }

    public long getBandWidth() {
        return bandWidth;
    }

    public String getResolutionType() {
        return resolutionType;
    }

    public long getSize() {
        return size;
    }

    public void setBandWidth(long bandWidth) {
        this.bandWidth = bandWidth;
    }

    public void setResolutionType(String resolutionType) {
        this.resolutionType = resolutionType;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
